/*
 * Builds an invoice number from one settings row: element 5 gives the zero-padding width, elements
 * 6 and 7 are added, and elements 3 and 4 are put before and after the result.
 */
package com.torvabex.gxgastro.gui.invoice;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Vector;

// chunk of a code to generate formated invoice number

public class GenInvoiceNumber {

    String pattern;
    NumberFormat formatter;
    Vector data;
    
    public GenInvoiceNumber(Vector data){
        this.data=data;
        formatter=getFormat(data.get(5));
    }
    
    /**
     * Returns a pattern of pl zeros, or null when places is not a Number or is over 20; with null,
     * plain digits are printed.
     */
    public NumberFormat getFormat(Object places) {
        pattern = "";
        if (places instanceof Number) {
            int pl = ((Number) places).intValue();
            if (pl > 20) return null;
            for (int i=0;i< pl;i++){
                pattern += "0";
            }
            return new DecimalFormat(pattern);

        }
        return null;
    }
    
    public String getFormatedNumber(){
        long num=((Number) data.get(6)).longValue();
        long step=((Number) data.get(7)).longValue();
        // Example: width 4, num 41, step 1 gives "0042"; a longer number such as 12345 is printed
        // whole, not cut.
        String numStr=formatter!=null ? formatter.format(num+step) : String.valueOf(num+step);
        String output=data.get(3) + numStr + data.get(4);
        return output;
    }
    
}
