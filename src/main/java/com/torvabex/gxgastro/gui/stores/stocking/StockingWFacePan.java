package com.torvabex.gxgastro.gui.stores.stocking;

import com.torvabex.gxgastro.gui.stores.StoreItems;

/**
 * Panel listing stockings, with date, time, store and description of the selected one open for
 * editing; it drives the sibling panels held by sm. The weight stocking's twin of
 * StockingFacePan, which does all the work.
 */
public class StockingWFacePan extends StockingFacePan {

	// declare objects of another panels of this application
	public StockingWMain sm = null;

	public StockingWFacePan(StoreItems si, StockingWMain sm) {
		super(si, null, sm.isWeights);
		this.sm = sm;
	}

	protected void refreshPanels(boolean archive) {
		if (sm == null)
			return;
		if (sm.sp != null)
			sm.sp.getFilteredResultSet(data, sm.sp.jTextField17.getText());
		if (sm.sap != null)
			sm.sap.getFilteredResultSet(data, sm.sp.jTextField17.getText());
		sm.viewSwitch(archive);
	}
}
