/*
 * Shows a date picker dialog: a JCalendar above a row of Cancel, Today and OK buttons. A
 * constructor first builds the panels and buttons, then creates the calendar in the upper panel
 * and packs, and setFont restyles the parts once the calendar exists. Today resets the shown date
 * to now, and Cancel marks canceled and disposes the dialog. After a modal show returns, callers
 * read the chosen date with getCalendar or reach the buttons and panels through the getters.
 */
package com.torvabex.gxgastro.gui.GXCalendar;

import com.toedter.calendar.JCalendar;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Calendar;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

public class GXCalendar extends JDialog {

    /**
     * Each constructor creates this only after initComponents, so it is null while the window is
     * first packed; setFont and the getters rely on it being set.
     */
    private JCalendar c;
    private ResourceBundle resources;
    private Locale locale;
    /**
     * Only the Cancel button sets this to true, and closing the window leaves it false. Nothing
     * resets it, so a dialog shown again after a cancel still reports true.
     */
    public boolean canceled=false;

    private JButton jButton1;
    private JButton jButton2;
    private JButton jButton3;
    private JPanel jPanel1;
    private JPanel jPanel2;


    /**
     * The bundle needs the keys calendarString, butOK, butCancel and today;
     * ResourceBundle.getString throws MissingResourceException for a missing key.
     */
    public GXCalendar(Frame parent,boolean modal,ResourceBundle r ,Locale l) {
        super(parent, modal);
        resources=r;
        locale=l;
        initComponents();
        setTitle(resources.getString("calendarString"));
        c=new JCalendar(null, locale, true, false);
        // jPanel2 uses a one-row GridLayout, which ignores the BorderLayout constraint and lets
        // the calendar fill the panel.
        jPanel2.add(c, BorderLayout.CENTER);
        pack();
        // The labels change after pack, so the packed size was measured with the default English
        // texts.
        jButton1.setText(resources.getString("butOK"));
        jButton2.setText(resources.getString("butCancel"));
        jButton3.setText(resources.getString("today"));
    }
    
    /**
     * Without a bundle, resources stays null and the title and button texts keep the English
     * defaults set in initComponents.
     */
    public GXCalendar(Frame parent,boolean modal,Locale l) {
        super(parent, modal);
        locale=l;

        initComponents();
        setTitle("Calendar");

        c=new JCalendar(null, l,true,false);
        jPanel2.add(c, BorderLayout.CENTER);

        pack();
    }


    /**
     * Restyles the calendar, its choosers and the buttons along with the dialog. Before a
     * constructor has created c (the window peer sets a default font while packing), only the
     * dialog's font is set. Choosers get a preferred size of ten by two font sizes: a 12-point
     * font gives 120 x 24.
     */
    public void setFont(Font f){

        super.setFont(f);
        if (c == null) { return; }
        c.setFont(f);
        jButton1.setFont(f);
        jButton2.setFont(f);
        jButton3.setFont(f);
        c.getMonthChooser().setFont(f);
        c.getMonthChooser().getComboBox().setFont(f);
        c.getMonthChooser().setPreferredSize(new Dimension(f.getSize()*10,f.getSize()*2));
        c.getYearChooser().setPreferredSize(new Dimension(new Dimension(f.getSize()*10,f.getSize()*2)));

    }


  private void initComponents() {

    jPanel1 = new JPanel();
    jButton1 = new JButton();
    jButton2 = new JButton();
    jButton3 = new JButton();
    jPanel2 = new JPanel();
    GridBagConstraints gridBagConstraints;
    getContentPane().setLayout(new GridBagLayout());

    // 2 is DISPOSE_ON_CLOSE, so the title-bar close disposes the dialog without touching canceled.
    setDefaultCloseOperation(2);
    jPanel1.setLayout(new GridBagLayout());

    jButton1.setText("OK");
    jButton1.setMargin(new Insets(0, 0, 0, 0));
    jButton1.setMaximumSize(null);
    jButton1.setMinimumSize(null);
    jButton1.setPreferredSize(null);
    jButton1.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jButton1ActionPerformed(evt);
      }
    });

    // The three buttons sit in one row, left to right Cancel (x 0), Today (x 1) and OK (x 2); fill
    // 1 is BOTH, and equal weightx shares extra width evenly.
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 2;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.fill = 1;
    gridBagConstraints.weightx = 1.0;
    gridBagConstraints.weighty = 1.0;
    jPanel1.add(jButton1, gridBagConstraints);

    jButton2.setText("Cancel");
    jButton2.setMargin(new Insets(0, 0, 0, 0));
    jButton2.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jButton2ActionPerformed(evt);
      }
    });

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.fill = 1;
    gridBagConstraints.weightx = 1.0;
    gridBagConstraints.weighty = 1.0;
    jPanel1.add(jButton2, gridBagConstraints);

    jButton3.setText("Today");
    jButton3.setMargin(new Insets(0, 0, 0, 0));
    jButton3.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jButton3ActionPerformed(evt);
      }
    });

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.fill = 1;
    gridBagConstraints.weightx = 1.0;
    gridBagConstraints.weighty = 1.0;
    jPanel1.add(jButton3, gridBagConstraints);

    // The button panel goes under the calendar; its weighty of 0.1 against the calendar's 1.0
    // gives it a small share of extra height.
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 1;
    gridBagConstraints.fill = 1;
    gridBagConstraints.weighty = 0.1;
    getContentPane().add(jPanel1, gridBagConstraints);

    jPanel2.setLayout(new GridLayout(1, 0));
    jPanel2.setBorder(new EmptyBorder(new Insets(5, 5, 5, 5)));
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.fill = 1;
    gridBagConstraints.weightx = 1.0;
    gridBagConstraints.weighty = 1.0;
    getContentPane().add(jPanel2, gridBagConstraints);

    pack();
  }

  private void jButton3ActionPerformed(ActionEvent evt) {
    // Keeps the dialog open and shows the current date and time in the dialog's locale.
    c.setCalendar(Calendar.getInstance(locale));
  }

  private void jButton2ActionPerformed(ActionEvent evt) {
    // Disposes the dialog; a caller holding it may show it again.
    canceled = true;
    this.dispose();
  }

  private void jButton1ActionPerformed(ActionEvent evt) {
    
  }

    /**
     * Reads straight from the JCalendar, so it returns whatever is selected, whether or not the
     * dialog was cancelled.
     */
    public Calendar getCalendar(){
        return c.getCalendar();
    }
    
    public JCalendar getC(){
        return c;
    }
    
    /**
     *
     *@param  cal   date to set
     */
    public void setCalendar(Calendar cal){
        // Passes straight through to the JCalendar; it works any time after construction, since
        // both constructors create c.
        c.setCalendar(cal);
    }

    public JButton getOkButton(){
        return jButton1;
    }
    
    public JButton getCancelButton(){
        return jButton2;
    }
    
    public JButton getTodayButton(){
        return jButton3;
    }
    
    public JPanel getButPane(){
        return jPanel1;
    }
    
    /**
     * Test entry point showing the calendar dialog with an English locale.
     *@param  args   not used
     */
    public static void main(String[] args) {

        // The frame only serves as owner of the modal dialog; show blocks until the dialog is
        // disposed, and then both windows are disposed.
        final JFrame frame = new JFrame("JCalendar");
        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        Locale locale= new java.util.Locale("EN","us");

        final GXCalendar c= new GXCalendar(frame,true,locale);
        c.show();
        c.dispose();
        frame.dispose();
    }

}
