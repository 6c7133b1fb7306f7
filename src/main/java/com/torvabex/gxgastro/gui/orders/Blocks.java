/*
 * Builds the text of an order slip for one room and prints it. The constructor loads the table and
 * stock names from SqlService and drops rows cancelled by matching -1 rows. It then renders the
 * rest through one of two layouts, ending with blank lines and a cut sequence, and stores the
 * result in block. print() then writes block to a room-specific file and runs the room's
 * configured shell command on that file's absolute path.
 */
package com.torvabex.gxgastro.gui.orders;

import com.torvabex.gxgastro.gui.config.Configurator;
import com.torvabex.gxgastro.print.PrintOrder;
import com.torvabex.gxgastro.print.PrintingCut;
import com.torvabex.gxgastro.services.RemDiak;
import com.torvabex.gxgastro.services.SqlService;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.Comparator;
import java.util.ResourceBundle;
import java.util.Vector;

public class Blocks 
{
    public SqlService   sql;
    public Vector       data;
    /**
     * The constructor prefixes this with the room number, so room 2 writes to "2out.txt" in the
     * working directory.
     */
    public String       FILENAME = "out.txt";
    public String       target;
    public int          room;
    public String       NL    = "\r\n";
    /**
     * Marks in a print command where the file path goes; SEPM is used instead whenever it appears
     * after position 0.
     */
    public String       SEP   = "###";
    public String       SEPM  = "@@@";
    public String       block;
    public String       table;
    public String       stockName;
    public int          tblId;
    public ResourceBundle res;    
    public Configurator c;

    /**
     * Callers may set noDiac and prtComm before print(); prtComm replaces the room's configured
     * command.
     */
    public boolean      noDiac = false;
    public String       prtComm = null;

    /**
     * Set when writing the file or starting the command throws IOException.
     */
    boolean    bonError = false;
    
    public Blocks(SqlService sq, Vector v, String t, int r,int tblID, ResourceBundle res, Configurator c)
    {// constructor
        data = v;
        sql = sq;
        target = t;
        room = r;
        this.res = res;
        this.c = c;
        this.tblId = tblID ;

        FILENAME =  r + FILENAME;


        // Element 10 of the returned row gives the table label and element 4 gives the stock name.
        Vector tbl = sql.getRoomName( tblID );
        table = tbl.get(10).toString();
        stockName = tbl.get(4).toString();

        Vector after = deleteNegatives(data);
        // block stays null when every row was cancelled, and print() relies on block being set.
        if( after.size() > 0 )        
            block = genBlock( after ).toString();
        else
            block = null;
    }
       
    public String getTable()
    {
        // Both branches return null.
        if( data==null )
            return null;
        return null;
    }
    StringWriter genBlock( Vector data )
    {
        // PRINT_TIME_BLOCK picks genBlock2 (one full record per row) over genBlock3 (one shared
        // header).
        if( c.getBoolPar(c.PRINT_TIME_BLOCK) )
            return  genBlock2(data);
        return genBlock3(data);
    }
    
    public StringWriter addLines(StringWriter sw)
    {
        int rows = c.getIntPar(c.WORK1_ROWS);
        // Room 0 and any room outside 1 to 3 keep the WORK1 value; rooms 1 to 3 use WORK2 to
        // WORK4.
        switch(room)
        {
            case 1:rows = c.getIntPar(c.WORK2_ROWS);
                    break;
            case 2:rows = c.getIntPar(c.WORK3_ROWS);
                    break;
            case 3:rows = c.getIntPar(c.WORK4_ROWS);
                    break;
        }
        
        // A zero or negative count writes no line breaks.
        for( int i=0; i<rows; i++)
        {
            sw.write( NL );
        }
        
        return sw;
    }
    
    public StringWriter addCutSeqs(StringWriter sw)
    {
        int ind = c.getIntPar(c.AFTER_PRINT_1);
        // Picks the index into PrintingCut.SEQUENCE by room in the same way as addLines.
        switch(room)
        {
            case 1:ind = c.getIntPar(c.AFTER_PRINT_2);
                    break;
            case 2:ind = c.getIntPar(c.AFTER_PRINT_3);
                    break;
            case 3:ind = c.getIntPar(c.AFTER_PRINT_4);
                    break;
        }        
        sw.write( NL );
        
        String[] strs = PrintingCut.SEQUENCE[ind].split(",");

        StringBuffer strBuff = new StringBuffer();
        for( int i=0; i<strs.length; i++)
        {
            try
            {
                // Each comma-separated decimal becomes one char, so "65,66" writes "AB". An entry
                // that does not parse, including one with spaces, is reported and skipped.
                int inp = Integer.valueOf(strs[i]);
                char ch = (char)inp;
                strBuff.append(ch);
            }
            catch(Exception e)
            {
                System.err.println("Error sequence parser for " + PrintingCut.SEQUENCE[ind] );
            }
        }
        sw.write( strBuff.toString() );
        
        return sw;
    }
    
    StringWriter genBlock2( Vector data )
    {
        boolean test = false;
        if( test ) System.out.println(".... second version is started....");
        
        if( data==null )
            return null;
        StringWriter sw = new StringWriter();
        
        
        
        sw.write(target+"    " + res.getString("table") + ":  " + table + NL + NL );

        for( int i=0; i<data.size(); i++)
        {
            Vector row = (Vector)data.get(i);
            
          // Each row prints as two framed lines: columns 6, 7 and 25, then columns 9, 15 and 5.
          sw.write( "|"+row.get(6)+ "|" + row.get(7).toString().trim() + "|" +
                                        row.get(25) + "|"  + NL + "|" +
                     row.get(9) + "|" +   
                    (row.get(15)) +"|" + 
                    "  " + row.get(5)+" |" + NL );
            
          // Any extra text stored for the item, looked up by column 0, follows on its own line.
          String txt = sql.getOrderItemTextTxt(row.get(0));
          if( txt.length()>0 )
              sw.write(txt + NL);
          
          sw.write( NL );
            
        }
        sw = addLines(sw);
        sw = addCutSeqs(sw);
        
        return sw;
    }

    StringWriter genBlock3( Vector data )
    {
        boolean test = false;
        if( test ) System.out.println(".... third version is started....");
        
        if( data==null )
            return null;
        StringWriter sw = new StringWriter();
        
        Vector row = (Vector)data.get(0);
        
        // The header takes columns 6 and 7 from the first row only, so it assumes all rows share
        // them.
        sw.write(target+"    " + res.getString("table") + ":  " + table + NL  +
           "|"+row.get(6)+ "|" + row.get(7).toString().trim() + "|" + stockName  + NL + NL );
        
        for( int i=0; i<data.size(); i++)
        {
            row = (Vector)data.get(i);
            
          sw.write( row.get(9) + NL );
            
          String txt = sql.getOrderItemTextTxt(row.get(0));
          if( txt.length()>0 )
              sw.write(txt + NL);
          
          sw.write( 
                    ( row.get(15)) +"|"+
                    ( row.get(25)) );
          
          // Pads so that column 5 starts at a fixed position. With 5-character columns 15 and 25,
          // len is 10 and 15 spaces follow "xxxxx|yyyyy". When len is 25 or more, no padding is
          // added.
          int len = row.get(15).toString().length() + 
                    row.get(25).toString().length(); 
          
          int pos = 25 - len;
          
          for(int ix=0; ix<pos; ix++)
              sw.write(" ");
          
          sw.write( row.get(5)  + NL );
          sw.write( NL );
            
        }
        sw = addLines(sw);
        sw = addCutSeqs(sw);
        
        return sw;
    }

    public void print()
    {
        boolean test = false;
        // A fresh Configurator is used here rather than the field c.
        Configurator c = new Configurator();
        
        String comm = c.getTxtPar( c.WORK_1P);

        switch(room)
        {
            case 1: comm = c.getTxtPar( c.WORK_2P );
                    break;
            case 2: comm = c.getTxtPar( c.WORK_3P );       
                    break;
            case 3: comm = c.getTxtPar( c.WORK_4P );
                    break;
        }

        if( prtComm!= null )
            comm = prtComm;
        
        String [] commf = comm.split( SEP );
        
        // A SEPM found at index 0 is ignored, so the SEP split stays in force.
        if( comm.indexOf(SEPM)>0 )
            commf = comm.split( SEPM );
        
        String absFileName = new File( FILENAME ).getAbsolutePath();
               comm = commf[0]+" " + absFileName;
        // With two parts, the path goes between them with no added space. "prog -f @@@ -q" becomes
        // "prog -f /abs/2out.txt -q". With one part, a space separates the command from the path.
        if( commf.length > 1 )
            comm = commf[0] + absFileName;
         else
            comm = commf[0] + " " + absFileName;

        if( commf.length > 1 )
            comm += commf[1];
        // The start of the path inside comm, so splitCommand can keep the path whole even if it
        // contains spaces. In the example above it is 8.
        int pathStart = commf.length > 1 ? commf[0].length() : commf[0].length() + 1;
        if( test ) System.out.println("ZZZZZZ comm:" + comm);
    
        try
        {
          BufferedOutputStream outStream = new BufferedOutputStream(
                                 new FileOutputStream( FILENAME ));
          try
          {

        // Diacritics are converted before the bytes are written, and block itself is replaced with
        // the converted text.
        if( noDiac)
        {

            RemDiak rd = new RemDiak(res);
            block = rd.convert(block);

        } 
        // getBytes uses the platform default charset.
        outStream.write( block.getBytes() );

        if( test ) System.out.println("..." + block);

          }
          finally
          {
        outStream.close();
          }
        
        Runtime rt = Runtime.getRuntime();

        if( test ) System.out.println("@@@@@@@@@@@@@@@ rt.exec(comm):" + comm);
        // Starts the command without waiting for it to finish.
        rt.exec( PrintOrder.splitCommand( comm, pathStart, pathStart + absFileName.length() ) );
        }catch(IOException e)
        {bonError = true; e.printStackTrace();}
    }

    public void sort(Vector v)
    {
        // Orders rows by column 3 and then column 4, comparing both as BigDecimal parsed from
        // their text.
        Collections.sort( v , new Comparator()
              {      
                public int compare( Object o1, Object o2 )
                {
                        Vector v1 = (Vector)o1;
                        Vector v2 = (Vector)o2;
                                                
                        BigDecimal it1 = new BigDecimal( v1.get(3).toString() );
                        BigDecimal it2 = new BigDecimal( v2.get(3).toString() );
                        
                        if( ! it1.equals(it2)  )                           
                           return it1.compareTo(it2);

                        it1 = new BigDecimal( v1.get(4).toString() );
                        it2 = new BigDecimal( v2.get(4).toString() );
 
                        return it1.compareTo(it2);
                }  
                 
              });
    }
    
    public Vector groupBon(Vector rows)
    {
        // Sorting first makes rows with equal column-3 ids adjacent, so each run can be summed in
        // one pass.
        sort(rows);

        Vector group = new Vector();
        Vector row = (Vector)rows.get(0);
        Vector rowPam = (Vector)rows.get(0);
        // Seeding pamID from row 0 makes the first iteration add row 0's amount to the zero sum.
        Integer pamID = (Integer)row.get(3);
        BigDecimal sum =  new BigDecimal("0");
                
        for( int i=0; i<rows.size(); i++)
        {
            row = (Vector)rows.get(i);
            if( pamID.equals( (Integer)row.get(3))  )
                 sum = sum.add((BigDecimal)row.get(5));
            else 
            { 
              // A run whose column-5 total is zero is dropped. Otherwise the run's first row
              // carries the total, so ids 4 with 1 and -1 and id 5 with 2 leave only id 5 with 2.
              if(  sum.doubleValue()!= 0 )
              {
                 rowPam.set(5, sum);
                 group.add(rowPam);
              }

              rowPam = row;
              sum = (BigDecimal)row.get(5);
              pamID = (Integer)row.get(3);
            }                
        }
          // Flushes the last run, which the loop never closes.
          if(  sum.doubleValue()!= 0 )
          {
             rowPam.set(5, sum);
             group.add(rowPam);
          }        
        return group;
    }
    
    public Vector deleteNegatives( Vector rows )
    {
        Vector group = new Vector();
        Vector negs = new Vector();
        Vector row =  (Vector)rows.get(0);
        Vector row2=  (Vector)rows.get(0);
        Vector rowPam = new Vector(); 
        
        Integer pamID = new Integer(-1);
                
        for( int i=0; i<rows.size(); i++)
        {
            row = (Vector)rows.get(i);
            // Rows whose column 5 equals -1 are treated as cancellations and are never returned.
            if( ((BigDecimal)row.get(5)).doubleValue() == -1 )
                 negs.add(row);
            else 
                 group.add(row);               
        }
        for( int i=0; i<group.size(); i++)
        {
            row = (Vector)group.get(i);
            pamID = (Integer)row.get(3);
            
            for( int j=0;j< negs.size();j++)
            {
               row2 = (Vector) negs.get(j);
               // Only a row with quantity exactly 1 can be cancelled, each by one -1 row with the
               // same column-3 id.
               if(pamID.equals( (Integer)row2.get(3) ) && 
                 ((BigDecimal)row.get(5)).doubleValue()==1 )
               {
                  rowPam.add(row);

                  // Marks the row for removal by setting column 0 to -1. This changes the caller's
                  // row objects.
                  row.set( 0,new Integer(-1) );
                  group.set(  i , row );

                  // Setting the cancellation's id to -2 stops it from matching a second row. Rows
                  // with id 7 and quantities 1 and -1, plus id 9 with quantity 2, reduce to the
                  // id-9 row alone.
                  row2.set( 3,new Integer(-2) );
                  negs.set(  j , row2 );

                  break;
               }                
            }
        }
        Vector group2 = new Vector();
        for( int i=0; i<group.size(); i++)
        {
            row2 = (Vector) group.get(i);
            // Keeps every non-cancelled row whose column 0 is not -1.
            if( ((Integer)row2.get(0)).intValue()!= -1 ) 
                 group2.add( row2 );
        }
        return group2;                
    }
    
}
