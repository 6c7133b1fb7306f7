package com.torvabex.gxgastro.services;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 *  Builds scripts for creating, dropping and first filling of tables.
 */
public class SqlTexts extends TablesDefinition {

  private static String dropTab = "DROP TABLE ";
  public static String ins = "INSERT INTO ";
  public static String updt = " UPDATE ";

  // modulo function
  public static String MOD_FUN = "DECLARE EXTERNAL FUNCTION mod "+
    " INTEGER, INTEGER " +
    " RETURNS DOUBLE PRECISION BY VALUE " +
    " ENTRY_POINT 'IB_UDF_mod' MODULE_NAME 'ib_udf';";
   /**
    * Both functions bind to the 'ib_udf' module. mod takes two integers but returns DOUBLE
    * PRECISION, while bin_and returns INTEGER.
    */
   public static String BIN_AND_FUN = "DECLARE EXTERNAL FUNCTION bin_and " +
    " INTEGER, INTEGER"+
    " RETURNS INTEGER BY VALUE" +
    " ENTRY_POINT 'IB_UDF_bin_and' MODULE_NAME 'ib_udf';";

  /**
   * Views go first, then generators and external functions, then the temporary tables, then the
   * regular tables. Tables are listed roughly in the reverse of createTables, so a table created
   * late should be placed near the top here.
   */
  protected String dropTables (){  // in order from top downward
    StringBuffer sb = new StringBuffer("");
    sb.append(" DROP VIEW " + W_STORE_INCOMES + ";");
    sb.append(" DROP VIEW " + W_STORE_OUTCOMES + ";");
    sb.append(" DROP VIEW " + W_STORE_OUTCOMES_TR + ";");
    sb.append(" DROP VIEW " + W_STORE_LAST_OUT + ";");
    sb.append(" DROP GENERATOR " + G_BANK_ACCOUNT + ";");
    sb.append(" DROP GENERATOR " + G_BILL + ";");
    sb.append(" DROP GENERATOR " + G_INVOICE + ";");
    sb.append(" DROP GENERATOR " + G_INV_PAYMENT + ";");
    sb.append(" DROP GENERATOR " + G_INV_ROW + ";");
    sb.append(" DROP GENERATOR " + G_INV_TYPE + ";");
    sb.append(" DROP GENERATOR " + G_ORDER + ";");
    sb.append(" DROP GENERATOR " + G_ORDER_ROW + ";");
    sb.append(" DROP GENERATOR " + G_PARTIAL_PAY + ";");
    sb.append(" DROP GENERATOR " + G_REFUNDS + ";");
    sb.append(" DROP GENERATOR " + G_SEQUENCE + ";");
    sb.append(" DROP GENERATOR " + G_VOUCHER + ";");
    sb.append(" DROP GENERATOR " + G_VOUCHER_ROW + ";");

    sb.append(" DROP EXTERNAL FUNCTION BIN_AND ;");
    sb.append(" DROP EXTERNAL FUNCTION MOD ;");

    sb.append(dropTab + tmpTblMovesBefore +";");
    sb.append(dropTab + tmpTblIncomesThru + ";");
    sb.append(dropTab + tmpTblIssuesThru  + ";");
    sb.append(dropTab + tmpSumBalancies + ";");
    sb.append(dropTab + tmpTblProposal + ";");

    sb.append(dropTab + tblInvPayment + ";");
    sb.append(dropTab + tblInvoiceRow + ";");
    sb.append(dropTab + tblInvoice + ";");
    sb.append(dropTab + tblSequence + ";");
    sb.append(dropTab + tblInvoiceType + ";");
    
    sb.append(dropTab + tblRefundType + ";");
    sb.append(dropTab + tblPartialPay + ";");
    sb.append(dropTab + tblExchangeRate + ";");
    sb.append(dropTab + tblCurrency +  ";");

    sb.append(dropTab + tblVat + ";");
    sb.append(dropTab + tblBill + ";");
    sb.append(dropTab + tblCash + ";");
    sb.append(dropTab + tblBillBands + ";");
    sb.append(dropTab + tblOrderItemText  + ";");
    sb.append(dropTab + tblItemsOfOrder + ";");

    sb.append(dropTab + tblRestaurantWorker  + ";");
    sb.append(dropTab + tblTableReservation + ";");
    sb.append(dropTab + tblReservation + ";");
    sb.append(dropTab + tblWorkProduct + ";");
    sb.append(dropTab + tblItemOfMenu +";");
    sb.append(dropTab + tblMaterial + ";");
    sb.append(dropTab + tblProduct + ";");
    sb.append(dropTab + tblProductType + ";");

    sb.append(dropTab + tblSeatOrder + ";");
    sb.append(dropTab + tblOrder + ";");
    sb.append(dropTab + tblStoresAllowed + ";");
    sb.append(dropTab + tblRoomsAllowed + ";");
    sb.append(dropTab + tblUserMenuDeny + ";");
    sb.append(dropTab + tblUserDiscountDeny + ";");
    sb.append(dropTab + tblEmployee + ";");
    sb.append(dropTab + tblWorkRoom + ";");
    sb.append(dropTab + tblLocation + ";");
    sb.append(dropTab + tblTable + ";");
    sb.append(dropTab + tblItemMove + ";");
    sb.append(dropTab + tblItemMoveHead + ";");
    sb.append(dropTab + tblMoveType + ";");
    sb.append(dropTab + tblItemBalance + ";");

    sb.append(dropTab + tblRoom + ";");
    sb.append(dropTab + tblRoomType + ";");
    sb.append(dropTab + tblStockingArchive  + ";");
    sb.append(dropTab + tblStockingItems  + ";");
    sb.append(dropTab + tblStocking  + ";");
    sb.append(dropTab + tblItemOfStore  + ";");
    sb.append(dropTab + tblItemType + ";");
    sb.append(dropTab + tblItemType2 + ";");
    sb.append(dropTab + tblStore + ";");
    sb.append(dropTab + tblStoreName + ";");
    sb.append(dropTab + tblRestaurantMenu + ";");
    sb.append(dropTab + tblRestaurant + ";");
    sb.append(dropTab + tblDph + ";");
    sb.append(dropTab + tblMenu + ";");
    sb.append(dropTab + tblMenuGroup + ";");
    sb.append(dropTab + tblSuppiler + ";");
    sb.append(dropTab + tblPayType + ";");
    sb.append(dropTab + tblItemOfDiscount + ";");
    sb.append(dropTab + tblDiscount + ";");
    sb.append(dropTab + tblDisType +  ";");
    sb.append(dropTab + tblText +  ";");
    sb.append(dropTab + tblDescription +  ";");
    sb.append(dropTab + tblTextType +  ";");
    sb.append(dropTab + tblLanguage +  ";");

    sb.append(dropTab + tblCustomer + ";");
    sb.append(dropTab + tblCustomerGroup + ";");
    sb.append(dropTab + tblRights +  ";");
    sb.append(dropTab + tblConf +  ";");
    sb.append(dropTab + tblIssuingBands +  ";");
    sb.append(dropTab + tblBankAccount +  ";");

    sb.append(dropTab + tblLogins + ";");
    
    // After everything is dropped, the script declares mod and bin_and again, so both functions
    // are still in the database when it finishes. createTables never declares them itself.
    sb.append(MOD_FUN);
    sb.append(BIN_AND_FUN);
    return sb.toString();
  }

  /**
   * Statements are joined into one string, each ending in ';'. The views come after every table,
   * and the temporary tables reuse the shared field arrays with an empty third argument.
   */
  protected String createTables (){
    StringBuffer sb  = new StringBuffer("");
    sb.append(crLoginLog());
    sb.append(crConfig());
    sb.append(crRights());
    sb.append(crCustomerGroup());
    sb.append(crCustomer());
    sb.append(crLanguage());
    sb.append(crTextType());
    sb.append(crDescription());
    sb.append(crText());
    sb.append(crRoomType());
    sb.append(crProductType());
    sb.append(crRestaurant());
    sb.append(crStoreName());
    sb.append(crStore());
    sb.append(crRoom());
    sb.append(crTable());
    sb.append(crTableReservation());
    sb.append(crReservation());
    sb.append(crLocation());
    sb.append(crWorkRoom());
    sb.append(crDph());
    sb.append(crMenu());
    sb.append(crMenuGroup());
    sb.append(crRestaurantMenu());
    sb.append(crEmployee());
    sb.append(crUserMenuDeny());
    
    sb.append(crStoresAllowed());
    sb.append(crRoomsAllowed());
    sb.append(crOrder());
    sb.append(crSeatOrder());
    sb.append(crRestaurantWorker());
    sb.append(crSuppiler());
    sb.append(crItemOfStore());
    sb.append(crStocking());
    sb.append(crStockingItems());
    sb.append(crStockingArchive());
    sb.append(crItemType());
    sb.append(crItemType2());
    sb.append(crProduct());
    sb.append(crMaterial());
    sb.append(crWorkProduct());
    sb.append(crItemBalance());
    sb.append(crMoveType());
    sb.append(crItemMoveHead());
    sb.append(crItemMove());
    sb.append(crPayType());
    sb.append(crDisType());
    sb.append(crDiscount());
    sb.append(crUserDiscountDeny());
    sb.append(crItemOfDiscount());
    sb.append(crItemOfMenu());
    sb.append(crItemsOfOrder());
    sb.append(crOrderItemText());
    sb.append(crCash());
    sb.append(crBill());
    sb.append(crVat());
    sb.append(crIssuingBands());
    sb.append(crBillBands());
    sb.append(crCurrency());
    sb.append(crExchangeRate());
    sb.append(crPartialPay());
    sb.append(crBankAccount());
    sb.append(crSequence()); 
    sb.append(crRefundType());
    sb.append(crInvoiceType());
    sb.append(crInvoice());
    sb.append(crInvoiceRow());
    sb.append(crInvPayment());
    sb.append(moveIncomeViewStr());
    sb.append(moveOutcomeViewStr());
    sb.append(moveOutcomeTrViewStr());
    sb.append(moveOucomeLastStr());
    sb.append(crTbl(tmpTblMovesBefore, tmpMovesFields, ""));
    sb.append(crTbl(tmpTblIncomesThru, tmpMovesFields, ""));
    sb.append(crTbl(tmpTblIssuesThru,  tmpMovesFields, ""));
    sb.append(crTbl(tmpSumBalancies, tmpMovesSumFields, ""));
    // Each generator is created first and then set to 0 in a second pass, so its first increment
    // by 1 yields 1.
    sb.append("CREATE GENERATOR "+G_ORDER_ROW +" ;");
    sb.append("CREATE GENERATOR "+G_VOUCHER_ROW +" ;");
    sb.append("CREATE GENERATOR "+G_PARTIAL_PAY +" ;");
    sb.append("CREATE GENERATOR "+G_INVOICE +" ;");
    sb.append("CREATE GENERATOR "+G_SEQUENCE +" ;");
    sb.append("CREATE GENERATOR "+G_INV_TYPE +" ;");
    sb.append("CREATE GENERATOR "+G_REFUNDS +" ;");
    sb.append("CREATE GENERATOR "+G_INV_PAYMENT +" ;");
    sb.append("CREATE GENERATOR "+G_BILL +" ;");
    sb.append("CREATE GENERATOR "+G_BANK_ACCOUNT +" ;");
    sb.append("CREATE GENERATOR "+G_INV_ROW +" ;");
    sb.append("CREATE GENERATOR "+G_ORDER +" ;");
    sb.append("CREATE GENERATOR "+G_VOUCHER +" ;");
    sb.append("SET GENERATOR "+G_ORDER_ROW +" TO 0;");
    sb.append("SET GENERATOR "+G_VOUCHER_ROW +" TO 0;");
    sb.append("SET GENERATOR "+G_PARTIAL_PAY +" TO 0;");
    sb.append("SET GENERATOR "+G_INVOICE +" TO 0;");
    sb.append("SET GENERATOR "+G_SEQUENCE +" TO 0;");
    sb.append("SET GENERATOR "+G_INV_TYPE +" TO 0;");
    sb.append("SET GENERATOR "+G_REFUNDS +" TO 0;");
    sb.append("SET GENERATOR "+G_BILL +" TO 0;");
    sb.append("SET GENERATOR "+G_BANK_ACCOUNT +" TO 0;");
    sb.append("SET GENERATOR "+G_INV_ROW +" TO 0;");
    sb.append("SET GENERATOR "+G_ORDER +" TO 0;");
    sb.append("SET GENERATOR "+G_VOUCHER +" TO 0;");

    return sb.toString();
  }

  protected String firstFill(){
    boolean test=false;
    StringBuffer sb = new StringBuffer();
    // getBundle and getString throw MissingResourceException if the bundle or a key is missing,
    // which stops the whole fill before anything is returned.
    ResourceBundle res = ResourceBundle.getBundle("com/torvabex/gxgastro/AppTexts");
    ResourceBundle ini = ResourceBundle.getBundle("com/torvabex/gxgastro/Init");

    // The Init value is placed between the parentheses as it stands. It must hold a full
    // comma-separated value list in column order, with the strings already quoted.
    sb.append(ins+tblRestaurant+" VALUES (" +
      fg.toUnicode(ini.getString("tblRestaurant01"))+
      ");" );
    
    
    sb.append(ins+tblEmployee+" VALUES (" +
      fg.toUnicode(ini.getString("tblEmployee01"))+
      ");" );
    sb.append(ins+tblEmployee+" VALUES (" +
      fg.toUnicode(ini.getString("tblEmployee02"))+
      ");" );
    sb.append(ins+tblEmployee+" VALUES ("+
              fg.toUnicode(ini.getString("tblEmployee03"))+
              ");" );
    if(test)System.out.println("...........   "+ins+tblEmployee+" VALUES ("+
              fg.toUnicode(ini.getString("tblEmployee03"))+
              ");" );
    sb.append(insertNewCustomerStr());

    // The UPDATE has no WHERE clause, so it sets this column on every customer row present at this
    // point, including the one inserted just above.
    sb.append(updt+" "+tblCustomer+" SET "+tblCustomerFields[5][0]+
      " = "+ fg.toUnicode(ini.getString("tblCustomer01"))+ " ;" );

    sb.append(insertNewSuppilerStr());
    sb.append(updt+" "+tblSuppiler+" SET "+tblSuppilerFields[1][0]+
      " = "+ fg.toUnicode(ini.getString("tblSupplier01"))+ " ;" );
 
    // Text ids 1 to 3 are used here and ids 4 and 5 further down. Those two are referenced by the
    // menu group and menu rows, so the ids must stay unique and match.
    sb.append(insertTextStr(fg.toUnicode(ini.getString("tblTXT01")), Locale.getDefault(),1));
    sb.append(insertTextStr(fg.toUnicode(ini.getString("tblTXT02")), Locale.getDefault(),2));
    sb.append(insertTextStr(fg.toUnicode(ini.getString("tblTXT03")), Locale.getDefault(),3));
    
    sb.append(insertNewRoomTypeStr());

    sb.append(ins+tblRoom+" VALUES "+
      " (1,1,1,1,'Name','Stock','Building','');");

    sb.append(ins+tblTable+" VALUES "+
 " (1,1,'Number', 4, 0, 100, 20, 300, 200, '/com/torvabex/gxgastro/images/table_4.gif');");

    // The last value is 100 / (100 + rate), rounded to four places: 100/105 = 0.9524 and 100/119 =
    // 0.8403. A price of 105 that includes 5 % gives 105 × 0.9524 ≈ 100.00 without it. Both rows
    // are valid from 2000-01-01 to 2050-12-31.
    sb.append(ins+tblDph+" VALUES "+
      " (1,  5, '2000-01-01', '2050-12-31', 0.9524 );");
    sb.append(ins+tblDph+" VALUES "+
      " (2, 19, '2000-01-01', '2050-12-31', 0.8403 );");

    sb.append(ins+tblPayType+" VALUES "+" (1, 1, '', 0);");


    sb.append(ins+tblConf+" VALUES "+ " (1, 1, 1, 'Firm name');");
    sb.append(ins+tblConf+" VALUES "+ " (2, 0, 0, 'Address 2');");
    sb.append(ins+tblConf+" VALUES "+ " (3, 0, 0, 'City');");
    sb.append(ins+tblConf+" VALUES "+ " (4, 0, 0, 'ZIP(PSC)');");
    sb.append(ins+tblConf+" VALUES "+ " (5, 0, 0, '');");
    sb.append(ins+tblConf+" VALUES "+ " (6, 0, 2, '');");
    sb.append(ins+tblConf+" VALUES "+ " (7, 0, 0, '');");

    sb.append(ins+tblCash+" VALUES "+ " (1, 0, 3, 1, 1, 0, 2, 0, 0);");

    sb.append(ins+tblItemOfStore+" VALUES "+
      " (1, 1, 2, 0, 3, 'ks', '23456', 100, 100, 0, 0, 0, 0, 0, 0, 0, '', 0, 0 );");

    sb.append(insertNewStoreNameStr(1));
    sb.append(insertNewStoreNameStr(1));

    // The table is cleared first, so running the fill again leaves only these five move types,
    // inserted in this fixed order.
    sb.append("DELETE FROM "+tblMoveType + ";" );
    sb.append(insertNewMoveType("Prijemka"));
    sb.append(insertNewMoveType("Vratka"));
    sb.append(insertNewMoveType("Vydejka"));
    sb.append(insertNewMoveType("Prodejka"));
    sb.append(insertNewMoveType("Prevodka"));

    // The sign is placed between single quotes without escaping, so the AppTexts entry must not
    // contain a single quote.
    sb.append(ins+tblCurrency+" VALUES ( 1 , '" +
      res.getString("homeCurrencySign") +"');");

    // The same text "menu" is stored twice, under ids 4 and 5. Menu group row 1 points to text 4
    // and menu row 1 points to text 5.
    sb.append(insertTextStr(fg.toUnicode("menu"), Locale.getDefault(), 4));
    sb.append(ins+tblMenuGroup+" VALUES ( 1 ,  4 );");
    sb.append(insertTextStr(fg.toUnicode("menu"), Locale.getDefault(), 5));
    sb.append(ins+tblMenu+" VALUES ( 1 ,  5 , '2000-01-01', '2050-01-01', 0); ");

    sb.append(ins+tblItemOfMenu+" VALUES ( 1, 1, 0 ,1, '' , 95 ," +
                                   " 0, '2000-01-01', '2050-01-01', 0, 0 , 1, 1);");
    // Indexes are created last, after all the starting rows have been inserted.
    sb.append(createIndexes());

    return sb.toString();
  }

/**
 * Drops tmpHourlyPlan and creates it again from tmpHourlyPlanFields. Any rows in it are lost, and
 * the new layout follows the current field array.
 */
protected String doSomeThingStr(){
  StringBuffer sb = new StringBuffer();
  sb.append("DROP TABLE "+tmpHourlyPlan+";");
  
  sb.append(crTbl(tmpHourlyPlan, tmpHourlyPlanFields,""));
  return sb.toString();
 }
  
}
