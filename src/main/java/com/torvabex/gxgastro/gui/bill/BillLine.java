/*
 * Holds the values of one bill line as plain fields, each with a getter and setter. Nothing here
 * computes or checks them, so total is whatever the caller stored and is not derived from
 * unitPrice and units.
 */
package com.torvabex.gxgastro.gui.bill;

import java.math.BigDecimal;

/**
 * One line of a bill as PrintBill and PrintBillFM3000 collect it. A negative type of -1 marks a
 * regular item; any other value makes sum() subtract the line.
 */
public class BillLine {
	private String name;
	private String currency;
	private String secondCurrency;
	/**
	 * The BigDecimal fields stay null until set, so reading an unset line gives null rather than
	 * zero.
	 */
	private BigDecimal unitPrice;
	private BigDecimal units;
	private BigDecimal total;
	private BigDecimal exchangeRate;
	/**
	 * An int field, so it defaults to 0 when never set.
	 */
	private int vatType;
	/**
	 * Starts at -1, so a line built without setNegativeType counts as a regular item.
	 */
	private int negativeType = -1;

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getCurrency() {
		return currency;
	}
	public void setCurrency(String currency) {
		this.currency = currency;
	}
	public String getSecondCurrency() {
		return secondCurrency;
	}
	public void setSecondCurrency(String secondCurrency) {
		this.secondCurrency = secondCurrency;
	}
	public BigDecimal getUnitPrice() {
		return unitPrice;
	}
	public void setUnitPrice(BigDecimal unitPrice) {
		this.unitPrice = unitPrice;
	}
	public BigDecimal getUnits() {
		return units;
	}
	public void setUnits(BigDecimal units) {
		this.units = units;
	}
	public BigDecimal getTotal() {
		return total;
	}
	public void setTotal(BigDecimal total) {
		this.total = total;
	}
	public BigDecimal getExchangeRate() {
		return exchangeRate;
	}
	public void setExchangeRate(BigDecimal exchangeRate) {
		this.exchangeRate = exchangeRate;
	}
	public int getVatType() {
		return vatType;
	}
	public void setVatType(int vatType) {
		this.vatType = vatType;
	}
	public int getNegativeType() {
		return negativeType;
	}
	public void setNegativeType(int negativeType) {
		this.negativeType = negativeType;
	}
}
