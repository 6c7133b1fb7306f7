/*
 * Builds a text cash-balance report of sales not yet balanced, shows it in a modal dialog beside a
 * calculator keypad, and prints it by writing it to a file and starting a configured command. The
 * report is one shared string, deadLine, that header, calcPersonalSums, calcSums, calcNoCash and
 * footer append to in that order. The sums they leave in the fields total, noCash and tickets are
 * what footer subtracts, so footer must run last. Typing a ticket amount, by keypad Enter or in
 * the text field, clears deadLine and repeats the same sequence. A second print button, shown only
 * when a named FM device is configured, runs dailyBalancing instead.
 */
package com.torvabex.gxgastro.print;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.Main;
import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.bill.IPrintBill;
import com.torvabex.gxgastro.gui.bill.PrintBill;
import com.torvabex.gxgastro.gui.bill.PrintBillFM3000;
import com.torvabex.gxgastro.gui.config.Configurator;
import com.torvabex.gxgastro.gui.orders.Calculator;
import com.torvabex.gxgastro.gui.orders.CashBalanceSimple;
import com.torvabex.gxgastro.gui.orders.second.OrderStats;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * PrintCashBalance print report for table sales sum for location filtering by
 * cash_register id.
 *
 */
public class PrintCashBalance extends JPanel {

    protected AppProperties property = new AppProperties();
    protected ResourceBundle res = null;
    protected MainFrame frm = null;
    protected JDialog d = null;
    public JFrame parent = null;
    protected OrderStats os;
    protected CashBalanceSimple cb;
    protected SqlService sql;
    protected Configurator c = new Configurator();
    /**
     * Report text that the build steps append to; it must be reset to "" before a rebuild, or the
     * new report is added after the old one.
     */
    protected String deadLine = "";
    protected String NL = "\n";
    /**
     * The total of personal sales, set by calcPersonalSums and shown in the report; footer does
     * not subtract it.
     */
    protected BigDecimal personal = new BigDecimal(0.00);
    /**
     * Total of the bill sums from calcSums, the base that footer subtracts from.
     */
    protected BigDecimal total = new BigDecimal(0.00);
    /**
     * Sum of non-cash payments; it keeps its last value when the query returns no vector.
     */
    protected BigDecimal noCash = new BigDecimal(0.00);
    /**
     * Ticket amount typed by the user; it starts at zero, so the first report subtracts nothing
     * for tickets.
     */
    protected BigDecimal tickets = new BigDecimal(0.00);
    protected Calculator calc = null;
    /**
     * Marker in the configured print command where the absolute file path is inserted.
     */
    protected String SEP = "###";
    /**
     * Relative path the report is written to before printing; it is resolved to an absolute path
     * for the command.
     */
    protected String filename = "../../out.txt";
    /**
     * Plain bill printer by default, replaced by PrintBillFM3000 when an FM device is configured.
     */
    public IPrintBill fmBill = new PrintBill();

    /**
     * sql and parent must be set before initComponents, because the ticket field comes from sql.fg
     * and the keypad is built with parent.
     */
    public PrintCashBalance(SqlService sql, MainFrame frm, CashBalanceSimple cb) {
        this.frm = frm;
        res = frm.res;
        this.cb = cb;
        this.parent = cb.parent;
        this.sql = sql;
        initComponents();
        jPanel3.revalidate();
        // The cast holds because initComponents creates jPanel3 as a Calculator.
        calc = (Calculator) jPanel3;
        // the keypad's Enter only recalculates the report; the windows stay open
        calc.hideEnter = false;
        // The first build runs after the listeners are registered, with tickets at zero.
        header();
        recalculate();
        calcPersonalSums();
        calcSums();
        calcNoCash();
        footer();
        jTextArea1.setText(deadLine);
        jTextField9.setText(tickets.toString());

        // With no FM_NAME, or the value "None", the device button is hidden and fmBill stays a
        // PrintBill.
        if (c.localProp.getProperty(c.FM_NAME) == null
                || c.localProp.getProperty(c.FM_NAME).equals("None")) {
            jButton4.setVisible(false);
        } else {
            fmBill = new PrintBillFM3000();
            jButton4.setVisible(true);
        }
        jPanel1.validate();
        jPanel1.repaint();
        // The dialog is opened last because the modal show() blocks until it is closed, so the
        // constructor returns only after that.
        initDialog(c.getTxtPar(c.DEADLINE_NAME));
    }

    /**
     * The panel becomes the whole content of a modal dialog owned by parent, sized 750 by 400 and
     * centred by the main frame.
     */
    public void initDialog(String title) {
        d = new JDialog(parent, true);
        d.getContentPane().add(this);
        d.setTitle(title);
        d.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        d.setSize(750, 400);
        frm.toCenterScreen(d);
        d.show();
    }
    
    /**
     * Adds the heading for personal sales, their rows as a text list, and their total to the
     * report.
     */
    public void calcPersonalSums(){
        boolean test=false;
        String query=sql.getPersonalTablesSumsNonBalanced(cb.cashId);
        if (test) System.out.println("Query is ... "+query);
        // Without a cash register id, the query with no register filter replaces the one built
        // above.
        if (cb.cashId==null) { query=sql.getPersonalTablesSumsNonBalanced(); }
        Vector personalSales=sql.resultSetToVectorVectors(sql.exeQuery(query), true);
        deadLine += res.getString("personal");
        deadLine += NL;
        deadLine += sql.fg.listVectorStr(personalSales);
        deadLine += res.getString("personalTotal");
        personal=sql.getTotalFrom(personalSales,0,-1);
        deadLine += "  "+personal;
        deadLine += NL;
    }
    /**
     * Adds one line per bill sum and the sales total; the total goes to the total field that
     * footer uses.
     */
    public void calcSums(){
        boolean test=false;
        String query=sql.getBillSumsNonBalanced(cb.cashId);
        if (test) System.out.println("Qery is ... "+query);
        if (cb.cashId==null) { query=sql.getBillSumsNonBalanced(); }
        Vector sales=sql.resultSetToVectorVectors(sql.exeQuery(query), true);
        // Column 1 of each row is swapped for its display text before the rows are listed.
        sales=getNames(sales);
        deadLine += sql.fg.listVectorStr(sales);
        total=sql.getTotalFrom(sales, 0,-1);
        deadLine += res.getString("salesTotal");
        deadLine += "  "+total;
        deadLine += NL;
    }
    /**
     * Reads the non-cash payment sum for the register, or for all registers when cashId is null,
     * and stores its first value in noCash.
     */
    public void calcNoCash(){
        boolean test=false;
        String query=sql.getBillSumNonBalancedNoCash(cb.cashId);
        if (cb.cashId==null) { query=sql.getBillSumNonBalancedNoCash(); }
        Vector sales=sql.resultSetToVector(sql.exeQuery(query), true);
        if (test) System.out.println("Fuc... query is no cash "+query); 
        deadLine += res.getString("noCashPayments");
        // The whole result vector is appended, so the value shows in its list form, e.g.
        // "[12.50]".
        deadLine += "  "+sales;
        deadLine += NL;
        if (sales!=null){
            // Only the first element is parsed; an empty vector would throw here rather than leave
            // noCash unchanged.
            noCash= new BigDecimal(sales.get(0).toString());
        }
    }
    /**
     * Derives the closing lines from the earlier sums: with total 100.00, noCash 30.00 and tickets
     * 20.00, cash payments are 70.00 and the sum without tickets is 50.00.
     */
    public void  footer(){
        deadLine += res.getString("cashPayments");
        deadLine += "  "+total.subtract(noCash);
        deadLine += NL;
        deadLine += res.getString("tickets");
        deadLine += "  "+tickets;
        deadLine += NL;
        deadLine += res.getString("withoutTickets");
        
        deadLine += NL;
        deadLine += "  "+total.subtract(tickets).subtract(noCash);
        deadLine += NL;
    }
    /**
     * Starts the report with the configured deadline title, the current date, the time unless it
     * is turned off, and the cash balance title.
     */
    public void header(){
        deadLine+=c.getTxtPar(c.DEADLINE_NAME);
        deadLine+=NL;
        long now=System.currentTimeMillis();
        deadLine += sql.dateToString(new Date(now)) + " ";
        System.out.println("NOT_PRINT_TIME:" +
                c.localProp.getProperty(c.NOT_PRINT_TIME));
        // new Boolean(String) is true only for "true", ignoring case, so the time is printed when
        // the property is missing or holds any other text.
        if (c.localProp.getProperty(c.NOT_PRINT_TIME) == null
                || !new Boolean(c.localProp.getProperty(c.NOT_PRINT_TIME))) {
            deadLine += sql.dateToTime(new Date(now));
        }
        deadLine+=NL;
        deadLine+=cb.title;
        deadLine+=NL;
        
    }
    /**
     * Changes the rows in place and returns the same vector; every row needs at least two columns.
     */
    public Vector getNames(Vector v){
        for (int i=0; i<v.size(); i++){
            Vector el=(Vector)v.get(i);
            el.set(1,sql.getNatTxt(el.get(1)));
        }
        return v;
    }
    /**
     * Registers the two ways of entering tickets; both rerun every query and rebuild the report in
     * the same order as the constructor.
     */
    public void recalculate(){
        boolean test=false;
        calc.jButton16.addActionListener( new ActionListener(){
            public void actionPerformed(ActionEvent e) {
                calc.enterAction();
                // The keypad's count becomes the ticket amount, and the field is updated so both
                // inputs show the same value.
                tickets=calc.count;
                deadLine = "";
                jTextField9.setText(tickets.toString());
                header();
                calcPersonalSums();
                calcSums();
                calcNoCash();
                footer();
                jTextArea1.setText(deadLine);
                jTextArea1.repaint();
            }
        });
        jTextField9.addKeyListener( new KeyListener(){
            public void keyTyped(KeyEvent e) {
            }
            public void keyPressed(KeyEvent e) {
            }
            public void keyReleased(KeyEvent e) {
                // Each key release parses the whole field; empty or non-numeric text makes new
                // BigDecimal throw NumberFormatException, and the report is not rebuilt for that
                // key.
                tickets=new BigDecimal(jTextField9.getText());
                deadLine = "";
                
                header();
                calcPersonalSums();
                calcSums();
                calcNoCash();
                footer();
                jTextArea1.setText(deadLine);
                jTextArea1.repaint();
            }
        });
    }
    /**
     * Prints the text area's current contents, including any manual edits, not the deadLine
     * string.
     */
    protected void printDeadLine(){
        boolean test=false;
        if (test) System.out.println("Printing is started");
        String out=sql.fg.testLines(jTextArea1.getText());
        if (test) System.out.println("os is "+System.getProperties().getProperty("os.name"));
        String comm=c.getTxtPar(c.DEADLINE_COMMAND);
        try{
            BufferedWriter bw=sql.fg.createWriter(filename);
            bw.write(out);
            bw.close();
            // Example: with the template "print ### /x" the parts are "print " and " /x", giving
            // "print /abs/out.txt /x" with the path at index 6. With no marker, "lpr" gives "lpr
            // /abs/out.txt" with the path at index 4. A trailing "###" leaves one part, since
            // split drops trailing empty strings, so the else branch adds a space.
            String[] commf=comm.split(SEP);
            String absFileName=new File(sql.fg.winPath(filename)).getAbsolutePath();
            int pathStart;
            if (commf.length>1) {
                comm=commf[0]+absFileName;
                pathStart=commf[0].length();
            }else{
                comm=commf[0]+" "+absFileName;
                pathStart=commf[0].length()+1;
            }
            if (commf.length>1) {
                comm+=commf[1];
            }
            System.out.println(comm);
            if (test) System.out.println("... command is"+comm);
            Runtime rt = Runtime.getRuntime();
            // The command is split on whitespace, but the file path stays one argument. The
            // process is started but not waited for.
            rt.exec(PrintOrder.splitCommand(comm,pathStart,pathStart+absFileName.length()));
        } catch(IOException e ){
            e.printStackTrace();
        }
    }

    /**
     * The keypad fills the left column across all rows; the report area sits top right, the ticket
     * field in row 1 and the buttons in row 3.
     */
    private void initComponents() {
        jScrollPane1 = new JScrollPane();
        jTextArea1 = new JTextArea();
        jPanel1 = new JPanel();
        jButton2 = new JButton();
        jButton3 = new JButton();
        jButton4 = new JButton();
        jPanel2 = new JPanel();
        jLabel12 = new JLabel();
        // The ticket field comes from sql.fg with "0" as its start text, matching the zero in
        // tickets.
        jTextField9 = sql.fg.numberField("0");
        jLabel13 = new JLabel();
        jPanel3 = new Calculator(parent);

        setLayout(new GridBagLayout());

        setBorder(BorderFactory.createBevelBorder(1));
        jTextArea1.setColumns(20);
        jTextArea1.setRows(5);
        jScrollPane1.setViewportView(jTextArea1);

        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        add(jScrollPane1, gridBagConstraints);

        jPanel1.setLayout(new GridLayout(1, 0));

        jButton2.setFont(property.getTitle0Font());
        jButton2.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/printer.png")));
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton2);

        jButton3.setFont(property.getTitle0Font());
        jButton3.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/exit.gif")));
        jButton3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton3);

        jButton4.setFont(property.getTitle0Font());
        jButton4.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/printer.png")));
        jButton4.setText("f");
        jButton4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton4);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        add(jPanel1, gridBagConstraints);

        jPanel2.setLayout(new GridBagLayout());

        jLabel12.setFont(property.getTitle2Font());
        jLabel12.setText(Main.resources.getString("tickets"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(0, 10, 0, 7);
        jPanel2.add(jLabel12, gridBagConstraints);

        jTextField9.setFont(property.getInputFont());
        jTextField9.setHorizontalAlignment(SwingConstants.RIGHT);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 0.7;
        jPanel2.add(jTextField9, gridBagConstraints);

        jLabel13.setFont(property.getTitle2Font());
        jLabel13.setText(sql.currencySign);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(0, 10, 0, 7);
        jPanel2.add(jLabel13, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        add(jPanel2, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridheight = GridBagConstraints.REMAINDER;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 2.0;
        add(jPanel3, gridBagConstraints);
    }

    /**
     * Runs the daily balancing of the configured FM device through fmBill.
     */
    private void jButton4ActionPerformed(ActionEvent evt) {
        fmBill.dailyBalancing();
    }

    private void jButton2ActionPerformed(ActionEvent evt) {
        printDeadLine();
    }

    private void jButton3ActionPerformed(ActionEvent evt) {
        // dispose() releases the dialog, just as closing the window does through
        // DISPOSE_ON_CLOSE.
        d.dispose();
    }

    private JButton jButton2;
    private JButton jButton3;
    private JButton jButton4;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JScrollPane jScrollPane1;
    private JTextArea jTextArea1;
    /**
     * The ticket amount field is public, so code outside this panel can read or set it.
     */
    public JTextField jTextField9;
}
