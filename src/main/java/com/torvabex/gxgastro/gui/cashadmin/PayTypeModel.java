/*
 * Table model for payment types that writes each cell edit back to the database and then reloads
 * all pay types. Column 1 renames a type through its text record. Columns 2 and 3 toggle positions
 * 0 and 1 of the flag value.
 */
package com.torvabex.gxgastro.gui.cashadmin;

import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.services.SqlService;

import java.sql.ResultSet;
import java.util.Vector;

public class PayTypeModel extends SortedResultSetTableModel
{ 
    public PayTypeModel(ResultSet rset, ColHeader[] columnHeaders, 
        String encoding, SqlService sql)
    {
    	super(rset, columnHeaders, encoding);
    	this.sql = sql;
    }
    public void setValueAtInd(Object val, int row, int col)
    {    
    	boolean test = false;
    	// `data` is the displayed row and `datar` the full record. In the record, index 0 is
    	// passed as the pay type id, 1 as the text id, 2 holds the local text and 3 the flags.
    	Vector data = (Vector) tableData.get(row); 
    	Vector datar = getRecord2(row);

    	switch (col)
    	{
    		case (1): 
    		{
    			data.set(1,val);
    			datar.set(2,val); //text in local language
                int strid = ((Number) datar.get(1)).intValue();
                // A text id of 0 means the type has no text record yet. A new number is generated
                // and stored in the record before updatePayType, so the pay type is saved pointing
                // at the text that insertOrUpdateTxt writes next.
                if (strid == 0)
    			{
    				strid = sql.genNextNumberTxt();
    				datar.set(1,new Integer(strid));
    			} 
    			sql.updatePayType (datar.get(0),datar.get(1),datar.get(3));
    			sql.insertOrUpdateTxt(strid, val.toString());
    			break;
    		}
    		case (2):
    		{
    			int POS = 0;
    			if (test)
    			    System.out.println("Vector with data is .. " + datar);
		        // The new state is the negation of getBit at position 0 of the displayed flags
		        // cell. setBit then applies it both to the displayed cell and to the record's
		        // flags, and only the record's flags are sent to updatePayType.
		        Boolean valBool = new Boolean(sql.fg.getBit(data.get(2),
                        POS));
		        boolean sel = !valBool.booleanValue();
		        data.set(2,sql.fg.setBit(data.get(2), POS, sel));//not changed in database
		        datar.set(3,sql.fg.setBit(datar.get(3), POS, sel));//changed in database
			  	sql.updatePayType (datar.get(0),datar.get(1),datar.get(3));
	            if (test)
	                System.out.println(
			            "Vector with data is .. " + datar);
    			break;
    		}    		
    		case (3):
    		{
    			// Position 1 is toggled the same way as position 0 in column 2. Both readings come
    			// from the displayed flags cell at index 2.
    			int POS = 1;
                if (test)
                    System.out.println(
                            "Vector with data is .. " + datar);
    			Boolean valBool = new Boolean(sql.fg.getBit(data.get( 2),POS));
    			boolean sel = !valBool.booleanValue();
    			data.set(2,sql.fg.setBit(data.get(2), POS, sel));
		        datar.set(3,sql.fg.setBit(datar.get(3), POS, sel));//changed in database
		        sql.updatePayType (datar.get(0),datar.get(1),datar.get(3));
	            if (test)
	                System.out.println(
			            "Vector with data is .. " + datar);
    			break;
    		}
    		

    	} 
    	if (test)
            System.out.println(
    	    "Value in payType Table is changed ...");
    	// Reloading all pay types makes the model match the stored rows, including a newly
    	// generated text id.
    	readDataFromResultSet(sql.getAllPayTypes());
    }
 
	
}
