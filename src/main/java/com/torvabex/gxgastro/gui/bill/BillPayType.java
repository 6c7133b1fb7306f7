/*
 * Holds a pay type id together with the partial amount paid with it, as a plain mutable bean with
 * getters and setters.
 */
package com.torvabex.gxgastro.gui.bill;

import java.math.BigDecimal;

public class BillPayType {
	private int payType;
	private BigDecimal partialPay;
	
	public int getPayType() {
		return payType;
	}
	public void setPayType(int payType) {
		this.payType = payType;
	}
	public BigDecimal getPartialPay() {
		return partialPay;
	}
	public void setPartialPay(BigDecimal total) {
		this.partialPay= total;
	}

}
