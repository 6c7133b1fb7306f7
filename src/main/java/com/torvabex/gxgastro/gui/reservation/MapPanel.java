/*
 * Builds a time-plan grid of reservations, with one time column and one column per restaurant
 * table, and rows spaced a fixed number of minutes apart from the reservation date. Setup runs
 * only when the parent is a Reserve, which also supplies the SQL service, resources, date, filter
 * field and the step and size combo boxes. getTableModel reads the tables, builds the column
 * headers, queries the filtered reservations and wraps them in a MapTableModel that marks booked
 * cells "S", or "C" where bookings overlap. refresh rebuilds the grid from the Reserve's current
 * state, and removeEmpty drops rows that have no booking.
 */
package com.torvabex.gxgastro.gui.reservation;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.Main;
import com.torvabex.gxgastro.gui.config.Configurator;
import com.torvabex.gxgastro.gui.overriden.CenteredStringRenderer;
import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.ColoredRenderer;
import com.torvabex.gxgastro.gui.overriden.ResultSetComboBoxModel;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.Container;
import java.awt.Insets;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableModel;

public class MapPanel extends JPanel {
    //==========================================================================
    
    Container parent=null;
    protected SqlService sql=null;
    protected ResourceBundle resources=null;
    public MapTableModel sst=null;
    /**
     * Each element is a Vector holding query columns 1, 3, 4, 2 and 5, then the table's ColHeader.
     * The model treats index 0 as the table id, index 3 as the room id and bit 3 of index 4 as a
     * hidden flag; index 1 is the header name.
     */
    Vector tables=new Vector();
    protected String dFrom=null;
    protected String filter;
    protected AppProperties property=new AppProperties();
    
    /**
     * Stays 0 until the constructor reads the configured width.
     */
    int TIME_WIDTH=0;
    int TABLE_WIDTH=30;
    public ResultSetComboBoxModel cbm=null;    
    Configurator configurator=new Configurator();        
    public JComboBox step;
    public JComboBox size;
    /**
     * Minutes per grid row; the default is kept when there is no step combo box.
     */
    public int istep=15;
    /**
     * Number of grid rows; the default is kept when there is no size combo box and no valid
     * configured row count.
     */
    public int isize=400;    
    public Reserve r=null;
    
    
    //==========================================================================
    
    public MapPanel(Container parent) {
        
        this.parent=parent;
        configurator=new Configurator();
        
        // For any other parent nothing is set up, so sql, resources, r and jTable1 stay null and
        // the other methods cannot run.
        if (parent instanceof com.torvabex.gxgastro.gui.reservation.Reserve) {
            Reserve reserve=(Reserve)parent;
            this.sql=reserve.sql;
            this.step=reserve.jComboBox1;
            this.size=reserve.jComboBox2;        
            this.resources=reserve.resources;
            this.dFrom=reserve.dFrom;
            this.filter="";
            this.r=reserve;
            // This local Configurator shadows the field and is only used to read the time column
            // width.
            Configurator configurator=new Configurator();
            TIME_WIDTH=configurator.getIntPar(configurator.WIDTH_RESER_TIME);        
            initComponents();
        }        
    }// MapPanel
    
    //==========================================================================                

  public TableModel getTableModel() {
        boolean test=false;        
        // Each call starts a fresh tables list, so table columns follow the current database
        // order.
        ResultSet trs=sql.getAllTablesOrdered();
        tables=new Vector();       
        try{                        
            while(trs.next()) {
                Vector t=new Vector();
                t.add(trs.getObject(1));
                t.add(trs.getObject(3));
                t.add(trs.getObject(4));
                t.add(trs.getObject(2));
                t.add(trs.getObject(5));             
                tables.addElement(t);
            }           
        } catch(SQLException e) {
            System.out.println("Error....");
            System.out.println ("Message: " + e.getMessage ());
            e.printStackTrace();        
        } // try
        // Runs even after an SQLException, so tables then holds only the rows read before the
        // failure.
        sql.closeRes(trs);  
        
        sst=null;        
        int sizey=tables.size();
        // Slot 0 is the time column, so table i gets header i+1, which matches the model's cell
        // column col+1.
        ColHeader ch[]= new ColHeader[sizey+1];
        
        // Time header 
        ch[0] = new ColHeader(resources.getString("time"),null,TIME_WIDTH,new CenteredStringRenderer(), null, false, null,0);            
        
        // Table header 
        
        for(int i=0; i<sizey; i++) {
            Vector t=(Vector)tables.get(i);
            ch[i+1]=new ColHeader(sql.fg.fromUnicode((String)t.get(1)),sql.fg.fromUnicode((String)t.get(1)),TABLE_WIDTH,new ColoredRenderer(), null, false,null,0);
            // The header is appended as element 5 of the table's vector; the model only reads
            // elements 0, 3 and 4.
            t.add(ch[i+1]);
            tables.set(i,t);
        }                                
        // dFrom is parsed and reformatted into the form the reservation query expects.
        String from=sql.dateToUSString(  sql.stringToDate(dFrom));        
        
        if (step!=null) istep=new Integer(step.getSelectedItem().toString());
        int csize=0;
        csize=configurator.getIntPar(configurator.TIMEPLAN_ROWS);
        if (size!=null) isize=new Integer(size.getSelectedItem().toString());
        // A configured row count between 1 and 5000 overrides the size combo box. For example, 96
        // rows at a 15 minute step covers 24 hours, while 0 keeps the combo value.
        if (csize>0 && csize<=5000) isize=csize; 
        
        // This is why the timeplan doesn't work without the reservation GUI
        // Can be improved..
        if (r.jTextField17!=null) filter=r.jTextField17.getText();        
        ResultSet filteredReservationsList = sql.getFilteredReservationsList(filter, from);                
        // The constructor fills the grid at once from the step, size and date passed here.
        sst = new MapTableModel (filteredReservationsList, ch, sql.utf, sql, tables, dFrom, istep, isize);
        
        if (test) {
            System.out.println("******** * * * * * * * * * * * * **********");
            sql.fg.listVector(tables);
            sql.fg.listVector(sst.tables);
        }
        
        return sst;           
        
    } // getTableModel
    
    
    //================ Method Refresh =========================
    public void refresh() {        

        //Refresh from reserve        
        if (r!=null) {
            // Unlike getTableModel, this reads the filter field without a null check.
            filter=r.jTextField17.getText();
            dFrom=r.dFrom;
            if (step!=null) istep=new Integer(step.getSelectedItem().toString());           
        }
        
        // Builds a new model from current state. activateTable then binds it to the JTable, which
        // must happen before setConcreteRoom uses the table's column model.
        jTable1.setModel(getTableModel());
        sst.activateTable(jTable1);
                
        // The step and size are set again on the new model, the query is rerun and the rows are
        // rebuilt, so the cell marks reflect them.
        sst.step=istep;
        sst.tableSize=isize;
        String from=sql.dateToUSString(  sql.stringToDate(dFrom));
        sst.rs=sql.getFilteredReservationsList(filter, from);
        sst.readDataFromResultSet();            
        sst.fireTableDataChanged();
        // Runs after the data-changed event, so the indexes are rebuilt over the new row set.
        sst.reallocateIndexes();                
        // setConcreteRoom(null) takes the room id from cbm, so cbm must be set first. If it is
        // null, column visibility is left unchanged.
        sst.cbm=cbm;  
        sst.setConcreteRoom(null);
    } // refresh 
    
    
    
    
    //================ Method RemoveEmpty =========================
    public void removeEmpty() {
        // Only the model's rows are removed, and the next refresh brings the empty rows back.
        for (int i=0; i<sst.tableData.size(); i++) {
            Vector row=(Vector)sst.tableData.get(i);
            if (!testVector(row)) {
                sst.tableData.remove(i);
                // After a removal the next row moves into index i, so i is stepped back to check
                // it as well.
                i--;
            } // if
        } // for i
        sst.fireTableDataChanged();       
    } // removeEmpty 
    
    //================ Method TestVector =========================
    // Returns true if there is a reservation in Vector
    
    public boolean testVector(Vector v) {
        boolean test=false;
        // Data starts at position 1
        if (test) System.out.println("Reservation vector is"+v);
        // A row holds the label at 0, table cells at 1 to n, the timestamp at n+1 and two trailing
        // slots, so it has n+4 entries. With 2 tables the size is 6 and the loop checks only
        // indexes 1 and 2.
        for (int i=1;i<v.size()-3; i++) {
            if (v.get(i)!=null) {
                if (test) System.out.println("... item is "+v.get(i));
                return true;
            } // if
        } // for i
        return false;
    } // testVector
 
    
    //==========================================================================
    private void initComponents() {//GEN-BEGIN:initComponents
        java.awt.GridBagConstraints gridBagConstraints;
        
        jScrollPane1 = new JScrollPane();
        jTable1 = new JTable();
        jLabel4 = new JLabel();
        jButton7 = new JButton();
        
        setLayout(new java.awt.GridBagLayout());
        
        // getTableModel sets sst, which the next line needs.
        jTable1.setModel(getTableModel());
        
        sst.activateTable(jTable1);
        
        jScrollPane1.setViewportView(jTable1);
        
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(jScrollPane1, gridBagConstraints);
        
        
        
        
        
        jLabel4.setFont(property.getTitle2Font());
        jLabel4.setText(Main.resources.getString("timePlan"));
        jLabel4.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("resTimePlan"));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(0, 10, 0, 7);
        add(jLabel4, gridBagConstraints);
        
        jButton7.setFont(property.getTitle2Font());
        jButton7.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/cancel.png")));
        jButton7.setText("\n");
        jButton7.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("resDelEmpty"));
        jButton7.setBorder(BorderFactory.createEtchedBorder(0));
        jButton7.setMargin(new Insets(2, 2, 2, 2));
        jButton7.setMinimumSize(new java.awt.Dimension(100, 19));
        // The button removes all rows that have no booking in any table column.
        jButton7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });
        
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        add(jButton7, gridBagConstraints);
        
       	}//GEN-END:initComponents
    
    private void jButton7ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton7ActionPerformed
        removeEmpty();
    }//GEN-LAST:event_jButton7ActionPerformed
    
    
    
    
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JScrollPane jScrollPane1;
    /**
     * Public so callers can reach the grid. It is null when the parent is not a Reserve.
     */
    public JTable jTable1;
    private JLabel jLabel4;
    private JButton jButton7;
    // End of variables declaration//GEN-END:variables
    
    
    
}// MapPanel
