/*
 * Supplies the table model behind a stocking report and picks one of two model classes by the
 * inherited isWeights flag. getTableModel sends the call to one of two builders. Each builder
 * declares the same fifteen ColHeader columns, differing only in the text added to the item-name
 * title. Each wraps those columns in a model that gets the inherited sql service, the query and
 * the service's utf value. The built model is stored in the inherited data field and also
 * returned.
 */
package com.torvabex.gxgastro.print;

import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.overriden.CenteredStringRenderer;
import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.NumberRenderer;
import com.torvabex.gxgastro.gui.stores.stocking.StockingReportModel2;
import com.torvabex.gxgastro.gui.stores.stocking.StockingWReportModel;
import com.torvabex.gxgastro.services.SqlService;

import java.util.ResourceBundle;

import javax.swing.JFrame;
import javax.swing.table.TableModel;

public class StockingList2  extends StockingList{


	/**
	 * Passes every argument unchanged to StockingList; the isWeights value kept there later
	 * decides which model getTableModel builds.
	 */
	public StockingList2(JFrame parent,
						 SqlService sql,
						 ResourceBundle res,
						 MainFrame frm,
						 String query,
						 String reportName,boolean isWeights) {
		super(parent,sql,res,frm,query,reportName,isWeights);

	}
	/**
	 * A true isWeights gives the StockingWReportModel variant; false gives the
	 * StockingReportModel2 variant.
	 */
	@Override
	public TableModel getTableModel() {
		if(isWeights){
			return getTableModel2();
		}else{
			return getTableModel1();
		}
	}
	public TableModel getTableModel1(){
		boolean test=false;

		// Clears the inherited data field before the new model replaces it, so if reading a
		// resource string throws, data is left null rather than holding the previous model.
		data=null;
		// Five columns share the price title and are told apart by zero to four added dots. Only
		// real, desc2 and ratio pass true as the sixth argument. The item-name title carries a
		// suffix marking this as the non-weight variant.
		ColHeader[] ch={
				new ColHeader(res.getString("nameItems")+"SL2 - not Weight",null,270,	   new CenteredStringRenderer(),null,false,  null,13),

				new ColHeader(res.getString("unit"),null,120,	   new CenteredStringRenderer(),null,false,  null,6),

				new ColHeader(res.getString("EAN"),null,140,	   new CenteredStringRenderer(),null,false,  null,7),

				new ColHeader(res.getString("price"),null,125,     new NumberRenderer(),null,false,	null,11),

				new ColHeader(res.getString("evidBalance"),null,125,  new NumberRenderer(),null,false,	null,25),

				new ColHeader(res.getString("price")+".",null,125,	  new NumberRenderer(),null,false,	null,26),

				new ColHeader(res.getString("deficit"),null,125,    new NumberRenderer(),null,false,	null,25),

				new ColHeader(res.getString("price")+"..",null,125, new NumberRenderer(),null,false,	null,26),

				new ColHeader(res.getString("excess"),null,125,     new NumberRenderer(),null,false,	null,25),

				new ColHeader(res.getString("price")+"...",null,125,new NumberRenderer(),null,false,	null,26),

				new ColHeader(res.getString("real"),null,125,	   new NumberRenderer(),null, true,  null,22),

				new ColHeader(res.getString("price")+"....",null,125,new NumberRenderer(),null,false,	null,26),

				new ColHeader(res.getString("change"),null,125,	new NumberRenderer(),null,false,	null,1),

				new ColHeader(res.getString("desc2"),null,225,	   new CenteredStringRenderer(),null,true,	null,23),

				new ColHeader(res.getString("ratio"),null,225,	   new NumberRenderer(),null,true,	null,30),

		};
		// The model class is the only real difference from getTableModel2; the header array is
		// handed over exactly as built above.
		data=new StockingReportModel2(sql,query,ch,sql.utf);
		return data;
	}

	public TableModel getTableModel2() {
		boolean test = false;

		data = null;
		// Same fifteen headers, widths and renderers as getTableModel1, with only the item-name
		// suffix changed, so any column change must be made in both arrays.
		ColHeader[] ch = {
				new ColHeader(res.getString("nameItems") + "SL2-Weight", null, 270, new CenteredStringRenderer(), null, false, null, 13),

				new ColHeader(res.getString("unit"), null, 120, new CenteredStringRenderer(), null, false, null, 6),

				new ColHeader(res.getString("EAN"), null, 140, new CenteredStringRenderer(), null, false, null, 7),

				new ColHeader(res.getString("price"), null, 125, new NumberRenderer(), null, false, null, 11),

				new ColHeader(res.getString("evidBalance"), null, 125, new NumberRenderer(), null, false, null, 25),

				new ColHeader(res.getString("price") + ".", null, 125, new NumberRenderer(), null, false, null, 26),


				new ColHeader(res.getString("deficit"), null, 125, new NumberRenderer(), null, false, null, 25),

				new ColHeader(res.getString("price") + "..", null, 125, new NumberRenderer(), null, false, null, 26),

				new ColHeader(res.getString("excess"), null, 125, new NumberRenderer(), null, false, null, 25),

				new ColHeader(res.getString("price") + "...", null, 125, new NumberRenderer(), null, false, null, 26),

				new ColHeader(res.getString("real"), null, 125, new NumberRenderer(), null, true, null, 22),

				new ColHeader(res.getString("price") + "....", null, 125, new NumberRenderer(), null, false, null, 26),

				new ColHeader(res.getString("change"), null, 125, new NumberRenderer(), null, false, null, 1),

				new ColHeader(res.getString("desc2"), null, 225, new CenteredStringRenderer(), null, true, null, 23),

				new ColHeader(res.getString("ratio"), null, 225, new NumberRenderer(), null, true, null, 30),

		};
		// Weight variant: the same query and headers go to StockingWReportModel instead.
		data = new StockingWReportModel(sql, query, ch, sql.utf);
		return data;
	}

}
