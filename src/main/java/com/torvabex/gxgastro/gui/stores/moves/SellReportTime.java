/*
 * Builds the sales report bounded by both date and time of day, reusing SellReport for everything
 * but the query and the title. action chooses between the condition-based query (type 1) and the
 * selected-id query (type 2), taking the store-specific overloads when storeId is set; since it
 * overrides the parent's action, any call made through the parent dispatches here. getLabel adds
 * the two time texts from the from/to panel next to the dates.
 */
package com.torvabex.gxgastro.gui.stores.moves;

import com.torvabex.gxgastro.gui.overriden.FromToPanel;
import com.torvabex.gxgastro.gui.stores.StoreItems;
import com.torvabex.gxgastro.services.SqlReports;
import com.torvabex.gxgastro.services.SqlService;

import java.util.ResourceBundle;

public class SellReportTime extends SellReport{
    
    
    public SellReportTime(){}
    
    
    public SellReportTime(
    SqlService sql, 
        ResourceBundle res, 
        StoreItems si,
        FromToPanel ft,
        Object storeId,
        boolean nonZero,
        boolean selection){
    
    
        // Every argument goes to the parent constructor; this class adds no state of its own.
        super(sql, res, si, ft, storeId, nonZero, selection);
        boolean test = false;
        
        System.out.println( ".... Overriden .... version with time is started ...");
    
    }
    
    /**
     * Unlike SellReportPdf.action, the date strings come from the panel itself, no day interval is
     * computed, and the time bounds tfrom and tto go to each SQL builder.
     */
    public void action(int type){
    
        boolean test = false;
       
        if (test) System.out.println( ".... getting sql with time is started ....." + type);
        
        
        String from = ft.getFromUsString();
        String to = ft.getToUsString();
        
        String tfrom = ft.getTimeFrom();
        String tto = ft.getTimeTo();
        // Kept as the query when type is neither 1 nor 2.
        query = si.sst.query;
        
        switch (type) {
            
            case 1: 
         
                if (storeId == null) {
                    query =  ((SqlReports)sql).getCumulatedSellReport(si.condition, from, to, tfrom, tto, pd);
                } else {
                    query =  ((SqlReports)sql).getCumulatedSellReport(storeId, si.condition, from, to, tfrom, tto, pd);
                }
            
                break;
            
            case 2:  

                if (storeId == null) {
                    query =  ((SqlReports)sql).getCumulatedSellReportSelection(items, from, to, tfrom, tto, pd);
                } else {
                    query =  ((SqlReports)sql).getCumulatedSellReportSelection(storeId, items, from, to, tfrom, tto, pd);
                }
                break;
            
            default:
             
                break;
         }// switch
        
        if (test) System.out.println( "... query is ..."  + query);
        
    }//action
    
    /**
     * Puts the time typed in jTextField8 after the from date and jTextField11 after the to date,
     * then the total of column 4; reads data, so the table model must be loaded first.
     */
    public String getLabel(){
        return res.getString("sellReport") + " ... " +
                    res.getString("from") + " ... " + 
                    ft.getFromStr() + " " + ft.jTextField8.getText() + " ... " +
                    res.getString("to") + " ... " + 
                    ft.getToStr() + " " + ft.jTextField11.getText() + " ... " + 
                    sql.fg.getTotalFrom(data.tableData, 4, -1) + "  "  + 
                    SqlService.currencySign;
    } // getLabel()
    
  
}// com.torvabex.gxgastro.gui.stores.moves.SellReportTime
