/*
 * Provides a date-range picker panel with two date text fields (start and end) and an optional row
 * of two time fields. The text fields are the only state. Every getter re-parses them through
 * SqlService, so typed edits take effect without listeners. Arrow buttons shift the start, the end
 * or both by calls into the main frame or by whole months. Preset buttons rebuild the start (and
 * sometimes the end) from the current end date. The constructor must receive a SqlService whose
 * time-field factory and date converters are ready, because component creation and the initial
 * field values both depend on it.
 */
package com.torvabex.gxgastro.gui.overriden;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.Main;
import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.reservation.TimeSetter;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Date;
import java.util.Calendar;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.DebugGraphics;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;

/**
 * Callers read the range back as parsed dates, raw text, US-format strings or long values, all
 * derived on demand from the text fields.
 */
public class FromToPanel extends JPanel {
    /**
     * Supplies the input and button fonts applied in initComponents.
     */
    protected AppProperties property = new AppProperties();
    SqlService sql = null;
    MainFrame frm = null;
    /**
     * Milliseconds in one day: 1000 * 60 * 60 * 24 = 86,400,000, which still fits in an int.
     */
    public int day = 1000 * 60 * 60 * 24;
    /**
     * Copied from the frame in the constructor; timesetter does nothing while this is null.
     */
    public ResourceBundle res = null;

    /**
     * Order matters here: sql must be assigned before initComponents, which creates the time
     * fields through sql.fg, and fillComponents must follow initComponents because it writes into
     * those fields.
     */
    public FromToPanel(SqlService sql, MainFrame frm) {
        this.sql = sql;
        this.frm = frm;
        res = frm.res;
        initComponents();
        fillComponents();
        // The time row starts hidden; showTime reveals it.
        jPanel4.setVisible(false);
    }

    protected void fillComponents() {
        // The deprecated java.sql.Date constructor takes year minus 1900 and a 0-based month, so
        // (0, 0, 1) is 1 January 1900, an effectively open start date.
        jTextField9.setText(sql.dateToString(new Date(0, 0, 1)));
        jTextField10.setText(sql.today());
        // Together with "24:00" below, the default times span the whole of each day.
        jTextField8.setText("00:00");
        jTextField11.setText("24:00");

    }

    public void showTime() {
        jPanel4.setVisible(true);
    }

    /**
     * Lets a caller toggle the time row either way, unlike the no-argument form, which only shows
     * it.
     */
    public void showTime(boolean stat) {
        jPanel4.setVisible(stat);
    }

    /**
     * Parses the start field on every call, so the result follows whatever text is currently in
     * the field.
     */
    public Date getFrom() {
        return sql.stringToDate(jTextField9.getText());
    }

    public Date getTo() {
        return sql.stringToDate(jTextField10.getText());
    }

    /**
     * Returns the field text as typed, without parsing or trimming.
     */
    public String getFromStr() {
        return (jTextField9.getText());
    }

    public String getToStr() {
        return (jTextField10.getText());
    }

    /**
     * Trimmed, unlike the date string getters, so surrounding spaces in the time field are
     * dropped.
     */
    public String getTimeFrom() {
        return (jTextField8.getText().trim());
    }

    public String getTimeTo() {
        return (jTextField11.getText().trim());
    }

    /**
     * Merges the start date text with the start time text into one long via convTimestamp;
     * getToInt does the same for the end pair, so with the defaults the end value is built from
     * "24:00".
     */
    public long getFromInt() {
        return sql.convTimestamp(jTextField9.getText(), jTextField8.getText());
    }

    public long getToInt() {
        return sql.convTimestamp(jTextField10.getText(), jTextField11.getText());
    }

    /**
     * Reparses the start field, then reformats it with dateToUSString2; an unparsable field is
     * handled however stringToDate handles it.
     */
    public String getFromUsString() {
        String from = sql.dateToUSString2(getFrom());
        return from;
    }

    public String getToUsString() {
        String to = sql.dateToUSString2(getTo());
        return to;
    }

    /**
     * Opens the time-interval editor for both time fields; both clock buttons route here.
     */
    void timesetter() {
        // The dialog title is looked up in the bundle, so without one the dialog is not opened at
        // all.
        if (res == null) {
            return;
        }
        // Modal and owned by the main frame, so show() below blocks until the dialog is closed.
        JDialog d = new JDialog(frm, true);
        // TimeSetter receives the two time fields and the dialog itself, so it can write the
        // chosen times back and close the window directly.
        TimeSetter ag =
                new TimeSetter(frm, sql, res, jTextField8, jTextField11, d);
        int x = 800;
        int y = 320;
        d.getContentPane().add(ag);
        d.setTitle(res.getString("timeInterval"));
        d.setSize(x, y);
        frm.toCenterScreen(d);
        // Disposing on close releases the dialog, since a new one is built on each call.
        d.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        d.show();
    }

    /**
     * Resets only the end side to today with end time 24:00; the start date and start time keep
     * their values.
     */
    public void now() {
        java.util.Date d = Calendar.getInstance().getTime();
        d = new java.sql.Date(d.getTime());
        jTextField10.setText(sql.dateToString(d));
        jTextField11.setText("24:00");
    }

    /**
     * Sets the start relative to the end date; the end field is left unchanged.
     */
    public void oneDay() {
        Date d = sql.stringToDate(jTextField10.getText());
        int days = 1;
        // When the time field reports itself visible the offset is one smaller, giving an
        // inclusive range: with an end of 10 May the start becomes 10 May, otherwise 9 May.
        if(jTextField8.isVisible()) {
            days = 0;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        // Calendar.add crosses month and year boundaries, so an end of 1 March with one day back
        // gives 28 February, or 29 February in a leap year.
        c.add(Calendar.DAY_OF_MONTH, -days);
        d = new Date(c.getTimeInMillis());  // one day
        jTextField9.setText(sql.dateToString(d));
    }

    /**
     * Same pattern as oneDay: an end of 10 May gives a start of 3 May, or 4 May when the time
     * field is visible (seven inclusive days).
     */
    public void sevenDays() {
        Date d = sql.stringToDate(jTextField10.getText());
        int days = 7;
        if(jTextField8.isVisible()) {
            days = 6;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        c.add(Calendar.DAY_OF_MONTH, -days);
        d = new Date(c.getTimeInMillis());  // seven days
        jTextField9.setText(sql.dateToString(d));
    }

    /**
     * Same pattern again: an end of 20 May gives a start of 10 May, or 11 May when the time field
     * is visible.
     */
    public void tenDays() {
        Date d = sql.stringToDate(jTextField10.getText());
        int days = 10;
        if(jTextField8.isVisible()) {
            days = 9;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        c.add(Calendar.DAY_OF_MONTH, -days);
        d = new Date(c.getTimeInMillis());  // ten days
        jTextField9.setText(sql.dateToString(d));
    }

    /**
     * Moves the date in the given field one month back; a day of 28 or more snaps to the last day
     * of the target month, with February always given day 28.
     */
    public void decreaseMoon(JTextField f) {
        Date d = sql.stringToDate(f.getText());
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        int day = 0;
        // Calendar.MONTH is 0-based, so January is 0 and February is 1.
        int month = c.get(c.MONTH); // knowing the month
        day = c.get(c.DAY_OF_MONTH);
        int year = c.get(c.YEAR);
        // For a February date the month becomes 12 and the year drops by one; setting month 12
        // later rolls over to January of the original year, so 15 February 2024 becomes 15 January
        // 2024.
        if(month == 1) {
            month = 12;
            c.set(c.YEAR, year - 1);
        }
        else {
            // For any other month the decrement is undone by the increment below, leaving the
            // month as a 1-based number of the target month (March, 0-based 2, becomes 2, meaning
            // February). January gives 0, which the final step turns into -1.
            month--;
        }
        month++;
        // Day 31 is set first, and the tests below overwrite it for 30-day targets and February,
        // so 31 March becomes 28 February and 28 July becomes 30 June.
        if(day >= 28) {
            c.set(c.DAY_OF_MONTH, 31);
        }
        // These 1-based numbers are the 30-day months April, June, September and November.
        if(((day>=28)&(month==11|month==9|month==6|month==4))) {
            c.set(c.DAY_OF_MONTH, 30);
        }
        if(((day>=28)&(month==2))) {
            c.set(c.DAY_OF_MONTH, 28);
        }
        month--;
        // Back to 0-based. The default Calendar is lenient, so -1 resolves to December of the
        // previous year and 12 to January of the following year.
        c.set(c.MONTH, month);
        f.setText(sql.dateToString(c));
    }

    /**
     * Moves the date in the given field one month forward with the same end-of-month snapping as
     * decreaseMoon.
     */
    public void increaseMoon(JTextField f) {
        Date d = sql.stringToDate(f.getText());
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        int day = 0;
        int month = c.get(c.MONTH); // knowing the month
        day = c.get(c.DAY_OF_MONTH);
        int year = c.get(c.YEAR);
        if(month == 12) {
            month = 1;
            c.set(c.YEAR, year + 1);
        }
        else {
            // After this step month is the 0-based target; December (11) becomes 12, which the
            // lenient set below resolves to January of the next year, so 15 December 2023 becomes
            // 15 January 2024.
            month++;
        }
        if(day >= 28) {
            c.set(c.DAY_OF_MONTH, 31);
        }
        // 0-based numbers of April, June, September and November, the 30-day targets.
        if(((day>=28)&(month==10|month==8|month==5|month==3))) {
            c.set(c.DAY_OF_MONTH, 30);
        }
        // A 0-based 1 is February, so 31 January becomes 28 February, also in a leap year.
        if(((day>=28)&(month==1))) {
            c.set(c.DAY_OF_MONTH, 28);
        }
        // Calendar applies day and month together when the fields are next read, so setting the
        // day before the month does not spill into another month.
        c.set(c.MONTH, month);
        f.setText(sql.dateToString(c));
    }

    /**
     * Fills one half of the end date's month: day 15 or earlier gives 1 to 15, later gives 16 to
     * the last day. Example: 20 February 2023 gives 16 to 28 February 2023.
     */
    public void halfMonth() {
        Date d = sql.stringToDate(jTextField10.getText());
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        int day = c.get(c.DAY_OF_MONTH);
        int month = c.get(c.MONTH);
        if(day <= 15) {
            c.set(c.DAY_OF_MONTH, 1);
            // Written directly rather than through setFields, so the visibility checks there do
            // not apply.
            jTextField9.setText(sql.dateToString(c));
            c.set(c.DAY_OF_MONTH, 15);
            jTextField10.setText(sql.dateToString(c));
        }
        else {
            c.set(c.DAY_OF_MONTH, 16);
            jTextField9.setText(sql.dateToString(c));
            // getActualMaximum accounts for month length and leap years, so February 2024 yields
            // 29.
            day = c.getActualMaximum(c.DAY_OF_MONTH);
            c.set(c.DAY_OF_MONTH, day);
            jTextField10.setText(sql.dateToString(c));
        }
    }

    /**
     * Takes a 1-based month number (April is 4) and gives 28 for February whatever the year.
     */
    public int lastDay(int month) {
        if((month==11|month==9|month==6|month==4)) {
            return 30;
        }
        else if(month==2) {
            return 28;
        }
        else {
            return 31;
        }
    }

    /**
     * Shows the frame's wait dialog from a low-priority background thread; creating an instance
     * starts it at once.
     */
    class MyThread extends Thread {
        MyThread() {
            this.setPriority(MIN_PRIORITY);
            // The field initializers below run before this constructor body, so dlg is already set
            // when the thread starts.
            this.start();
        }

        /**
         * When true, run prints progress lines to standard output.
         */
        boolean test = false;
        public JDialog dlg = frm.showWaitInfo();

        /**
         * The dialog is made non-modal before showing so this thread is not blocked by it.
         */
        public void run() {
            if (test) {
                System.out.println("Thread is started ...");
            }
            dlg.setModal(false);
            dlg.show();
            if (test) {
                System.out.println("Value is changed ... and dialog is disposed ...");
            }
        }

        /**
         * Hides the wait dialog shown by run.
         */
        public void hide() {
            dlg.hide();
        }

    }

    /**
     * Sets the range to the whole month of the end date, for example 10 February 2024 gives 1 to
     * 29 February 2024.
     */
    public void allMonth() {
        boolean test = false;
        Date d = sql.stringToDate(jTextField10.getText());
        Calendar c = Calendar.getInstance();
        String from = null;
        String to = null;
        int day = 0;
        c.setTime(d);
        int month = c.get(c.MONTH); // knowing the month
        // The start is formatted before the day is moved to the month's end, because both come
        // from the same Calendar.
        c.set(c.DAY_OF_MONTH, 1);
        from = sql.dateToString(c);
        day = c.getActualMaximum(c.DAY_OF_MONTH);
        c.set(c.DAY_OF_MONTH, day);
        to = sql.dateToString(c);
        setFields(from, to);
    }

    /**
     * Writes a new start and/or end; a null argument leaves that field as it is.
     */
    public void setFields(String from, String to) {
        // A Dialogs instance is created before the update and hide is called on it afterwards.
        Dialogs dlg = new Dialogs(4,frm.res);
        try {
            // A field is only written when it is visible and a value was supplied.
            if(jTextField9.isVisible()&&from!=null) {
                jTextField9.setText(from);
            }
            if(jTextField10.isVisible()&&to!=null) {
                jTextField10.setText(to);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        dlg.hide();
    }

    public void threeMonths() {
        Date d = sql.stringToDate(jTextField10.getText());
        Calendar c = Calendar.getInstance();
        Calendar cf = Calendar.getInstance();
        String from = null;
        String to = null;
        int day = 0;
        c.setTime(d);
        cf.setTime(d);
        int month = c.get(c.MONTH); // knowing the month
        int year = c.get(c.YEAR);
        // Moving the day to 1 before changing the month keeps the month change from landing on a
        // day the target month lacks, such as 31 April, which would spill into the next month.
        cf.set(c.DAY_OF_MONTH, 1);
        // The start is the first day of the month two before the end month, giving three whole
        // months. Calendar months are 0-based, so an end in February (1) gives -1. That wraps to
        // 11 with the year decremented, so the range is 1 December of the previous year to 28
        // February, or 29 February in a leap year.
        int monthf = month - 2;
        if(monthf < 0) {
            monthf += 12;
            year--;
            cf.set(c.YEAR, year);
        }
        cf.set(c.MONTH, monthf);
        from = sql.dateToString(cf);
        // The end is the actual last day of the end month, leap years included.
        day = c.getActualMaximum(c.DAY_OF_MONTH);
        c.set(c.DAY_OF_MONTH, day);
        to = sql.dateToString(c);
        setFields(from, to);
    }

    /**
     * Like threeMonths but five months back, giving six whole months ending with the end month.
     */
    public void sixMonths() {
        Date d = sql.stringToDate(jTextField10.getText());
        Calendar c = Calendar.getInstance();
        Calendar cf = Calendar.getInstance();
        String from = null;
        String to = null;
        int day = 0;
        c.setTime(d);
        cf.setTime(d);
        int month = c.get(c.MONTH); // knowing the month
        int year = c.get(c.YEAR);
        cf.set(c.DAY_OF_MONTH, 1);
        // For an end in March (0-based 2) this is -3, which wraps to 9 with the year decremented:
        // 1 October of the previous year to 31 March.
        int monthf = month - 5;
        if(monthf < 0) {
            monthf += 12;
            year--;
            cf.set(c.YEAR, year);
        }
        cf.set(c.MONTH, monthf);
        from = sql.dateToString(cf);
        day = c.getActualMaximum(c.DAY_OF_MONTH);
        c.set(c.DAY_OF_MONTH, day);
        to = sql.dateToString(c);
        setFields(from, to);
    }

    /**
     * Sets only the start, to the same calendar date one year before the end; the end field is
     * left untouched.
     */
    public void allYear() {
        Date d = sql.stringToDate(jTextField10.getText());
        Calendar c = Calendar.getInstance();
        String from = null;
        c.setTime(d);
        int year = c.get(c.YEAR); // knowing the year
        year--;
        // With the lenient Calendar, an end of 29 February 2024 gives 29 February 2023, which
        // resolves to 1 March 2023.
        c.set(c.YEAR, year);
        from = sql.dateToString(c);
        // Passing null for the end makes setFields keep the current end date.
        setFields(from, null);
    }


    /**
     * This method is called from within the constructor to
     * initialize the form.
     */
  private JPanel jPanel1;
  public JTextField jTextField9;
  public JTextField jTextField10;
  private JButton jButton11;
  private JButton jButton12;
  private JPanel jPanel2;
  public JLabel jLabel5;
  private JButton jButton6;
  private JButton jButton4;
  private JButton jButton13;
  private JButton jButton15;
  private JButton jButton7;
  private JButton jButton5;
  private JButton jButton14;
  private JButton jButton16;
  private JPanel jPanel3;
  private JButton jButton17;
  private JButton jButton18;
  private JButton jButton19;
  private JButton jButton20;
  private JButton jButton21;
  private JButton jButton22;
  private JButton jButton23;
  private JButton jButton24;
  private JPanel jPanel4;
  public JTextField jTextField8;
  private JButton jButton25;
  public JTextField jTextField11;
  private JButton jButton26;

  /**
   * Builds four rows on this panel: arrow buttons around the label (row 0), the two date fields
   * with calendar buttons (row 1), the time fields (row 2) and the preset buttons (row 3).
   */
  private void initComponents() {
    jPanel1 = new JPanel();
    jTextField9 = new JTextField();
    jTextField10 = new JTextField();
    jButton11 = new JButton();
    jButton12 = new JButton();
    jPanel2 = new JPanel();
    jLabel5 = new JLabel();
    jButton6 = new JButton();
    jButton4 = new JButton();
    jButton13 = new JButton();
    jButton15 = new JButton();
    jButton7 = new JButton();
    jButton5 = new JButton();
    jButton14 = new JButton();
    jButton16 = new JButton();
    jPanel3 = new JPanel();
    jButton17 = new JButton();
    jButton18 = new JButton();
    jButton19 = new JButton();
    jButton20 = new JButton();
    jButton21 = new JButton();
    jButton22 = new JButton();
    jButton23 = new JButton();
    jButton24 = new JButton();
    jPanel4 = new JPanel();
    // Both time fields come from the factory on sql, so sql must not be null when this runs.
    jTextField8 = sql.fg.timeField();
    jButton25 = new JButton();
    jTextField11 = sql.fg.timeField();
    jButton26 = new JButton();

    setLayout(new GridBagLayout());

    // The panel is framed with a lowered bevel border.
    setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
    jPanel1.setLayout(new GridBagLayout());

    // Start date field sits in column 0 and the end field in column 2, with the calendar buttons
    // in columns 1 and 3; the 0.7 weights give nearly all spare width to the text fields.
    jTextField9.setFont(this.property.getInputFont());
    GridBagConstraints gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints.weightx = 0.7;
    gridBagConstraints.insets = new Insets(1, 2, 1, 2);
    jPanel1.add(jTextField9, gridBagConstraints);

    jTextField10.setFont(this.property.getInputFont());
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 2;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints.weightx = 0.7;
    gridBagConstraints.insets = new Insets(1, 3, 1, 2);
    jPanel1.add(jTextField10, gridBagConstraints);

    jButton11.setFont(this.property.getButtonFont());
    // getResource returns null when the image is not on the classpath, and ImageIcon then throws,
    // so every icon path used here must exist for construction to succeed.
    jButton11.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/calendar.gif")));
    jButton11.setDebugGraphicsOptions(DebugGraphics.NONE_OPTION);
    jButton11.setMargin(new Insets(0, 0, 0, 0));
    jButton11.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jButton11ActionPerformed(evt);
      }
    });

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.weightx = 0.01;
    gridBagConstraints.insets = new Insets(0, 0, 0, 4);
    jPanel1.add(jButton11, gridBagConstraints);

    jButton12.setFont(this.property.getButtonFont());
    jButton12.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/calendar.gif")));
    jButton12.setDebugGraphicsOptions(DebugGraphics.NONE_OPTION);
    jButton12.setMargin(new Insets(0, 0, 0, 0));
    jButton12.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jButton12ActionPerformed(evt);
      }
    });

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 3;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.weightx = 0.01;
    gridBagConstraints.insets = new Insets(0, 0, 0, 4);
    jPanel1.add(jButton12, gridBagConstraints);

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 1;
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    gridBagConstraints.weightx = 1.0;
    gridBagConstraints.weighty = 1.0;
    // The date row goes into row 1 even though it is built first; the arrow row is added at row 0
    // below.
    add(jPanel1, gridBagConstraints);

    jPanel2.setLayout(new GridBagLayout());

    jLabel5.setFont(this.property.getInputFont());
    // The label text comes from Main.resources, not from the res bundle held by this panel.
    jLabel5.setText(Main.resources.getString("inspectedTime"));
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 5;
    gridBagConstraints.gridy = 1;
    gridBagConstraints.weightx = 1.0;
    gridBagConstraints.insets = new Insets(6, 0, 6, 0);
    // The label in column 5 splits the arrow buttons into a start-side group (columns 0 to 4) and
    // an end-side group (columns 6 to 10).
    jPanel2.add(jLabel5, gridBagConstraints);

    jButton6.setFont(this.property.getButtonFont());
    jButton6.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/times/2leftarrow.png")));
    jButton6.setBorder(null);
    jButton6.setDebugGraphicsOptions(DebugGraphics.NONE_OPTION);
    jButton6.setDefaultCapable(false);
    jButton6.setMargin(new Insets(0, 0, 0, 0));
    jButton6.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jButton6ActionPerformed(evt);
      }
    });

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 1;
    gridBagConstraints.weightx = 0.01;
    gridBagConstraints.insets = new Insets(0, 0, 0, 4);
    // Column 0 holds the month step backwards for the start field only, which widens the range.
    jPanel2.add(jButton6, gridBagConstraints);

    jButton4.setFont(this.property.getButtonFont());
    jButton4.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/left.gif")));
    jButton4.setBorder(null);
    jButton4.setDebugGraphicsOptions(DebugGraphics.NONE_OPTION);
    jButton4.setDefaultCapable(false);
    jButton4.setMargin(new Insets(0, 0, 0, 0));
    jButton4.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jButton4ActionPerformed(evt);
      }
    });

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 1;
    gridBagConstraints.weightx = 0.01;
    gridBagConstraints.insets = new Insets(0, 0, 0, 4);
    jPanel2.add(jButton4, gridBagConstraints);

    jButton13.setFont(this.property.getButtonFont());
    jButton13.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/right.gif")));
    jButton13.setBorder(null);
    jButton13.setDebugGraphicsOptions(DebugGraphics.NONE_OPTION);
    jButton13.setDefaultCapable(false);
    jButton13.setMargin(new Insets(0, 0, 0, 0));
    jButton13.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jButton13ActionPerformed(evt);
      }
    });

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 3;
    gridBagConstraints.gridy = 1;
    gridBagConstraints.weightx = 0.01;
    gridBagConstraints.insets = new Insets(0, 4, 0, 0);
    // Column 3 moves both dates forward through the frame's increaseDate.
    jPanel2.add(jButton13, gridBagConstraints);

    jButton15.setFont(this.property.getButtonFont());
    jButton15.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/times/2rightarrow.png")));
    jButton15.setBorder(null);
    jButton15.setDebugGraphicsOptions(DebugGraphics.NONE_OPTION);
    jButton15.setDefaultCapable(false);
    jButton15.setMargin(new Insets(0, 0, 0, 0));
    jButton15.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jButton15ActionPerformed(evt);
      }
    });

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 4;
    gridBagConstraints.gridy = 1;
    gridBagConstraints.weightx = 0.01;
    gridBagConstraints.insets = new Insets(0, 4, 0, 0);
    // Column 4 moves both dates one month forward.
    jPanel2.add(jButton15, gridBagConstraints);

    jButton7.setFont(this.property.getButtonFont());
    jButton7.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/times/2leftarrow.png")));
    jButton7.setBorder(null);
    jButton7.setDebugGraphicsOptions(DebugGraphics.NONE_OPTION);
    jButton7.setDefaultCapable(false);
    jButton7.setMargin(new Insets(0, 0, 0, 0));
    jButton7.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jButton7ActionPerformed(evt);
      }
    });

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 6;
    gridBagConstraints.gridy = 1;
    gridBagConstraints.weightx = 0.01;
    gridBagConstraints.insets = new Insets(0, 0, 0, 4);
    // Column 6 moves both dates one month back.
    jPanel2.add(jButton7, gridBagConstraints);

    jButton5.setFont(this.property.getButtonFont());
    jButton5.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/left.gif")));
    jButton5.setBorder(null);
    jButton5.setDebugGraphicsOptions(DebugGraphics.NONE_OPTION);
    jButton5.setDefaultCapable(false);
    jButton5.setMargin(new Insets(0, 0, 0, 0));
    jButton5.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jButton5ActionPerformed(evt);
      }
    });

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 7;
    gridBagConstraints.gridy = 1;
    gridBagConstraints.weightx = 0.01;
    gridBagConstraints.insets = new Insets(0, 0, 0, 4);
    // Column 7 moves both dates back through the frame's decreaseDate.
    jPanel2.add(jButton5, gridBagConstraints);

    jButton14.setFont(this.property.getButtonFont());
    jButton14.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/right.gif")));
    jButton14.setBorder(null);
    jButton14.setDebugGraphicsOptions(DebugGraphics.NONE_OPTION);
    jButton14.setDefaultCapable(false);
    jButton14.setMargin(new Insets(0, 0, 0, 0));
    jButton14.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jButton14ActionPerformed(evt);
      }
    });

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 9;
    gridBagConstraints.gridy = 1;
    gridBagConstraints.weightx = 0.01;
    gridBagConstraints.insets = new Insets(0, 4, 0, 0);
    // Column 9 moves only the end date forward, widening the range.
    jPanel2.add(jButton14, gridBagConstraints);

    jButton16.setFont(this.property.getButtonFont());
    jButton16.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/times/2rightarrow.png")));
    jButton16.setBorder(null);
    jButton16.setDebugGraphicsOptions(DebugGraphics.NONE_OPTION);
    jButton16.setDefaultCapable(false);
    jButton16.setMargin(new Insets(0, 0, 0, 0));
    jButton16.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jButton16ActionPerformed(evt);
      }
    });

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 10;
    gridBagConstraints.gridy = 1;
    gridBagConstraints.weightx = 0.01;
    gridBagConstraints.insets = new Insets(0, 4, 0, 0);
    // Column 10 moves only the end date one month forward.
    jPanel2.add(jButton16, gridBagConstraints);

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    gridBagConstraints.weightx = 1.0;
    gridBagConstraints.weighty = 1.0;
    add(jPanel2, gridBagConstraints);

    jPanel3.setLayout(new GridBagLayout());

    jButton17.setFont(this.property.getButtonFont());
    jButton17.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/times/day_01.png")));
    jButton17.setDebugGraphicsOptions(DebugGraphics.NONE_OPTION);
    jButton17.setMargin(new Insets(0, 0, 0, 0));
    jButton17.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jButton17ActionPerformed(evt);
      }
    });

    // No gridx is set, so each preset button takes the next column in the order added: one day,
    // seven days, ten days, half month, month, three months, six months, year.
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridy = 0;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.weightx = 0.01;
    jPanel3.add(jButton17, gridBagConstraints);

    jButton18.setFont(this.property.getButtonFont());
    jButton18.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/times/day_07.png")));
    jButton18.setDebugGraphicsOptions(DebugGraphics.NONE_OPTION);
    jButton18.setMargin(new Insets(0, 0, 0, 0));
    jButton18.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jButton18ActionPerformed(evt);
      }
    });

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridy = 0;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.weightx = 0.01;
    jPanel3.add(jButton18, gridBagConstraints);

    jButton19.setFont(this.property.getButtonFont());
    jButton19.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/times/day_10.png")));
    jButton19.setDebugGraphicsOptions(DebugGraphics.NONE_OPTION);
    jButton19.setMargin(new Insets(0, 0, 0, 0));
    jButton19.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jButton19ActionPerformed(evt);
      }
    });

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridy = 0;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.weightx = 0.01;
    jPanel3.add(jButton19, gridBagConstraints);

    jButton20.setFont(this.property.getButtonFont());
    jButton20.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/times/moon_half.png")));
    jButton20.setDebugGraphicsOptions(DebugGraphics.NONE_OPTION);
    jButton20.setMargin(new Insets(0, 0, 0, 0));
    jButton20.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jButton20ActionPerformed(evt);
      }
    });

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridy = 0;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.weightx = 0.01;
    jPanel3.add(jButton20, gridBagConstraints);

    jButton21.setFont(this.property.getButtonFont());
    jButton21.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/times/moon_01.png")));
    jButton21.setDebugGraphicsOptions(DebugGraphics.NONE_OPTION);
    jButton21.setMargin(new Insets(0, 0, 0, 0));
    jButton21.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jButton21ActionPerformed(evt);
      }
    });

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridy = 0;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.weightx = 0.01;
    jPanel3.add(jButton21, gridBagConstraints);

    jButton22.setFont(this.property.getButtonFont());
    jButton22.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/times/moon_03.png")));
    jButton22.setDebugGraphicsOptions(DebugGraphics.NONE_OPTION);
    jButton22.setMargin(new Insets(0, 0, 0, 0));
    jButton22.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jButton22ActionPerformed(evt);
      }
    });

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridy = 0;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.weightx = 0.01;
    jPanel3.add(jButton22, gridBagConstraints);

    jButton23.setFont(this.property.getButtonFont());
    jButton23.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/times/moon_06.png")));
    jButton23.setDebugGraphicsOptions(DebugGraphics.NONE_OPTION);
    jButton23.setMargin(new Insets(0, 0, 0, 0));
    jButton23.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jButton23ActionPerformed(evt);
      }
    });

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridy = 0;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.weightx = 0.01;
    jPanel3.add(jButton23, gridBagConstraints);

    jButton24.setFont(this.property.getButtonFont());
    jButton24.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/times/year.png")));
    jButton24.setDebugGraphicsOptions(DebugGraphics.NONE_OPTION);
    jButton24.setMargin(new Insets(0, 0, 0, 0));
    jButton24.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jButton24ActionPerformed(evt);
      }
    });

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridy = 0;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.weightx = 0.01;
    jPanel3.add(jButton24, gridBagConstraints);

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 3;
    gridBagConstraints.weightx = 1.0;
    gridBagConstraints.weighty = 1.0;
    gridBagConstraints.insets = new Insets(5, 10, 0, 10);
    // The presets are centered in row 3 without fill, so the buttons keep their preferred size.
    add(jPanel3, gridBagConstraints);

    jPanel4.setLayout(new GridBagLayout());

    jTextField8.setFont(this.property.getInputFont());
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints.weightx = 0.7;
    gridBagConstraints.insets = new Insets(1, 2, 1, 2);
    // The start time field sits in column 0 and the end time field in column 2, mirroring the date
    // row above.
    jPanel4.add(jTextField8, gridBagConstraints);

    jButton25.setFont(this.property.getButtonFont());
    jButton25.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/clock.gif")));
    jButton25.setDebugGraphicsOptions(DebugGraphics.NONE_OPTION);
    jButton25.setDefaultCapable(false);
    jButton25.setMargin(new Insets(0, 0, 0, 0));
    jButton25.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jButton25ActionPerformed(evt);
      }
    });

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 3;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.weightx = 0.01;
    gridBagConstraints.insets = new Insets(0, 0, 0, 4);
    jPanel4.add(jButton25, gridBagConstraints);

    jTextField11.setFont(this.property.getInputFont());
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 2;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints.weightx = 0.7;
    gridBagConstraints.insets = new Insets(1, 2, 1, 2);
    jPanel4.add(jTextField11, gridBagConstraints);

    jButton26.setFont(this.property.getButtonFont());
    jButton26.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/clock.gif")));
    jButton26.setDebugGraphicsOptions(DebugGraphics.NONE_OPTION);
    jButton26.setDefaultCapable(false);
    jButton26.setMargin(new Insets(0, 0, 0, 0));
    jButton26.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jButton26ActionPerformed(evt);
      }
    });

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.weightx = 0.01;
    gridBagConstraints.insets = new Insets(0, 0, 0, 4);
    jPanel4.add(jButton26, gridBagConstraints);

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 2;
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    // The time row occupies row 2 and is hidden by the constructor until showTime is called.
    add(jPanel4, gridBagConstraints);

  }

  /**
   * Both clock buttons open the same dialog, which edits both times at once.
   */
  private void jButton25ActionPerformed(ActionEvent evt) {
    timesetter();
  }

  private void jButton26ActionPerformed(ActionEvent evt) {
    timesetter();
  }

  private void jButton24ActionPerformed(ActionEvent evt) {
    allYear();
  }

  private void jButton23ActionPerformed(ActionEvent evt) {
    sixMonths();
  }

  private void jButton22ActionPerformed(ActionEvent evt) {
    threeMonths();
  }

  private void jButton21ActionPerformed(ActionEvent evt) {
    allMonth();
  }

  private void jButton20ActionPerformed(ActionEvent evt) {
    halfMonth();
  }

  /**
   * Moves only the end one month forward.
   */
  private void jButton16ActionPerformed(ActionEvent evt) {
    increaseMoon(jTextField10);
  }

  /**
   * Moves both dates one month forward. Each field snaps on its own, so 31 January to 31 March
   * becomes 28 February to 30 April.
   */
  private void jButton15ActionPerformed(ActionEvent evt) {
    increaseMoon(jTextField9);
    increaseMoon(jTextField10);
  }

  /**
   * Moves both dates one month back with the same per-field snapping.
   */
  private void jButton7ActionPerformed(ActionEvent evt) {
    decreaseMoon(jTextField9);
    decreaseMoon(jTextField10);
  }

  /**
   * Moves only the start one month back.
   */
  private void jButton6ActionPerformed(ActionEvent evt) {
    decreaseMoon(jTextField9);
  }

  /**
   * Shifts only the end date, using the frame's date stepping.
   */
  private void jButton14ActionPerformed(ActionEvent evt) {
    frm.increaseDate(jTextField10);
  }

  /**
   * Shifts both dates back through the frame, keeping the range length as the frame's step defines
   * it.
   */
  private void jButton5ActionPerformed(ActionEvent evt) {
    frm.decreaseDate(jTextField9);
    frm.decreaseDate(jTextField10);
  }

  /**
   * Shifts both dates forward through the frame.
   */
  private void jButton13ActionPerformed(ActionEvent evt) {
    frm.increaseDate(jTextField9);
    frm.increaseDate(jTextField10);
  }

  /**
   * Shifts only the start date back, widening the range.
   */
  private void jButton4ActionPerformed(ActionEvent evt) {
    frm.decreaseDate(jTextField9);
  }

  private void jButton19ActionPerformed(ActionEvent evt) {
    tenDays();
  }

  private void jButton18ActionPerformed(ActionEvent evt) {
    sevenDays();
  }

  private void jButton17ActionPerformed(ActionEvent evt) {
    oneDay();
  }

  /**
   * Lets the frame set the end date field through its own date selection.
   */
  private void jButton12ActionPerformed(ActionEvent evt) {
    frm.setDate(jTextField10);
  }

  /**
   * Same for the start date field.
   */
  private void jButton11ActionPerformed(ActionEvent evt) {
    frm.setDate(jTextField9);
  }
}
