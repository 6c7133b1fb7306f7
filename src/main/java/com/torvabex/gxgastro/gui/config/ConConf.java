/*
 * Edits, saves and uses the settings for connecting to a Firebird database: host, database file
 * path, user and password, kept in connectProp and read from and written to a properties file. The
 * full constructor builds the form and opens it in a modal dialog. The light constructor only
 * loads the settings, for callers that need testExistence, getUrl or testServer without a form.
 * Field edits reach connectProp only through setProp, and reach disk only through writep. The tool
 * buttons build gfix or gbak command lines from connectProp and run them through cmd on Windows,
 * or only print them when FunctionsGastro reports Linux.
 */
package com.torvabex.gxgastro.gui.config;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.Main;
import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.overriden.Dialogs;
import com.torvabex.gxgastro.services.BackupFilter;
import com.torvabex.gxgastro.services.FunctionsGastro;
import com.torvabex.gxgastro.services.MyFileFilter;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.Date;
import java.sql.Driver;
import java.sql.DriverManager;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * Swing panel that holds the connection form plus the database maintenance actions. It stays
 * usable without a dialog when built by the single-argument constructor.
 */
public class ConConf extends JPanel {

    protected ResourceBundle res = null;
    protected AppProperties property = new AppProperties();
    protected MainFrame frm = null;
    public SqlService sql = null;
    protected Frame par = null;
    /**
     * Relative path, so the file is resolved against the process working directory and not against
     * the class or jar location.
     */
    String pname = "../../WorkStation.properties";
    protected JDialog d = null;
    /**
     * Current settings shared by every method here; the command builders and the JDBC test read
     * this object, never the text fields.
     */
    public Properties connectProp;
    /**
     * Keys into connectProp. The file also holds a "port" key that only getUrl reads and the form
     * never edits.
     */
    public static String ADDR = "host";
    public static String PATH = "url";
    public static String USER = "user";
    public static String PASS = "password";
    /**
     * Windows commands are run through cmd /C with executables found two directories above the
     * working directory, mirroring how pname is located.
     */
    public static String GFIX = "cmd /C  ..\\..\\fb\\bin\\gfix.exe ";
    public static String GFIX_LINUX = "/opt/firebird/bin/gfix ";
    public static String G_USER = " -user ";
    public static String G_PASS = " -password ";
    public static String G_OPEN = " -o ";
    public static String G_REPAIR = " -v ";
    /**
     * The opening double quote here has no partner in the constant; dbBackup appends the closing
     * quote after the password, so cmd receives the whole gbak call as one quoted string.
     */
    public static String GBAC = "cmd /C \"..\\..\\fb\\bin\\gbak.exe -B ";
    /**
     * Backup command used by dbBackup2; unlike GBAC it opens no quote, and the caller quotes the
     * source and the target separately.
     */
    public static String GBAC2 = "cmd /C ..\\..\\fb\\bin\\gbak.exe -b -ig -l -t -o -g  ";
    /**
     * Restore command; restoreDb appends the backup file first and then the host:path target.
     */
    public static String GREST = "cmd /C ..\\..\\fb\\bin\\gbak.exe -c -rep ";
    public static String GBAC_LINUX = "/opt/firebird/bin/gbak -B ";
    /**
     * SHUT and GFIX1 to GFIX4 are the five repair phases that repairDatabase runs in turn, each
     * followed by the same credentials and database suffix.
     */
    public static String SHUT = "cmd /C  ..\\..\\fb\\bin\\gfix.exe  -shut single -force 0 ";
    public static String GFIX1 = "cmd /C  ..\\..\\fb\\bin\\gfix.exe  -validate ";
    public static String GFIX2 = "cmd /C  ..\\..\\fb\\bin\\gfix.exe  -two_phase all  ";
    public static String GFIX3 = "cmd /C  ..\\..\\fb\\bin\\gfix.exe  -mend ";
    public static String GFIX4 = "cmd /C  ..\\..\\fb\\bin\\gfix.exe  -o ";
    /**
     * Outcome of the last testServer call: true only when a connection was opened and closed
     * without an exception.
     */
    public boolean result = false;

    /**
     * Full constructor: builds the widgets, loads the settings into them, then opens the dialog.
     */
    public ConConf(Frame par, MainFrame f) {

        boolean test = false;

        if (test) {
            System.out.println(".... configurator is started ...");
        }
        this.frm = f;
        res = f.res;
        this.par = par;
        initComponents();
        initActions();

        // Settings must be loaded and copied into the fields before initDialog, because the modal
        // show blocks this constructor until the user closes the dialog.
        this.connectProp = readp();
        setFields();
        initDialog();
    }

    /**
     * Light constructor that creates no widgets and no dialog. The field widgets, par and d stay
     * null, so setFields, setProp, searchData and initDialog need the full constructor.
     */
    public ConConf(MainFrame f) {

        this.frm = f;
        res = f.res;
        this.connectProp = readp();

    }

    /**
     * Returns true when the host is not this machine, or when the database file exists. Otherwise
     * it repoints the path to the default file through setPath and returns false.
     */
    public boolean testExistence() {
        boolean local = false;
        boolean test = false;

        if (test) {
            System.out.println("Test existence is started ...");
        }

        // Only these three exact spellings count as local. For example "Localhost", or a missing
        // host key (null), is treated as remote, and the method returns true without checking any
        // file.
        if ("localhost".equals(connectProp.getProperty(ADDR))) {

            local = true;
        }

        if ("LOCALHOST".equals(connectProp.getProperty(ADDR))) {

            local = true;
        }

        if ("127.0.0.1".equals(connectProp.getProperty(ADDR))) {

            local = true;
        }

        if (!local) {
            System.out.println("Database is not on local machine ...");
            return true;

        } else {

            // A missing url key makes the File constructor throw NullPointerException here.
            File f = new File(connectProp.getProperty(PATH));

            if (f.exists()) {
                if (test) {
                    System.out.println("File is found !!!");
                }
                return true;
            }

        }
        // local database file is missing: point the connection to the default one
        setPath();
        return false;

    }

    /**
     * Replaces the url setting with rest2.fdb in the project folder, saves it to disk and tells
     * the user. The path is set even when that file does not exist.
     */
    public void setPath() {

        boolean test = false;
        String path = System.getProperties().getProperty("user.dir");
        if (test) {
            System.out.println("Path..  " + path);
        }

        // Strips a build output folder from the working directory on both separator styles. For
        // example "/home/app/build/classes" becomes "/home/app//", and "C:\app\build\classes"
        // becomes "C:\app\".
        path = path.replaceAll("/build/classes", "/");
        path = path.replaceAll("\\\\build\\\\classes", "\\\\");
        if (test) {
            System.out.println("Path..  " + path);
        }
        // Joining through File gives "/home/app/rest2.fdb" or "C:\app\rest2.fdb" for the examples
        // above, because File folds the repeated separator.
        path = new File(path, "rest2.fdb").getPath();
        if (test) {
            System.out.println("Path..  " + path);
        }
        File f = new File(path);
        if (f.exists()) {
            if (test) {
                System.out.println("File is found !!!   " + path);
            }
        }

        // The new path is written to disk at once, so it becomes the saved setting without the
        // user pressing save.
        connectProp.setProperty(PATH, path);

        writep();

        frm.showInfoDialog(this, res.getString("conWasChanged"));


    }

    /**
     * Copies connectProp into the form; a missing key leaves its field empty because setText
     * treats null as empty.
     */
    public void setFields() {
        jTextField5.setText(connectProp.getProperty(ADDR));
        jTextField6.setText(connectProp.getProperty(PATH));
        jTextField7.setText(connectProp.getProperty(USER));
        jPasswordField1.setText(connectProp.getProperty(PASS));

    }

    /**
     * Copies the form back into connectProp without writing to disk; writep must follow for the
     * change to survive a restart.
     */
    public void setProp() {
        connectProp.setProperty(ADDR, jTextField5.getText());
        connectProp.setProperty(PATH, jTextField6.getText());
        connectProp.setProperty(USER, jTextField7.getText());
        connectProp.setProperty(PASS, jPasswordField1.getText());
    }

    /**
     * Chains Enter-key handling from host to path to user to password, ending at the save button.
     */
    public void initActions() {
        FunctionsGastro fg = new FunctionsGastro();
        fg.createEnterListener(jTextField5, jTextField6);
        fg.createEnterListener(jTextField6, jTextField7);
        fg.createEnterListener(jTextField7, jPasswordField1);
        fg.createEnterListener(jPasswordField1, jButton24);

    }

    /**
     * Wraps this panel in a new dialog owned by par, sized x by y and centred by the main frame.
     * The title is looked up in the resource bundle by the given key.
     */
    public void initDialog(int x, int y, String label, String title, boolean modal) {

        d = new JDialog(this.par, modal);
        d.getContentPane().add(this);
        d.setTitle(res.getString(title));
        d.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

        d.setSize(x, y);

        frm.toCenterScreen(d);

        // For a modal dialog this call does not return until the dialog is closed.
        d.show();

    }

    /**
     * Loads the properties file named by pname. On any failure the error is printed and an empty
     * Properties is returned, so every getProperty on it yields null.
     */
    public Properties readp() {

        String fname = this.pname;
        Properties p = new Properties();
        try {
            FileInputStream f = new FileInputStream(fname);
            p.load(f);
            f.close();
            return p;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return p;
    }

    /**
     * Overwrites the properties file with the full contents of connectProp, including keys such as
     * "port" that came from readp. Returns null on failure, which is the signal
     * jButton24ActionPerformed checks before confirming the save.
     */
    public Properties writep() {

        String fname = this.pname;

        try {
            FileOutputStream f = new FileOutputStream(fname);
            this.connectProp.store(f, "");
            f.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return this.connectProp;
    }

    /**
     * Builds the Jaybird URL as host/port:path. For example localhost, 3050 and C:\db\rest2.fdb
     * give "jdbc:firebirdsql:localhost/3050:C:\db\rest2.fdb"; a missing port key inserts the text
     * "null".
     */
    public String getUrl() {
        Properties p = this.connectProp;
        String url = "jdbc:firebirdsql:" + p.getProperty(ADDR) + "/"
                + p.getProperty("port") + ":"
                + p.getProperty(PATH);
        return url;
    }

    /**
     * Opens and closes one JDBC connection with the saved user and password to prove the settings
     * work. It stores the outcome in result and returns the URL that was tried, whether or not the
     * connection succeeded.
     */
    public String testServer(boolean info) {

        String url = this.getUrl();
        Connection conn = null;
        Properties p = this.connectProp;

        try {

            // Loads the Jaybird driver class and registers a fresh instance, so DriverManager can
            // resolve the firebirdsql URL.
            Class.forName("org.firebirdsql.jdbc.FBDriver");
            DriverManager.registerDriver((Driver) Class.forName("org.firebirdsql.jdbc.FBDriver").newInstance());
            conn = DriverManager.getConnection(url, p.getProperty(USER), p.getProperty(PASS));
            // Success is shown only on request, but a failure dialog with the exception message is
            // shown in every case.
            if (info) {
                JOptionPane.showMessageDialog(frm, res.getString("conOk"), res.getString("infoTitle"), JOptionPane.INFORMATION_MESSAGE);
            }
            conn.close();
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(frm, res.getString("conError1") + e.getMessage(), res.getString("conError"), JOptionPane.ERROR_MESSAGE);
            result = false;
        }
        return url;
    }

    /**
     * Lets the user pick a database file, starting at the current path field. Only the text field
     * changes; connectProp keeps the old path until setProp runs.
     */
    public void searchData() {
        JFileChooser fc = null;
        String filter = ".FDB";
        JTextField t = jTextField6;

        fc = new JFileChooser();
        fc.setDialogTitle(res.getString("dataFileSearch"));
        fc.setApproveButtonText(res.getString("open"));
        fc.setFileFilter(new MyFileFilter(filter, "", res.getString("dataFiles")));
        fc.setSelectedFile(new java.io.File(t.getText()));

        int option = fc.showOpenDialog(frm);
        if (option == JFileChooser.APPROVE_OPTION) {
            t.setText(fc.getSelectedFile().getAbsolutePath());

        }

    }

    /**
     * Default dialog: 420 by 290 pixels, modal, titled from the conConfTitle key.
     */
    public void initDialog() {

        this.initDialog(420, 290, "conConfTitle", "conConfTitle", true);
    }

    /**
     * Brings the database online with gfix -o. On Windows the process is started without waiting,
     * so the confirmation appears at launch and not on completion.
     */
    public void openDatabase() {

        boolean test = false;

        if (test) {
            System.out.println("Repairing databaze started ......");
        }

        try {
            FunctionsGastro fg = new FunctionsGastro();
            // The host:path pair is quoted so that spaces in the Windows path stay in one
            // argument.
            String comm = GFIX + G_USER + connectProp.getProperty(USER) + G_PASS + connectProp.getProperty(PASS) + "  \"" + connectProp.getProperty(ADDR) + ":" + connectProp.getProperty(PATH) + "\"  " + G_OPEN + " ";
            Runtime rt = Runtime.getRuntime();
            if (test) {
                System.out.println(comm);
            }

            if (test) {
                System.out.println(" -shut {normal | multi | single | full} -attach 0");
            }
            // Both lines are appended to the command log before the platform check, so the Windows
            // form is logged on Linux as well.
            this.save(comm);
            this.save("@rem  -shut {normal | multi | single | full} -attach 0");
            if (!fg.isLinux()) {
                rt.exec(comm);

                frm.showInfoDialog(this, res.getString("dbOpended"));
            } else {
                // The Linux form leaves host:path unquoted and is only printed for the user to run
                // by hand.
                comm = GFIX_LINUX + G_USER + connectProp.getProperty(USER) + G_PASS + connectProp.getProperty(PASS) + "  " + connectProp.getProperty(ADDR) + ":" + connectProp.getProperty(PATH) + G_OPEN;
                System.out.println("Command for opening database is ... \n" + comm);
                System.out.println("Please run it from console");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        if (test) {
            System.out.println("Opening databaze ended.........");
        }
    }

    /**
     * Runs the five repair phases one after another through gfix, waiting for each to end. Exit
     * codes are not checked, so the repaired message appears whenever no exception is thrown.
     */
    public void repairDatabase() {

        boolean test = false;
        if (test) {
            System.out.println("Opening databaze started ......");
        }

        try {
            FunctionsGastro fg = new FunctionsGastro();

            // shutdown, validate, resolve limbo transactions, mend, bring online
            String logData = G_USER + connectProp.getProperty(USER) + G_PASS + connectProp.getProperty(PASS) + "  \"" + connectProp.getProperty(ADDR) + ":" + connectProp.getProperty(PATH) + "\" ";
            // Each phase is its command prefix plus logData. For example phase2 reads GFIX1
            // followed by " -user U -password P" and then the quoted "host:path".
            String phase1 = SHUT + logData;
            String phase2 = GFIX1 + logData;
            String phase3 = GFIX2 + logData;
            String phase4 = GFIX3 + logData;
            String phase5 = GFIX4 + logData;




            // The -v command is only written to the command log and printed on Linux; it is never
            // executed.
            String comm = GFIX + G_USER + connectProp.getProperty(USER) + G_PASS + connectProp.getProperty(PASS) + "  \"" + connectProp.getProperty(ADDR) + ":" + connectProp.getProperty(PATH) + "\" " + G_REPAIR;
            Runtime rt = Runtime.getRuntime();
            if (test) {
                System.out.println(comm);
            }


            this.save(comm);
            if (!fg.isLinux()) {

                Process p = rt.exec(phase1);
                System.out.println(phase1);
                p.waitFor();
                p = rt.exec(phase2);
                System.out.println(phase2);
                p.waitFor();
                p = rt.exec(phase3);
                System.out.println(phase3);
                p.waitFor();
                p = rt.exec(phase4);
                System.out.println(phase4);
                p.waitFor();

                // Shows the output of phase4 (the mend step), read after that process has already
                // ended.
                BufferedReader reader = new BufferedReader(new InputStreamReader(p.getInputStream()));

                String outputLine;

                while ((outputLine = reader.readLine()) != null) {
                    System.out.println(outputLine);
                }

                reader.close();


                // Putting the database back online comes last, after the shutdown in phase1 and
                // the fixes in between.
                p = rt.exec(phase5);
                System.out.println(phase5);
                p.waitFor();

                frm.showInfoDialog(this, "" + res.getString("dbRepaired"));
            } else {

                System.out.println("Command for opening database is ... \n" + comm);
                System.out.println("Please run it from console");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (test) {
            System.out.println("Repairing databaze ended.........");
        }
    }

    /**
     * Backs up the configured database with gbak to the fixed file ..\..\backup.db. A zero exit
     * code counts as success, and then the whole application exits.
     */
    public void dbBackup() {
        boolean test = false;
        boolean done = false;


        if (test) {
            System.out.println("Backup databaze started ......");
        }

        try {
            FunctionsGastro fg = new FunctionsGastro();

            // Example shape: cmd /C "..\..\fb\bin\gbak.exe -B  "host:path"   ..\..\backup.db -user
            // U -password P". The final quote closes the one opened inside GBAC.
            String comm = GBAC + "  \"" + connectProp.getProperty(ADDR) + ":" + connectProp.getProperty(PATH) + "\"  "
                    + " ..\\..\\backup.db" + G_USER + connectProp.getProperty(USER) + G_PASS + connectProp.getProperty(PASS) + "\" ";

            Runtime rt = Runtime.getRuntime();
            if (test) {
                System.out.println(comm);
            }


            this.save(comm);
            if (!fg.isLinux()) {

                // A Dialogs window is kept open while gbak runs and is hidden once waitFor
                // returns.
                Dialogs dlg = new Dialogs(4, frm.res);


                Process p = rt.exec(comm);
                System.out.println("Backup command is started ....");
                // waitFor blocks the calling thread, here the Swing event thread, until gbak
                // exits.
                done = p.waitFor() == 0;

                dlg.hide();

                frm.showInfoDialog(this, res.getString(done ? "dbBackup" : "otherError"));
            } else {

                // On Linux the command is passed through winPath and printed for manual use, and
                // done stays false, so the application keeps running.
                comm = fg.winPath(comm);
                System.out.println("Command for backup database is ... \n" + comm);
                System.out.println("Please run it from console");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        if (test) {
            System.out.println("Backup databaze ended.........");
        }
        // Exit happens outside the try block, so it runs only after the success dialog has been
        // closed.
        if (done) {
            System.exit(0);
        }
    }

    /**
     * Backs up to a file the user chooses, with GBAC2 options. As in dbBackup, a zero exit code
     * ends the application; this variant does not write its command to the log.
     */
    public void dbBackup2() {
        boolean test = false;
        String filter = ".db";
        boolean done = false;

        if (test) {
            System.out.println("Backup databaze started ......");
        }

        try {
            FunctionsGastro fg = new FunctionsGastro();
            JFileChooser fc = new JFileChooser();
            fc.setDialogTitle(res.getString("saveDbToFile"));
            fc.setFileFilter(new MyFileFilter(filter.toUpperCase(), "", res.getString("dataBackups")));
            fc.setApproveButtonText(res.getString("save"));
            // SqlService is created on first use and kept in the public field, so later calls
            // reuse it.
            if (sql == null) {
                System.out.println("Sql is null...");
                sql = new SqlService();
            }
            // The suggested name is "backup-" plus the current date as formatted by
            // dateToUSString2, plus ".db".
            String now = sql.dateToUSString2(new Date(System.currentTimeMillis()));
            fc.setSelectedFile(new java.io.File("backup-" + now + filter));
            int option = fc.showOpenDialog(frm);
            // This check comes before the option test, so a chooser left without a file reports
            // noFileSelected whichever button closed it.
            if (fc.getSelectedFile() == null) {
                frm.showInfoDialog(this, res.getString("noFileSelected"));
                return;
            }
            if (option == JFileChooser.APPROVE_OPTION) {
                String fileName = fc.getSelectedFile().getAbsolutePath();
                if (test) {
                    System.out.println("Filename is ....." + fileName);
                }

                // Source "host:path" and target file are quoted separately, followed by the
                // credentials.
                String comm = GBAC2 + "  \"" + connectProp.getProperty(ADDR) + ":" + connectProp.getProperty(PATH) + "\" "
                        + "\"" + fc.getSelectedFile().getAbsolutePath() + "\" " + G_USER + connectProp.getProperty(USER)
                        + G_PASS + connectProp.getProperty(PASS) + "  ";

                Runtime rt = Runtime.getRuntime();
                if (test) {
                    System.out.println(comm);
                }


                if (!fg.isLinux()) {

                    Dialogs dlg = new Dialogs(4, frm.res);


                    Process p = rt.exec(comm);
                    System.out.println("Backup command is started ....");
                    done = p.waitFor() == 0;

                    dlg.hide();

                    frm.showInfoDialog(this, res.getString(done ? "dbBackup" : "otherError"));
                } else {

                    comm = fg.winPath(comm);
                    System.out.println("Command for backup database is ... \n" + comm);
                    System.out.println("Please run it from console");
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        if (test) {
            System.out.println("Backup databaze ended.........");
        }
        if (done) {
            System.exit(0);
        }
    }

    /**
     * Appends one command per line to the file that SqlService.fg.open gives for "command_c";
     * FileWriter opens in append mode, so earlier entries are kept. Write errors are only printed.
     */
    public void save(String s) {

        try {
            BufferedWriter bw = new BufferedWriter(new FileWriter(SqlService.fg.open("command_c"), true));

            bw.write("\n" + s);

            bw.close();

        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Restores a chosen backup over the configured database with gbak -c -rep. A zero exit code
     * shows the finished message and then ends the application.
     */
    public void restoreDb() {
        boolean test = false;
        String filter = "*.db";
        boolean done = false;


        if (test) {
            System.out.println("Restore databaze started ......");
        }

        try {

            FunctionsGastro fg = new FunctionsGastro();



            JFileChooser fc = new JFileChooser();
            fc.setDialogTitle(res.getString("restoreData"));
            // The chooser filter comes from BackupFilter; the suggested name "*.db" only fills the
            // name box.
            fc.setFileFilter(new BackupFilter());
            fc.setSelectedFile(new java.io.File("*.db"));
            fc.setApproveButtonText(res.getString("open"));

            int option = fc.showOpenDialog(frm);
            if (option == JFileChooser.APPROVE_OPTION) {
                String fileName = fc.getSelectedFile().getAbsolutePath();
                if (test) {
                    System.out.println("Filename is ....." + fileName);
                }


                // Argument order matters to gbak restore: credentials, then the backup file, then
                // the target "host:path".
                String comm = GREST + G_USER + connectProp.getProperty(USER) + G_PASS
                        + connectProp.getProperty(PASS) + " " + "\"" + fc.getSelectedFile().getAbsolutePath() + "\" " + "  \""
                        + connectProp.getProperty(ADDR) + ":" + connectProp.getProperty(PATH) + "\"  ";

                Runtime rt = Runtime.getRuntime();
                if (test) {
                    System.out.println(comm);
                }


                if (!fg.isLinux()) {

                    Dialogs dlg = new Dialogs(4, frm.res);


                    Process p = rt.exec(comm);
                    System.out.println("Restore command is started ....");
                    done = p.waitFor() == 0;

                    dlg.hide();

                    frm.showInfoDialog(this, res.getString(done ? "dbRestoreFinished" : "otherError"));
                } else {

                    comm = fg.winPath(comm);
                    System.out.println("Command for restoring database is ... \n" + comm);
                    System.out.println("Please run it from console");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (test) {
            System.out.println("Restoring databaze ended.........");
        }
        // The application is closed after a restore only when gbak returned zero.
        if (done) {
            System.exit(0);
        }
    }
    /**
     * Form widgets: jButton22 tests the server, 23 picks the file, 24 saves, 25 opens the
     * database, 26 repairs, 27 backs up to the fixed file, 28 backs up to a chosen file, 29
     * restores.
     */
    private JButton jButton22;
    private JButton jButton23;
    private JButton jButton24;
    private JButton jButton25;
    private JButton jButton26;
    private JButton jButton27;
    private JButton jButton28;
    private JButton jButton29;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel9;
    private JPanel jPanel1;
    private JPasswordField jPasswordField1;
    private JTextField jTextField5;
    private JTextField jTextField6;
    private JTextField jTextField7;

    /**
     * Lays out the form on a GridBagLayout. From the top: the icon, the title on row 2, host on
     * row 4, path label on row 5 with its field on row 6, user on row 7, password on row 8, and
     * the action button panel on row 10.
     */
    private void initComponents() {

        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        jTextField5 = new JTextField();
        jLabel9 = new JLabel();
        jButton22 = new JButton();
        jLabel10 = new JLabel();
        jTextField6 = new JTextField();
        jButton23 = new JButton();
        jTextField7 = new JTextField();
        jLabel11 = new JLabel();
        jLabel12 = new JLabel();
        jPasswordField1 = new JPasswordField();
        jButton24 = new JButton();
        jButton25 = new JButton();
        jPanel1 = new JPanel();
        jButton27 = new JButton();
        jButton26 = new JButton();
        jLabel4 = new JLabel();
        jButton28 = new JButton();
        jButton29 = new JButton();

        setLayout(new GridBagLayout());

        setBorder(BorderFactory.createBevelBorder(1));
        setToolTipText(".");
        jLabel2.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/gearsanim.gif")));
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints.fill = GridBagConstraints.VERTICAL;
        gridBagConstraints.weighty = 1.0;
        add(jLabel2, gridBagConstraints);

        jLabel3.setFont(property.getTitle1Font());
        // Labels take their text from Main.resources, while messages in the other methods use res
        // from the main frame.
        jLabel3.setText(Main.resources.getString("conConfTitle"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints.insets = new Insets(15, 4, 15, 4);
        add(jLabel3, gridBagConstraints);
        jTextField5.setFont(property.getInputFont());
        jTextField5.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("ip"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 0.7;
        add(jTextField5, gridBagConstraints);

        jLabel9.setFont(property.getTitle2Font());
        jLabel9.setText(Main.resources.getString("serverAdress"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(0, 10, 0, 15);
        add(jLabel9, gridBagConstraints);
        jButton22.setFont(property.getButtonFont());
        jButton22.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/server16.png")));
        jButton22.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("serverTest"));
        jButton22.setBorder(null);
        jButton22.setDebugGraphicsOptions(-1);
        jButton22.setDefaultCapable(false);
        jButton22.setMargin(new Insets(0, 0, 0, 0));
        jButton22.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton22ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.insets = new Insets(0, 4, 0, 6);
        add(jButton22, gridBagConstraints);

        jLabel10.setFont(property.getTitle2Font());
        jLabel10.setText(Main.resources.getString("serverFileLocation"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(0, 10, 0, 15);
        add(jLabel10, gridBagConstraints);
        jTextField6.setFont(property.getInputFont());
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 0.7;
        gridBagConstraints.insets = new Insets(0, 10, 0, 0);
        add(jTextField6, gridBagConstraints);
        jButton23.setFont(property.getButtonFont());
        jButton23.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/folderov16.png")));
        jButton23.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("fileSystem"));
        jButton23.setBorder(null);
        jButton23.setDebugGraphicsOptions(-1);
        jButton23.setDefaultCapable(false);
        jButton23.setMargin(new Insets(0, 0, 0, 0));
        jButton23.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton23ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints.insets = new Insets(0, 4, 0, 6);
        add(jButton23, gridBagConstraints);
        jTextField7.setFont(property.getInputFont());
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 0.7;
        add(jTextField7, gridBagConstraints);

        jLabel11.setFont(property.getTitle2Font());
        jLabel11.setText(Main.resources.getString("servUserName"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(0, 10, 0, 15);
        add(jLabel11, gridBagConstraints);

        jLabel12.setFont(property.getTitle2Font());
        jLabel12.setText(Main.resources.getString("password"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 8;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(0, 10, 0, 15);
        add(jLabel12, gridBagConstraints);

        // Placeholder text that setFields replaces in the full constructor.
        jPasswordField1.setText("jPasswordField1");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 8;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        add(jPasswordField1, gridBagConstraints);
        jButton24.setFont(property.getButtonFont());
        jButton24.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/floppy_16.png")));
        jButton24.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("saveConn"));
        jButton24.setBorder(null);
        jButton24.setDebugGraphicsOptions(-1);
        jButton24.setDefaultCapable(false);
        jButton24.setMargin(new Insets(0, 0, 0, 0));
        jButton24.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton24ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 8;
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints.insets = new Insets(0, 4, 0, 6);
        add(jButton24, gridBagConstraints);

        jButton25.setFont(property.getButtonFont());
        jButton25.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/star_16.png")));
        jButton25.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("dbOpen"));
        jButton25.setBorder(null);
        jButton25.setDebugGraphicsOptions(-1);
        jButton25.setDefaultCapable(false);
        jButton25.setMargin(new Insets(0, 0, 0, 0));
        jButton25.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton25ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints.insets = new Insets(0, 4, 0, 6);
        add(jButton25, gridBagConstraints);

        // Bottom strip holding restore, chosen-file backup, fixed backup and repair in columns 1
        // to 4.
        jPanel1.setLayout(new GridBagLayout());

        jButton27.setFont(property.getButtonFont());
        jButton27.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/floppy_16.png")));
        jButton27.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("dbBackup"));
        jButton27.setBorder(null);
        jButton27.setDebugGraphicsOptions(-1);
        jButton27.setDefaultCapable(false);
        jButton27.setMargin(new Insets(0, 0, 0, 0));
        jButton27.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton27ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 4, 0, 6);
        jPanel1.add(jButton27, gridBagConstraints);

        jButton26.setFont(property.getButtonFont());
        jButton26.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/agt_action_success.png")));
        jButton26.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("dbRepair"));
        jButton26.setBorder(null);
        jButton26.setDebugGraphicsOptions(-1);
        jButton26.setDefaultCapable(false);
        jButton26.setMargin(new Insets(0, 0, 0, 0));
        jButton26.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton26ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 4, 0, 6);
        jPanel1.add(jButton26, gridBagConstraints);

        // With weightx 1.0 this label takes all spare width in column 0, pushing the four buttons
        // to the right.
        jLabel4.setFont(property.getTitle1Font());
        jLabel4.setText("...");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        jPanel1.add(jLabel4, gridBagConstraints);

        jButton28.setFont(property.getButtonFont());
        jButton28.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/floppy_16g.png")));
        jButton28.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("dbBackup"));
        jButton28.setBorder(null);
        jButton28.setDebugGraphicsOptions(-1);
        jButton28.setDefaultCapable(false);
        jButton28.setMargin(new Insets(0, 0, 0, 0));
        jButton28.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton28ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 4, 0, 6);
        jPanel1.add(jButton28, gridBagConstraints);

        jButton29.setFont(property.getButtonFont());
        jButton29.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/folderov16g.png")));
        jButton29.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("restoreDatabase"));
        jButton29.setBorder(null);
        jButton29.setDebugGraphicsOptions(-1);
        jButton29.setDefaultCapable(false);
        jButton29.setMargin(new Insets(0, 0, 0, 0));
        jButton29.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton29ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 4, 0, 6);
        jPanel1.add(jButton29, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridy = 10;
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        add(jPanel1, gridBagConstraints);

    }

    private void jButton29ActionPerformed(ActionEvent evt) {
        restoreDb();
    }

    private void jButton28ActionPerformed(ActionEvent evt) {
        dbBackup2();
    }

    private void jButton27ActionPerformed(ActionEvent evt) {
        dbBackup();
    }

    private void jButton26ActionPerformed(ActionEvent evt) {
        repairDatabase();
    }

    private void jButton25ActionPerformed(ActionEvent evt) {
        openDatabase();
    }

    /**
     * Save button: commits the fields to connectProp, writes the file, and confirms only when
     * writep did not return null.
     */
    private void jButton24ActionPerformed(ActionEvent evt) {
        setProp();
        if (writep() != null) {
            JOptionPane.showMessageDialog(frm, res.getString("dataSaved"), res.getString("infoTitle"), JOptionPane.INFORMATION_MESSAGE);
        }
    }

    private void jButton23ActionPerformed(ActionEvent evt) {
        searchData();
    }

    /**
     * Tests the saved connectProp, not the text in the fields, so edits must be saved first to be
     * tested.
     */
    private void jButton22ActionPerformed(ActionEvent evt) {
        testServer(true);
    }
}
