/*
 * Formats one order's items as a fixed-width text listing and sends text to an external print
 * command. fillVector loads the item rows into the shared rows field, and getPrintContent reads
 * them. When getPrintContent is given null it reuses this.order and whatever rows already holds,
 * so a fill must have run before. outToPrint writes text to a file and runs the ORDER_PRINT
 * command, split by splitCommand, which PrintCashBalance also uses.
 */
package com.torvabex.gxgastro.print;

import com.torvabex.gxgastro.gui.config.Configurator;
import com.torvabex.gxgastro.gui.orders.OrderItems;
import com.torvabex.gxgastro.services.SqlService;

import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.sql.ResultSet;
import java.util.ResourceBundle;
import java.util.Vector;

public class PrintOrder {
    
    public Configurator c = new Configurator();
    public SqlService sql;
    public Object order;
    /**
     * Item rows of the last order loaded by fillVector; getPrintContent reads them.
     */
    public Vector rows = null;
    public String NL = "\n";
    protected String SEP = "###";
    OrderItems o;
    protected ResourceBundle res=null;

    /**
     * Relative output path, resolved to an absolute path when the print command is built.
     */
    protected String filename="../../out.txt";
    
    
    /** Creates a new instance of PrintOrder */
    public PrintOrder(SqlService sql, Object order,OrderItems o,ResourceBundle res) {
        this.sql = sql;
        this.order = order;
        this.o=o;
        this.res=res;
    }

    public PrintOrder() {
    }
    
    /**
     * Fill vector with items for current order
     * @param order order row
     * @return Vector items
     */
    public Vector fillVector(Object order) {
        boolean test=false;
        // The order is a Vector whose element 0 is the id used to query its items.
        Object id=((Vector) order).get(0);
        String query=sql.getOrderItemsQuery(id);
        if (test) System.out.println("Query is ... "+query);
        if (test) System.out.println("Data are ... "+order);
        ResultSet rs=sql.exeQuery(query);
        rows=sql.resultSetToVectorVectors(rs,true);
        if (test) sql.fg.listVector(rows);
        return rows;
    }
    
    public String getPrintContent(Object order) {
        boolean test=false;
        BigDecimal total=new BigDecimal(0.00);
        // A non-null order reloads rows; null falls back to the stored order and leaves rows as
        // they are.
        if (order!=null){    
            fillVector(order);
        }else{
            order=this.order;
        }
        // This local o hides the OrderItems field, which is reached as this.o below.
        Vector o=(Vector) order;
        StringWriter sw = new StringWriter();
        sw.write(res.getString("orderPrintHead"));
        sw.write(NL);
        
        sw.write(res.getString("table"));
        sw.write(" :  ");
        // Order column 16 is printed as the table and column 11 as the open time.
        sw.write(o.get(16).toString()); // table_id
        sw.write("     ");
        sw.write(res.getString("opended"));
        sw.write(" :  ");
        sw.write(o.get(11).toString()); // open time
        sw.write(NL);
        
        for (int i=0; i<rows.size(); i++){
            Vector row=(Vector)rows.get(i);
            if (test) System.out.println("Row of order is .. "+row);
            // In each item row, column 5 is read as the quantity and column 30 as the price, both
            // parsed as BigDecimal.
            BigDecimal q=new BigDecimal(row.get(5).toString()); // quantity
            BigDecimal p=new BigDecimal(row.get(30).toString());// price_total
            sw.write(row.get(9).toString());
            sw.write("   ");
            sw.write(row.get(7).toString().trim()); //menu_item_name
            sw.write(NL);
            sw.write(sql.fg.getSpacing(q.toString(),7));
            sw.write(q.toString());
            sw.write(sql.fg.getSpacing(p.toString(),10));
            sw.write(p.toString());                                           //price_total
            
            // The line total is rounded to two places, half up: 3 × 2.335 = 7.005 gives 7.01.
            BigDecimal tp=q.multiply(p);
            tp=tp.setScale(2,BigDecimal.ROUND_HALF_UP);
            sw.write(sql.fg.getSpacing(tp.toString(),10));
            sw.write(tp.toString());
            sw.write(NL);
        }
        sw.write(NL);
        sw.write(res.getString("totalPrice"));
        sw.write(" :  ");
        // The grand total comes from the OrderItems field, not from the line totals, and is
        // rounded to the VAT_LIST_ROUND scale.
        sw.write(this.o.getTotal().setScale(getScale(),BigDecimal.ROUND_HALF_UP).toString());
        sw.write(NL);
        sw.write(NL);
        sw.write(NL);
        return sql.fg.testLines(sw.toString());
    }
    /**
     * Reads the rounding scale from a new Configurator on each call.
     */
    public int getScale(){
        Configurator c=new Configurator();
        int scale=c.getIntPar(c.VAT_LIST_ROUND);
        return scale;
    }
    public void createOutputFile(){
        
    }
    
    
    /**
     * Writes the output to a file and passes it to the configured
     * order print command.
     */
    public void  outToPrint(String out){
        boolean test=false;
        // When ORDER_LINES is on, the text is reshaped by tesLines2 before it is written.
        if (c.getBoolPar(c.ORDER_LINES)){
            out=sql.fg.tesLines2(out);
        }
        if (test) System.out.println("os is "+System.getProperties().getProperty("os.name"));
        String comm=c.getTxtPar(c.ORDER_PRINT);
        try{
            BufferedWriter bw=sql.fg.createWriter(filename);
            bw.write(out);
            bw.close();
            
            // The path goes where "###" is, or after a space when there is no marker; for example,
            // "lp -d p1" gives "lp -d p1 /abs/out.txt" with the path at index 9.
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
            Runtime rt = Runtime.getRuntime();
            // The process is started but not waited for; an IOException from writing or starting
            // is only printed.
            rt.exec(splitCommand(comm,pathStart,pathStart+absFileName.length()));
            
        } catch(IOException e ){
            e.printStackTrace();
        }
    }

    /**
     * Splits the command on whitespace like Runtime.exec(String), but keeps the
     * characters between pathStart and pathEnd inside one argument.
     */
    public static String[] splitCommand(String comm, int pathStart, int pathEnd) {
        Vector parts=new Vector();
        StringBuffer cur=new StringBuffer();
        for (int i=0; i<comm.length(); i++){
            char ch=comm.charAt(i);
            boolean inPath=i>=pathStart && i<pathEnd;
            if (!inPath && " \t\n\r\f".indexOf(ch)>=0){
                if (cur.length()>0){
                    parts.add(cur.toString());
                    cur.setLength(0);
                }
            }else{
                cur.append(ch);
            }
        }
        if (cur.length()>0) parts.add(cur.toString());
        return (String[]) parts.toArray(new String[parts.size()]);
    }
    
}
