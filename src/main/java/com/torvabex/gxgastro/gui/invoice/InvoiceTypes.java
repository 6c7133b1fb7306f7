/*
 * Swing panel, shown in its own dialog, for listing, editing, adding and deleting invoice type
 * records kept in the database. The left side is a single-selection table backed by a
 * SortedResultSetTableModel. Selecting a row copies that row's record into the data vector and
 * into the form on the right, where two combo boxes are bound to sequence and refund lists. Saving
 * writes the form back into the same vector, builds and runs an update through SqlService and
 * reloads the table, and the reselection that follows refills the form. The selection listener,
 * saveEditedData, refresh and deleteSelectedItem all share the selected index, the data vector and
 * the dataChanged flag, so components and the listener must exist before the first refresh.
 */
package com.torvabex.gxgastro.gui.invoice;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.Main;
import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.YesOrNo;
import com.torvabex.gxgastro.gui.overriden.CenteredStringRenderer;
import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.ResultSetComboBoxModel;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.services.SqlService;

import java.sql.ResultSet;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableModel;

/**
 * Holds the database handle, the resource bundle and the shared editing state. The panel only
 * becomes visible once initDialog places it in a JDialog.
 */
public class InvoiceTypes extends javax.swing.JPanel {
    /**
     * Supplies the title, button and input fonts used throughout initComponents.
     */
    protected AppProperties property = new AppProperties();
    /**
     * Taken from the MainFrame in the constructor and used for column headers, the dialog title
     * and messages. initComponents reads its labels from Main.resources instead.
     */
    protected ResourceBundle res = null;
    protected MainFrame frm = null;
    protected SqlService sql = null;
    /**
     * Selection model of jTable1, obtained in initTables; its listener is what loads a chosen row
     * into the form.
     */
    protected ListSelectionModel rowSM;
    /**
     * Created once by getTableModel; refresh rereads it in place from its stored query instead of
     * replacing it.
     */
    public SortedResultSetTableModel sst = null;
    /**
     * Index of the selected table row, or -1 when nothing is selected. The selection listener
     * writes it, and refresh and deleteSelectedItem read it.
     */
    protected int selected =-1;
    /**
     * Record of the selected row as returned by getRecord. Index 0 is sent as the id when
     * deleting, 1 is the sequence id, 3 to 5 are name, head and description, 6 is the refund id
     * and 7 the payment term. saveEditedData writes into it before building the update.
     */
    protected Vector data=null;
    /**
     * When true, the selection listener asks whether to save before it loads another row;
     * transferSelectData and saveEditedData reset it.
     */
    protected boolean dataChanged=false;

//   Variables for dialog
    public JFrame par = null;
    /**
     * Dialog created by initDialog that hosts this panel; closeThis disposes it.
     */
    protected JDialog d=null;
    /**
     * Result set of the table model, copied from sst in getTableModel.
     */
    ResultSet rs = null;
    public JFrame appFrame;
    /**
     * Passed to the JDialog in initDialog. When true, showing the dialog blocks, so the
     * constructor returns only after the dialog has been closed.
     */
    public boolean modal = false;

    /**
     * Each call to getInvoiceSeqModel or getRefundsModel replaces these with new models, and each
     * such model is set on jComboBox13 or jComboBox14 right away.
     */
    public ResultSetComboBoxModel invSeq=null;
    public ResultSetComboBoxModel cbmRef = null;


/** Creates new form InvoiceTypes */
    public InvoiceTypes(Object parent, MainFrame f, SqlService s, JFrame appFrame, boolean modal) {
        this.modal=modal;
        frm = f;
        sql = s;
        res = f.res;
        this.appFrame = appFrame;

        initComponents();
        initTables();
        refresh();
        invSeq.setCB(jComboBox13);

// insert a new item if the list is empty.
        if(sst.tableData.size()==0)
            insertNewEmptyInvoiceType();

        // Calls createEnterListener for three pairs: the name field to the head field, the head
        // field to the payment term field, and the payment term field to the description area.
        focusCycle();
        // Initialize and show dialog
        initDialog(700, 450, "invTypes", "invTypes");
    }

    /**
     * Restricts the table to single-row selection and keeps selected, data and the form fields in
     * step with that selection.
     */
    public void initTables(){
        boolean test=false;
        if(test)
            System.out.println("Tables are initialized ...");

	//Ask for the model of the sorted table, which is the selection model,
	//only rows can be selected
        rowSM = initSM(jTable1);

        //Register an Anonymous Class as a listener to list selection events on the
	//ListSelectionModel The operation valueChanged(ListSelectionEvent e) of
	//this listener is intended to react to changes on the selection.

        rowSM.addListSelectionListener(new ListSelectionListener() {
            // Runs on every settled selection change, including the ones refresh makes in code, so
            // reloading the table also reloads the form.
            public void valueChanged(ListSelectionEvent e) {
                // Intermediate events fired while a selection is still adjusting are ignored, so
                // one click loads the record only once.
                if (e.getValueIsAdjusting())
                    return;

                ListSelectionModel lsm = (ListSelectionModel) e.getSource();
                // An empty selection, for example when the table drops it during a reload, marks
                // nothing as selected. deleteSelectedItem then refuses to delete.
                if (lsm.isSelectionEmpty()) {
                    selected = -1;
                } else {
                    // The save question comes before data is overwritten. This way a save writes
                    // the record of the row the user was editing, and its reload keeps the newly
                    // clicked row.
                    if(dataChanged){
                        selected = lsm.getMinSelectionIndex();
                        int result = frm.saveQuestionDialog(getParent());
                        if(result==JOptionPane.YES_OPTION)
                            saveEditedData();
                        // The flag is cleared whether the user saved, declined, or saveEditedData
                        // returned early on an unparsable payment term. The question is asked once
                        // per switch, and edits not saved are replaced when the next record loads.
                        dataChanged=false;
                    }
                    selected = lsm.getMinSelectionIndex();
                    // Loads the newly selected row into data and the form, overwriting whatever
                    // the fields held.
                    transferSelectData(selected);
                }
            }
        });
    }

    /**
     * Returns the table's own selection model after limiting it to one whole row, so
     * getMinSelectionIndex is the only selected row.
     */
    public ListSelectionModel initSM(JTable tab){
	//only rows can be selected
	tab.setRowSelectionAllowed(true);
	//Define selection mode: only one row can be selected;
	tab.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	//Ask for the model of the table, which is the selection model
	//return the selection model.
        return tab.getSelectionModel();
    }

    /**
     * Wraps this panel in a new JDialog sized x by y, centres it through the MainFrame, takes its
     * title and heading from res, and shows it. The constructor passes 700 by 450 and the key
     * invTypes for both the label and the title.
     */
    public void initDialog(int x, int y, String label, String title){
        // Closing by the window button or by the cancel button in closeThis disposes the dialog.
        d = new JDialog(par, modal);
        d.getContentPane().add(this);
        d.setTitle(res.getString(title));

        // Replaces the heading text that initComponents set from Main.resources with the res text
        // for label.
        jLabel1.setText(res.getString(label));
        d.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        d.setSize(x, y);
        frm.toCenterScreen(d);
        // For a modal dialog this call returns only when the dialog is closed.
        d.show();
    }

    /**
     * Builds a new sorted model over the invoice type query, with three centred columns headed by
     * the res strings name, head and desc2, and keeps its result set in rs. initComponents is the
     * only caller; later reloads go through refresh.
     */
    public TableModel getTableModel(){
        sst=null;
        ColHeader[] ch ={
            new ColHeader(res.getString("name"), null, 50, new CenteredStringRenderer(), null, false, null, 4),
            new ColHeader(res.getString("head"), null, 50, new CenteredStringRenderer(), null, false, null, 5),
            new ColHeader(res.getString("desc2"), null, 35, new CenteredStringRenderer(), null, false, null, 6)
        };
        String query  = sql.getAllInvoiceTypesStr("");
        sst = new SortedResultSetTableModel(sql, query, ch, sql.utf);
        rs  = sst.rs;
        return sst;
    }

    /**
     * Copies the record at index select into data and the form. Because of the string
     * concatenation, a null column shows as the text null. dataChanged is reset because the form
     * now matches the stored record.
     */
    public void transferSelectData(int select){
        boolean test=false;
        data=sst.getRecord(select);
        if(test)
            System.out.println("Selected invoice type is ..." + data);
        // Index 1 of the record goes to the sequence model's setSelectedId. Index 2 of the record
        // is neither shown nor edited.
        invSeq.setSelectedId(data.get(1));
        jTextField6.setText(""+data.get(3));
        jTextField7.setText(""+data.get(4));
        jTextArea1.setText(""+data.get(5));
// Set selected ID for the refunds combo box.
        cbmRef.setSelectedId(data.get(6));
        jTextField11.setText(""+data.get(7));

        dataChanged=false;
    }
    
    /**
     * Validates the payment term, copies the form back into the current record, builds an update
     * from the whole vector through sql, runs it and reloads the table. Indexes 0 and 2 are never
     * written here and keep the values from the last transferSelectData.
     */
    public void saveEditedData(){
        boolean test = false;
        Integer payTerm;
        try {
            // Integer parsing accepts an optional sign followed by digits only. For example, 30
            // and -5 pass, while empty text, 30 with a trailing space, or 3.5 throw and stop the
            // save.
            payTerm = new Integer(jTextField11.getText());
        } catch (NumberFormatException e) {
            // A beep and the cursor placed in the field are the only feedback. Nothing is written,
            // and dataChanged keeps its value.
            java.awt.Toolkit.getDefaultToolkit().beep();
            jTextField11.requestFocus();
            return;
        }

        dataChanged=false;
        
        data.set(1, invSeq.getSelectedId());
        data.set(3, jTextField6.getText());
        data.set(4, jTextField7.getText());
        
        String memo=jTextArea1.getText();
        // Longer descriptions are cut to the first 4000 characters. A 4500-character text keeps
        // its first 4000, and a 3999-character text is stored whole.
        int length = 4000;
        if(memo.length()>length)
            memo = memo.substring(0, length);
// save memo in properly field
        data.set(5,memo);
        data.set(6,cbmRef.getSelectedId());
        // The payment term was parsed at the start, so empty or non-numeric text leaves the record
        // untouched and no update is built or run.
        data.set(7,payTerm);

        String update = sql.updateInvoiceTypeStr(data);
        if(test)
            System.out.println("Invoice type for updating is   " + update);
        // Runs the built statement. The refresh that follows rereads the rows so the table shows
        // the stored values, and it reselects the same index.
        sql.exeUpdate(update);
//      Refresh the table model.
        refresh();
    }

    /**
     * Rereads the rows with the model's stored query, notifies the table and selects a row.
     * Through the selection listener, that selection also reloads data and the form.
     */
    public void refresh(){
        // The index is saved first because a full data change normally makes JTable clear its
        // selection, and the listener then sets selected to -1.
        int sel=this.selected;
        sst.readDataFromResultSet(sst.query);
        sst.fireTableDataChanged();

        // Both -1 and an index at or past the row count fall back to the first row. With 5
        // rows, 5 and 7 both become 0.
        if(sel==(-1)||sel>=sst.getRowCount())
            sel=0;

        // This check only matters for an empty table: sel is 0 by now but there is no row 0, so
        // nothing gets selected. In single selection mode, adding an interval replaces any current
        // selection.
        if(sel>-1&&sel<sst.getRowCount())
            jTable1.addRowSelectionInterval(sel,sel);
    }

    /**
     * Disposes the dialog without asking about unsaved edits in the form.
     */
    public void closeThis(){
        d.dispose();
    }

    /**
     * Inserts a blank record through sql and reloads. refresh reselects the previous index, or row
     * 0, before scrollToMaxId is asked to bring the new row into view. When the constructor calls
     * this on an empty table, row 0 is the new record and gets loaded into the form.
     */
    public void insertNewEmptyInvoiceType(){
        boolean test = false;
// insert a new invoice type.
        sql.insertNewEmptyInvoiceType();
//       Refresh the table model.
         refresh();
	// to scroll to the inserted item (inserted item must have max id.)
	sst.scrollToMaxId(1, jTable1);
    }

    /**
     * Deletes the record held in data after the user confirms. The reload then falls back to row 0
     * when the old index is past the end: deleting row 4 of 5 leaves 4 rows, so index 4 becomes 0.
     */
    public void deleteSelectedItem(){
        // The listener sets -1 whenever the selection is empty, including after a reload that
        // found no rows.
        if(selected==-1) {
 // Inform user to select the entity to be deleted.
            frm.showInfoDialog(this, res.getString("selToDel"));
            return;
        } else {
// Ask user for deletion.
            YesOrNo dialog = new YesOrNo(par, frm, res, "butDelete", "realyDelete", "question.png");
// According to answer, don't delete or delete the selected item.
            if(dialog.action){
                // Uses index 0 of data as the id. data belongs to the selected row because the
                // listener reloads it on every selection change.
                String delete = sql.deleteInvoiceTypeStr(data.get(0));
                sql.exeUpdate(delete);
                refresh();
            }
        }
    }

    /**
     * Creates a new sequence model from sql on each call and binds it to jComboBox13. The caller
     * still has to set the returned model on the combo box, as initComponents and updateComboBoxes
     * do.
     */
    public ComboBoxModel getInvoiceSeqModel() {
        invSeq = new invSequenceComboBoxModel(sql);
        invSeq.setCB(jComboBox13);
        return invSeq;
    }

    /**
     * Same pattern as the sequence model, for the refunds combo box jComboBox14.
     */
    public ComboBoxModel getRefundsModel() {
        cbmRef = new RefundComboModel(sql);
        cbmRef.setCB(jComboBox14);
        return cbmRef;
    }

    /**
     * Rebuilds both combo models so entries changed in the editor dialogs appear, and restores
     * each previous selection by position. Positions are kept, not ids, so adding or removing
     * entries before the old one leaves a different entry selected.
     */
    public void updateComboBoxes(){
        JComboBox b=jComboBox13;
        int i=b.getSelectedIndex();
        b.setModel(getInvoiceSeqModel());
        ResultSetComboBoxModel m=invSeq;
        m.setCB(b);
        // Clamps the old position to the new list: index 5 with 3 entries becomes 2. An empty list
        // gives -1, which JComboBox treats as no selection.
        if(i>=m.data.size()) i=m.data.size()-1;
        b.setSelectedIndex(i);
        
        b=jComboBox14;
        i=b.getSelectedIndex();
        b.setModel(getRefundsModel());
        m=cbmRef;
        m.setCB(b);
        if(i>=m.data.size()) i=m.data.size()-1;
        b.setSelectedIndex(i);
    }

    public void focusCycle(){
        sql.fg.createEnterListener(jTextField6,  jTextField7);
        sql.fg.createEnterListener(jTextField7,  jTextField11 );
        sql.fg.createEnterListener(jTextField11, jTextArea1 );
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        // Builds a split pane with the title bar and table on the left and the edit fields and
        // buttons on the right. The table model and both combo models are created in this method,
        // which is why the constructor can call refresh right afterwards.
        jPanel1 = new javax.swing.JPanel();
        jPanel2 = new javax.swing.JPanel();
        jSplitPane1 = new javax.swing.JSplitPane();
        jPanel3 = new javax.swing.JPanel();
        jPanel5 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTable1 = new javax.swing.JTable();
        jPanel6 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jButton7 = new javax.swing.JButton();
        jPanel4 = new javax.swing.JPanel();
        jLabel3 = new javax.swing.JLabel();
        jPanel7 = new javax.swing.JPanel();
        jButton1 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        jButton10 = new javax.swing.JButton();
        jButton3 = new javax.swing.JButton();
        jPanel8 = new javax.swing.JPanel();
        jLabel12 = new javax.swing.JLabel();
        jTextField6 = new javax.swing.JTextField();
        jLabel13 = new javax.swing.JLabel();
        jTextField7 = new javax.swing.JTextField();
        jCheckBox5 = new javax.swing.JCheckBox();
        jPanel9 = new javax.swing.JPanel();
        jLabel8 = new javax.swing.JLabel();
        jScrollPane2 = new javax.swing.JScrollPane();
        jTextArea1 = new javax.swing.JTextArea();
        jComboBox13 = new javax.swing.JComboBox();
        jButton25 = new javax.swing.JButton();
        jLabel16 = new javax.swing.JLabel();
        jLabel18 = new javax.swing.JLabel();
        jComboBox14 = new javax.swing.JComboBox();
        jButton26 = new javax.swing.JButton();
        jLabel19 = new javax.swing.JLabel();
        // The payment term field comes from sql.fg.numberField with the initial text 0 rather than
        // being a plain JTextField.
        jTextField11 = sql.fg.numberField("0");

        setLayout(new java.awt.GridBagLayout());

        jPanel1.setLayout(new java.awt.GridBagLayout());

        jPanel2.setLayout(new java.awt.GridBagLayout());

        // When the split pane grows, the table side gets 40 percent of the extra width and the
        // edit side 60 percent.
        jSplitPane1.setResizeWeight(0.4);
        jPanel3.setLayout(new java.awt.GridBagLayout());

        jPanel5.setLayout(new java.awt.GridBagLayout());

        // The model has to be set before activateTable is called on the table.
        jTable1.setModel(getTableModel());
        sst.activateTable(jTable1);
        jScrollPane1.setViewportView(jTable1);

        java.awt.GridBagConstraints gridBagConstraints2 = new java.awt.GridBagConstraints();
        gridBagConstraints2.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints2.weightx = 1.0;
        gridBagConstraints2.weighty = 1.0;
        jPanel5.add(jScrollPane1, gridBagConstraints2);

        java.awt.GridBagConstraints gridBagConstraints3 = new java.awt.GridBagConstraints();
        gridBagConstraints3.gridx = 0;
        gridBagConstraints3.gridy = 3;
        gridBagConstraints3.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints3.weightx = 1.0;
        gridBagConstraints3.weighty = 1.0;
        jPanel3.add(jPanel5, gridBagConstraints3);

        jPanel6.setLayout(new java.awt.GridBagLayout());

        jLabel1.setFont(property.getTitle1Font());
        // initDialog later overwrites this text with the res string for its label argument.
        jLabel1.setText(Main.resources.getString("invTypes"));
        java.awt.GridBagConstraints gridBagConstraints4 = new java.awt.GridBagConstraints();
        gridBagConstraints4.gridx = 3;
        gridBagConstraints4.gridy = 0;
        gridBagConstraints4.weightx = 1.0;
        jPanel6.add(jLabel1, gridBagConstraints4);

        jButton7.setFont(property.getTitle2Font());
        jButton7.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/refresh.gif")));
        jButton7.setText(Main.resources.getString("refresh"));
        jButton7.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        jButton7.setMargin(new java.awt.Insets(2, 20, 2, 20));
        jButton7.setMinimumSize(new java.awt.Dimension(100, 19));
        jButton7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });

        java.awt.GridBagConstraints gridBagConstraints5 = new java.awt.GridBagConstraints();
        gridBagConstraints5.gridx = 4;
        gridBagConstraints5.gridy = 0;
        gridBagConstraints5.fill = java.awt.GridBagConstraints.BOTH;
        jPanel6.add(jButton7, gridBagConstraints5);

        java.awt.GridBagConstraints gridBagConstraints6 = new java.awt.GridBagConstraints();
        gridBagConstraints6.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints6.weightx = 1.0;
        jPanel3.add(jPanel6, gridBagConstraints6);

        jSplitPane1.setLeftComponent(jPanel3);

        jPanel4.setLayout(new java.awt.GridBagLayout());

        jPanel4.setMinimumSize(new java.awt.Dimension(323, 194));
        jLabel3.setFont(property.getTitle1Font());
        jLabel3.setText(Main.resources.getString("data"));
        java.awt.GridBagConstraints gridBagConstraints7 = new java.awt.GridBagConstraints();
        gridBagConstraints7.gridx = 0;
        gridBagConstraints7.gridy = 0;
        gridBagConstraints7.weightx = 1.0;
        gridBagConstraints7.insets = new java.awt.Insets(4, 4, 4, 4);
        jPanel4.add(jLabel3, gridBagConstraints7);

        // The four action buttons form a 2 by 2 grid: delete and save on the top row, add and
        // cancel below.
        jPanel7.setLayout(new java.awt.GridBagLayout());

        jButton1.setFont(property.getButtonFont());
        jButton1.setText(Main.resources.getString("butSave"));
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        java.awt.GridBagConstraints gridBagConstraints8 = new java.awt.GridBagConstraints();
        gridBagConstraints8.gridx = 1;
        gridBagConstraints8.gridy = 0;
        gridBagConstraints8.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints8.weightx = 0.1;
        gridBagConstraints8.weighty = 0.1;
        jPanel7.add(jButton1, gridBagConstraints8);

        jButton2.setFont(property.getButtonFont());
        jButton2.setText(Main.resources.getString("add"));
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        java.awt.GridBagConstraints gridBagConstraints9 = new java.awt.GridBagConstraints();
        gridBagConstraints9.gridx = 0;
        gridBagConstraints9.gridy = 1;
        gridBagConstraints9.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints9.weightx = 0.1;
        gridBagConstraints9.weighty = 0.1;
        jPanel7.add(jButton2, gridBagConstraints9);

        jButton10.setFont(property.getButtonFont());
        jButton10.setText(Main.resources.getString("butCancel"));
        jButton10.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton10ActionPerformed(evt);
            }
        });

        java.awt.GridBagConstraints gridBagConstraints10 = new java.awt.GridBagConstraints();
        gridBagConstraints10.gridx = 1;
        gridBagConstraints10.gridy = 1;
        gridBagConstraints10.gridwidth = java.awt.GridBagConstraints.REMAINDER;
        gridBagConstraints10.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints10.weightx = 0.1;
        gridBagConstraints10.weighty = 0.1;
        jPanel7.add(jButton10, gridBagConstraints10);

        jButton3.setFont(property.getButtonFont());
        jButton3.setText(Main.resources.getString("butDelete"));
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });

        java.awt.GridBagConstraints gridBagConstraints11 = new java.awt.GridBagConstraints();
        gridBagConstraints11.gridx = 0;
        gridBagConstraints11.gridy = 0;
        gridBagConstraints11.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints11.weightx = 0.1;
        gridBagConstraints11.weighty = 0.1;
        jPanel7.add(jButton3, gridBagConstraints11);

        java.awt.GridBagConstraints gridBagConstraints12 = new java.awt.GridBagConstraints();
        gridBagConstraints12.gridx = 0;
        gridBagConstraints12.gridy = 5;
        gridBagConstraints12.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints12.weightx = 1.0;
        jPanel4.add(jPanel7, gridBagConstraints12);

        // Rows of jPanel8 are 1 sequence, 2 refund, 4 name, 5 head, 6 payment term, 10 description
        // and 12 the valid check box. GridBagLayout gives rows with no components zero height, so
        // the unused row numbers leave no gaps.
        jPanel8.setLayout(new java.awt.GridBagLayout());

        jLabel12.setFont(property.getTitle2Font());
        jLabel12.setText(Main.resources.getString("name"));
        java.awt.GridBagConstraints gridBagConstraints13 = new java.awt.GridBagConstraints();
        gridBagConstraints13.gridx = 0;
        gridBagConstraints13.gridy = 4;
        gridBagConstraints13.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints13.insets = new java.awt.Insets(0, 10, 0, 15);
        jPanel8.add(jLabel12, gridBagConstraints13);

        jTextField6.setFont(property.getInputFont());
        java.awt.GridBagConstraints gridBagConstraints14 = new java.awt.GridBagConstraints();
        gridBagConstraints14.gridx = 1;
        gridBagConstraints14.gridy = 4;
        gridBagConstraints14.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints14.weightx = 0.5;
        gridBagConstraints14.insets = new java.awt.Insets(0, 0, 0, 10);
        jPanel8.add(jTextField6, gridBagConstraints14);

        jLabel13.setFont(property.getTitle2Font());
        jLabel13.setText(Main.resources.getString("head"));
        java.awt.GridBagConstraints gridBagConstraints15 = new java.awt.GridBagConstraints();
        gridBagConstraints15.gridx = 0;
        gridBagConstraints15.gridy = 5;
        gridBagConstraints15.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints15.insets = new java.awt.Insets(0, 10, 0, 15);
        jPanel8.add(jLabel13, gridBagConstraints15);

        jTextField7.setFont(property.getInputFont());
        java.awt.GridBagConstraints gridBagConstraints16 = new java.awt.GridBagConstraints();
        gridBagConstraints16.gridx = 1;
        gridBagConstraints16.gridy = 5;
        gridBagConstraints16.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints16.weightx = 0.5;
        gridBagConstraints16.insets = new java.awt.Insets(0, 0, 0, 10);
        jPanel8.add(jTextField7, gridBagConstraints16);

        jCheckBox5.setFont(property.getTitle2Font());
        jCheckBox5.setText(Main.resources.getString("valid"));
        java.awt.GridBagConstraints gridBagConstraints17 = new java.awt.GridBagConstraints();
        gridBagConstraints17.gridx = 1;
        gridBagConstraints17.gridy = 12;
        gridBagConstraints17.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints17.weightx = 1.0;
        jPanel8.add(jCheckBox5, gridBagConstraints17);

        jPanel9.setLayout(new java.awt.GridBagLayout());

        jLabel8.setFont(property.getTitle2Font());
        jLabel8.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel8.setText(Main.resources.getString("desc2"));
        java.awt.GridBagConstraints gridBagConstraints18 = new java.awt.GridBagConstraints();
        gridBagConstraints18.gridx = 0;
        gridBagConstraints18.gridy = 0;
        gridBagConstraints18.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints18.insets = new java.awt.Insets(6, 6, 0, 6);
        jPanel9.add(jLabel8, gridBagConstraints18);

        // Horizontal scrolling is off and lines wrap at word boundaries, so long descriptions grow
        // downward only.
        jScrollPane2.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        jTextArea1.setLineWrap(true);
        jTextArea1.setWrapStyleWord(true);
        jScrollPane2.setViewportView(jTextArea1);

        java.awt.GridBagConstraints gridBagConstraints19 = new java.awt.GridBagConstraints();
        gridBagConstraints19.gridx = 0;
        gridBagConstraints19.gridy = 1;
        gridBagConstraints19.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints19.weightx = 1.0;
        gridBagConstraints19.weighty = 1.0;
        gridBagConstraints19.insets = new java.awt.Insets(6, 6, 6, 10);
        jPanel9.add(jScrollPane2, gridBagConstraints19);

        java.awt.GridBagConstraints gridBagConstraints20 = new java.awt.GridBagConstraints();
        gridBagConstraints20.gridx = 0;
        gridBagConstraints20.gridy = 10;
        gridBagConstraints20.gridwidth = java.awt.GridBagConstraints.REMAINDER;
        gridBagConstraints20.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints20.weightx = 1.0;
        gridBagConstraints20.weighty = 1.0;
        jPanel8.add(jPanel9, gridBagConstraints20);

        jComboBox13.setFont(property.getInputFont());
        // jComboBox13 already exists at this point, which getInvoiceSeqModel needs because it
        // binds the new model to that box.
        jComboBox13.setModel(getInvoiceSeqModel());
        java.awt.GridBagConstraints gridBagConstraints21 = new java.awt.GridBagConstraints();
        gridBagConstraints21.gridx = 1;
        gridBagConstraints21.gridy = 1;
        gridBagConstraints21.fill = java.awt.GridBagConstraints.HORIZONTAL;
        jPanel8.add(jComboBox13, gridBagConstraints21);

        jButton25.setFont(property.getButtonFont());
        jButton25.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/book.gif")));
        jButton25.setBorder(null);
        jButton25.setDebugGraphicsOptions(-1);
        // setDefaultCapable(false) keeps this icon button from becoming the dialog's default
        // button.
        jButton25.setDefaultCapable(false);
        jButton25.setMargin(new java.awt.Insets(0, 0, 0, 0));
        jButton25.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton25ActionPerformed(evt);
            }
        });

        java.awt.GridBagConstraints gridBagConstraints22 = new java.awt.GridBagConstraints();
        gridBagConstraints22.gridx = 2;
        gridBagConstraints22.gridy = 1;
        gridBagConstraints22.insets = new java.awt.Insets(0, 4, 0, 6);
        jPanel8.add(jButton25, gridBagConstraints22);

        jLabel16.setFont(property.getTitle2Font());
        jLabel16.setText(Main.resources.getString("sequence"));
        java.awt.GridBagConstraints gridBagConstraints23 = new java.awt.GridBagConstraints();
        gridBagConstraints23.gridx = 0;
        gridBagConstraints23.gridy = 1;
        gridBagConstraints23.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints23.insets = new java.awt.Insets(0, 10, 0, 15);
        jPanel8.add(jLabel16, gridBagConstraints23);

        jLabel18.setFont(property.getTitle2Font());
        jLabel18.setText(Main.resources.getString("refund"));
        java.awt.GridBagConstraints gridBagConstraints24 = new java.awt.GridBagConstraints();
        gridBagConstraints24.gridx = 0;
        gridBagConstraints24.gridy = 2;
        gridBagConstraints24.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints24.insets = new java.awt.Insets(0, 10, 0, 15);
        jPanel8.add(jLabel18, gridBagConstraints24);

        jComboBox14.setFont(property.getInputFont());
        jComboBox14.setModel(getRefundsModel());
        java.awt.GridBagConstraints gridBagConstraints25 = new java.awt.GridBagConstraints();
        gridBagConstraints25.gridx = 1;
        gridBagConstraints25.gridy = 2;
        gridBagConstraints25.fill = java.awt.GridBagConstraints.HORIZONTAL;
        jPanel8.add(jComboBox14, gridBagConstraints25);

        jButton26.setFont(property.getButtonFont());
        jButton26.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/book.gif")));
        jButton26.setBorder(null);
        jButton26.setDebugGraphicsOptions(-1);
        jButton26.setDefaultCapable(false);
        jButton26.setMargin(new java.awt.Insets(0, 0, 0, 0));
        jButton26.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton26ActionPerformed(evt);
            }
        });

        java.awt.GridBagConstraints gridBagConstraints26 = new java.awt.GridBagConstraints();
        gridBagConstraints26.gridx = 2;
        gridBagConstraints26.gridy = 2;
        jPanel8.add(jButton26, gridBagConstraints26);

        jLabel19.setFont(property.getTitle2Font());
        jLabel19.setText(Main.resources.getString("payTerm"));
        java.awt.GridBagConstraints gridBagConstraints27 = new java.awt.GridBagConstraints();
        gridBagConstraints27.gridx = 0;
        gridBagConstraints27.gridy = 6;
        gridBagConstraints27.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints27.insets = new java.awt.Insets(0, 10, 0, 15);
        jPanel8.add(jLabel19, gridBagConstraints27);

        jTextField11.setFont(property.getInputFont());
        jTextField11.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        java.awt.GridBagConstraints gridBagConstraints28 = new java.awt.GridBagConstraints();
        gridBagConstraints28.gridx = 1;
        gridBagConstraints28.gridy = 6;
        gridBagConstraints28.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints28.weightx = 0.7;
        gridBagConstraints28.insets = new java.awt.Insets(0, 0, 0, 10);
        jPanel8.add(jTextField11, gridBagConstraints28);

        java.awt.GridBagConstraints gridBagConstraints29 = new java.awt.GridBagConstraints();
        gridBagConstraints29.gridx = 0;
        gridBagConstraints29.gridy = 2;
        gridBagConstraints29.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints29.weightx = 1.0;
        gridBagConstraints29.weighty = 1.0;
        // jPanel8 sits in row 2 of jPanel4, between the data heading in row 0 and the buttons in
        // row 5, and takes all extra space.
        jPanel4.add(jPanel8, gridBagConstraints29);

        jSplitPane1.setRightComponent(jPanel4);

        java.awt.GridBagConstraints gridBagConstraints30 = new java.awt.GridBagConstraints();
        gridBagConstraints30.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints30.weightx = 1.0;
        gridBagConstraints30.weighty = 1.0;
        jPanel2.add(jSplitPane1, gridBagConstraints30);

        java.awt.GridBagConstraints gridBagConstraints31 = new java.awt.GridBagConstraints();
        gridBagConstraints31.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints31.weightx = 1.0;
        gridBagConstraints31.weighty = 1.0;
        jPanel1.add(jPanel2, gridBagConstraints31);

        java.awt.GridBagConstraints gridBagConstraints32 = new java.awt.GridBagConstraints();
        gridBagConstraints32.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints32.weightx = 1.0;
        gridBagConstraints32.weighty = 1.0;
        add(jPanel1, gridBagConstraints32);

    }//GEN-END:initComponents

    /**
     * Opens the refunds editor, then rebuilds both combo boxes once that constructor returns so
     * changes made there are listed.
     */
    private void jButton26ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton26ActionPerformed
        new Refunds(par,  frm, sql, res);
        updateComboBoxes();
    }//GEN-LAST:event_jButton26ActionPerformed

    /**
     * Opens the sequence editor with modal set to true, passing frm as both of the first two
     * arguments, then rebuilds both combo boxes.
     */
    private void jButton25ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton25ActionPerformed
        new Sequencies(frm, frm, sql, par, true);
        updateComboBoxes();
    }//GEN-LAST:event_jButton25ActionPerformed

    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed
        deleteSelectedItem();
    }//GEN-LAST:event_jButton3ActionPerformed

    private void jButton10ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton10ActionPerformed
        closeThis();
    }//GEN-LAST:event_jButton10ActionPerformed

    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        insertNewEmptyInvoiceType();
    }//GEN-LAST:event_jButton2ActionPerformed

    /**
     * The save button writes the form through saveEditedData whether or not dataChanged is set.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        saveEditedData();
    }//GEN-LAST:event_jButton1ActionPerformed

    /**
     * The refresh button rereads the table. Its reselection runs the listener, which loads the
     * stored record into the form.
     */
    private void jButton7ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton7ActionPerformed
        refresh();
    }//GEN-LAST:event_jButton7ActionPerformed

 
    // Variables declaration - do not modify//GEN-BEGIN:variables
    public javax.swing.JButton jButton1;
    private javax.swing.JButton jButton10;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton25;
    private javax.swing.JButton jButton26;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton7;
    private javax.swing.JCheckBox jCheckBox5;
    /**
     * Public sequence combo box; updateComboBoxes replaces its model each time an editor dialog
     * returns.
     */
    public javax.swing.JComboBox jComboBox13;
    public javax.swing.JComboBox jComboBox14;
    protected javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel16;
    private javax.swing.JLabel jLabel18;
    private javax.swing.JLabel jLabel19;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JPanel jPanel6;
    private javax.swing.JPanel jPanel7;
    private javax.swing.JPanel jPanel8;
    private javax.swing.JPanel jPanel9;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JSplitPane jSplitPane1;
    /**
     * Public table whose selection model drives the form through the listener registered in
     * initTables.
     */
    public javax.swing.JTable jTable1;
    public javax.swing.JTextArea jTextArea1;
    private javax.swing.JTextField jTextField11;
    /**
     * Name field in row 4 of jPanel8, filled from index 3 of the record and written back to the
     * same index on save.
     */
    public javax.swing.JTextField jTextField6;
    public javax.swing.JTextField jTextField7;
    // End of variables declaration//GEN-END:variables


}
