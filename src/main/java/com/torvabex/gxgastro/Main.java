/*
 * Starts the application from positional command-line arguments: encoding, language, country and a
 * servlet flag. It opens a SqlReports service, sets the JVM default time zone from the stored
 * configuration, and tees console output into log files. It then reloads the texts for the chosen
 * locale. In GUI mode it applies the configured look and feel and tooltip settings and builds
 * MainFrame. It tests the database connection through ConConf and exits if the test fails;
 * otherwise it calls updateDatabase.
 */
package com.torvabex.gxgastro;

import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.config.ConConf;
import com.torvabex.gxgastro.gui.config.ConFunctions;
import com.torvabex.gxgastro.gui.config.Configurator;
import com.torvabex.gxgastro.server.Listener;
import com.torvabex.gxgastro.services.SqlReports;
import com.torvabex.gxgastro.services.SqlService;
import com.torvabex.gxgastro.services.TeeStream;

import java.awt.Color;
import java.io.PrintStream;
import java.util.Date;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.TimeZone;

import javax.swing.ToolTipManager;
import javax.swing.UIManager;

/**
 * Main startup class, applies the external settings.
 */
public class Main {

    static SqlService sql = null;
    /**
     * Captured when the class loads; encoding() later upper-cases it or falls back to CP1250
     * before it is passed to the SQL service.
     */
    static String cp = System.getProperty("file.encoding");
    protected static Locale local = new Locale("cs", "CZ");
    /**
     * Loaded first for the default locale; main reloads it for the chosen locale after argument
     * parsing, so texts read before that come from the default bundle.
     */
    public static ResourceBundle resources = ResourceBundle.getBundle("com/torvabex/gxgastro/AppTexts");

    /**
     * Stays "NONE" unless a first argument is given; handed to the SQL service constructor.
     */
    public static String serverEncoding = "NONE";

    /**
     * Windows-style relative paths; redirectOut converts both through winPath before opening them.
     */
    public static String ERR = "..\\..\\error_log.txt";
    public static String OUT = "..\\..\\out_log.txt";

    public static final boolean omed = true;
    public static final boolean IS_MARKET = false;

    /**
     * Example: arguments "CP1250 cs CZ" give encoding CP1250, locale cs_CZ and GUI mode; a fourth
     * argument "TRUE" (any case) selects servlet mode.
     */
    public static void main(String[] arg) {
        boolean test = false;
        if (test) {
            System.getProperties().list(System.out);
        }
        System.out.println("Valid startup parameters are encoding language country");
        System.out.println(" CP1250 cs CZ servlet(true/false)");
        if (arg.length > 0) {
            serverEncoding = arg[0];
            System.out.println("Encoding is set to :" + serverEncoding);
        }
        // Language and country are only taken together, so two arguments leave the default cs_CZ
        // in place.
        if (arg.length > 2) {
            System.out.println("Locale will be set to ..." + arg[1] + "  " + arg[2]);
            local = new Locale(arg[1], arg[2]);
        }
        System.out.println("Application is running");
        // The service must exist before setTimeZone and redirectOut, since both call into it.
        sql = new SqlReports(serverEncoding, local);
        setTimeZone(sql);
        redirectOut();
        boolean servlet = false;
        if (arg.length > 3) {
            System.out.println("Argument 3" + arg[3]);
            if (arg[3].toLowerCase().equals("true")) {
                System.out.println("Servlet mode is selected......");
                servlet = true;
            }
        }

        encoding();
        resources = ResourceBundle.getBundle("com/torvabex/gxgastro/AppTexts", local);

        if (!servlet) {
            try {
                Configurator c = new Configurator();
                int theme = 1;
                // LOOK is stored zero-based; adding one maps 0 to Metal, 1 to the system look, and
                // so on up to 4. Other values match no case and keep the current look and feel.
                theme = c.getIntPar(c.LOOK) + 1;
                switch (theme) {
                case 1:
                    UIManager.setLookAndFeel("javax.swing.plaf.metal.MetalLookAndFeel");
                    break;
                case 2:
                    UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
                    break;
                case 3:
                    UIManager.setLookAndFeel("com.pagosoft.plaf.PgsLookAndFeel");
                    break;
                case 4:
                    UIManager.setLookAndFeel("com.birosoft.liquid.LiquidLookAndFeel");
                    break;
                case 5:
                    UIManager.setLookAndFeel("com.sun.java.swing.plaf.motif.MotifLookAndFeel");
                    break;
                }
                // Tooltips get a semi-transparent yellow background (alpha 130) and stay up for
                // 100000 ms, and scrollbars are 25 pixels wide.
                UIManager.put("ToolTip.background", new Color(255, 255, 0, 130));
                UIManager.put("ScrollBar.width", new Integer(25));
                ToolTipManager.sharedInstance().setDismissDelay(100000);
                int delay = c.getIntPar(c.BUBBLES_TIME);
                // An unset delay of 0 becomes 350 ms.
                if (delay == 0) {
                    delay = 350;
                }
                ToolTipManager.sharedInstance().setInitialDelay(delay);
                ToolTipManager.sharedInstance().setEnabled(c.getBoolPar(c.SHOW_BUBLES));

                UIManager.LookAndFeelInfo[] in = UIManager.getInstalledLookAndFeels();
                if (test) {
                    for (int i = 0; i < in.length; i++) {
                        System.out.println("UIS are ... " + in[i].getName());
                    }
                }
                System.out.println("UI is set to ... " + UIManager.getLookAndFeel().getName());
            } catch (Exception e) {
                System.out.print(e.getMessage());
            }
            // cp has been normalised by encoding() at this point.
            sql.setCP(cp);
            MainFrame mf = new MainFrame(resources.getString("appWindowTitle"), sql, resources, local);
            ConConf cc = new ConConf(mf);
            cc.testServer(false);
            // When the server test fails, a second ConConf is constructed with the frame and the
            // process then exits with status 0.
            if (!cc.result) {
                cc = new ConConf(mf, mf);
                System.exit(0);
            }

            // Database update failures are logged and the GUI keeps running.
            try {
                sql.updateDatabase();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            // Servlet mode ends the process here with status 2.
            System.out.println("Application demo cannot start as server...");
            System.exit(2);
            System.out.println("Application is running in server mode and is listtening on port ...");
            sql = new SqlService(serverEncoding, local);
            sql.setCP(cp);
            new Listener(sql);
        }
    }

    /**
     * Reads configuration entry 9 only when a connection exists. A null value or the literal text
     * "null" selects Europe/Prague, as does any exception. Other strings go to
     * TimeZone.getTimeZone, which yields GMT for an unknown ID.
     */
    private static void setTimeZone(SqlService sql) {
        boolean test = true;
        final String PRAG = "Europe/Prague";
        ConFunctions cf = new ConFunctions(sql);
        // configured time zone; without a connection the default below, and the connection test
        // in main follows
        String tz = SqlService.getConnection() != null ? cf.getStr(9) : null;
        if (test) {
            System.out.println("Timezone is .... " + tz);
        }
        try {
            if (tz == null) {
                TimeZone.setDefault(TimeZone.getTimeZone(PRAG));
            } else if (tz.compareTo("null") == 0) {
                TimeZone.setDefault(TimeZone.getTimeZone(PRAG));
            } else {
                TimeZone.setDefault(TimeZone.getTimeZone(tz));
            }
        } catch (Exception e) {
            TimeZone.setDefault(TimeZone.getTimeZone(PRAG));
            e.printStackTrace();
        }
    }

    /**
     * Each TeeStream wraps the original console stream together with a log file. A timestamped
     * marker line is then written to both streams, so each start shows up in both logs.
     */
    private static void redirectOut() {
        boolean test = false;
        ERR = SqlService.fg.winPath(ERR);
        OUT = SqlService.fg.winPath(OUT);
        PrintStream tee = new TeeStream(System.out, OUT);
        System.setOut(tee);
        tee = new TeeStream(System.err, ERR);
        System.setErr(tee);
        if (test) {
            System.out.println("Console is redirected to output stream.....");
        }
        Date now = new Date(System.currentTimeMillis());
        System.out.println(sql.dateToUSString3(now) + "*******************************************************");
        System.err.println(sql.dateToUSString3(now) + "*******************************************************");
    }

    /**
     * cp is only null if the file.encoding property was absent at class load and still is.
     */
    private static void encoding() {
        if (cp == null) {
            cp = System.getProperty("file.encoding");
        }
        if (cp != null) {
            cp = cp.toUpperCase();
        }
        if (cp == null) {
            cp = "CP1250"; // Java  CP{cislo}
        }
    }

    /**
     * Uses whatever locale resources was last loaded with.
     */
    public static String getTableString() {
        return Main.resources.getString("table");
    }
}
