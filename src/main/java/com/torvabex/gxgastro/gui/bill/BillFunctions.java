/*
 * Turns item moves into bills and renders them for printing. newMoveSaleAction builds a bill row
 * with genNewMove, totals the move rows, and then commits the head, bill, cash balance and order
 * updates in one transaction. printBill splits a configured pattern on ### into exactly 27 tokens
 * and fills them through the head, body, footer, VAT and discount helpers, which all share the
 * token cursor i. It then hands head, items, footer and payments to the fmBill printer chosen in
 * the constructor. takeAndGoBill rewrites the tax of a bill's rows to the configured take and go
 * rate.
 */
package com.torvabex.gxgastro.gui.bill;

import com.torvabex.gxgastro.gui.config.ConFunctions;
import com.torvabex.gxgastro.gui.config.Configurator;
import com.torvabex.gxgastro.print.PrintOrder;
import com.torvabex.gxgastro.print.PrintingCut;
import com.torvabex.gxgastro.services.Logger;
import com.torvabex.gxgastro.services.RemDiak;
import com.torvabex.gxgastro.services.SqlService;
import com.torvabex.gxgastro.services.VATFunctions;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.Date;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JOptionPane;

public class BillFunctions {
    public SqlService sql;
    
    /**
     * Seed passed to genNextNumber when no bill exists yet, so the first bill number is derived
     * from it.
     */
    public String FIRST_MOVE_NUMBER = "B000000";
    /**
     * Splits the bill pattern into tokens and splits the print command around the file path; also
     * the placeholder that the couvert text replaces.
     */
    public String SEP = "###";
    /**
     * Alternative command separator, used in outToPrint only when found after position 0 of the
     * command.
     */
    public String SEPM = "@@@";
    /**
     * Shared cursor into the token array. Every print helper reads tokens[i++], so the helpers
     * must run in head, body, footer, VAT, discount order, and callers save and restore it to
     * reuse a token group.
     */
    int i = 0;
    /**
     * Overwritten by the footer renderers with the bill total at index 9.
     */
    public BigDecimal total;
    public BigDecimal totalDiscount;
    
    public String NL = "\r\n";
    /**
     * Pay type remembered from the last newMoveSaleAction call; genNewMove falls back to the
     * configured most used type while it is null.
     */
    Integer payType = null;
    
    /**
     * Relative path, so it resolves against the process working directory.
     */
    public String BILL_LOG_FILE = "../../bill_log.txt";
    
    public ResourceBundle res = null;
    
    /**
     * When non-null, replaces the configured bill print command in outToPrint.
     */
    public String prtComm = null;
    
    /**
     * The constructor replaces both initial instances.
     */
    public  Configurator c = new Configurator();
    public IPrintBill fmBill = new PrintBill();
    /**
     * Table and bill number text built by printBillHead_new and appended to the fiscal printer
     * footer; it is assigned only when the table line is printed.
     */
    private String strBillTable = "";
    
    public BillFunctions(SqlService sql) {
        this.sql = sql;
        c = new Configurator();
        // The FM3000 printer is used only when FM_NAME is set and is not the literal "None"; a
        // missing property selects the plain printer.
        if (c.localProp.getProperty(c.FM_NAME)!=null
        && !c.localProp.getProperty(c.FM_NAME).equals("None")){
            fmBill = new PrintBillFM3000();
        }else{
            fmBill = new PrintBill();
        }
        
    }
    
    /**
     * Builds a new bill row of 14 positions (0 to 13) with defaults; newMoveSaleAction fills the
     * order, VAT rate, move, head field and total afterwards, and the database assigns the real id
     * at position 0.
     */
    public Vector genNewMove(){
        boolean test = false;
        Vector v = new Vector();
        v.add(new Integer(0)); // b_id, autoincrement
        v.add(new Integer(0)); // order id
        v.add(new Integer(0)); // VAT rate 2
        if (payType==null) v.add(c.getMostPayTypeId());  // payType 3
        else v.add(payType);                                   // payType 3
        // The employee's own cash box wins; -1 means none is assigned, and the configured
        // BILL_CASH box is used instead.
        int cash = sql.getCashForEmp(sql.userId); // cashBox 4
        if (cash ==-1) cash = c.getIntPar(c.BILL_CASH);
        v.add(new Integer(cash));  
        v.add(new Integer(0));   // move id 5
        v.add(new Integer(sql.userId));   // e_id 6
        v.add(new Integer(0));   // 7
        v.add(new Integer(0));   // 8
        v.add(new Double(0)); // total 9
        Date d = Calendar.getInstance().getTime();
        v.add(sql.dateToUSString2(d));  // date 10
        v.add(sql.dateToTime(d));  // time 11
        v.add(new Integer(0));   // 12
        // The number after the seed is used only when no bill exists; otherwise the next number
        // follows the number stored at position 13 of the bill with the highest id.
        String newNum = sql.fg.genNextNumber(FIRST_MOVE_NUMBER);
        Vector maxId  = sql.getBillWithMaxId();
        if (maxId!=null) newNum = sql.fg.genNextNumber(maxId.get(13).toString().trim());// next number after the bill with max id
        v.add(newNum);
        if (test) System.out.println("... is inserted new bill"+v);
        return  v;
    }
  
    /**
     * Sums rows as -column18 × (1 + column19/100): a row with -100 and 21 adds 121. beforeFirst
     * rewinds the set so it can be read again after other passes. On an SQL error the partial sum
     * is still rounded and returned.
     */
    double countTotalVAT(ResultSet rs){
        double total = 0;
        try {
            rs.beforeFirst();
            while(rs.next()) total += -1.0 * rs.getDouble(18) 
            * (1+ (double) rs.getDouble(19)/100);
            } catch (SQLException e) {e.printStackTrace();}
            int decimal = new ConFunctions(sql).getInt(1);
            
            // The sum is formatted with the decimal count from ConFunctions setting 1 and parsed
            // back, so the result carries that rounding.
            total = new Double(sql.fstr(null,true,9,decimal,total));
            return total;
    }
    
    /**
     * Returns the tax rate from sql.getTaxRate only when columns 19 and 20 of every row match the
     * first row; an empty set, any differing row, or an SQL error gives 0.
     */
    int getVATRate(ResultSet rs) {
        // in case that all VAT are the same will be the rate set, otherwise zero
     	int id = 0;
    	 try {
    		if ((rs.first()) ){
				double d = rs.getDouble(19);
				double d1 = rs.getDouble(20);
				while (rs.next()){
					if (d != rs.getDouble(19)) return 0;
				    if (d1 != rs.getDouble(20)) return 0;
    		    }
				return sql.getTaxRate(d,d1);
			 }  
    		 else { return 0;}
    	 	} catch (SQLException e) {
    	 		e.printStackTrace();
    	 		return 0;
    	 	}
    }
    
    /**
     * Turns an item move into a bill. Either the head update, bill insert, cash balance change and
     * order update all commit together, or all roll back, the head keeps its status and the user
     * is told.
     */
    public void newMoveSaleAction(Vector sHead, ResultSet rows,
      Integer payType){
        boolean test = false;
        if (test) System.out.println("****  Move sale action is started... ***  ");
        // Stored before any check, so it also affects later genNewMove calls even when this method
        // returns early.
        this.payType = payType;
        
        Vector payTypeV = sql.getConcretePayType(payType);
        boolean toCashBox = true;
        // Bit 0 of the pay type's fourth field marks a payment that does not go into the cash box;
        // when the pay type row is missing or short, the cash box is updated.
        if (payTypeV != null && payTypeV.size() >= 4) {	toCashBox = !sql.fg.getBit(payTypeV.get(3), 0); }
        if (sHead == null) return;
        // The move head id at position 0 links the head to its order, if one exists.
        Vector order = sql.getOrderForIssue(((Number)sHead.get(0)).intValue());
        Vector newPay = this.genNewMove();
        
        if (order != null) {
            newPay.set(1,order.get(0)); // order 1
            // Records the current user on the order; it is written only inside the transaction
            // below.
            order.set(2, new Integer(sql.userId)); // update order
        }
        
        newPay.set(5,sHead.get(0));
        newPay.set(7,sHead.get(3));
        double total= 0.0;
        if (rows != null) {
           // With ConFunctions bit 1.0 set, the total is the negated sum of column 18; otherwise
           // countTotalVAT adds VAT to each row.
           if ((new ConFunctions(sql).isBit(1,0))){
                 total = -1*sql.getTotalFrom(rows,18,0);  
                 
                } else {
                 total= countTotalVAT(rows);
                }
                
                newPay.set(2,new Integer(getVATRate(rows)));  //  VAT rate
                newPay.set(9,new Double(total));  //  total
            }
           
            // The old status is kept so the head can be restored in memory if the transaction
            // rolls back; the new status has bit 0 set.
            Object oldStatus = sHead.get(11);
            Integer Status = sql.fg.setBit(sHead.get(11),
            0,true);
            sHead.set(11,Status);
           
            // Auto-commit stays off until after the catch, so all four updates form one
            // transaction.
            sql.setAutoCommit(false);
            try {
                // The SQL service returns -1 for a failed statement instead of throwing, so each
                // failure is raised here to reach the rollback.
                if (sql.updateItemMoveHead(sHead) != 0) throw new SQLException("move head not updated");
                
                int newBillId = sql.insertNewBill(newPay);
                if (newBillId == -1) throw new SQLException("bill not inserted");
                
                // The generated id must be in place before the order is updated, because position
                // 8 of the order takes the bill id from here.
                newPay.set(0,new Integer(newBillId));   // set bill id - autoincrement
                if (test) System.out.println("New bill head is ...."+newPay);
                if (toCashBox) {
					// The cash change is the total rounded half-up to 2 decimals; new
					// BigDecimal(double) keeps the binary value, so 7.5 becomes 7.50.
					if (sql.updateCashBalance(((Number)newPay.get(4)).
						intValue(),new BigDecimal(total).setScale(2, BigDecimal.ROUND_HALF_UP)) != 0)    // cash box
						throw new SQLException("cash balance not updated");
                }
                
                if (order != null) {
                    order.set(8, (newPay.get(0))); // bill id
                    if (sql.updateOrder(order) != 0) throw new SQLException("order not updated");
                }
                sql.commit();
            } catch (Exception e) {
                e.printStackTrace();
                sql.rollBack();
                sHead.set(11, oldStatus);
                if (res==null) res = ResourceBundle.getBundle("com/torvabex/gxgastro/AppTexts");
                JOptionPane.showMessageDialog(null, res.getString("billNotCreated"));
            }
            // Runs on both paths, so the connection is back in auto-commit after success or
            // rollback.
            sql.setAutoCommit(true);
            if (test) System.out.println("****  Move sale action is ended... ***  ");
    } 

    /**
     * VATFunctions reads columns 17, 18 and 19 of the rows; the rows are negated after calcVat.
     * printBill uses each entry's positions 0, 2, 3 and 4 and treats the last entry as the totals.
     */
    Vector getBillVAT(Vector bill, ResultSet rows, boolean withVAT, int rate){
        VATFunctions vf = new VATFunctions(rows, 
                17, 18 , 19, -1, this.sql);
        vf.calcVat();
        vf.negate();
        Vector all = vf.recalcAll(withVAT,rate);
        return all;
    }
    
    /**
     * miss is the token count minus 27: 25 tokens gives -2 and prints that 2 separators are
     * missing.
     */
    void missing(int miss){
        if (miss < 0) System.out.println("In definition are missing  "+ (-1*miss)+"x " +SEP);
        if (miss > 0) System.out.println("In definition reside  "+ (miss)+"x " +SEP);
    }
    
    /**
     * Writes the bill to out.txt in the working directory and runs the print command on it; the
     * cash drawer command, if enabled, runs first.
     */
    void outToPrint(String out, Configurator c){
        boolean test =false;
        String filename = "out.txt";
        out = sql.fg.testLines(out);
        if (c.getBoolPar(c.ORDER_LINES)){
            out = sql.fg.tesLines2(out);
        } 
        
        // getBytes uses the platform default charset.
        byte [] trr = out.getBytes();
        if (test) for (int i = 0; i < trr.length; i++){
            char ch=(char) trr [i]; System.out.print(ch);
            if (trr[i]==10 )System.out.println("line...");
            if (trr[i]==13) System.out.println("line... 2");
        }
        String drawer = c.getTxtPar(c.CASH_BOX_COMMAND);
        if (c.getBoolPar(c.CASH_BOX_PRESENT)){
            try {
                System.out.println("... cash Box command is...."+ drawer);
                Runtime rt = Runtime.getRuntime();
                rt.exec(drawer);
            } catch(IOException e){
                System.out.println(e.getMessage());
                e.printStackTrace();
            }
        }
        String comm = c.getTxtPar(c.BILL_PRT_COMM);
        // A non-null prtComm takes precedence over the configured command.
        if (( prtComm) !=null)comm = prtComm;
        try {
            BufferedOutputStream file =
            new BufferedOutputStream (new FileOutputStream(filename));
            try { file.write(trr); } finally { file.close(); }
            String absFileName = new File(filename).getAbsolutePath();
            
            // A command with a separator has the absolute path inserted between its two parts with
            // no added space: "prog /x ### /q" becomes "prog /x " + path + " /q", and pathStart is
            // 8. split drops a trailing empty part, so "prog ###" has one part and gets the path
            // after a space.
            String [] commf = comm.split(SEP);
            if (comm.indexOf(SEPM) > 0 ) commf = comm.split(SEPM);
            
            if (commf.length>1) comm = commf[0]+absFileName;
            else comm = commf[0]+" "+absFileName;
            if (commf.length>1) comm +=commf[1];
            // Start and end offsets of the path inside comm, so splitCommand can keep a path with
            // spaces as one argument.
            int pathStart = commf.length>1 ? commf[0].length() : commf[0].length()+1;
            
            System.out.println(comm);
            Runtime rt = Runtime.getRuntime();
            rt.exec(PrintOrder.splitCommand(comm, pathStart, pathStart+absFileName.length()));
        }
        catch(IOException e){       // Handle I/O errors...
            e.printStackTrace();
        }
    }
    
    /**
     * The discount is the total of column 18 minus the total of column 16, rounded half-up to 2
     * decimals; zero means printDiscount prints no discount line.
     */
    BigDecimal getTotalDiscount(ResultSet rows){
        BigDecimal tot = new BigDecimal(sql.getTotalFrom(rows,18,0));
        BigDecimal totD = new BigDecimal(sql.getTotalFrom(rows,16,0));
        BigDecimal dis = tot.subtract(totD).setScale(2, BigDecimal.ROUND_HALF_UP);
        return dis;
    }
    
    /**
     * Loads the rows of the voucher at bill position 5 and applies the take and go tax to each
     * one; a missing tax row stops before any change.
     */
    public void takeAndGoBill(Vector bill){
        boolean test = false;
        if (test) System.out.println("Tax changing on bill will now started ..." +bill);
        
        String q=  sql.getRowsOfVoucherWithItemdataQuery2(bill.get(5));
        
        ResultSet r = sql.exeQuery(q);
        
        Vector rows = sql.resultSetToVectorVectors(r, true);
        if (test)   sql.fg.listVector(rows);
        Vector tax = getTaxForGo();
        
        if (tax==null) {
            System.out.println("Error tax rate for take and go is not set ... ");
            return;
        }
        if (test)System.out.println("TaxRate is "+tax);
        for (int i=0;i<rows.size();i++){
            Vector rr= (Vector)rows.get(i);
            setGoTax(rr,tax);
        }
        
    }
    

    /**
     * Sets the take and go tax on the row unless its tax was already changed.
     * @param row vector
     * @param tax tax vector
     */
    public void setGoTax( Vector row, Vector tax) {
        boolean test = false;
        if (test)System.out.println("Vector of row is ..."+row.size()+" / "+
        sql.fg.getBit(row.get(23),10)+" / "
        +sql.fg.vecToString2(row));
        boolean taxChange = !sql.fg.getBit(row.get(23),10);
        if (taxChange){
            // Tax positions 1 and 4 go into row positions 18 and 19.
            row.set(18,tax.get(1));
            row.set(19,tax.get(4));
            sql.updateMove(updateRow( row));
            if (test)System.out.println("Tax is changed to..."+row.size()+" / "+
            sql.fg.getBit(row.get(23),10)+" / "
            +sql.fg.vecToString2(row));
        }
    }
    
    /**
     * Builds the 14 positions passed to sql.updateMove: positions 0 to 6, then 15 to 19, then 10
     * and 21, in exactly this order.
     */
    public Vector  updateRow(  Vector oldRow) {
        
        Vector v = new Vector();
        v.add (oldRow.get(0));
        v.add (oldRow.get(1));
        v.add (oldRow.get(2));
        v.add (oldRow.get(3));
        v.add (oldRow.get(4));
        v.add (oldRow.get(5));
        v.add (oldRow.get(6));
        
        v.add (oldRow.get(15));
        v.add (oldRow.get(16));
        
        v.add (oldRow.get(17));
        v.add (oldRow.get(18));
        v.add (oldRow.get(19));
        v.add (oldRow.get(10));
        v.add (oldRow.get(21));
        return v;
    }  
    
    /**
     * The take and go tax id is ConFunctions integer 5; the returned row may be null, which
     * takeAndGoBill checks.
     */
    public Vector getTaxForGo(){
        ConFunctions cf = new ConFunctions(sql);
        
        int taxId = cf.getInt(5);
        sql.getTaxRate(2.0,2.0);
        ResultSet rs = sql.getConcreteTaxRate(new Integer(taxId));
        Vector v = sql.resultSetToVector(rs,true);
        
        return v;
        
    }
    
    
   // PRINT BILL CODE 
    
    
    
    public void printBill(Vector order, Vector bill, boolean isFM, Vector payStructure) {
        if (res==null) res = ResourceBundle.getBundle("com/torvabex/gxgastro/AppTexts");
        
        RemDiak rd = new RemDiak(res);
        boolean test = false;
        
        int tokensCount = 27;
        
        if (bill ==null) bill = sql.resultSetToVector( sql.getBillOrder(order));
        
        BigDecimal r = new BigDecimal(1.0);
        boolean secCurr = c.getBoolPar(c.SECOND_CURR);
        // Either ratio at or below 0 turns off both second currency printing and the ratio, so r
        // stays 1.
        boolean isSecCurrSum = true;   // default is suma in one currency and then calculated to other currency
        //second currency
        try{
            BigDecimal r1 = new BigDecimal("1");  // default condition is suma in one currency only one ratio
            BigDecimal r2 = new BigDecimal("1");
            // Empty or missing ratios default to 1; a ratio that fails to parse is caught, leaving
            // r at 1 and secCurr as configured.
            if (c.getTxtPar(c.SECOND_CURR_RATIO_1)!=null && c.getTxtPar(c.SECOND_CURR_RATIO_1).trim().length() >0 ) {
                r1 = new BigDecimal(c.getTxtPar(c.SECOND_CURR_RATIO_1));
            }
            if (c.getTxtPar(c.SECOND_CURR_RATIO_2)!=null && c.getTxtPar(c.SECOND_CURR_RATIO_2).trim().length() >0 ) {
                r2 = new BigDecimal(c.getTxtPar(c.SECOND_CURR_RATIO_2));
            }
            if (r1.doubleValue() <= 0) {secCurr = false; isSecCurrSum = false; }
            if (r2.doubleValue() <= 0) {secCurr = false; isSecCurrSum = false;  }
            // Equal ratios disable the second currency line, but r is still computed and equals 1.
            if (r1.doubleValue() == r2.doubleValue())  secCurr = false;
            // r is ratio 1 / ratio 2 at 5 decimals: 1 and 25 give 0.04000.
            if (isSecCurrSum) r = r1.divide(r2,5,BigDecimal.ROUND_HALF_UP);
            if (test) System.out.println("..."+r1+" ... "+r2+" ... "+r);
            
        } catch(Exception e){
            e.printStackTrace();
        }
        
        ConFunctions cf = new ConFunctions(sql);
        
        // Decimal places for amounts on the bill.
        int rate  = cf.getInt(1) ;
        System.out.println("!!! Rate:"+rate);
        
        boolean withVAT = cf.isBit(1,0);
        
        String pattern = c.getBillTxt();
        String [] filial = c.getFilial();
        
        if (test) System.out.println("Pattern is ..."+pattern);
        
        String tokens [] = pattern.split(SEP);
        
        if (test) System.out.println("... number of tokens is ..."+ tokens.length);
        
        int miss =  tokens.length - tokensCount;
        // A pattern that does not split into exactly 27 tokens is reported and nothing is printed.
        if ( miss !=0 ) {missing(miss); return;}
        ResultSet rows = sql.getRowsOfVoucher((Integer) bill.get(5));
        
        BigDecimal dis= getTotalDiscount(rows);
        
        Vector all= getBillVAT(bill,rows,withVAT,c.getIntPar(c.VAT_LIST_ROUND));
        
        // vatc counts the VAT groups plus the trailing totals entry, so vatc > 2 means at least
        // two rates.
        int vatc= all.size();
        Vector rowData  = sql.resultSetToVector(rows);
        StringWriter sw2 = new StringWriter();
        i =0;
        
        // HEAD
        StringWriter sw = printBillHead(bill,order,tokens,filial,c);
        
         // With BILL_NO_DIA set, RemDiak converts the text before it reaches the fiscal printer.
         if (c.getBoolPar(c.BILL_NO_DIA)) this.fmBill.setHead(rd.convert(sw.toString()));
        else this.fmBill.setHead(sw.toString()); 
        
        // Cursor after the head; every row restarts from it, so each item reuses tokens 9 to 13.
        int ix = i;
        
        // BODY 
        while (rowData !=null){
            // The position of the row's VAT rate in the tax table; addItem receives it minus one.
            int vat = this.sql.getTaxID(Double.valueOf(rowData.get(18).toString()));
            i = ix;
            if (test) System.out.println("... rowData are"+rowData);
            
            if (secCurr) {
                sw = printBillBodySec(sw, rowData,tokens,rate,vatc,c,r);
                // Unit price is -column17 / -column5, or 0.00 for zero quantity. The two-argument
                // divide takes 4 as rounding mode (half-up), so the result keeps the dividend's
                // scale: 31.00 / 2 gives 15.50, but 31 / 2 gives 16.
                this.fmBill.addItem( 
                  (c.getBoolPar(c.BILL_NO_DIA)? rd.convert(rowData.get(14).toString()) :rowData.get(14).toString()),
                  (new BigDecimal(rowData.get(5).toString()).doubleValue() == 0 ? new BigDecimal("0.00") 
                  :new BigDecimal(rowData.get(17).toString()).negate().divide(new BigDecimal(rowData.get(5).toString()).negate(),4))  , 
                  new BigDecimal(rowData.get(5).toString()).negate(), 
                  vat - 1 , 
                  new BigDecimal(rowData.get(17).toString()).negate(), 
                  sql.currencySign,
                  c.getTxtPar(c.SECOND_CURR_NAME),r);
            }
            else 
            { 
                sw = printBillBody(sw, rowData,tokens,rate,vatc,c);
                this.fmBill.addItem(
                  (c.getBoolPar(c.BILL_NO_DIA)? rd.convert(rowData.get(14).toString()) :rowData.get(14).toString()),
                  (new BigDecimal(rowData.get(5).toString()).doubleValue() == 0 ? new BigDecimal("0.00") 
                  :new BigDecimal(rowData.get(17).toString()).negate().divide(new BigDecimal(rowData.get(5).toString()).negate(),4)) ,
                  new BigDecimal(rowData.get(5).toString()).negate(), 
                  vat - 1 ,
                  new BigDecimal(rowData.get(17).toString()).negate(),sql.currencySign);
            }    
                        
            // Reads the next row; null at the end of the set ends the loop.
            rowData = sql.resultSetToVector(rows);
        }
        
        String couvert = new String();
        if (c.getBoolPar(c.COUVERT_ENABLE)){
            
            couvert = "\n"+c.getTxtPar(c.COUVERT);
            // The couvert amount is the printer sum × (100 + percent) / 100: 10 percent and a sum
            // of 50.00 give 55.00, which replaces the first ### in the COUVERT text.
            BigDecimal cPr =new BigDecimal(c.getTxtPar(c.COUVERT_PERC)).add(new BigDecimal("100"));
            BigDecimal c2 = cPr.divide(new BigDecimal("100"),2,BigDecimal.ROUND_HALF_UP);
            cPr = this.fmBill.sum().multiply(c2);
            c2 = cPr.setScale(2, BigDecimal.ROUND_HALF_UP);
            couvert = couvert.replaceFirst("###",(" "+c2.toString()+" "));
                    
        }else  { couvert = "";}
        
  //bill footer, vat, discount      
        ix = i;

        sw = printBillFooter(sw, tokens, bill,all,rate,vatc,r);
        // Restoring i before the second footer run leaves the cursor where the first run left it.
        i = ix;
        sw2 = new StringWriter();
        sw2 = printBillFooter(sw2, tokens, bill,all,rate,vatc,r);
        
        sw = printBillVAT(sw, tokens, all,c.getIntPar(c.VAT_LIST_ROUND),vatc);
        // Saved so cutLineOfDiscount can read the same discount tokens that printDiscount just
        // consumed.
        ix = i;
        sw = printDiscount(sw, tokens, rate,dis);
        //cut last line of discount
        i = ix;
        sw2 = new StringWriter();
        // Holds the discount heading, amount and closing token for the fiscal footer, or null when
        // there is no discount.
        String [] retDisc = cutLineOfDiscount(sw2, tokens, rate,dis);
        
 //INSERT COUVERT!!!      

        sw.write(couvert);      
        
        if (c.getBoolPar(c.BILL_NO_DIA)) // CONVERTING TO DIA ENCODING
        {  
                if (retDisc != null) {
                    this.fmBill.setFooter(rd.convert(strBillTable + couvert + retDisc[0] + retDisc[1] + retDisc[2] 
                + tokens[tokensCount-1]));
                } else {
                    this.fmBill.setFooter(rd.convert(strBillTable + couvert + tokens[tokensCount-1]));
                }    
        } 
        else 
        {
                  if (retDisc != null) {
                    this.fmBill.setFooter(strBillTable + couvert + retDisc[0] + retDisc[1] + retDisc[2] 
                    + tokens[tokensCount-1]);
                } else {
                    this.fmBill.setFooter(strBillTable + couvert + tokens[tokensCount-1]);
                }     
        }
        
        ///ADD pay structure
        Vector payTypeV = null;
        // Pads the pay type name to 22 characters; a longer name makes substring throw.
        String mezera = "                      ";
        if (payStructure == null)
        {
            // Without a pay structure, a single payment of pay type bill[3] with the full total
            // bill[9] is printed.
            payTypeV = sql.getConcretePayType(bill.get(3)); 
            if (test) System.out.println("pay Type:"+bill.get(3).toString()+" "+payTypeV.get(2)+"-"+bill.get(9).toString());
            this.fmBill.addPayType(new Integer(bill.get(3).toString()), new BigDecimal(bill.get(9).toString()));
            sw.write("\n"+payTypeV.get(2)+(mezera.substring(payTypeV.get(2).toString().length()))+bill.get(9).toString());
        
        } else 
        {
            Vector vv;
            for (int iii =0; iii < payStructure.size(); iii++)
            {
                vv = (Vector) payStructure.get(iii);
                payTypeV = sql.getConcretePayType(vv.get(4)); 
                if (test) System.out.println("pay Type:"+vv.get(4)+" "+payTypeV.get(2)+"-"+vv.get(0).toString());
                this.fmBill.addPayType(new Integer(vv.get(4).toString()), new BigDecimal(vv.get(0).toString()));
                // Padding is reduced by the position of the decimal point so points line up: name
                // "Card" and "123.50" give 22 - 4 - 3 = 15 spaces. An amount without a point
                // reduces the padding by -1, which adds one space.
                sw.write("\n"+payTypeV.get(2)+(mezera.substring(payTypeV.get(2).toString().length()+vv.get(0).toString().trim().indexOf('.')))+vv.get(0).toString().trim());
            }
            
        }    
        //end pay structure
        
        sw.write(tokens[tokensCount-1]);
        if (test) System.out.println("ouput is ...."+sw.toString());
        String output = sw.toString();
                
        if (c.getBoolPar(c.BILL_NO_DIA)) 
        {  
            output = rd.convert(output);
        }   
        
        /////////   PORTS       
        int pDelay = 0;
        try{
            // A missing or non-numeric FM_DELAY gives a delay of 0.
            pDelay   = new Integer (c.localProp.getProperty(c.FM_DELAY));
        } catch(Exception e){
            pDelay = 0;
        }
        
        this.fmBill.setPrintProperties(c.localProp.getProperty(c.FM_PORT),pDelay); 
  // CHECKING TYPE OF PRINTER - PrintBill / PrintBillFM3000
        
        if (this.fmBill instanceof PrintBill)
        { 
          //asociace AFTER PRINT konfigu
            int ind = c.getIntPar(c.AFTER_PRINT_5);
                        
            // The AFTER_PRINT_5 setting selects a comma-separated list of character codes appended
            // after a line break: "65,66" appends "AB". Entries that do not parse are skipped.
            String [] strs = PrintingCut.SEQUENCE[ind].split(",");
            StringBuffer strBuff = new StringBuffer();
            strBuff.append(NL);
            
            for (int i = 0; i < strs.length; i++) {
                try {
                    int inp=Integer.valueOf (strs [i]);
                    char ch = (char) inp;
                    strBuff.append(ch);
                } catch(Exception e){}
            }
            
           
            System.out.println("ZZZZz :"+strBuff.toString());
           
            output  = output + strBuff.toString(); 
            
            ((PrintBill)this.fmBill).setBillFunctions(this);
            ((PrintBill)this.fmBill).setOutputString(output);
            
        }   
        
        if (this.fmBill instanceof PrintBillFM3000)
        { 
            ((PrintBillFM3000)this.fmBill).setBillFunctions(this);
            ((PrintBillFM3000)this.fmBill).setOutputString(output);
           
           
        }        
                  
        // The output string must be set before print, because both printer types get their text
        // from setOutputString.
        this.fmBill.print(isFM);
        
        if (c.getBoolPar(c.LOG_BILLS)){
            new Logger(sql,sw.toString(),sql.userId,BILL_LOG_FILE);
        }
        
    }  
    
    /**
     * Builds the same text layout as printBill but writes it through outToPrint instead of fmBill.
     * Ratios are parsed without empty checks, and r is computed only while the second currency
     * stays enabled.
     */
    public void printBill_old(Vector order, Vector bill) {
        boolean test = false;
        
        int tokensCount = 27;
        
        if (bill ==null) bill = sql.resultSetToVector( sql.getBillOrder(order));
        
        BigDecimal r = new BigDecimal(1.0);
        boolean secCurr = c.getBoolPar(c.SECOND_CURR);
        
        //second currency
        try{
            BigDecimal r1 = new BigDecimal(c.getTxtPar(c.SECOND_CURR_RATIO_1));
            BigDecimal r2 = new BigDecimal(c.getTxtPar(c.SECOND_CURR_RATIO_2));
            if (r1.doubleValue() <= 0) secCurr = false;
            if (r2.doubleValue() <= 0) secCurr = false;
            if (r1.doubleValue() == r2.doubleValue())  secCurr = false;
            if (secCurr) r = r1.divide(r2,5,BigDecimal.ROUND_HALF_UP);
            if (test) System.out.println("..."+r1+" ... "+r2+" ... "+r);
            
        }catch(Exception e){
            e.printStackTrace();
        }
        
        ConFunctions cf = new ConFunctions(sql);
        
        int rate  = cf.getInt(1) ;
        
        boolean withVAT  = cf.isBit(1,0);
        String pattern = c.getBillTxt(); 
        String [] filial = c.getFilial();
        
        if (test) System.out.println("Pattern is ..."+pattern);
        
        String tokens [] = pattern.split(SEP);
        
        if (test) System.out.println("... number of tokens is ..."+ tokens.length);
        
        int miss =  tokens.length - tokensCount;
        // Nothing is printed when the pattern does not have exactly 27 tokens.
        if ( miss !=0 ) {missing(miss); return;}
        ResultSet rows = sql.getRowsOfVoucher((Integer) bill.get(5));
        
        BigDecimal dis= getTotalDiscount(rows);
        
        Vector all= getBillVAT(bill,rows,withVAT,c.getIntPar(c.VAT_LIST_ROUND));
        
        int vatc= all.size();
        
        Vector rowData  = sql.resultSetToVector(rows);
        i =0;
        
        // HEAD
        StringWriter sw = printBillHead(bill,order,tokens,filial,c);
        
        int ix = i;
        
        // BODY
        while (rowData !=null){
            // Each row restarts at the body tokens after the head.
            i = ix;
            if (test) System.out.println("... rowData are"+rowData);
            
            if (secCurr) sw = printBillBodySec(sw, rowData,tokens,rate,vatc,c,r);                                           else
            sw = printBillBody(sw, rowData,tokens,rate,vatc,c);
            
            rowData = sql.resultSetToVector(rows);
        }
        
        // bill footer, vat, discount
        
        sw = printBillFooter(sw, tokens, bill,all,rate,vatc,r);
        
        sw = printBillVAT(sw, tokens, all,c.getIntPar(c.VAT_LIST_ROUND),vatc);
        
        sw = printDiscount(sw, tokens, rate,dis);
        
        sw.write(tokens[tokensCount-1]);
        if (test) System.out.println("ouput is ...."+sw.toString());
        
        String output = sw.toString();
        
        if (c.getBoolPar(c.BILL_NO_DIA)) {
            if (res ==null) res = ResourceBundle.getBundle("com/torvabex/gxgastro/AppTexts");
            RemDiak rd = new RemDiak(res);
            output = rd.convert(output);
        }
        
        outToPrint(output,c); // output him to file and command
        
        if ( c.getBoolPar(c.LOG_BILLS)) {			
            new Logger(sql,sw.toString(),sql.userId, BILL_LOG_FILE);
        }
        
        
    }
    
    
    /**
     * BILL_SECOND selects the layout with branch lines first; both layouts use tokens 0 to 8 and
     * leave i at 9.
     */
    StringWriter printBillHead(Vector bill, Vector order, String [] tokens,
    String[] filial, Configurator c){
        
        if (c.getBoolPar(c.BILL_SECOND))
        return printBillHead_new(bill, order,tokens,filial,c);
        else
        return printBillHead_old(bill, order,tokens,filial,c);
    }
    
    StringWriter printBillHead_new(Vector bill, Vector order, String [] tokens,
     String[] filial, Configurator c){
        
        StringWriter sw = new StringWriter();
        
        // Resets the shared cursor, so the head must be rendered first.
        i=0;
        //Filial info
        sw.write(tokens[i++]);
        sw.write(filial[0]);   //1. filial
        sw.write(tokens[i++]);
        sw.write(filial[1]);  //2. filial
        sw.write(tokens[i++]);
        sw.write(filial[2]);   // 3. filial
        // bill number
        sw.write(tokens[i++]);
        sw.write(bill.get(13).toString().trim());  // bill number
        sw.write(tokens[i++]);
        sw.write(sql.dateToString(bill.get(10)));  // DATE
        sw.write(tokens[i++]);
        sw.write(bill.get(11).toString().trim());  // time
        sw.write(tokens[i++]);
        sw.write(sql.dateToString(bill.get(10)));  // issue date
        // When the table is not printed, its token is skipped rather than written, so later
        // positions stay aligned.
        if (order !=null && c.getBoolPar(c.PRINT_TABLE)) {
            strBillTable = tokens[i++]+order.get(16);
            sw.write(strBillTable);  // number of order table
            // Extends the footer text after the table part has been written to the head.
            strBillTable+=" - "+bill.get(13).toString().trim() ;  //number + bill number
        }  // order number
        else i++;
        sw.write(tokens[i++]);
         
        
        return sw;
        
    }
    
    /**
     * Puts bill number, date and time first and the three branch lines last, which is the reverse
     * order of printBillHead_new.
     */
    StringWriter printBillHead_old(Vector bill, Vector order, String [] tokens,
    String[] filial, Configurator c){
        
        StringWriter sw = new StringWriter();
        
        i=0;
        sw.write(tokens[i++]);
        sw.write(bill.get(13).toString().trim());  // bill number
        sw.write(tokens[i++]);
        sw.write(sql.dateToString(bill.get(10)));  // DATE
        sw.write(tokens[i++]);
        sw.write(bill.get(11).toString().trim());  // time
        
        if (order !=null && c.getBoolPar(c.PRINT_TABLE)) 
        
        sw.write(tokens[i++]+order.get(16));  // number of order table
        else i++;
        
        sw.write(tokens[i++]);
        sw.write(sql.dateToString(bill.get(10)));  // issue date
        sw.write(tokens[i++]);
        
        sw.write(filial[0]);
        sw.write(tokens[i++]);
        sw.write(filial[1]);
        sw.write(tokens[i++]);
        sw.write(filial[2]);
        sw.write(tokens[i++]);
        
        return sw;
        
    }
    
    /**
     * Writes one item line from tokens i to i+4: name (column 14), quantity (-column 5), VAT rate
     * (column 18) when several rates exist or always is set, then unit and line price. With
     * UNIT_PRICE_BILL and nonzero quantity, the unit price is price/quantity at rate decimals:
     * 25.00 and 3 give 8.33.
     */
    StringWriter printBillBody(StringWriter sw,Vector rowData, String [] tokens, 
    int rate,int vatc,Configurator c){
        boolean test = false;
        BigDecimal q = new BigDecimal(rowData.get(5).toString()).negate();
        BigDecimal p = new BigDecimal(rowData.get(17).toString()).negate().setScale(rate,BigDecimal.ROUND_HALF_UP);
        BigDecimal vr = new BigDecimal(rowData.get(18).toString());
        
        sw.write(tokens[i++]);
        sw.write(rowData.get(14).toString());
        sw.write(tokens[i++]);
        sw.write(sql.fstr(null,true,4,3,q.doubleValue()));
        sw.write(tokens[i++]);
        if (c.getBoolPar(c.PRINT_VAT_EVERY_TIME) || vatc >2)
        sw.write(sql.fstr(null,true,4,1,vr.doubleValue()));
        else sw.write("    ");
        sw.write(tokens[i++]);
        if (c.getBoolPar(c.UNIT_PRICE_BILL)& q.doubleValue() != 0) {
            BigDecimal up = p.divide(q,rate,BigDecimal.ROUND_HALF_UP);
            sw.write(sql.fstr(null, true,6 ,rate,   up.doubleValue()));
        } else {
            sw.write("      ");
        }
        sw.write(sql.fstr(null, true,8 ,rate,   p.doubleValue()));
        sw.write(tokens[i++]);
        
        return sw;
        
    }
    
    
    /**
     * Writes the same item line as printBillBody, then a second line in the other currency that
     * reuses the item's last three tokens as separators.
     */
    StringWriter printBillBodySec(StringWriter sw,Vector rowData, String [] tokens, 
    int rate,int vatc,Configurator c,BigDecimal r){
        
        BigDecimal q = new BigDecimal(rowData.get(5).toString()).negate();
        BigDecimal p = new BigDecimal(rowData.get(17).toString()).negate().setScale(rate,BigDecimal.ROUND_HALF_UP);
        BigDecimal vr = new BigDecimal(rowData.get(18).toString());
        
        sw.write(tokens[i++]);
        sw.write(rowData.get(14).toString());
        sw.write(tokens[i++]);
        sw.write(sql.fstr(null,true,4,rate,q.doubleValue()));
        sw.write(tokens[i++]);
        if (c.getBoolPar(c.PRINT_VAT_EVERY_TIME) || vatc >2)
        sw.write(sql.fstr(null,true,4,1,vr.doubleValue()));
        else sw.write("    ");
        sw.write(tokens[i++]);
        if (c.getBoolPar(c.UNIT_PRICE_BILL)& q.doubleValue() != 0) {
            BigDecimal up = p.divide(q,rate,BigDecimal.ROUND_HALF_UP);
            sw.write(sql.fstr(null, true,6 ,rate,   up.doubleValue()));
        } else {
            sw.write("      ");
        }
        sw.write(sql.fstr(null, true,8 ,rate,   p.doubleValue()));
        sw.write(tokens[i++]);
        int ix = i;
        
        // second values
        String curr = c.getTxtPar(c.SECOND_CURR_NAME);
        // The currency name is cut to 3 characters, and the field widths below shrink by its
        // length so the columns keep their width.
        if (curr.length()>3) curr = curr.substring(0,3);
        
        sw.write("    ");
        sw.write(tokens[ix-3]);
        sw.write("    ");
        sw.write(tokens[ix-2]);
        rate = c.getIntPar(c.SECOND_CURR_RATE);
        // Second currency decimals outside 0 to 4 fall back to 0.
        if (rate < 0 || rate > 4) rate = 0;
        
        if (c.getBoolPar(c.UNIT_PRICE_BILL)& q.doubleValue() != 0) {
            BigDecimal up = p.multiply(r).divide(q,rate,BigDecimal.ROUND_HALF_UP);
            up = up.setScale(rate,BigDecimal.ROUND_HALF_UP);
            sw.write(sql.fstr(null, true,6-curr.length() ,rate,   up.doubleValue()));
            sw.write(curr);
        } else {
            sw.write("      ");
        }
        // Converted price is price × r at the second currency decimals: 250.00 × 0.04 gives 10.00.
        p = p.multiply(r);
        p = p.setScale(rate,BigDecimal.ROUND_HALF_UP);
        sw.write(sql.fstr(null, true,8-curr.length() ,rate,   p.doubleValue()));
        sw.write(curr);
        sw.write(tokens[ix-1]);
        return sw;
        
    }
    
    /**
     * Both footer layouts consume tokens 14 to 17, so the VAT block always starts at token 18.
     */
    StringWriter printBillFooter(StringWriter sw, String [] tokens,Vector bill, Vector all, int rate,int vatc,BigDecimal r){
        if (c.getBoolPar(c.BILL_SECOND))
        return printBillFooter_new( sw,  tokens, bill, all, rate, vatc, r);
        else
        return printBillFooter_old( sw,  tokens, bill, all, rate, vatc, r);
    }
    
    
    
    StringWriter printBillFooter_old(StringWriter sw, String [] tokens,
    Vector bill, Vector all, int rate,int vatc,BigDecimal r){
        
        sw.write(tokens[i++]);
        
        // Also stored in the public total field.
        total = new BigDecimal(bill.get(9).toString());
        
        sw.write(sql.fstr(null,true,9,rate,total.doubleValue()));
        
        String curr = c.getTxtPar(c.SECOND_CURR_NAME);
        if (curr.length()>3) curr = curr.substring(0,4);
        
        // billRate keeps the amount decimals because rate is then reused for the second currency.
        int billRate = rate;
        rate = c.getIntPar(c.SECOND_CURR_RATE);
        if (rate < 0 || rate > 4) rate = 0;
        
        BigDecimal totalc = total.multiply(r);
        // With r = 1 no converted total is printed.
        if (r.doubleValue()!=1) {
            sw.write("/");
            totalc = totalc.setScale(rate,BigDecimal.ROUND_HALF_UP);
            sw.write(totalc.toString());
            sw.write(curr);
        }
        
        sw.write(tokens[i++]);
        
        // The last VAT entry holds the totals; its position 4 is printed as the VAT total.
        BigDecimal totalVAT  = new BigDecimal (((Vector) all.get(vatc-1 )).get(4).toString())   ;  // vat total
        
        sw.write(sql.fstr(null,true,7,billRate,totalVAT.doubleValue()));
        sw.write(tokens[i++]);
        sw.write(tokens[i++]);
        
        
        return sw;
    }
    
    StringWriter printBillFooter_new(StringWriter sw, String [] tokens,
    Vector bill, Vector all, int rate,int vatc,BigDecimal r){
        
        sw.write(tokens[i++]);
        
        total = new BigDecimal(bill.get(9).toString());
        
        sw.write(sql.fstr(null,true,9,rate,total.doubleValue()));
        
        String curr = c.getTxtPar(c.SECOND_CURR_NAME);
        if (curr.length()>3) curr = curr.substring(0,4);
        
        rate = c.getIntPar(c.SECOND_CURR_RATE);
        if (rate < 0 || rate > 4) rate = 0;
        
        BigDecimal totalc = total.multiply(r);
        // The second currency total uses its own token 15; when r is 1, that token is skipped to
        // keep positions aligned.
        if (r.doubleValue()!=1) {
            sw.write(tokens[i++]);
            totalc = totalc.setScale(rate,BigDecimal.ROUND_HALF_UP);
            sw.write(totalc.toString());
            sw.write(" "+curr);
        }else i++;
        
        sw.write(tokens[i++]);
        
        sw.write(tokens[i++]);
        
        
        return sw;
    }
    /**
     * Writes one line per VAT group from the same five tokens (i reset to ix each time), then,
     * when needed, the totals entry after token 23 using the group separators from ix + 2 onward.
     * The totals line is printed when always is configured or there are at least two groups.
     */
    StringWriter printBillVAT(StringWriter sw, String [] tokens, Vector all, int rate,int vatc){
        
        int ix = i;
        int idx;
        for (idx=0;idx < vatc-1;idx++){
            i = ix;
            Vector vat  = (Vector) all.get(idx);
            sw.write(tokens[i++]);
            
            BigDecimal vatRate = new BigDecimal(vat.get(0).toString());
            sw.write(sql.fstr(null,true,5,rate,vatRate.doubleValue()));
            sw.write(tokens[i++]);
            
            BigDecimal vatG  = new BigDecimal (vat.get(2).toString())   ;  // vat for group
            vatG = vatG.setScale(rate,BigDecimal.ROUND_HALF_UP);
            sw.write(sql.fstr(null,true,7,rate,vatG.doubleValue()));
            sw.write(tokens[i++]);
            
            BigDecimal vatGT  = new BigDecimal (vat.get(4).toString())   ;  // vat Total for group
            vatGT = vatGT.setScale(rate,BigDecimal.ROUND_HALF_UP);
            sw.write(sql.fstr(null,true,7,rate,vatGT.doubleValue()));
            sw.write(tokens[i++]);
            
            BigDecimal vatV  = new BigDecimal (vat.get(3).toString())   ;
            vatV = vatV.setScale(rate,BigDecimal.ROUND_HALF_UP);
            sw.write(sql.fstr(null,true,7,rate,vatV.doubleValue()));
            sw.write(tokens[i++]);
            
        }
        
        
        
        if (c.getBoolPar(c.PRINT_VAT_EVERY_TIME) || vatc >2 ) {
            
            sw.write(tokens[i++]);
            
            // Jumps back to the group separators so the totals columns line up under group, total
            // and VAT amount.
            i = ix+2;
            // last entry holds the totals
            Vector vat  = (Vector) all.get(idx);
            
            BigDecimal vatG  = new BigDecimal (vat.get(2).toString())   ;  // vat for group
            vatG = vatG.setScale(rate,BigDecimal.ROUND_HALF_UP);
            sw.write(sql.fstr(null,true,7,rate,vatG.doubleValue()));
            sw.write(tokens[i++]);
            
            BigDecimal vatGT  = new BigDecimal (vat.get(4).toString())   ;  // vat Total for group
            vatGT = vatGT.setScale(rate,BigDecimal.ROUND_HALF_UP);
            sw.write(sql.fstr(null,true,7,rate,vatGT.doubleValue()));
            sw.write(tokens[i++]);
            
            BigDecimal vatV  = new BigDecimal (vat.get(3).toString())   ;
            vatV = vatV.setScale(rate,BigDecimal.ROUND_HALF_UP);
            sw.write(sql.fstr(null,true,7,rate,vatV.doubleValue()));
            sw.write(tokens[i++]);
        }
        return sw;
    }
    
    StringWriter printDiscount(StringWriter sw, String [] tokens, int rate, 
    BigDecimal dis){
        
        // A nonzero discount skips one token and prints heading, amount and closing token; zero
        // discount only advances the cursor by 2.
        if (dis.doubleValue() !=0) {
            i++;
            sw.write(tokens[i++]);
            sw.write(sql.fstr(null,true,7,rate,dis.doubleValue()));
            sw.write(tokens[i++]);
        } else {            i+=2; }
        return sw;
        
    }
    
    /**
     * Mirrors printDiscount but returns the three pieces instead of writing them, advancing i by
     * the same amounts; null means no discount.
     */
    String [] cutLineOfDiscount(StringWriter sw, String [] tokens, int rate, 
    BigDecimal dis){
        String [] retStr = null;
        if (dis.doubleValue() !=0) {
            retStr = new String[3];
            i++;
            retStr[0] = tokens[i++];
            retStr[1] = sql.fstr(null,true,7,rate,dis.doubleValue());
            retStr[2] = tokens[i++];
        } else {            i+=2; }
        return retStr;
        
    }
      
}
