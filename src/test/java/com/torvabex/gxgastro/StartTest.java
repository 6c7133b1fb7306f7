/*
 * Runs four JUnit tests on the start and login path against the sql and frm fixtures that
 * DbTestBase provides, reaching declared fields and methods through reflection where needed. The
 * connection test changes static state: the SqlService connection field, the stored password and
 * the default time zone. It reads each old value first and puts it back in a finally block, so
 * later tests in the same JVM see the fixture unchanged.
 */
package com.torvabex.gxgastro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.torvabex.gxgastro.gui.LoginPanel;
import com.torvabex.gxgastro.gui.config.ConConf;
import com.torvabex.gxgastro.gui.config.ConFunctions;
import com.torvabex.gxgastro.services.SqlService;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.sql.ResultSet;
import java.util.TimeZone;

import javax.swing.JPasswordField;
import javax.swing.JTextField;

import org.junit.Test;

/**
 * The start path without a window: the database reset and upgrade of
 * DbTestBase (resetDB, updateDatabase), a start without a connection, and the
 * login check.
 */
public class StartTest extends DbTestBase {

    @Test
    public void upgradeReachesVersion19AndCreatesItsTables() throws Exception {
        assertEquals(19, new ConFunctions(sql).getInt(6));
        // The assertion holds only if the query runs, which needs the table to exist; the count
        // itself is not checked.
        assertTrue(sql.exeQuery("SELECT COUNT(*) FROM TBLPACK").next());
        assertTrue(sql.exeQuery("SELECT COUNT(*) FROM TMP_TBL_PRODANO").next());
    }

    @Test
    public void startWithAWrongPasswordReachesTheConnectionTest() throws Exception {
        Field conn = SqlService.class.getDeclaredField("conn");
        conn.setAccessible(true);
        // The current static connection is kept so the finally block can restore it.
        Object connected = conn.get(null);
        TimeZone zone = TimeZone.getDefault();
        String password = SqlService.sysRes.getProperty("password");
        try {
            // The static field is set to null, so the code run below starts without the shared
            // connection.
            conn.set(null, null);
            SqlService.sysRes.setProperty("password", "wrong");
            Method setTimeZone = Main.class.getDeclaredMethod("setTimeZone", SqlService.class);
            setTimeZone.setAccessible(true);
            // After setTimeZone runs with the test's sql service, the default zone must be
            // Europe/Prague, which is why the old default is restored afterwards.
            setTimeZone.invoke(null, sql);
            assertEquals("Europe/Prague", TimeZone.getDefault().getID());
            ConConf cc = new ConConf(frm);
            cc.connectProp.setProperty(ConConf.PASS, "wrong");
            // testServer(false) with the wrong password must leave result false.
            cc.testServer(false);
            assertFalse(cc.result);
        } finally {
            SqlService.sysRes.setProperty("password", password);
            conn.set(null, connected);
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void loginChecksNameAndPassword() throws Exception {
        assertTrue(sql.getUser("waiter", "waiter").first());
        ResultSet rs = sql.getUser("waiter", "wrong");
        // The null check lets getUser return either null or an empty result for a failed login.
        assertFalse(rs != null && rs.first());
    }

    @Test
    public void adminNameWithTheFixedPasswordIsABadLogin() throws Exception {
        LoginPanel login = new LoginPanel(frm, sql, Main.resources);
        ((JTextField) field(login, "jTextField1")).setText("admin");
        ((JPasswordField) field(login, "jPasswordField1")).setText("ADMIN_PASSWORD");
        Method passTest = LoginPanel.class.getDeclaredMethod("passTest");
        passTest.setAccessible(true);
        // Clearing messages first makes the contains check see only what passTest reports.
        messages.clear();
        passTest.invoke(login);
        // A refused login must leave the frame's control field null.
        assertNull(field(frm, "control"));
        assertTrue(messages.contains(Main.resources.getString("badLogin")));
    }
}
