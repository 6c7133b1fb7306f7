package com.torvabex.gxgastro.services;

import java.util.ResourceBundle;

/**
 * File filter for database backups (*.db) of the restore chooser.
 */
public class BackupFilter extends MyFileFilter {

    public BackupFilter() {
        super(".DB", "", ResourceBundle.getBundle("com/torvabex/gxgastro/AppTexts").getString("dataBackups"));
    }
}
