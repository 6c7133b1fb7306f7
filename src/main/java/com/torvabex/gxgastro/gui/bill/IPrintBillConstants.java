package com.torvabex.gxgastro.gui.bill;

/**
 * Constants for IPrintBill: VAT indexes VAT_0, VAT_1, VAT_2 etc.,
 * the VAT codes of positive, negative and special negative items,
 * and the cancellation types CANCEL, DISCOUNT and NEGATIVE_ITEM.
 */
public class IPrintBillConstants
{

   /**
    *  VAT indexes
    */
   public static final int VAT_0 = 0;
   /**
    * Five indexes, 0 to 4, as many as the entries in POSITIVE_VAT and in NEGATIVE_VAT. The vat
    * argument of addItem takes one of these.
    */
   public static final int VAT_1 = 1;
   public static final int VAT_2 = 2;
   public static final int VAT_3 = 3;
   public static final int VAT_4 = 4;

   /** VAT list of positive-going items*/
   public static final String[] POSITIVE_VAT = {"1","2","3","7","0"};
   /** VAT list of negative-going items*/
   public static final String[] NEGATIVE_VAT = {"4","5","6","8","9"};
   /** VAT list of negative  special items*/
   public static final String[] NEGATIVE_SPEC = {"A","B","C"};

   /** Cancellation (void) */
   public static final int CANCEL = 0;

   /** Discount */
   public static final int DISCOUNT = 1;

   /** Negative item */
    public static final int NEGATIVE_ITEM = 2;
}
