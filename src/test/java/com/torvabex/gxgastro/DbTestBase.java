package com.torvabex.gxgastro;

import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.services.SqlReports;
import com.torvabex.gxgastro.services.SqlService;

import java.lang.reflect.Field;
import java.sql.ResultSet;
import java.util.Locale;

import org.junit.BeforeClass;

/**
 * Base of the tests that need the database of ../../WorkStation.properties:
 * once per JVM it is reset through the program's own resetDB (schema and
 * first data of the Init bundle) and updateDatabase, and the first-data
 * manager is logged in. frm is the program's MainFrame without the login
 * panel.
 */
public abstract class DbTestBase {

    protected static SqlReports sql;
    protected static MainFrame frm;

    @BeforeClass
    public static void prepareDatabase() throws Exception {
        if (sql != null) {
            return;
        }
        Locale local = new Locale("cs", "CZ");
        sql = new SqlReports("NONE", local);
        SqlService.connect();
        sql.resetDB();
        sql.updateDatabase();
        ResultSet rs = sql.getUser("manager", "manager");
        rs.first();
        sql.setUser(rs);
        // the program's frame without its login panel and welcome notice (modal)
        frm = new MainFrame();
        frm.res = Main.resources;
        Field f = MainFrame.class.getDeclaredField("sql");
        f.setAccessible(true);
        f.set(frm, sql);
    }
}
