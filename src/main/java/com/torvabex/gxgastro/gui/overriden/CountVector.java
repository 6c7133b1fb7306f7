package com.torvabex.gxgastro.gui.overriden;

import java.math.BigDecimal;
import java.util.Vector;

/**
 * Vector used for intern handling of prices for order.
 * it is for to save the number with id for some product.
 * this then swells the order recipe
 *
 */
public class CountVector extends Vector{
    
    /**
    * adds item to the counter vector.
    */
	public void addItem(Object id, Object val){
            // Each entry is a two-element Vector holding [id, value], in that order.
            Vector v = new Vector();
            v.add(id);
            v.add(val);
            add(v);
	}
        /**
         * computes total count for values with equal ids
         */
	public BigDecimal getSumItem(Object id){
		BigDecimal d = new BigDecimal(0.0);
	    
		// A non-numeric id always sums to zero.
		if(!(id instanceof Number)){
			return d;
		}
		int size = this.size();
	     
		for(int i=0;i<size;i++){
		
	    	Vector row = (Vector) this.get(i);
	    
                // Ids are compared by intValue, so Long 5 and Double 5.7 both match Integer 5.
                int a=((Number)id).intValue(); 
                int b=((Number)row.get(0)).intValue(); 
	    	if(a==b)
	    		d = d.add(new BigDecimal(row.get(1).toString()));
		}
		return d;
	}
    
    
}
