/*
 * Provides a modal editor for one discount definition, whose rules are kept as a single text
 * pattern in element 2 of the row vector passed in and written back through updateDiscountType.
 * While the dialog is open, the chosen items are held not in memory but as flags 3 (item list) and
 * 4 (combination list) on the store item rows in the database, and both tables are requeried after
 * each change. Opening clears those flags on every store item, then patternToGrid parses the
 * pattern into flags, check boxes and fields. Saving runs gridToPattern to rebuild the pattern
 * from them. The hidden jTextField1 carries the pattern text between these two steps.
 */
package com.torvabex.gxgastro.gui.disc;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.Main;
import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.overriden.CenteredStringRenderer;
import com.torvabex.gxgastro.gui.overriden.CheckBoxCellEditor;
import com.torvabex.gxgastro.gui.overriden.CheckBoxRenderer;
import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.Dialogs;
import com.torvabex.gxgastro.gui.overriden.NumberRenderer;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.StringWriter;
import java.sql.ResultSet;
import java.text.DateFormatSymbols;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableModel;
import javax.swing.text.JTextComponent;

/**
 * The panel is both the form and the content of its own dialog: the constructor builds the form
 * and ends by opening the modal dialog, so it returns only after the dialog has been hidden.
 */
public class DiscountDef extends JPanel{
    /**
     * Bundle from the caller, used for the title, combo entries, column headers and messages;
     * labels built in initComponents read Main.resources instead.
     */
    private ResourceBundle resources = null;
    /**
     * Supplies the fonts applied in initComponents.
     */
    AppProperties prop=new AppProperties();
    SqlService sql=null;
    /**
     * Set by casting the constructor's JFrame, so the caller must pass a MainFrame; it parents the
     * modal dialog, centres it and shows the info and save-question messages.
     */
    MainFrame frm=null;
        
    //Dialog
    protected JDialog dialog=null;
    
    //Data
    Vector data =null;
    
    //Table
    protected SortedResultSetTableModel sst=null;
    /**
     * Model of the combination table jTable2, as sst is for jTable1; both are assigned inside
     * getTableModel and getTableModelCombo during initComponents and must exist before their
     * activateTable calls there.
     */
    protected SortedResultSetTableModel sst1=null;
    
    //Day names
    protected String[] dayNames;
    
    //Separator
    String SEP=";";
    /**
     * Scratch array that patternToGrid overwrites on every split; no other method uses it.
     */
    String[] parts;
    
    /**
     * Set by the key and mouse listeners and by markSelected, and read only by the cancel button to decide whether to
     * ask about saving.
     */
    boolean changed=false;
    
    //For dialogs
    Dialogs dlg;
    
    //When too much combinations...
    int PATTERN_LENGTH_WARNING=2000;
    
    /**
     * Creates new form DiscountDef
     */
    public DiscountDef(JFrame f, SqlService s, ResourceBundle r, Vector data) {
        sql=s;
        frm=(MainFrame)f;
        dlg=new Dialogs(4, frm.res);
        this.resources=r;
        this.data=data;
        // Must come first, since it creates every field the listeners below attach to; initDialog
        // comes last because showing the modal dialog blocks until the dialog is hidden.
        initComponents();
            //Key listener
            jTextField17.addKeyListener(new KeyListener(){
                public void keyTyped(KeyEvent e){}
                public void keyPressed(KeyEvent e){}
                public void keyReleased(KeyEvent e){
                    // Requeries the item table on every key release, so each typed character
                    // filters again by the whole current text.
                    getFilteredResultSet(jTextField17.getText());
                }
            });                        
            //Key listener
            jTextField18.addKeyListener(new KeyListener(){
                public void keyTyped(KeyEvent e){}
                public void keyPressed(KeyEvent e){}
                public void keyReleased(KeyEvent e){
                    // The same filtering for the combination table, driven by its own field.
                    getFilteredResultSet2(jTextField18.getText());
                }
            });                        
            // Entries are added in this order so that their indexes 0, 1 and 2 are what
            // gridToPattern stores as the A section's last value and patternToGrid selects back;
            // reordering them changes the meaning of saved patterns.
            jComboBox1.addItem(resources.getString("fixPrice"));
            jComboBox1.addItem(resources.getString("discountPer"));
            jComboBox1.addItem(resources.getString("fixDiscount"));
            // With the toPattern button hidden, the screen reaches gridToPattern only through
            // saving in transferToVector.
            jButton3.setVisible(false);
            // Typing in these text fields, or clicking a check box or the combo below, sets
            // changed, which makes cancel ask about saving; a check box toggled from the keyboard
            // does not set it.
            addChangeListener(jTextField1);
            addChangeListener(jTextField2);
            addChangeListener(jTextField3);
            addChangeListener(jTextField4);
            addChangeListener(jTextField5);
            addMouseChangeListener(jCheckBox1);
            addMouseChangeListener(jCheckBox2);
            addMouseChangeListener(jCheckBox3);
            addMouseChangeListener(jCheckBox4);
            addMouseChangeListener(jCheckBox5);
            addMouseChangeListener(jCheckBox6);
            addMouseChangeListener(jCheckBox7);
            addMouseChangeListener(jCheckBox8);
            addMouseChangeListener(jCheckBox9);
            addMouseChangeListener(jCheckBox10);
            addMouseChangeListener(jComboBox1);
            initDialog();
    }
    /**
     * Builds the modal dialog around this panel, loads the saved pattern into the form and then
     * blocks in show() until a button hides the dialog.
     */
    public void initDialog(){
        dialog=new JDialog(frm,true);
        dialog.getContentPane().add(this);
        // Element 3 of data is shown in the title, and element 2 is the stored pattern copied into
        // jTextField1 for patternToGrid to parse.
        dialog.setTitle(resources.getString("discountDef")+" - "+data.get( 3));
        jTextField1.setText(data.get(2).toString());
        dialog.setSize(800,600);
        frm.toCenterScreen(dialog);
        // Flags left on store items by an earlier edit are cleared first, because patternToGrid
        // only sets flags and never clears them; without this, old items would end up in this
        // discount's lists.
        delSelection();
        patternToGrid();
        // Runs after patternToGrid and only relabels the day check boxes; their checked state is
        // left as the pattern set it.
        drawDayNames();
        // Each optional panel starts visible only if its check box was set by the pattern; the
        // check box listeners keep this in step afterwards.
        jPanel8.setVisible(jCheckBox1.isSelected());
        jPanel5.setVisible(jCheckBox9.isSelected());
        jPanel6.setVisible(jCheckBox10.isSelected());
        // The pattern row is only hidden; jTextField1 still holds the working pattern that the
        // other methods read and write.
        jLabel11.setVisible(false);//With formula
        jTextField1.setVisible(false);//With formula
        dlg.hide();
        dialog.show();
    }
    
    /**
     * Builds the item table model over all products and stores it in sst as well as returning it,
     * because initComponents calls sst.activateTable right after. Only the select column gets a
     * cell editor, a centred check box.
     */
    TableModel getTableModel(){
        boolean test=false;
        JCheckBox checkBox = new JCheckBox();
        checkBox.setOpaque(true);
        checkBox.setHorizontalAlignment(JLabel.CENTER);
        sst=null;
        ColHeader _columns[] = {
            new ColHeader(resources.getString("nameItems"), null, 170, new CenteredStringRenderer(), null ,false,null,13),
            new ColHeader(resources.getString("unit"), null,  20, new CenteredStringRenderer(), null ,false,null,6),
            new ColHeader(resources.getString("EAN"), null,  40, new CenteredStringRenderer(), null ,false,null,7),
            new ColHeader(resources.getString("select"), null, 40, new CheckBoxRenderer(), new CheckBoxCellEditor(checkBox,jTable1),true,null,4),
            new ColHeader(resources.getString("receiptTypes"), null, 45, new CenteredStringRenderer(), null ,false,null,23),
            new ColHeader(resources.getString("selPrice"), resources.getString("userNameToolTip"), 50, new NumberRenderer(), null ,false,null,8)                    
        };
        
        if(test)System.out.println("Product query is...."+sql.getAllProductsQuery("",""));
        // The last argument, 3, is the same flag number this table's set and clear buttons pass to
        // markSelected.
        sst=new SelItemsTableModel(sql.getAllProductsQuery("",""), 
        _columns, sql.utf, sql,3);
        return sst;
    }
    
    /**
     * Same columns as getTableModel, but the model is stored in sst1 and built with 4, the flag
     * number the combination table's buttons pass to markSelected.
     */
    TableModel getTableModelCombo(){
        JCheckBox checkBox = new JCheckBox();
        checkBox.setOpaque(true);
        checkBox.setHorizontalAlignment(JLabel.CENTER);
        sst1=null;
        ColHeader _columns[] = {
            new ColHeader(resources.getString("nameItems"), null, 170, new CenteredStringRenderer(), null ,false,null,13),
            new ColHeader(resources.getString("unit"), null,  20, new CenteredStringRenderer(), null ,false,null,6),
            new ColHeader(resources.getString("EAN"), null,  40, new CenteredStringRenderer(), null ,false,null,7),
            new ColHeader(resources.getString("select"), null, 40, new CheckBoxRenderer(), new CheckBoxCellEditor(checkBox,jTable1),true,null,4),
            new ColHeader(resources.getString("receiptTypes"), null, 45, new CenteredStringRenderer(), null ,false,null,23),
            new ColHeader(resources.getString("selPrice"), resources.getString("userNameToolTip"), 50, new NumberRenderer(), null ,false,null,8)                    
        };
        
        sst1=new SelItemsTableModel(sql.getAllProductsQuery("",""), 
        _columns, sql.utf, sql,4);
        return sst1;
    }
    
    /**Refresh table from result set*/
    protected void refreshTable(JTable jt,SortedResultSetTableModel tm, int sel, java.sql.ResultSet rs){
        // Reloads the model from the given result set and tells the table its data changed; sel
        // reselects a row only when it is a valid index.
        tm.readDataFromResultSet(rs);
        tm.fireTableDataChanged();
        // The calls in this class all pass -1, so no row is selected after a refresh.
        if(sel>-1 && sel<tm.getRowCount())
            jt.addRowSelectionInterval(sel,sel);
    };
    
    /**Refresh table from query*/
    protected void refreshTable(JTable jt,SortedResultSetTableModel tm, int sel, String query){
        boolean test=false;
        if (test) System.out.println("... query is ...\n"+query);
        // Same as the result set overload, except that the model runs the query text itself.
        tm.readDataFromResultSet(query);
        tm.fireTableDataChanged();
        if(sel>-1 && sel<tm.getRowCount())
            jt.addRowSelectionInterval(sel,sel);
    };
    
    /**
     * Chooses the query by the argument's type: a String filters all products by that text, and a
     * Number loads the single item with that id. Any other value, null included, leaves the table
     * as it is.
     */
    public void getFilteredResultSet(Object o){
        if(o instanceof String)
            refreshTable(jTable1,sst,-1,sql.getAllProductsQuery(o.toString(),""));
        if(o instanceof Number)
            refreshTable(jTable1,sst,-1,sql.getConcreteItemById( (Number) o ));
    }
    
    /**
     * Twin of getFilteredResultSet for jTable2 and sst1.
     */
    public void getFilteredResultSet2(Object o){
        if(o instanceof String)
            refreshTable(jTable2,sst1,-1,sql.getAllProductsQuery(o.toString(),""));
        if(o instanceof Number)
            refreshTable(jTable2,sst1,-1,sql.getConcreteItemById( (Number) o ));
    }
    
    /**
     * Clears flags 3 and 4 on every store item that has either, writing back only those rows, then
     * requeries both tables with their current filter texts. A row with only flag 4 set gets both
     * cleared and is stored once.
     */
    public void delSelection(){
        ResultSet rs=sql.getAllItemsOfStore();
        Vector row=sql.resultSetToVector(rs);
        // resultSetToVector gives the next row and null at the end, so this reads the result set
        // once from start to finish.
        while(row!=null){
            boolean b=sql.fg.getBit(row.get(3),3);
            b|=sql.fg.getBit(row.get(3),4);
            if(b){
                row.set(3,sql.fg.setBit(row.get(3),3,false));
                row.set(3,sql.fg.setBit(row.get(3),4,false));
                sql.updateItemOfStore(row,false);
            }
            row=sql.resultSetToVector(rs);
        }
        getFilteredResultSet(jTextField17.getText());
        getFilteredResultSet2(jTextField18.getText());
    }
    
    /**
     * Writes the pattern into jTextField1 from the store flags and the form. Each section is a
     * marker letter, its values each followed by ';', one more ';' and a space. With items 12 and
     * 15 flagged 3, C text 2, week cycle on with Monday only, no hours, A on with 5 and index 1,
     * and item 7 flagged 4, the result is: I12;15;; C2;;
     * Ttrue;true;false;false;false;false;false;false;; Hfalse;;;; Atrue;5;1;; B7;;
     */
    public void gridToPattern(){
        StringWriter writer=new StringWriter();
        
        writer.write("I");
        // Items come only from flags on store rows, so the rows listed are whatever markSelected
        // and patternToGrid flagged, whichever filter the tables show.
        ResultSet rs=sql.getAllItemsOfStore();
        Vector row=sql.resultSetToVector(rs);
        
        while(row!=null){
            boolean b=sql.fg.getBit(row.get(3),3);//Selection
            if(b){
                row.set(3,sql.fg.setBit(row.get(3),3,!b));
                writer.write(row.get(0).toString());
                writer.write(SEP);
            }
            row=sql.resultSetToVector(rs);
        }
        // The extra ';' makes an empty element and the space puts ' ' at the start of the next
        // section's element, which is where patternToGrid's item loop stops.
        writer.write(SEP);
        writer.write(" ");
        
        //Type discount always C-Combo
        writer.write("C");
        // A ';' typed into this text would cut it short when read back, because patternToGrid
        // takes the C text only up to the first ';'.
        writer.write(jTextField3.getText());
        writer.write(SEP);
        writer.write(SEP);
        
        writer.write(" ");
        writer.write( "T" );

        // The week-cycle flag comes first, then the seven day boxes that drawDayNames labels
        // Monday to Sunday, giving the eight values patternToGrid requires.
        writer.write(jCheckBox1.isSelected()+SEP);
        writer.write(jCheckBox2.isSelected()+SEP);
        writer.write(jCheckBox3.isSelected()+SEP);
        writer.write(jCheckBox4.isSelected()+SEP);
        writer.write(jCheckBox5.isSelected()+SEP);
        writer.write(jCheckBox6.isSelected()+SEP);
        writer.write(jCheckBox7.isSelected()+SEP);
        writer.write(jCheckBox8.isSelected()+SEP);
        
        writer.write(SEP);
        writer.write(" ");
        writer.write( "H" );
        
        // Day-cycle flag, then the start and end times as typed.
        writer.write(jCheckBox9.isSelected()+SEP);
        writer.write(jTextField2.getText());
        writer.write(SEP);
        writer.write(jTextField4.getText());
        writer.write(SEP);
        writer.write(SEP);
        
        writer.write(" ");
        writer.write("A");
        writer.write(jCheckBox10.isSelected()+SEP);
        // A blank amount is written as 0 and also put back into the field. A decimal comma becomes
        // a point, so 2,5 is stored as 2.5.
        if(jTextField5.getText().trim().length()==0) jTextField5.setText("0");
        writer.write(jTextField5.getText().replaceAll(",", ".").trim());
        writer.write(SEP);
        // The combo's index is stored, not its text.
        writer.write(jComboBox1.getSelectedIndex()+SEP);
        writer.write(SEP);
        
        //Combination discount item list stored in B 
        writer.write(" ");
        writer.write("B");
        
        // A second pass over all store items collects the combination list from flag 4.
        rs=sql.getAllItemsOfStore();
        row=sql.resultSetToVector(rs);
        while(row!=null){
            boolean b=sql.fg.getBit(row.get(3),4);
                if(b){
                    row.set(3,sql.fg.setBit(row.get(3),4,!b));
                    writer.write(row.get(0).toString());
                    writer.write(SEP);
                }
            row=sql.resultSetToVector(rs);
        }
        writer.write(SEP);
        writer.write(" ");
        // The finished text replaces jTextField1, where transferToVector reads it.
        jTextField1.setText(writer.toString());
    }
    
    /**
     * Rebuilds the screen from the pattern held in jTextField1. Each section is found by splitting
     * on its marker letter and reading what follows the first occurrence; T, H, A and B are
     * searched only in the text after the C text. So a marker must not occur earlier in the part
     * searched; the lowercase true and false values
     * never contain them. An empty pattern, or one without I, returns at once: no other field is
     * loaded and the tables are not refreshed.
     */
    public void patternToGrid(){
        //Items XX;YY;ZZ
        parts=jTextField1.getText().split("I");
        if(parts.length<=1) return;
        parts=parts[1].split(SEP);
        for(int i=0;i<parts.length;i++){
            if (parts[i].length() > 0){
                if(parts[i].charAt(0)==' ') break;
                // Each id must parse as an integer, or NumberFormatException leaves this method.
                // Only ids found by getConcreteItemById are flagged and stored, and flags already
                // set on other rows are kept.
                Vector row=sql.resultSetToVector(sql.getConcreteItemById(new Integer(parts[i])));
                if(row!=null){
                    row.set(3,sql.fg.setBit(row.get(3),3,true));
                    sql.updateItemOfStore(row,false);
                }
            }
        }
        //Text X
            // The C text is read from the first C up to its first ';'. It may hold any letter, so
            // the later sections are searched only after it.
            String rest=jTextField1.getText().substring(jTextField1.getText().indexOf('C')+1);
            // With rest 2;; Ttrue;... the C text is 2, and cutting that length leaves ;; Ttrue;...
            // for the later sections. Without any C, indexOf gives -1, so rest is the whole
            // pattern.
            jTextField3.setText(rest.split(SEP)[0]);
            rest=rest.substring(jTextField3.getText().length());
            
        parts=rest.split("T");
        
        // A T section with fewer than eight values leaves all the day boxes as they were.
        if(parts.length>1){
            parts=parts[1].split(SEP);
            //Week days XX;...
            if(parts.length>=8){
                // new Boolean gives true only for the text true in any case, so any other value
                // clears the box.
                jCheckBox1.setSelected(new Boolean(parts[0]).booleanValue());
                jCheckBox2.setSelected(new Boolean(parts[1]).booleanValue());
                jCheckBox3.setSelected(new Boolean(parts[2]).booleanValue());
                jCheckBox4.setSelected(new Boolean(parts[3]).booleanValue());
                jCheckBox5.setSelected(new Boolean(parts[4]).booleanValue());
                jCheckBox6.setSelected(new Boolean(parts[5]).booleanValue());
                jCheckBox7.setSelected(new Boolean(parts[6]).booleanValue());
                jCheckBox8.setSelected(new Boolean(parts[7]).booleanValue());
            }
        }
        
        //Hours X;Y;Z
        parts=rest.split("H");
        if(parts.length>1){
            parts=parts[1].split(SEP);
            // Day cycle and both times are loaded together, and only when at least three values
            // follow H.
            if(parts.length>=3){
                jCheckBox9.setSelected(new Boolean(parts[0]).booleanValue());
                jTextField2.setText(parts[1]);
                jTextField4.setText(parts[2]);
            }
        }
        //Amount X;Y;Z
        parts=rest.split("A");
        if(parts.length>1){
            parts=parts[1].split(SEP);
            if(parts.length>=3){
                jCheckBox10.setSelected(new Boolean(parts[0]).booleanValue());
                // The amount is shown as stored, already with a point as decimal separator.
                jTextField5.setText(parts[1]);
                try{
                    // A non-numeric index is ignored and the combo keeps its current selection.
                    jComboBox1.setSelectedIndex(new Integer(parts[2]).intValue());
                }catch(NumberFormatException e){};
            }
        }
        //Combination discount item list stored in B 
        //Items XX;YY;ZZ
        parts=rest.split("B");
        if(parts.length>1){
            parts=parts[1].split(SEP);
            for(int i=0;i<parts.length;i++){
                if (parts[i].length() > 0){
                    if(parts[i].charAt(0)==' ') break;
                    Vector row=sql.resultSetToVector(sql.getConcreteItemById(new Integer(parts[i])));
                    if(row!=null){
                        row.set(3,sql.fg.setBit(row.get(3),4,true));
                        sql.updateItemOfStore(row,false);
                    }
                }
            }
        }
        
        // Requeries both tables with their current filter texts so that the newly set flags show.
        getFilteredResultSet(jTextField17.getText());
        getFilteredResultSet2(jTextField18.getText());

    }
    
    /**
     * Saves the discount. When an amount is entered but the C text is blank, it only shows
     * notFillXX and saves nothing. Otherwise it rebuilds the pattern, warns when the pattern
     * exceeds 2000 characters but still saves it, puts it into element 2 of data and calls
     * updateDiscountType.
     */
    public void transferToVector(){
        if(jTextField5!=null && jTextField5.getText().trim().length()>0 &&
                jTextField3.getText().trim().length() == 0){
            frm.showInfoDialog(this, resources.getString("notFillXX"));
        }else{
            // gridToPattern reads the flags back from the database, so the saved pattern holds
            // what markSelected and patternToGrid left there.
            gridToPattern();            
            String pattern=jTextField1.getText();            
            if(pattern.length() > PATTERN_LENGTH_WARNING)
                frm.showInfoDialog(this,resources.getString("tooMuchCombinations"));
            data.set(2,pattern);
            sql.updateDiscountType(data);
        }
    }
    
    /**
     * The same saving steps, without the check of the amount against the C text.
     */
    public void transferToVector_old(){
        gridToPattern();            
        String pattern=jTextField1.getText();            
        if(pattern.length() > PATTERN_LENGTH_WARNING)
            frm.showInfoDialog(this,resources.getString("tooMuchCombinations"));
        data.set(2,pattern);
        sql.updateDiscountType(data);
    }
    
    /**
     * getShortWeekdays gives 8 entries, index 0 empty and 1 to 7 Sunday to Saturday in the locale.
     * Each entry is shifted down one, then index 0 is blanked and Sunday goes to index 7. For
     * English, jCheckBox2 to jCheckBox8 then read Mon, Tue, Wed, Thu, Fri, Sat, Sun.
     */
    private void drawDayNames(){
        DateFormatSymbols df=new DateFormatSymbols(sql.local);
        dayNames=df.getShortWeekdays();
        //Do shift because Sunday is the first day
        int count=dayNames.length;
        if(sql.local.getLanguage() != "en"){}
        //Move all
        String last=dayNames[1];
        for(int i=0;i<count-1;i++){
            dayNames[i]=dayNames[i+1];
        }
        dayNames[0]="";
        dayNames[count-1]=last;
        jCheckBox2.setText(dayNames[1]);
        jCheckBox3.setText(dayNames[2]);
        jCheckBox4.setText(dayNames[3]);
        jCheckBox5.setText(dayNames[4]);
        jCheckBox6.setText(dayNames[5]);
        jCheckBox7.setText(dayNames[6]);
        jCheckBox8.setText(dayNames[7]);
    }
    
    /**
     * Sets changed on any key press in the field, whether or not the text changes, for example an
     * arrow key.
     */
    void addChangeListener(JTextComponent field){
        field.addKeyListener(new KeyListener(){
            public void keyTyped(KeyEvent e){}
            public void keyPressed(KeyEvent e){changed=true;}
            public void keyReleased(KeyEvent e){}
        });
    }
    
    /**
     * Sets changed on a mouse click on the component.
     */
    void addMouseChangeListener(JComponent field){
        field.addMouseListener(new MouseListener(){
            public void mouseClicked(MouseEvent e){changed=true;}
            public void mousePressed(MouseEvent e){
            }
            public void mouseReleased(MouseEvent e){
            }
            public void mouseEntered(MouseEvent e){
            }
            public void mouseExited(MouseEvent e){
            }
        });
    }
    
    /**Set or clear bit num on the selected rows and store them*/
    public void markSelected(JTable table,SortedResultSetTableModel sst,boolean bit,int num){
        // These are view rows; sst.indexes maps each one to its place in tableData, so sorting
        // does not change which record gets flagged.
        int[] rows=table.getSelectedRows();
        for(int i=0;i<rows.length;i++){
            Vector record=(Vector)sst.tableData.
                    get(sst.indexes[rows[i]]);
            // The flag value in column 3 must be an Integer for this cast.
            record.set(3,sql.fg.setBit((Integer)record.get(3),num,bit));
            // The flag is also set on the record from getRecord, and that record is the one
            // written back. With one row selected and num 4, flag 4 is set and that item is
            // stored.
            record=sst.getRecord(rows[i]);
            record.set(3,sql.fg.setBit(record.get(3),num,bit));
            sql.updateItemOfStore(record,false);
        }
        // One notification after the loop; changed is set even when no rows were selected.
        sst.fireTableDataChanged();
        changed=true;
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
        private void initComponents()
        {
                jPanel1 = new JPanel();
                jScrollPane1 = new JScrollPane();
                jTable1 = new JTable();
                jPanel10 = new JPanel();
                jTextField17 = new JTextField();
                jLabel1 = new JLabel();
                jButton7 = new JButton();
                jButton9 = new JButton();
                jButton10 = new JButton();
                jPanel2 = new JPanel();
                jButton1 = new JButton();
                jButton2 = new JButton();
                jButton3 = new JButton();
                jButton4 = new JButton();
                jButton5 = new JButton();
                jPanel3 = new JPanel();
                jLabel12 = new JLabel();
                jLabel11 = new JLabel();
                jTextField3 = new JTextField();
                jTextField1 = new JTextField();
                jPanel4 = new JPanel();
                jCheckBox1 = new JCheckBox();
                jCheckBox9 = new JCheckBox();
                jPanel5 = new JPanel();
                jLabel13 = new JLabel();
            // The time and amount fields come from factories reached through sql, so sql must
            // already be set, as the constructor does before calling this.
            SqlService sql = this.sql;
            jTextField2 = sql.fg.timeField();
            SqlService sql1 = this.sql;
            jTextField4 = sql1.fg.timeField();
                jLabel14 = new JLabel();
                jCheckBox10 = new JCheckBox();
                jPanel7 = new JPanel();
                jLabel15 = new JLabel();
            SqlService sql2 = this.sql;
            jTextField5 = sql2.fg.numberField("0");
                jComboBox1 = new JComboBox();
                jPanel8 = new JPanel();
                jCheckBox2 = new JCheckBox();
                jCheckBox3 = new JCheckBox();
                jCheckBox4 = new JCheckBox();
                jCheckBox5 = new JCheckBox();
                jCheckBox6 = new JCheckBox();
                jCheckBox7 = new JCheckBox();
                jCheckBox8 = new JCheckBox();
                jPanel9 = new JPanel();
                jPanel6 = new JPanel();
                jScrollPane2 = new JScrollPane();
                jTable2 = new JTable();
                jPanel11 = new JPanel();
                jTextField18 = new JTextField();
                jLabel2 = new JLabel();
                jButton8 = new JButton();
                jButton11 = new JButton();
                jButton12 = new JButton();
                
                // The form holds four panels in a GridBagLayout: the item table block, the
                // settings block, the combination block and the button row.
                setLayout(new GridBagLayout());
                
                // createBevelBorder(1) is a lowered bevel.
                setBorder(BorderFactory.createBevelBorder(1));
                jPanel1.setLayout(new GridBagLayout());
                
            jPanel1.setBorder(BorderFactory.createBevelBorder(1));
        jScrollPane1.setBorder(BorderFactory.createBevelBorder(1));
        // getTableModel also assigns sst, which the next line needs.
        jTable1.setModel(getTableModel());
        sst.activateTable(jTable1);
        jScrollPane1.setViewportView(jTable1);
        
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        // fill 1 is BOTH, and with both weights at 1.0 the scroll pane takes the spare room; fill
        // 2 elsewhere is HORIZONTAL.
        gridBagConstraints.fill = 1;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        jPanel1.add(jScrollPane1, gridBagConstraints);
        
        jPanel10.setLayout(new GridBagLayout());
        
        // Filter field for the item table; its key listener is added in the constructor.
        jTextField17.setFont(prop.getInputFont());
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = 2;
        gridBagConstraints.weightx = 0.7;
        gridBagConstraints.insets = new Insets(3, 3, 3, 3);
        jPanel10.add(jTextField17, gridBagConstraints);
        
        jLabel1.setFont(prop.getTitle1Font());
        jLabel1.setText(Main.resources.getString("stockCards"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.weightx = 1.0;
        jPanel10.add(jLabel1, gridBagConstraints);
        
        jButton7.setFont(prop.getTitle2Font());
        // getResource gives null for a missing image and ImageIcon then throws, so these images
        // must be on the classpath.
        jButton7.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/refresh.gif")));
            jButton7.setText(Main.resources.getString("refresh"));
        // createEtchedBorder(0) is a raised etch.
        jButton7.setBorder(BorderFactory.createEtchedBorder(0));
        jButton7.setMargin(new Insets(2, 20, 2, 20));
        jButton7.setMinimumSize(new Dimension(100, 19));
        jButton7.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                jButton7ActionPerformed(evt);
            }
        });
        
        gridBagConstraints = new GridBagConstraints();
        // gridx 2 to 4 place clear, set and refresh after the title label.
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = 1;
        jPanel10.add(jButton7, gridBagConstraints);
        
        jButton9.setFont(prop.getTitle2Font());
        // jButton9 and jButton10 have an icon but no text; they set and clear flag 3 on the
        // selected rows.
        jButton9.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/agt_action_success.png")));
        jButton9.setBorder(BorderFactory.createEtchedBorder(0));
        jButton9.setMargin(new Insets(2, 20, 2, 20));
        jButton9.setMinimumSize(new Dimension(100, 19));
        jButton9.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                jButton9ActionPerformed(evt);
            }
        });
        
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = 1;
        jPanel10.add(jButton9, gridBagConstraints);
        
        jButton10.setFont(prop.getTitle2Font());
        jButton10.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/cancel.png")));
        jButton10.setBorder(BorderFactory.createEtchedBorder(0));
        jButton10.setMargin(new Insets(2, 20, 2, 20));
        jButton10.setMinimumSize(new Dimension(100, 19));
        jButton10.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                jButton10ActionPerformed(evt);
            }
        });
        
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = 1;
        jPanel10.add(jButton10, gridBagConstraints);
        
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = 1;
        jPanel1.add(jPanel10, gridBagConstraints);
        
        
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = 1;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(jPanel1, gridBagConstraints);
        
        
        jPanel2.setLayout(new GridBagLayout());
        
        jButton1.setFont(prop.getButtonFont());
        jButton1.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/no.gif")));
            // Runs delSelection, which clears flags 3 and 4 on every store item, not only on the
            // rows the filter shows.
            jButton1.setText(Main.resources.getString("unSel"));
        jButton1.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                jButton1ActionPerformed(evt);
            }
        });
        
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = 1;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        jPanel2.add(jButton1, gridBagConstraints);
        
        jButton2.setFont(prop.getButtonFont());
        jButton2.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/down.png")));
            // Runs patternToGrid, which sets flags from jTextField1 on top of the flags already
            // set.
            jButton2.setText(Main.resources.getString("toGrid"));
        jButton2.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                jButton2ActionPerformed(evt);
            }
        });
        
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = 1;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        jPanel2.add(jButton2, gridBagConstraints);
        
        jButton3.setFont(prop.getButtonFont());
        jButton3.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/yes.gif")));
            // Hidden in the constructor.
            jButton3.setText(Main.resources.getString("toPattern"));
        jButton3.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                jButton3ActionPerformed(evt);
            }
        });
        
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = 1;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        jPanel2.add(jButton3, gridBagConstraints);
        
        jButton4.setFont(prop.getButtonFont());
        jButton4.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/save.png")));
            // Saves through transferToVector and leaves the dialog open.
            jButton4.setText(Main.resources.getString("butSave"));
        jButton4.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                jButton4ActionPerformed(evt);
            }
        });
        
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = 1;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        jPanel2.add(jButton4, gridBagConstraints);
        
        jButton5.setFont(prop.getButtonFont());
        jButton5.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/exit.gif")));
            // Closes the dialog, first asking about saving if anything was touched.
            jButton5.setText(Main.resources.getString("butCancel"));
        jButton5.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                jButton5ActionPerformed(evt);
            }
        });
        
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = 1;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        jPanel2.add(jButton5, gridBagConstraints);
        
        
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = 1;
        add(jPanel2, gridBagConstraints);
        
        
        jPanel3.setLayout(new GridBagLayout());
        
        jLabel12.setFont(prop.getTitle2Font());
        // Label of jTextField3, the text saved in the C section.
        jLabel12.setText(Main.resources.getString("amountXX"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = 2;
        gridBagConstraints.insets = new Insets(0, 10, 0, 15);
        jPanel3.add(jLabel12, gridBagConstraints);
        
        jLabel11.setFont(prop.getTitle2Font());
        // Label of the pattern field that initDialog hides.
        jLabel11.setText(Main.resources.getString("formula"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = 2;
        gridBagConstraints.insets = new Insets(0, 10, 0, 15);
        jPanel3.add(jLabel11, gridBagConstraints);
        
        jTextField3.setFont(prop.getInputFont());
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = 2;
        gridBagConstraints.weightx = 0.7;
        gridBagConstraints.insets = new Insets(0, 0, 0, 10);
        jPanel3.add(jTextField3, gridBagConstraints);
        
        jTextField1.setFont(prop.getInputFont());
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = 2;
        gridBagConstraints.weightx = 0.7;
        gridBagConstraints.insets = new Insets(0, 0, 0, 10);
        jPanel3.add(jTextField1, gridBagConstraints);
        
        
        jPanel4.setLayout(new GridBagLayout());
        
        jCheckBox1.setFont(prop.getTitle2Font());
        jCheckBox1.setText(Main.resources.getString("weekCycle"));
        jCheckBox1.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                jCheckBox1ActionPerformed(evt);
            }
        });
        
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = 1;
        // anchor 17 is WEST.
        gridBagConstraints.anchor = 17;
        jPanel4.add(jCheckBox1, gridBagConstraints);
        
        jCheckBox9.setFont(prop.getTitle2Font());
        jCheckBox9.setText(Main.resources.getString("dayCycle"));
        jCheckBox9.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                jCheckBox9ActionPerformed(evt);
            }
        });
        
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = 1;
        gridBagConstraints.anchor = 17;
        jPanel4.add(jCheckBox9, gridBagConstraints);
        
        
        // Hours panel, shown only while jCheckBox9 is checked.
        jPanel5.setLayout(new GridBagLayout());
        
        jLabel13.setFont(prop.getTitle2Font());
        jLabel13.setText(Main.resources.getString("timeIntervals"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = 2;
        gridBagConstraints.insets = new Insets(0, 10, 0, 15);
        jPanel5.add(jLabel13, gridBagConstraints);
        
        jTextField2.setFont(prop.getInputFont());
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = 2;
        gridBagConstraints.weightx = 0.7;
        gridBagConstraints.insets = new Insets(0, 0, 0, 10);
        jPanel5.add(jTextField2, gridBagConstraints);
        
        jTextField4.setFont(prop.getInputFont());
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;                        
        gridBagConstraints.fill = 2;
        gridBagConstraints.weightx = 0.7;
        gridBagConstraints.insets = new Insets(0, 0, 0, 10);
        jPanel5.add(jTextField4, gridBagConstraints);
        
        jLabel14.setFont(prop.getTitle2Font());
        jLabel14.setText(Main.resources.getString("to"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;                        
        gridBagConstraints.fill = 2;
        gridBagConstraints.insets = new Insets(0, 10, 0, 15);
        jPanel5.add(jLabel14, gridBagConstraints);
        
        
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = 1;
        gridBagConstraints.weightx = 1.0;
        jPanel4.add(jPanel5, gridBagConstraints);
        
        jCheckBox10.setFont(prop.getTitle2Font());
        jCheckBox10.setText(Main.resources.getString("comboDis"));
        jCheckBox10.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                jCheckBox10ActionPerformed(evt);
            }
        });
        
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = 1;
        gridBagConstraints.anchor = 17;
        jPanel4.add(jCheckBox10, gridBagConstraints);
        
        
        jPanel7.setLayout(new GridBagLayout());
        
        jLabel15.setFont(prop.getTitle2Font());
        jLabel15.setText(Main.resources.getString("discForm"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = 2;
        gridBagConstraints.insets = new Insets(0, 10, 0, 15);
        jPanel7.add(jLabel15, gridBagConstraints);
        
        jTextField5.setFont(prop.getInputFont());
        // 4 is SwingConstants.RIGHT, aligning the amount to the right.
        jTextField5.setHorizontalAlignment(4);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = 2;
        gridBagConstraints.weightx = 0.7;
        gridBagConstraints.insets = new Insets(0, 0, 0, 10);
        jPanel7.add(jTextField5, gridBagConstraints);
        
        jComboBox1.setFont(prop.getInputFont());
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = 2;
        gridBagConstraints.weightx = 0.2;
        gridBagConstraints.insets = new Insets(0, 0, 0, 10);
        jPanel7.add(jComboBox1, gridBagConstraints);
        
        
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = 1;
        gridBagConstraints.weightx = 1.0;
        jPanel4.add(jPanel7, gridBagConstraints);
        
        
        jPanel8.setLayout(new GridBagLayout());
        
        jCheckBox2.setFont(prop.getTitle2Font());
        // Placeholder text; drawDayNames replaces it with the locale's day names.
        jCheckBox2.setText("D");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = 1;
        gridBagConstraints.weightx = 1.0;
        jPanel8.add(jCheckBox2, gridBagConstraints);
        
        jCheckBox3.setFont(prop.getTitle2Font());
        jCheckBox3.setText("D");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = 1;
        gridBagConstraints.weightx = 1.0;
        jPanel8.add(jCheckBox3, gridBagConstraints);
        
        jCheckBox4.setFont(prop.getTitle2Font());
        jCheckBox4.setText("D");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = 1;
        gridBagConstraints.weightx = 1.0;
        jPanel8.add(jCheckBox4, gridBagConstraints);
        
        jCheckBox5.setFont(prop.getTitle2Font());
        jCheckBox5.setText("D");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = 1;
        gridBagConstraints.weightx = 1.0;
        jPanel8.add(jCheckBox5, gridBagConstraints);
        
        jCheckBox6.setFont(prop.getTitle2Font());
        jCheckBox6.setText("D");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = 1;
        gridBagConstraints.weightx = 1.0;
        jPanel8.add(jCheckBox6, gridBagConstraints);
        
        jCheckBox7.setFont(prop.getTitle2Font());
        jCheckBox7.setText("D");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = 1;
        gridBagConstraints.weightx = 1.0;
        jPanel8.add(jCheckBox7, gridBagConstraints);
        
        jCheckBox8.setFont(prop.getTitle2Font());
        jCheckBox8.setText("D");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = 1;
        gridBagConstraints.weightx = 1.0;
        jPanel8.add(jCheckBox8, gridBagConstraints);
        
        
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = 1;
        gridBagConstraints.weightx = 1.0;
        jPanel4.add(jPanel8, gridBagConstraints);
        
        // jPanel9 is empty and with weight 0.01 only takes a thin column between the check boxes
        // and the section panels.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = 1;
        gridBagConstraints.weightx = 0.01;
        jPanel4.add(jPanel9, gridBagConstraints);
        
        
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = 1;
        jPanel3.add(jPanel4, gridBagConstraints);
        
        
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = 1;
        add(jPanel3, gridBagConstraints);
        
        
        jPanel6.setLayout(new GridBagLayout());
        
        jPanel6.setBorder(BorderFactory.createBevelBorder(1));
        jScrollPane2.setBorder(BorderFactory.createBevelBorder(1));
        // getTableModelCombo assigns sst1, which the next line needs.
        jTable2.setModel(getTableModelCombo());
        sst1.activateTable(jTable2);
        jScrollPane2.setViewportView(jTable2);
        
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = 1;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        jPanel6.add(jScrollPane2, gridBagConstraints);
        
        jPanel11.setLayout(new GridBagLayout());
        
        jTextField18.setFont(prop.getInputFont());
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = 2;
        gridBagConstraints.weightx = 0.7;
        gridBagConstraints.insets = new Insets(3, 3, 3, 3);
        // Filter field for the combination table; its key listener is added in the constructor.
        jPanel11.add(jTextField18, gridBagConstraints);
        
        jLabel2.setFont(prop.getTitle1Font());
        jLabel2.setText(Main.resources.getString("itemToCombination"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.weightx = 1.0;
        jPanel11.add(jLabel2, gridBagConstraints);
        
        jButton8.setFont(prop.getTitle2Font());
        jButton8.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/refresh.gif")));
            jButton8.setText(Main.resources.getString("refresh"));
        jButton8.setBorder(BorderFactory.createEtchedBorder(0));
        jButton8.setMargin(new Insets(2, 20, 2, 20));
        jButton8.setMinimumSize(new Dimension(100, 19));
        jButton8.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                jButton8ActionPerformed(evt);
            }
        });
        
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = 1;
        jPanel11.add(jButton8, gridBagConstraints);
        
        jButton11.setFont(prop.getTitle2Font());
        jButton11.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/cancel.png")));
        jButton11.setBorder(BorderFactory.createEtchedBorder(0));
        jButton11.setMargin(new Insets(2, 20, 2, 20));
        jButton11.setMinimumSize(new Dimension(100, 19));
        jButton11.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                jButton11ActionPerformed(evt);
            }
        });
        
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = 1;
        jPanel11.add(jButton11, gridBagConstraints);
        
        jButton12.setFont(prop.getTitle2Font());
        jButton12.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/agt_action_success.png")));
        jButton12.setBorder(BorderFactory.createEtchedBorder(0));
        jButton12.setMargin(new Insets(2, 20, 2, 20));
        jButton12.setMinimumSize(new Dimension(100, 19));
        jButton12.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                jButton12ActionPerformed(evt);
            }
        });
        
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = 1;
        jPanel11.add(jButton12, gridBagConstraints);
        
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = 1;
        jPanel6.add(jPanel11, gridBagConstraints);
        
        
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = 1;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(jPanel6, gridBagConstraints);
        
    }
    
    private void jButton12ActionPerformed(ActionEvent evt){
        // Sets flag 4 on the combination table's selected rows.
        markSelected(jTable2,sst1,true,4);
    }
    
    private void jButton11ActionPerformed(ActionEvent evt){
        // Clears flag 4 on the combination table's selected rows.
        markSelected(jTable2,sst1,false,4);
    }
    
    private void jButton10ActionPerformed(ActionEvent evt){
        // Clears flag 3 on the item table's selected rows.
        markSelected(jTable1,sst,false,3);
    }
    
    private void jButton9ActionPerformed(ActionEvent evt){
        // Sets flag 3 on the item table's selected rows.
        markSelected(jTable1,sst,true,3);
    }
    
    /**
     * Asks about saving only when a field or check box was touched, and saves when the answer is
     * 0. The dialog is hidden unless saving is refused, which lets dialog.show() in initDialog return.
     */
    private void jButton5ActionPerformed(ActionEvent evt){
        if(changed && frm.saveQuestionDialog(this) == 0){
            System.out.println("Saving");
            // The same test transferToVector uses to refuse saving, taken before it runs, so a
            // refused save leaves the dialog open for the C text to be filled in.
            boolean refused=jTextField5.getText().trim().length()>0 &&
                    jTextField3.getText().trim().length() == 0;
            transferToVector();
            if(refused) return;
        }
        dialog.setVisible(false);
    }
    
    private void jCheckBox1ActionPerformed(ActionEvent evt){
        // Hiding the day panel does not clear its boxes; gridToPattern writes them either way.
        jPanel8.setVisible(jCheckBox1.isSelected());
    }
    
    private void jCheckBox9ActionPerformed(ActionEvent evt){
        // Shows the hours panel only while day cycle is checked; its times are saved either way.
        jPanel5.setVisible(jCheckBox9.isSelected());
    }
    
    private void jButton8ActionPerformed(ActionEvent evt){
        getFilteredResultSet2(jTextField18.getText());
    }
    
    private void jCheckBox10ActionPerformed(ActionEvent evt){
        // Hiding the combination panel keeps its flag 4 selections, and gridToPattern still writes
        // them.
        jPanel6.setVisible(jCheckBox10.isSelected());
    }
    
    private void jButton4ActionPerformed(ActionEvent evt){
        transferToVector();
    }
    
    private void jButton2ActionPerformed(ActionEvent evt){
        patternToGrid();
    }
    
    private void jButton3ActionPerformed(ActionEvent evt){
        gridToPattern();
    }
    
    private void jButton1ActionPerformed(ActionEvent evt){
        delSelection();
    }
    
    private void jButton7ActionPerformed(ActionEvent evt){
        getFilteredResultSet(jTextField17.getText());
    }
    private JButton jButton1;
    private JButton jButton10;
    private JButton jButton11;
    private JButton jButton12;
    private JButton jButton2;
    private JButton jButton3;
    private JButton jButton4;
    private JButton jButton5;
    private JButton jButton7;
    private JButton jButton8;
    private JButton jButton9;
    private JCheckBox jCheckBox1;
    private JCheckBox jCheckBox10;
    private JCheckBox jCheckBox2;
    private JCheckBox jCheckBox3;
    private JCheckBox jCheckBox4;
    private JCheckBox jCheckBox5;
    private JCheckBox jCheckBox6;
    private JCheckBox jCheckBox7;
    private JCheckBox jCheckBox8;
    private JCheckBox jCheckBox9;
    /**
     * Its selected index is saved as the A section's last value.
     */
    public JComboBox jComboBox1;
    protected JLabel jLabel1;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel15;
    protected JLabel jLabel2;
    private JPanel jPanel1;
    private JPanel jPanel10;
    private JPanel jPanel11;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JPanel jPanel6;
    private JPanel jPanel7;
    private JPanel jPanel8;
    private JPanel jPanel9;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    protected JTable jTable1;
    protected JTable jTable2;
    /**
     * Working pattern, filled from data in initDialog, parsed by patternToGrid and rewritten by
     * gridToPattern.
     */
    private JTextField jTextField1;
    /**
     * Filter text for jTable1.
     */
    protected JTextField jTextField17;
    protected JTextField jTextField18;
    private JTextField jTextField2;
    /**
     * Text saved in the C section; it must not be blank when an amount is entered.
     */
    private JTextField jTextField3;
    private JTextField jTextField4;
    /**
     * Amount saved in the A section; a blank value is saved as 0.
     */
    private JTextField jTextField5;
}
