package com.torvabex.gxgastro.gui.bill;

import java.io.StringWriter;
import java.math.BigDecimal;
import java.util.Vector;

/**
 * This is the interface for Print Bill function.
 *
 * Very important !!!!
 * ALL VALUES HAVE BIG DECIMAL TYPE
 * 
 */
public interface IPrintBill
{
  /**
   * Adds an item to the bill.
   *
   * @param pos  position of the order in menu
   * @param price  price of item
   * @param count (also negativ , e.g. -1 + 1 for void)
   * @param vat VAT index
   * @param total
   * @param supplement optional, in case needed, The formated extra position or "-"
   */
  public abstract void addItem(String pos, BigDecimal price, BigDecimal count, int vat, BigDecimal total, String supplement);
  /**
   * Overload of addItem that also takes an item code and a reserve value. The shared parameters
   * keep the meanings given above, including a negative count for voids. Amounts are BigDecimal
   * like every value in this interface.
   */
  public void addItem(String pos, BigDecimal price, BigDecimal count, int vat, BigDecimal total, String supplement, String itemCode, BigDecimal reserve );
  

   /**
    * Adds a negative item to the bill.
   * 
   * @param pos
   * @param price
   * @param count
   * @param vat
   * @param total
   * @param supplement for special purposes
   * @param specialType
   */
  public void  addNegativeItem(String pos, BigDecimal price, BigDecimal count, int vat, BigDecimal total,String supplement, int specialType);

  // the same but with additional parameters
  public void  addNegativeItem(String pos, BigDecimal price, BigDecimal count, int vat, BigDecimal total,String supplement,String itemCode,BigDecimal reserve, int specialType);

   /**
    *  Adds the order list to the current bill.
   * @param order
   */
  public void addItems (Vector order);

  /**
   *  Sets the footer of the bill
   * @param footer
   * @return
   */
  public boolean setFooter (String footer);
  /**
   * Sets the header of the bill
   * @param header
   * @return
   *
   */
  public boolean setHead (String header);
   /**
    *  returns the sum of the bill.
   * @return
   */

  public BigDecimal sum();
  /**
   *  Prints the bill.
   *
   * @param preview
   * @return StringWriter
   */
  public StringWriter print(boolean preview);
  /**
   * Makes the daily balancing.
   */
  public void dailyBalancing();
  /**
   * Makes the monthly balancing.
   */
  public void monthlyBalancing();
  /**
   *  Adds a payment type with its sum.
   * @param paymentType e.g. cash or credit card etc.
   * @param sum Sum Payed in given Currency
   */
  public void addPayType(int paymentType,BigDecimal sum);
  /**
   * Sets the printer properties.
   *
   * @param printer
   * @param quantity
   */
  public void setPrintProperties(String printer,int quantity);
  
  
}
