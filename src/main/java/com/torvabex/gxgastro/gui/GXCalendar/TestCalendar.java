/*
 * Runs a small frame holding a text field with a date and a "..." button beside it. Pressing the
 * button opens a modal GXCalendar at the button, preset with the stored calendar. When the dialog
 * closes, the chosen date replaces the stored one and is written back to the field in the medium
 * date format of the frame's locale. Closing the frame ends the program.
 */
package com.torvabex.gxgastro.gui.GXCalendar;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Locale;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.UIManager;

/**
 * Test form picking a date through the GXCalendar dialog.
 */
public class TestCalendar
        extends JFrame {
    /**
     * Interní kalendáø
     */
    private Calendar calendar;
    /**
     * Interní locale
     */
    private Locale locale = new Locale("CS", "cz");
    /**
     * Formátovaè obsahu
     */
    private DateFormat formatter;

    /**
     * Creates new form
     */
    public TestCalendar() {
        // Starts at the current date and time, which the field shows before any pick.
        calendar = Calendar.getInstance(locale);
        formatter = java.text.SimpleDateFormat.getDateInstance(java.text.DateFormat.MEDIUM, locale);
        initComponents();
        // Runs after initComponents because that method creates the field.
        jTextField1.setText(formatter.format(calendar.getTime()));
    }

    /** Initializes the Form */
    private void initComponents() {
        jTextField1 = new JTextField();
        jButton1 = new JButton();
        getContentPane().setLayout(new GridBagLayout());

        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                exitForm(evt);
            }
        });

        // Minimum and preferred sizes are both 150 x 22, so GridBagLayout keeps the field at that
        // width instead of shrinking it to an empty field's small size.
        jTextField1.setMinimumSize(new Dimension(150, 22));
        jTextField1.setPreferredSize(new Dimension(150, 22));
        getContentPane().add(jTextField1, new GridBagConstraints());

        jButton1.setText("...");
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 0;
        // Leaves a 5-pixel gap between the field and the button.
        gridBagConstraints1.insets = new Insets(0, 5, 0, 0);
        getContentPane().add(jButton1, gridBagConstraints1);

        pack();

    }


    private void jButton1ActionPerformed(ActionEvent evt) {
        // GXCalendar je dialog a muze byt modalni ac nemusi
        GXCalendar c = new GXCalendar(this, true, locale);
        c.setCalendar(calendar);
        // Place the dialog at the invoking button
        c.setLocation(((JButton) evt.getSource()).getLocationOnScreen());

        // Modal dialog; take over the chosen date after it closes
        c.show();
        // canceled is not read here, so the date the dialog holds is taken however the dialog was
        // closed.
        calendar = c.getCalendar();
        c.dispose();
        jTextField1.setText(formatter.format(calendar.getTime()));
    }

    private void exitForm(WindowEvent evt) {
        // Ends the whole JVM when the frame closes.
        System.exit(0);
    }

    /**
     * Test entry point, sets the system look and feel.
     */
    public static void main(String[] args) {

        try {

            // If the system look and feel can't be set, the message is printed and the default
            // look and feel stays.
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());

        } catch (Exception e) {
            System.out.print(e.getMessage());
        }

        new TestCalendar().show();
    }

    private javax.swing.JButton jButton1;
    private javax.swing.JTextField jTextField1;
}
