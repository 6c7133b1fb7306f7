/*
 * Collects bill lines and payment entries for one bill and computes their signed total, but its
 * print step does no formatting of its own: print only forwards the stored output string to the
 * BillFunctions object. Items enter lines through the addItem and addNegativeItem overloads,
 * payments enter payTypes through addPayType, and sum walks lines in insertion order.
 * setBillFunctions must be called before print, because print dereferences bf and passes output
 * exactly as it was last set. The balancing calls only write a word to standard output.
 */
package com.torvabex.gxgastro.gui.bill;

import java.io.StringWriter;
import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Vector;

public class PrintBill implements IPrintBill {

    private Vector payTypes = new Vector();
    /**
     * Holds BillLine objects in the order they were added; nothing in this class removes them, so
     * one instance keeps every item added over its lifetime.
     */
    private Vector lines = new Vector();
    
    private String head;
    private String foot;
    
    private final String TAB = "\t";
    /**
     * Line break written as line feed followed by carriage return.
     */
    private final String END_OF_LINE = "\n\r";
    
    private BillFunctions bf;
    
    private String output;
    private String printPort;
    private int printDelay;
    
    /**
     * No negative type is set here, so how sum counts this line depends on the default that
     * BillLine gives getNegativeType.
     */
    public void addItem(String name, BigDecimal unitPrice, 
            BigDecimal units, int vatType, BigDecimal totalPrice, String currency) {
        BillLine line = new BillLine();
        line.setName(name);
        line.setUnitPrice(unitPrice);
        line.setUnits(units);
        line.setVatType(vatType);
        line.setTotal(totalPrice);
        line.setCurrency(currency);
        lines.add(line);
    }
    
    
    /**
     * Also records a second currency and its exchange rate; sum ignores both and uses only the
     * stored total.
     */
    public void addItem(String name, BigDecimal unitPrice, 
            BigDecimal units, int vatType, BigDecimal totalPrice, String currency,
            String secondCurrency, BigDecimal exchangeRate) {
        BillLine line = new BillLine();
        line.setName(name);
        line.setUnitPrice(unitPrice);
        line.setUnits(units);
        line.setVatType(vatType);
        line.setTotal(totalPrice);
        line.setCurrency(currency);
        line.setSecondCurrency(secondCurrency);
        line.setExchangeRate(exchangeRate);
        lines.add(line);
    }
    
    public void addItems(Vector items) {}
    
    /**
     * The result is always false here, while setFooter always returns true.
     */
    public boolean setHead(String headString) {
        head = headString;
        return false;
    }
    
    public boolean setFooter(String footerString) {
        foot = footerString;
        return true;
    }
    
    /**
     * Example: totals 10.00 (regular) and 2.50 (negative type 1) give 0 + 10.00 - 2.50 = 7.50; a
     * negative item's total is subtracted as given, so a total already below zero would raise the
     * sum.
     */
    public BigDecimal sum() {
        BigDecimal sum = new BigDecimal(0);
        Iterator i = lines.iterator();
        while (i.hasNext()) {
            BillLine l = (BillLine) i.next();
            // a negative type of -1 marks a regular item
            if (l.getNegativeType() != -1) {
                sum = sum.subtract(l.getTotal());
            } else {
                sum = sum.add(l.getTotal());
            }
        }
        return sum;
    }
    
    /**
     * Ignores isFiscalPrint, hands output and bf.c to outToPrint, and always returns null; with no
     * BillFunctions set this throws a NullPointerException.
     */
    public StringWriter print(boolean isFiscalPrint) {
            bf.outToPrint(output,bf.c);
        return null;
    }
    
    /**
     * Adds a line that sum subtracts whenever negativeType is anything other than -1.
     */
    public void addNegativeItem(String name, BigDecimal unitPrice,
            BigDecimal units, int vatType, BigDecimal totalPrice, String currency,
            int negativeType) {
        BillLine line = new BillLine();
        line.setName(name);
        line.setUnitPrice(unitPrice);
        line.setUnits(units);
        line.setVatType(vatType);
        line.setTotal(totalPrice);
        line.setCurrency(currency);
        line.setNegativeType(negativeType);
        lines.add(line);        
    }
    
    public void addNegativeItem(String name, BigDecimal unitPrice,
            BigDecimal units, int vatType, BigDecimal totalPrice, String currency,
            String secondCurrency, BigDecimal exchangeRate, int negativeType) {
        BillLine line = new BillLine();
        line.setName(name);
        line.setUnitPrice(unitPrice);
        line.setUnits(units);
        line.setVatType(vatType);
        line.setTotal(totalPrice);
        line.setCurrency(currency);
        line.setSecondCurrency(secondCurrency);
        line.setExchangeRate(exchangeRate);
        line.setNegativeType(negativeType);
        lines.add(line);        
    }
   

    /**
     * Prefixes the command with the escape character 0x1b, so "k" becomes ESC followed by k.
     */
    private String makeEsc(String command) {
        StringBuffer retVal = new StringBuffer();
        char escape = 0x1b; 
        retVal.append(escape);
        retVal.append(command);
        return retVal.toString();
    }
    
    /**
     * Rounds to two places with halves going away from zero: 3 gives "3.00", 2.345 gives "2.35",
     * 2.344 gives "2.34"; a null argument throws.
     */
    private String makeRound(BigDecimal bigDecimal) {
        BigDecimal rounded = new BigDecimal(bigDecimal.toString());
        rounded = rounded.setScale(2, BigDecimal.ROUND_HALF_UP);
        return rounded.toString();
    }
    
    public void setOutputString(String value){
        output=value;
    }
    
    public String getOutputString(){
        return output;
    }
    
    public void setBillFunctions(BillFunctions value){
        bf=value;
    }
    
    public BillFunctions getBillFunctions(){
        return bf;
    }


	@Override
	public void dailyBalancing() {
		System.out.println("none");
		
	}


	@Override
	public void monthlyBalancing() {
		System.out.println("none");
		
	}


	@Override
	public void addPayType(int payType, BigDecimal partialPay) {
		// Payments are kept in payTypes in call order.
		BillPayType line = new BillPayType();
        line.setPayType(payType);
        line.setPartialPay(partialPay);
        payTypes.add(line);
	}


	@Override
	public void setPrintProperties(String port, int delay) {
		printPort = port;
		printDelay = delay;
		
	}

        
    
}
