/*
 * Checks the settings editor. Its key list must include LOOK but not TOOL_TIP_TEXT_KEY. A value
 * edited in the window's table model and saved must then be read back by a freshly built
 * Configurator, which also still reads 2 for VAT_LIST_ROUND.
 */
package com.torvabex.gxgastro.gui.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.torvabex.gxgastro.DbTestBase;
import com.torvabex.gxgastro.Main;
import com.torvabex.gxgastro.services.SqlService;

import java.io.File;
import java.nio.file.Files;

import javax.swing.JFrame;

import org.junit.Test;

/**
 * The settings window saves Main.properties, which a new Configurator reads.
 */
public class ConfiguratorTest extends DbTestBase {

    @Test
    public void settingsAreTheKeysConfiguratorDeclares() {
        assertTrue(Configurator.getKeys().contains(Configurator.LOOK));
        assertFalse(Configurator.getKeys().contains("TOOL_TIP_TEXT_KEY"));
    }

    @Test
    public void valueSavedInTheWindowIsReadBack() throws Exception {
        File f = new File(SqlService.fg.winPath(Configurator.pname));
        // The file's bytes are kept so the finally block can write them back, because otherwise
        // Terrace would stay in the settings file that other tests read.
        byte[] original = Files.readAllBytes(f.toPath());
        try {
            Configurator window = new Configurator(new JFrame(), frm, sql, Main.resources, null);
            // The table row of a key is its position in getKeys, and column 1 holds the value.
            int row = Configurator.getKeys().indexOf(Configurator.WORK_3);
            window.model.setValueAt("Terrace", row, 1);
            window.save();
            Configurator c = new Configurator();
            assertEquals("Terrace", c.getTxtPar(Configurator.WORK_3));
            assertEquals(2, c.getIntPar(Configurator.VAT_LIST_ROUND));
        } finally {
            Files.write(f.toPath(), original);
        }
    }
}
