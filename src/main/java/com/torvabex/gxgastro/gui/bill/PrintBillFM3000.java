/*
 * Builds a fiscal receipt for a printer driven by escape commands and writes it piece by piece to
 * a port path, which defaults to the file out.txt. Items and payments are collected in lines and
 * pay; print(true) then sends an opening command, each line with its VAT or negative code and
 * rounded amounts, the total from sum, one entry per payment, the footer and a closing command.
 * Every piece goes through print(String), which opens the port, writes, closes and then sleeps for
 * delay milliseconds. print(false) instead forwards the stored output string through
 * BillFunctions.
 */
package com.torvabex.gxgastro.gui.bill;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Vector;

public class PrintBillFM3000 implements IPrintBill {

    private Vector pay = new Vector();
    private Vector lines = new Vector();
    private String head;
    private String foot;
    private final String TAB = "\t";
    private final String END_OF_LINE = "\n\r";
    private BillFunctions bf;
    private String output;

    private int delay = 0;
    /**
     * Path opened anew for every write; setPrintProperties replaces it together with delay.
     */
    private String port = "out.txt";

    /**
     * Printed and summed as a regular line only if the default negative type in BillLine is -1.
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
     * The second currency and rate are stored, but the fiscal print writes neither of them.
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

    public void addItems(Vector items) {
    }

    public boolean setHead(String headString) {
        head = headString;
        return false;
    }

    public boolean setFooter(String footerString) {
        foot = footerString;
        return true;
    }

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
     * Returns null in both modes; in the fiscal branch each vatType must index POSITIVE_VAT or
     * NEGATIVE_VAT and each negative type must index NEGATIVE_SPEC, or an
     * ArrayIndexOutOfBoundsException stops the receipt after the pieces already sent.
     */
    public StringWriter print(boolean isFiscalPrint) {
        if (isFiscalPrint) {
            print(makeEsc("b"));
            Iterator i = lines.iterator();
            // Taken from the first line only and reused for the total and every payment; with no
            // lines it stays null and is written as the text null.
            String currency = null;
            while (i.hasNext()) {
                BillLine l = (BillLine) i.next();
                if (currency == null) {
                    currency = l.getCurrency();
                }
                // Example: name Soup, 2 units at 3.5 gives "Soup", a line break, then "2.00", a
                // tab, "3.50" and a tab.
                print(l.getName() + END_OF_LINE
                        + makeRound(l.getUnits()) + TAB
                        + makeRound(l.getUnitPrice()) + TAB);
                // A regular line gets its positive VAT code; a negative line gets its negative VAT
                // code followed by the code for its negative kind, sent as one escape command.
                if (l.getNegativeType() == -1) {
                    print(makeEsc(IPrintBillConstants.POSITIVE_VAT[l.getVatType()]));
                } else {
                    print(makeEsc(IPrintBillConstants.NEGATIVE_VAT[l.getVatType()] +
                            IPrintBillConstants.NEGATIVE_SPEC[l.getNegativeType()]));
                }
                print(TAB);
                print(makeRound(l.getTotal()));
                print(END_OF_LINE);
                if (l.getSecondCurrency() != null) {
                }
            }
            // Summed from the unrounded line totals and written with toString rather than
            // makeRound, so its number of decimals follows the inputs.
            BigDecimal sum = sum();
            print(makeEsc("k"));
            // Five tabs are written before the total and its currency.
            for (int j = 0; j < 5; j++) {
                print(TAB);
            }

            print(sum.toString() + " " + currency);
            print(END_OF_LINE);
            Iterator j = pay.iterator();
            while (j.hasNext()) {
                BillPayType t = (BillPayType) j.next();
                // The payment type is written as its decimal number right after the escape, so
                // type 2 gives ESC P2, followed by a tab, the rounded amount and the currency.
                print(makeEsc("P") + String.valueOf(t.getPayType()));
                print(TAB + makeRound(t.getPartialPay()) + " "
                        + currency + END_OF_LINE);
            }
            // Written as stored; if no footer was set it is null, writing it throws inside
            // print(String), and the exception is only logged.
            print(foot);
            print(makeEsc("e"));
        } else {
            // Requires setBillFunctions to have been called, otherwise bf is null and this throws.
            bf.outToPrint(output,bf.c);
        }
        return null;
    }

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

    private String makeEsc(String command) {
        StringBuffer retVal = new StringBuffer();
        char escape = 0x1b;
        retVal.append(escape);
        retVal.append(command);
        return retVal.toString();
    }

    private String makeRound(BigDecimal bigDecimal) {
        BigDecimal rounded = new BigDecimal(bigDecimal.toString());
        rounded = rounded.setScale(2, BigDecimal.ROUND_HALF_UP);
        return rounded.toString();
    }

    // writes the raw text to the printer port, then waits the configured delay
    private void print(String line) {
        try {
            // FileWriter opens the path without appending, so a plain file holds only the latest
            // piece, while a device path receives the pieces in call order.
            FileWriter fstream = new FileWriter(port);
            BufferedWriter out = new BufferedWriter(fstream);
            try {
                out.write(line);
            } finally {
                //Close the output stream
                out.close();
            }
            // The pause follows every piece, so a receipt of n pieces waits n times delay
            // milliseconds; a negative delay throws IllegalArgumentException, which the handler
            // below logs.
            Thread.sleep(delay);
        } catch (InterruptedException e) {
            // Restores the interrupt flag; later pieces are still written, and each later sleep
            // ends at once because the flag is set again.
            Thread.currentThread().interrupt();
        } catch (Exception e) {
            // Write failures are logged and swallowed, so the receipt goes on with the next piece
            // and the caller is not told.
            e.printStackTrace();
        }
    }

    public void setOutputString(String value) {
        output = value;
    }

    public String getOutputString() {
        return output;
    }

    public void setBillFunctions(BillFunctions value) {
        bf = value;
    }

    public BillFunctions getBillFunctions() {
        return bf;
    }

    public void dailyBalancing() {
		System.out.println("FM3000 - dailyBalancing");
		// Sends only the escape command d, with no receipt data.
		print(makeEsc("d"));
	}

    public void monthlyBalancing() {
    	System.out.println("FM3000 - monthlyBalancing");
		// Sends only the escape command m, with no receipt data.
		print(makeEsc("m"));
	}

    /**
     * Payments are printed after the total, in the order they were added.
     */
    public void addPayType(int payType, BigDecimal partialPay) {
    	BillPayType t = new BillPayType();
        t.setPayType(payType);
        t.setPartialPay(partialPay);
        pay.add(t);
    }

	@Override
	public void setPrintProperties(String port, int delay) {
		// Replace the defaults out.txt and 0 milliseconds used by every later write.
		this.port = port;
		this.delay = delay;
		
	}
	

    
}
