package com.torvabex.gxgastro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.torvabex.gxgastro.gui.config.ConFunctions;

import java.sql.ResultSet;

import org.junit.Test;

/**
 * The start path without a window: the database reset and upgrade of
 * DbTestBase (resetDB, updateDatabase) and the login check.
 */
public class StartTest extends DbTestBase {

    @Test
    public void upgradeReachesVersion19AndCreatesItsTables() throws Exception {
        assertEquals(19, new ConFunctions(sql).getInt(6));
        assertTrue(sql.exeQuery("SELECT COUNT(*) FROM TBLPACK").next());
        assertTrue(sql.exeQuery("SELECT COUNT(*) FROM TMP_TBL_PRODANO").next());
    }

    @Test
    public void loginChecksNameAndPassword() throws Exception {
        assertTrue(sql.getUser("waiter", "waiter").first());
        ResultSet rs = sql.getUser("waiter", "wrong");
        assertFalse(rs != null && rs.first());
    }
}
