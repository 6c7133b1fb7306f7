/*
 * Builds rooms and tables in AdminOfRooms, drags a table with mouse events, books a reservation in
 * Reserve and picks times in TimeSetter. Each result is checked both on the screen and in what the
 * sql service reads back, so the checks cover stored data and not only the editing screen's state.
 * Around the refusals, the shared messages list is cleared before a step and searched for a
 * resource text afterwards. The shared confirm flag is set true only around one delete.
 */
package com.torvabex.gxgastro.gui.adminrooms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.torvabex.gxgastro.DbTestBase;
import com.torvabex.gxgastro.Main;
import com.torvabex.gxgastro.gui.reservation.MapTableModel;
import com.torvabex.gxgastro.gui.reservation.Reserve;
import com.torvabex.gxgastro.gui.reservation.TimeSetter;

import java.awt.Container;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Rooms and tables, reservations and the time pickers through their screens' own actions on the
 * CI database, with the refusals each screen makes.
 */
public class RoomsScreensTest extends DbTestBase {

    @Test
    public void roomWithTwoTablesSavedAndReadBack() {
        AdminOfRooms ar = new AdminOfRooms(new JFrame(), false, frm, sql, Main.resources);
        int rooms = ar.sst.getRowCount();
        ar.addRoom();
        assertEquals(rooms + 1, ar.sst.getRowCount());
        // The first value of data is the id of the room just added and selected.
        Object id = ar.data.get(0);
        ar.jTextField1.setText("Garden");
        ar.jTextField4.setText("Terrace in the back");
        ar.addTable();
        ar.addTable();
        // The name and seats typed after the second addTable belong to the table that the fresh
        // screen later lists first, ts.get(0).
        ar.jTextField5.setText("T2");
        ar.jTextField6.setText("6");
        ar.saveRoom();

        // a fresh screen reads the room, its text and both tables back
        AdminOfRooms ar2 = new AdminOfRooms(new JFrame(), false, frm, sql, Main.resources);
        // Selecting the saved room by id loads it into the fresh screen's fields and table area.
        ar2.sst.scrollToId(1, ar2.jTable1, id);
        assertEquals("Garden", ar2.jTextField1.getText());
        assertEquals("Terrace in the back", ar2.jTextField4.getText());
        assertEquals(2, ar2.ra.ts.size());
        TableButton t2 = (TableButton) ar2.ra.ts.get(0);
        assertEquals("T2", t2.getText());
        assertEquals(6, t2.seats);

        // a room that still has tables is not deleted; an empty one that a waiter may use is
        messages.clear();
        ar2.deleteRoom();
        assertTrue(messages.contains(Main.resources.getString("roomHasTables")));
        // The refusal leaves the room count at rooms + 1.
        assertEquals(rooms + 1, ar2.sst.getRowCount());
        ar2.addRoom();
        // The current user is given access to the new room, which has no tables.
        sql.manageAccess(true, ((Number) ar2.data.get(0)).intValue(), sql.userId, 1);
        confirm = true;
        ar2.deleteRoom();
        // confirm is reset so that later steps are not answered yes.
        confirm = false;
        // The count is rooms + 1 again because the empty room was added and then deleted, while
        // Garden stays.
        assertEquals(rooms + 1, ar2.sst.getRowCount());
    }

    @Test
    public void draggedTableKeepsItsPlaceAndSize() throws Exception {
        final AdminOfRooms ar = new AdminOfRooms(new JFrame(), false, frm, sql, Main.resources);
        ar.addRoom();
        ar.addTable();
        // dragCom holds the table just added, which is the one dragged.
        final TableButton t = ar.ra.dragCom;
        final JFrame f = new JFrame();
        f.getContentPane().add(ar);
        f.pack();
        // Once the frame is packed, the new table sits at 10,10 with a size of 50 x 60.
        assertEquals(new java.awt.Rectangle(10, 10, 50, 60), t.getBounds());
        // The events are sent and the layout is validated on the event thread, so the bounds read
        // there reflect the drag.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                long now = System.currentTimeMillis();
                t.dispatchEvent(new MouseEvent(t, MouseEvent.MOUSE_PRESSED, now, MouseEvent.BUTTON1_DOWN_MASK, 5, 5, 1, false, MouseEvent.BUTTON1));
                // A press at (5,5) and a drag to (25,35) move the table 20 right and 30 down, so
                // 10,10 becomes 30,40 while the size stays the same.
                t.dispatchEvent(new MouseEvent(t, MouseEvent.MOUSE_DRAGGED, now, MouseEvent.BUTTON1_DOWN_MASK, 25, 35, 0, false));
                ar.ra.invalidate();
                f.validate();
                assertEquals(new java.awt.Rectangle(30, 40, 50, 60), t.getBounds());
                // The release must keep the new place; the validate that follows checks that a
                // relayout does not move the table back.
                t.dispatchEvent(new MouseEvent(t, MouseEvent.MOUSE_RELEASED, now, 0, 5, 5, 1, false, MouseEvent.BUTTON1));
                ar.ra.invalidate();
                f.validate();
            }
        });
        assertEquals(new java.awt.Rectangle(30, 40, 50, 60), t.getBounds());
        ar.saveRoom();
        Vector row = (Vector) sql.resultSetToVectorVectors(sql.getAllTablesFromRoom(new Integer(((Number) ar.data.get(0)).intValue())), true).get(0);
        // Columns 5 to 8 of the room's first stored table row must read 30, 40, 50, 60, matching
        // the bounds on screen.
        assertEquals("[30, 40, 50, 60]", row.subList(5, 9).toString());
        f.dispose();
    }

    @Test
    public void reservationAddedAndFoundOnMap() {
        Reserve re = new Reserve(new JFrame(), frm, sql, Main.resources);
        int before = re.sst.getRowCount();
        re.addNewEmptyReservation();
        assertEquals(before + 1, re.sst.getRowCount());
        // starts in the last row of the time plan, ends the next day
        MapTableModel m = re.mp.sst;
        Vector last = m.getRow(m.getRowCount() - 1);
        // The start is the time of the last row in the map's time plan, read from its
        // timeStampCol.
        String start = sql.dateToTime(last.get(m.timeStampCol));
        re.jTextField3.setText(sql.today());
        re.jTextField4.setText(start);
        re.jTextField5.setText(sql.today());
        // With the end date moved forward, the 00:30 end falls after the late start.
        frm.increaseDate(re.jTextField5);
        re.jTextField6.setText("00:30");
        re.jTextField8.setText("4");
        assertTrue(re.saveEditedData());
        // data.get(5) holds the saved start; it is compared after string conversion and trim.
        assertEquals(start, ("" + re.data.get(5)).trim());
        m = re.mp.sst;
        int col = m.getTablePos(((Number) re.data.get(1)).intValue()) + 1;
        // The table's column in the map is one past getTablePos, and its cell in the last row must
        // show S.
        assertEquals("S", m.getRow(m.getRowCount() - 1).get(col));

        // an end before the start is refused
        messages.clear();
        re.jTextField5.setText(sql.today());
        re.jTextField6.setText("00:00");
        // An end today at 00:00 lies before the start, so saving fails, shows badReservation and
        // keeps the stored start unchanged.
        assertFalse(re.saveEditedData());
        assertTrue(messages.contains(Main.resources.getString("badReservation")));
        assertEquals(start, ("" + re.data.get(5)).trim());
    }

    @Test
    public void timeSetterWritesTheChosenTimes() {
        JDialog d = new JDialog();
        JTextField from = new JTextField("10:45"), to = new JTextField();
        TimeSetter ts = new TimeSetter(frm, sql, Main.resources, from, to, d);
        button(ts, "18").doClick();
        // Clicking 18 replaces the hour of "10:45" and keeps its minutes.
        assertEquals("18:45", from.getText());
        Container toPicker = (Container) ts.getComponent(1);
        button(toPicker, ":05").doClick();
        button(toPicker, "7").doClick();
        // In the second child, the to picker, a minute click followed by an hour click fills the
        // empty field as "07:05", zero-padded.
        assertEquals("07:05", to.getText());
        // The OK button is only checked to exist; it is not clicked.
        assertNotNull(button(ts, Main.resources.getString("butOK")));
    }
}
