/*
 * Shows a modal dialog for the row selected in CashAdmin, lets the user edit the voucher object
 * text and amount, and on print writes a fixed-width text voucher to a file and hands that file to
 * an external command. When the CHANGE_CASHBOX setting is on, cashBalance first writes the edited
 * amount back to the bill and adjusts the cash balance in one transaction. printVoucher stops
 * before printing when that save failed. The constructor fills the fields through initLabels and
 * then opens the dialog, which blocks until it is hidden.
 */
package com.torvabex.gxgastro.print;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.Main;
import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.cashadmin.CashAdmin;
import com.torvabex.gxgastro.gui.config.Configurator;
import com.torvabex.gxgastro.services.SqlService;
import com.torvabex.gxgastro.services.ToWords;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class CashVoucher extends javax.swing.JPanel {
    protected SqlService   sql;
    protected CashAdmin    ca;
    /**
     * Line break and command-part separator used when building the voucher text and the print
     * command.
     */
    protected String       NL        = "\n";
    protected String       SEP       = "###";
    /**
     * Relative output path, turned into an absolute path only when it is passed to the command.
     */
    protected String       filename  = "../../out.txt";
    protected AppProperties property = new AppProperties();
    protected ResourceBundle res= null;
    protected MainFrame      frm    = null;
    protected JDialog        d      = null;
    public    JFrame         parent = null;
    public    Configurator   c      = new Configurator();
    /**
     * Template for the divider lines; printVoucher cuts or pads it to the configured column count.
     */
    public    String         underline = "-------------------------------------------------------------------------";
    /**
     * Amount as the user last entered it; cashBalance gives it the sign that matches income.
     */
    public    BigDecimal     amount = new BigDecimal(0);
    public    boolean        income = true;
    public    Vector         row    = null;
    public    String         title  = "";
    public    String[]       filial = c.getFilial();
    /**
     * Signed amount of the row when the dialog opened, the base for the cash balance difference.
     */
    public    BigDecimal     oldAmount = new BigDecimal(0);
    /**
     * Set by cashBalance so printVoucher can skip printing after a rollback.
     */
    private   boolean        balanceFailed = false;
    
    /**
     * Components must exist before initLabels fills them, and initDialog comes last because
     * showing the modal dialog blocks until it is hidden.
     */
    public CashVoucher(SqlService sql, CashAdmin ca) {
        this.sql       = sql;
        this.ca        = ca;
        this.res       = ca.resources;
        this.frm       = ca.frm;
        this.parent    = ca.frm;
        initComponents();
        initLabels();
        // With BILL_PRICE off, the amount stays at the value taken from the row.
        if (!c.getBoolPar(c.BILL_PRICE)){
            jTextField10.setEditable(false);
        }
        initDialog(res.getString("cashVoucherPrint"));
    }
    
    public void initDialog(String title){
        d = new JDialog(ca.par, true);
        d.getContentPane().add(this);
        d.setTitle(title);
        d.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        d.setSize(450,120);
        frm.toCenterScreen(d);
        // Modal show blocks here, so the constructor returns only after the dialog is hidden.
        d.show();
    }
    
    public void initLabels(){
        boolean test = false;
        // With no selected row, the defaults stay in place (income, empty title), and cashBalance
        // and printVoucher later return early.
        row = ca.getSelectedRow();
        if (row==null) return;
        amount    = new BigDecimal(row.get(9).toString());
        oldAmount = amount;
        // Sign of column 9 decides income or issue; e.g. -25.00 gives an issue voucher that shows
        // 25.00.
        if (amount.doubleValue() < 0)
            income=false;
        if (income) {
            title = res.getString("cashVoucherInc");
            jTextField9.setText(c.getTxtPar(c.INCOME_OBJECT));
        } else {
            title = res.getString("cashVoucherIss");
            jTextField9.setText(c.getTxtPar(c.ISSUE_OBJECT));
        }
        jTextField10.setText(amount.abs().toString());
        if (test){
            System.out.println("..."+ income+ "..."+amount+"..."+title+" ... "+jTextField9.getText());
        }
    }
    
    public void printVoucher(){
        int  cols=c.getIntPar(c.POS_CHARS);
        // Values outside 20..100 fall back to 40 columns.
        if (cols<20 || cols>100) cols=40;
        // This local shadows the field, so the field keeps its full template.
        String underline = sql.fg.setFixLength(this.underline, cols);
        amount=new BigDecimal(jTextField10.getText());
        // Must run before printing so the voucher never shows an amount whose save was rolled
        // back.
        cashBalance(); 
        if (balanceFailed) return;
        StringWriter   swr = new  StringWriter();
        if (row==null) return;
        
        swr.write(underline);
        swr.write(NL);
        
        // ------------------------ Voucher date time ---------------------------
        swr.write(title);
        swr.write(" ");
        swr.write(NL);
        swr.write(res.getString("number"));
        swr.write(" ");
        // Concatenating with "" prints null columns as the text "null" instead of throwing.
        swr.write(row.get(13)+"");
        swr.write(NL);
        
        swr.write(underline);
        swr.write(NL);

        swr.write(res.getString("issuDate"));
        swr.write(" ");
        // Columns 10 and 11 hold the issue date and time, printed on one line.
        swr.write(row.get(10)+"");
        swr.write(" ");
        swr.write(row.get(11)+"");
        swr.write(NL);
        
        swr.write(underline);
        swr.write(NL);
        // ------------------------ filial -------------------------------
        swr.write(filial[0]);
        swr.write(NL);
        swr.write(filial[1]);
        swr.write(NL);
        swr.write(filial[2]);
        swr.write(" ");
        swr.write(filial[3]);
        swr.write(NL);
        
        swr.write(underline);
        swr.write(NL);
        
        // ------------------- Voucher body  -----------------------------
        
        swr.write(res.getString("cashVoucherObj"));
        swr.write(NL);
        swr.write(jTextField9.getText());
        swr.write(NL);
        swr.write(underline);
        swr.write(NL);
        
        swr.write(res.getString("amount"));
        swr.write("    ===");
        // Printed without sign; e.g. -12.50 gives "===12.50" followed by the currency sign and
        // "===".
        swr.write(amount.abs().toString());
        swr.write(sql.currencySign);
        swr.write("===");
        swr.write(NL);
        
        swr.write(new ToWords(res).slovy(amount.abs()));
        swr.write(NL);
        swr.write(underline);
        swr.write(NL);
        // The blank lines leave room for a signature under the receipt label.
        swr.write(res.getString("resceive"));
        swr.write(NL);
        swr.write(NL);
        swr.write(NL);
        swr.write(underline);
        swr.write(NL);

        swr.write(NL);
        swr.write(NL);
        
        //--------------- change property of commands -------------------------
        
        String comm = c.getTxtPar(c.CASH_COMMAND);
        try {
            // The writer is closed in finally so the file is complete before the command reads it.
            BufferedWriter bw  = sql.fg.createWriter(filename);
            try {
                bw.write(sql.fg.testLines(swr.toString()));
            } finally {
                bw.close();
            }
            // When text follows the separator, that text is dropped and the path is appended with
            // no space; otherwise a space comes before the path. Because split drops trailing
            // empty strings, a command ending in "###" alone still gets the space.
            String commf[]= comm.split(SEP);
            String absFileName =
                    new File(sql.fg.winPath(filename)).getAbsolutePath();
            if (commf.length>1)
                comm=commf[0]+absFileName;
            else
                comm=commf[0]+" "+absFileName;
            Runtime rt = Runtime.getRuntime();
            // exec does not wait for the command; the file path is passed as a single argument.
            rt.exec(PrintOrder.splitCommand(comm, comm.length()-absFileName.length(), comm.length()));
        } catch (IOException e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(d, e.toString(),
                    res.getString("cashVoucherPrint"), JOptionPane.ERROR_MESSAGE);
        }
        // Reached after success or an IO error; a failed balance returns earlier and leaves the
        // dialog open for another try.
        d.hide();
    }

    
    /**
     * Stores the edited amount and, for bills paid in cash, moves the cash balance by the
     * difference from oldAmount, all in one transaction.
     */
    public void cashBalance(){
        boolean test = false;
        balanceFailed = false;
        boolean change =c.getBoolPar(c.CHANGE_CASHBOX);
        // With the setting off, nothing is stored and amount keeps the positive sign it was read
        // with.
        if (!change) return;
        if (row==null) return;
        if (test)
            System.out.println("Vector of row for change balance is "+
                row.size()+" / "+change+" / "+row);
        // Restores the stored sign, since the field shows only the absolute value.
        if (!income) amount=amount.negate();
        row.set(9,amount);
        sql.setAutoCommit(false);
        try {
            sql.updateBill(row);
            Object cType = row.get(72);
            // When bit 0 of column 72 is set, the bill does not count as paid in cash, and the
            // balance is left alone.
            boolean payToCash = !sql.fg.getBit(cType,0);
            if (test)
                System.out.println("This bill change cashBalance..."+payToCash);
            if (payToCash) {
                // Example: issue voucher, old -50, user enters 60, so amount is -60; (-50 - -60)
                // is 10, negated -10, and the cash drops by 10.
                BigDecimal changeVal = oldAmount.subtract(amount).negate();
                if (test)
                    System.out.println("Amoun in cash will be changed about ... "+changeVal);
                // An unchanged amount skips the balance update.
                if (changeVal.doubleValue()!=0) {
                    // The cash register id comes from the first entry of CashAdmin's data.
                    int cashId=new Integer(ca.data.get(0).toString()).intValue();
                    sql.updateCashBalance(cashId,changeVal);
                }
            }
            sql.commit();
            sql.setAutoCommit(true);
        } catch (Exception e) {
            // The bill update and balance update are undone together, and auto-commit is restored
            // either way.
            sql.rollBack();
            sql.setAutoCommit(true);
            e.printStackTrace();
            balanceFailed = true;
            JOptionPane.showMessageDialog(d, e.toString(),
                    res.getString("cashVoucherPrint"), JOptionPane.ERROR_MESSAGE);
        }
        // Refreshes the admin table whether or not the save succeeded.
        ca.getFilteredResultSet();
        ca.refreshRowsTable();
    }
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        jPanel2 = new JPanel();
        jLabel12 = new JLabel();
        jTextField9 = new JTextField();
        jLabel13 = new JLabel();
        // Amount field is created by the helper's numberField with "0" as its starting text.
        jTextField10 = sql.fg.numberField("0");
        jLabel14 = new JLabel();
        jPanel1 = new JPanel();
        jButton2 = new JButton();
        jButton3 = new JButton();

        setLayout(new GridBagLayout());

        jPanel2.setLayout(new GridBagLayout());

        jLabel12.setFont(property.getTitle2Font());
        jLabel12.setText(Main.resources.getString("cashVoucherObj"));
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(0, 10, 0, 7);
        jPanel2.add(jLabel12, gridBagConstraints);

        jTextField9.setFont(property.getInputFont());
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 0.7;
        jPanel2.add(jTextField9, gridBagConstraints);

        jLabel13.setFont(property.getTitle2Font());
        jLabel13.setText(Main.resources.getString("amount"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(0, 10, 0, 7);
        jPanel2.add(jLabel13, gridBagConstraints);

        jTextField10.setFont(property.getInputFont());
        jTextField10.setHorizontalAlignment(JTextField.RIGHT);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 0.7;
        jPanel2.add(jTextField10, gridBagConstraints);

        jLabel14.setFont(property.getTitle2Font());
        jLabel14.setText(sql.currencySign
        );
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(0, 10, 0, 7);
        jPanel2.add(jLabel14, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        add(jPanel2, gridBagConstraints);

        jPanel1.setLayout(new GridLayout(1, 0));

        jButton2.setFont(property.getTitle0Font()
        );
        jButton2.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/printer.png"))
        );
        // Print button runs printVoucher; the exit button only hides the dialog.
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        jPanel1.add(jButton2);

        jButton3.setFont(property.getTitle0Font()
        );
        jButton3.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/exit.gif"))
        );
        jButton3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });

        jPanel1.add(jButton3);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(jPanel1, gridBagConstraints);

    }

    private void jButton3ActionPerformed(ActionEvent evt) {
        d.hide();
    }

    private void jButton2ActionPerformed(ActionEvent evt) {
        printVoucher();
    }

    // Variables declaration
    private JButton jButton2;
    private JButton jButton3;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JPanel jPanel1;
    private JPanel jPanel2;
    public JTextField jTextField10;
    public JTextField jTextField9;
    // End of variables declaration
    
}
