package com.torvabex.gxgastro.services;
import java.util.Locale;

/**
 * Every fragment here is built from column names at index [n][0] of the field arrays. Most are
 * padded with spaces at both ends so that joining fragments never fuses two tokens. statsType1,
 * statsType2, statsType21, statsType22 and statsDiscounts start without a space, so callers must
 * supply the separator.
 */
public class SqlTexts extends TablesDefinition {

    public String statsVAT(){
       // MAX lets the rate sit in a select list grouped only by the VAT id that statsVAT2
       // supplies.
       return "  MAX ( COALESCE( VAT."+tblDphFields[1][0]+" , 0 )"+" )";
    }
   public String statsVAT2(){
       // Grouping on COALESCE puts rows with no VAT id into the group keyed 0.
       return"  COALESCE( VAT."+tblDphFields[0][0]+" , 0 )"+" ";
    }

   public String statsStore(){
       return " MAX ( RO."+tblRoomFields[4][0]+" )";
    }
   public String statsStore2(){
       return "  RO."+tblRoomFields[0][0]+" ";
    }

   public String statsUser(){
       // statsUser and statsUser2 produce the same column, once for the select list and once for
       // grouping. It is not aggregated, so it must also appear in the grouping.
       return " GR."+tmpMovesFields[4][0]+" ";
    }
   public String statsUser2(){
       return "  GR."+tmpMovesFields[4][0]+" ";
    }

   public String statsQuantity(){
       // Moves are summed and then negated, so totals stored as negative come out positive. Every
       // statsSelect item list repeats this sign rule.
       return " -1 * SUM (GR."+tmpMovesFields[1][0]+" ) ";
    }
   public String statsPrice(){
       return "-1 * SUM (GR."+tmpMovesFields[2][0]+" ) ";
    }

   /**
    * The number in each statsSelect name is a bit mask of its grouping columns. 1 is MOD(x / 64,
    * 16) as in statsWokRoom2, 2 is TYP1, 4 is TYP2, 8 is MOD(x, 2) as in statsReceipt2, 16 is
    * MOD(x / 2, 2), 32 is VAT and 64 is RO. For example, 071 = 64 + 4 + 2 + 1. Select items follow
    * the same bit order and are followed by the two sums, so result column positions shift with
    * the mask.
    */
   public String statsSelect008( Locale l ){
       String items =   "  AVG (MOD ((I."+tblItemOfStoreFields[3][0]+"), 2))"
                     +"  , -1 * SUM (GR."+tmpMovesFields[1][0]+" ) "
                     +"  , -1 * SUM (GR."+tmpMovesFields[2][0]+" ) "
                     +" ";
       String group =   " GROUP BY   MOD ((I."+tblItemOfStoreFields[3][0]+"), 2)"
                 +" ";
               return statsGroundSelect( items, group, l );
    }
   public String statsSelect009( Locale l ){
       // With an integer column, x / 64 truncates and MOD 16 keeps the four bits above the low
       // six. For 707, 707 / 64 = 11 and MOD(11, 16) = 11, while MOD(707, 2) = 1. AVG of an
       // expression that is also grouped on equals that group's single value.
       String items =   "  AVG (MOD (((I."+tblItemOfStoreFields[3][0]+") / 64), 16))"
                     +"  ,AVG (MOD ((I."+tblItemOfStoreFields[3][0]+"), 2))"
                     +"  , -1 * SUM (GR."+tmpMovesFields[1][0]+" ) "
                     +"  , -1 * SUM (GR."+tmpMovesFields[2][0]+" ) "
                     +" ";
       String group =   " GROUP BY   MOD (((I."+tblItemOfStoreFields[3][0]+") / 64), 16)"
                     +"  ,MOD ((I."+tblItemOfStoreFields[3][0]+"), 2)"
                 +" ";
               return statsGroundSelect( items, group, l );
    }
   public String statsSelect010( Locale l ){
       // MAX over the type name is needed because only the type id is grouped on. Within one id it
       // returns that id's single name.
       String items =  "   MAX( TYP1."+tblItemTypeFields[2][0]+" )"
                     +"  ,AVG (MOD ((I."+tblItemOfStoreFields[3][0]+"), 2))"
                     +"  , -1 * SUM (GR."+tmpMovesFields[1][0]+" ) "
                     +"  , -1 * SUM (GR."+tmpMovesFields[2][0]+" ) "
                     +" ";
       String group =   " GROUP BY   TYP1."+tblItemTypeFields[0][0]
                       +"  ,MOD ((I."+tblItemOfStoreFields[3][0]+"), 2)"
                 +" ";
               return statsGroundSelect( items, group, l );
    }
   public String statsSelect011( Locale l ){
      String items = "   AVG (MOD (((I."+tblItemOfStoreFields[3][0]+") / 64), 16))"
                   +"  ,MAX( TYP1."+tblItemTypeFields[2][0]+" )"
                   +"  ,AVG (MOD ((I."+tblItemOfStoreFields[3][0]+"), 2))"
                   +"  , -1 * SUM (GR."+tmpMovesFields[1][0]+" ) "
                   +"  , -1 * SUM (GR."+tmpMovesFields[2][0]+" ) "
                   +" ";
      String group =   " GROUP BY   MOD (((I."+tblItemOfStoreFields[3][0]+") / 64), 16)"
                     +"  ,TYP1."+tblItemTypeFields[0][0]
                     +"  ,MOD ((I."+tblItemOfStoreFields[3][0]+"), 2)"
               +" ";
       return statsGroundSelect( items, group, l );
    }
   public String statsSelect012( Locale l ){
      String items = "   MAX( TYP2."+tblItemTypeFields[2][0]+" )"
                   +"  ,AVG (MOD ((I."+tblItemOfStoreFields[3][0]+"), 2))"
                   +"  , -1 * SUM (GR."+tmpMovesFields[1][0]+" ) "
                   +"  , -1 * SUM (GR."+tmpMovesFields[2][0]+" ) "
                   +" ";
      String group =   " GROUP BY   TYP2."+tblItemTypeFields[0][0]
                     +"  ,MOD ((I."+tblItemOfStoreFields[3][0]+"), 2)"
               +" ";
      return statsGroundSelect( items, group, l );
    }
   public String statsSelect013( Locale l ){
       String items =  "   AVG (MOD (((I."+tblItemOfStoreFields[3][0]+") / 64), 16))"
                     +"  ,MAX( TYP2."+tblItemTypeFields[2][0]+" )"
                     +"  ,AVG (MOD ((I."+tblItemOfStoreFields[3][0]+"), 2))"
                     +"  , -1 * SUM (GR."+tmpMovesFields[1][0]+" ) "
                     +"  , -1 * SUM (GR."+tmpMovesFields[2][0]+" ) "
                     +" ";
       String group =  " GROUP BY   MOD (((I."+tblItemOfStoreFields[3][0]+") / 64), 16)"
                      +"  ,TYP2."+tblItemTypeFields[0][0]
                      +"  ,MOD ((I."+tblItemOfStoreFields[3][0]+"), 2)"
                 +" ";
               return statsGroundSelect( items, group, l );
    }
   public String statsSelect014( Locale l ){
       String items =   "   MAX( TYP1."+tblItemTypeFields[2][0]+" )"
                     +"  ,MAX( TYP2."+tblItemTypeFields[2][0]+" )"
                     +"  ,AVG (MOD ((I."+tblItemOfStoreFields[3][0]+"), 2))"
                     +"  , -1 * SUM (GR."+tmpMovesFields[1][0]+" ) "
                     +"  , -1 * SUM (GR."+tmpMovesFields[2][0]+" ) "
                     +" ";
       String group =   " GROUP BY    TYP1."+tblItemTypeFields[0][0]
                       +"  ,TYP2."+tblItemTypeFields[0][0]
                       +"  ,MOD ((I."+tblItemOfStoreFields[3][0]+"), 2)"
                 +" ";
               return statsGroundSelect( items, group, l );
    }
   public String statsSelect015( Locale l ){
       String items =  "   AVG (MOD (((I."+tblItemOfStoreFields[3][0]+") / 64), 16))"
                     +"  ,MAX( TYP1."+tblItemTypeFields[2][0]+" )"
                     +"  ,MAX( TYP2."+tblItemTypeFields[2][0]+" )"
                     +"  ,AVG (MOD ((I."+tblItemOfStoreFields[3][0]+"), 2))"
                     +"  , -1 * SUM (GR."+tmpMovesFields[1][0]+" ) "
                     +"  , -1 * SUM (GR."+tmpMovesFields[2][0]+" ) "
                     +" ";
       String group =   " GROUP BY   MOD (((I."+tblItemOfStoreFields[3][0]+") / 64), 16)"
                        +"  ,TYP1."+tblItemTypeFields[0][0]
                        +"  ,TYP2."+tblItemTypeFields[0][0]
                        +"  ,MOD ((I."+tblItemOfStoreFields[3][0]+"), 2)"
                 +" ";
               return statsGroundSelect( items, group, l );
    }
   public String statsSelect016( Locale l ){
       // MOD(x / 2, 2) reads bit 1 only: 6 gives 1 and 5 gives 0.
       String items =   "  AVG (MOD ((I."+tblItemOfStoreFields[3][0]+") / 2, 2))"
                     +"  , -1 * SUM (GR."+tmpMovesFields[1][0]+" ) "
                     +"  , -1 * SUM (GR."+tmpMovesFields[2][0]+" ) "
                     +" ";
       String group =   " GROUP BY   MOD ((I."+tblItemOfStoreFields[3][0]+") / 2, 2)"
                 +" ";
               return statsGroundSelect( items, group, l );
    }

   public String statsSelect032( Locale l ){
       // A null VAT rate reads as 0 in the output. Grouping is by the VAT id, and all rows with a
       // null id share one group.
       String items =  "  MAX ( COALESCE( VAT."+tblDphFields[1][0]+" , 0 )"+" )"
                     +"  , -1 * SUM (GR."+tmpMovesFields[1][0]+" ) "
                     +"  , -1 * SUM (GR."+tmpMovesFields[2][0]+" ) "
                     +" ";
       String group =   " GROUP BY  VAT."+tblDphFields[0][0]+"  "
                 +" ";
               return statsGroundSelect( items, group, l );
    }

   public String statsSelect064( Locale l ){
       String items =  "  MAX ( RO."+tblRoomFields[4][0]+" )"
                     +"  , -1 * SUM (GR."+tmpMovesFields[1][0]+" ) "
                     +"  , -1 * SUM (GR."+tmpMovesFields[2][0]+" ) "
                     +" ";
       String group =   " GROUP BY   RO."+tblRoomFields[0][0]
                 +" ";
               return statsGroundSelect( items, group, l );
    }
   public String statsSelect065( Locale l ){
       String items =   "  AVG (MOD (((I."+tblItemOfStoreFields[3][0]+") / 64), 16))"
                     +"  , MAX ( RO."+tblRoomFields[4][0]+" )"
                     +"  , -1 * SUM (GR."+tmpMovesFields[1][0]+" ) "
                     +"  , -1 * SUM (GR."+tmpMovesFields[2][0]+" ) "
                     +" ";
       String group =   " GROUP BY   MOD (((I."+tblItemOfStoreFields[3][0]+") / 64), 16)"
                        +"  ,RO."+tblRoomFields[0][0]
                 +" ";
               return statsGroundSelect( items, group, l );
    }
   public String statsSelect066( Locale l ){
       String items =  "    MAX( TYP1."+tblItemTypeFields[2][0]+" )"
                     +"  , MAX ( RO."+tblRoomFields[4][0]+" )"
                     +"  , -1 * SUM (GR."+tmpMovesFields[1][0]+" ) "
                     +"  , -1 * SUM (GR."+tmpMovesFields[2][0]+" ) "
                     +" ";
       String group =   " GROUP BY   TYP1."+tblItemTypeFields[0][0]
                       +"  ,RO."+tblRoomFields[0][0]
                 +" ";
               return statsGroundSelect( items, group, l );
    }
   public String statsSelect067( Locale l ){
       String items =   "  AVG (MOD (((I."+tblItemOfStoreFields[3][0]+") / 64), 16))"
                     +"  , MAX( TYP1."+tblItemTypeFields[2][0]+" )"
                     +"  , MAX ( RO."+tblRoomFields[4][0]+" )"
                     +"  , -1 * SUM (GR."+tmpMovesFields[1][0]+" ) "
                     +"  , -1 * SUM (GR."+tmpMovesFields[2][0]+" ) "
                     +" ";
       String group =   " GROUP BY   MOD (((I."+tblItemOfStoreFields[3][0]+") / 64), 16)"
                        +"  ,TYP1."+tblItemTypeFields[0][0]
                        +"  ,RO."+tblRoomFields[0][0]
                 +" ";
               return statsGroundSelect( items, group, l );
    }
   public String statsSelect068( Locale l ){
      String items = "    MAX( TYP2."+tblItemTypeFields[2][0]+" )"
                  +"  , MAX ( RO."+tblRoomFields[4][0]+" )"
                  +"  , -1 * SUM (GR."+tmpMovesFields[1][0]+" ) "
                  +"  , -1 * SUM (GR."+tmpMovesFields[2][0]+" ) "
                  +" ";
      String group =   " GROUP BY   TYP2."+tblItemTypeFields[0][0]
                   +"  ,RO."+tblRoomFields[0][0]
               +" ";
       return statsGroundSelect( items, group, l );
    }
   public String statsSelect069( Locale l ){
       String items =   "  AVG (MOD (((I."+tblItemOfStoreFields[3][0]+") / 64), 16))"
                     +"  , MAX( TYP2."+tblItemTypeFields[2][0]+" )"
                     +"  , MAX ( RO."+tblRoomFields[4][0]+" )"
                     +"  , -1 * SUM (GR."+tmpMovesFields[1][0]+" ) "
                     +"  , -1 * SUM (GR."+tmpMovesFields[2][0]+" ) "
                     +" ";
       String group =  " GROUP BY   MOD (((I."+tblItemOfStoreFields[3][0]+") / 64), 16)"
                      +"  ,TYP2."+tblItemTypeFields[0][0]
                      +"  ,RO."+tblRoomFields[0][0]
                 +" ";
               return statsGroundSelect( items, group, l );
    }
   public String statsSelect070( Locale l ){
       String items =   "   MAX( TYP1."+tblItemTypeFields[2][0]+" )"
                     +"  , MAX( TYP2."+tblItemTypeFields[2][0]+" )"
                     +"  , MAX ( RO."+tblRoomFields[4][0]+" )"
                     +"  , -1 * SUM (GR."+tmpMovesFields[1][0]+" ) "
                     +"  , -1 * SUM (GR."+tmpMovesFields[2][0]+" ) "
                     +" ";
       String group =   " GROUP BY    TYP1."+tblItemTypeFields[0][0]
                       +"  ,TYP2."+tblItemTypeFields[0][0]
                       +"  ,RO."+tblRoomFields[0][0]
                 +" ";
               return statsGroundSelect( items, group, l );
    }
   public String statsSelect071( Locale l ){
       String items =   "  AVG (MOD (((I."+tblItemOfStoreFields[3][0]+") / 64), 16))"
                     +"   ,MAX( TYP1."+tblItemTypeFields[2][0]+" )"
                     +"  , MAX( TYP2."+tblItemTypeFields[2][0]+" )"
                     +"  , MAX ( RO."+tblRoomFields[4][0]+" )"
                     +"  , -1 * SUM (GR."+tmpMovesFields[1][0]+" ) "
                     +"  , -1 * SUM (GR."+tmpMovesFields[2][0]+" ) "
                     +" ";
       String group =   " GROUP BY   MOD (((I."+tblItemOfStoreFields[3][0]+") / 64), 16)"
                        +"  ,TYP1."+tblItemTypeFields[0][0]
                      +"  ,TYP2."+tblItemTypeFields[0][0]
                      +"  ,RO."+tblRoomFields[0][0]
                 +" ";
               return statsGroundSelect( items, group, l );
    }

   /**
    * MAX here and plain MOD in statsWokRoom2 pair up as select item and grouping key. Because the
    * group fixes the value, MAX returns it unchanged.
    */
   public String statsWokRoom1(){
       return"  MAX (MOD (((I."+tblItemOfStoreFields[3][0]+") / 64), 16))";
    }
   public String statsWokRoom2(){
       return "  MOD (((I."+tblItemOfStoreFields[3][0]+") / 64), 16)";
    }
    public String statsType1(){
       return "MAX( TYP1."+tblItemTypeFields[2][0]+" )";
    }
   public String statsType2(){
       return "TYP1."+ tblItemTypeFields[0][0] +" ";
    }
   public String statsType21(){
       return "MAX( TYP2."+tblItemTypeFields[2][0]+" )";
    }
   public String statsType22(){
       return "TYP2."+ tblItemTypeFields[0][0] +" ";
    }
   public String statsReceipt(){
       return "  MAX (MOD ((I."+tblItemOfStoreFields[3][0]+"), 2))";
    }
   public String statsReceipt2(){
       return "  MOD ((I."+tblItemOfStoreFields[3][0]+"), 2)";
    }
   public String statsDiscounts(){
       return"MAX (MOD ((I."+tblItemOfStoreFields[3][0]+") / 2, 2))";
    }
   public String statsDiscounts2(){
       return " MOD ((I."+tblItemOfStoreFields[3][0]+") / 2, 2)";
    }


    public String getAllHourlyData( ){

        // The first two plan columns are negated to flip their stored sign, and the rest are read
        // as stored.
        String createStr = "SELECT "
                             + "     -1 *  HP."+tmpHourlyPlanFields[0][0]
                             + "    ,-1 *  HP."+tmpHourlyPlanFields[1][0]
                             + "    ,HP."+tmpHourlyPlanFields[2][0]
                             + "    ,HP."+tmpHourlyPlanFields[3][0]
                             + "    ,HP."+tmpHourlyPlanFields[4][0]
                             + "    ,HP."+tmpHourlyPlanFields[5][0]
                             + "    ,HP."+tmpHourlyPlanFields[6][0]
                             + "    ,HP."+tmpHourlyPlanFields[7][0]
                             + "    ,HP."+tmpHourlyPlanFields[8][0]
                           + " FROM "+tmpHourlyPlan+"  HP "+""
                         ;

      return createStr;
    }

  /**
   * The days value is pasted into the SQL through its string form, so it must render as a numeric
   * literal. The last column is the hourly total divided by it, e.g. 70 over 7 days gives 10. With
   * integer operands the quotient truncates, so 75 over 7 also gives 10.
   */
  public String getSumarizedDourlyData( Object days ){

        String createStr =  "SELECT "
                         + "       SUM ( -1 * HP."+tmpHourlyPlanFields[1][0]+" ) "
                         + "    , "
                         +" HP."+tmpHourlyPlanFields[3][0]
                         + "    , "
                         +" SUM ( -1 * HP."+tmpHourlyPlanFields[1][0]+" ) / "+days+"  "
                         +" FROM "+tmpHourlyPlan+"  HP "
                         +" GROUP BY  HP."+tmpHourlyPlanFields[3][0]
                         +" "
                         +""
                         ;

      return createStr;
    }

    protected String getAllProductsStrType( String filter, String filter2,
                                    String order, Locale l ){
         // This fragment starts with a comma, so it must follow at least one existing select item.
         // Field 3 of P appears twice, first with null turned into 0 and then raw.
         String adds =  " ,COALESCE(P."+tblProductFields[3][0]+",0) "
                       + " , T."+ tblProductTypeFields[0][0]+"  "
                       + " ," + "("+getTextStr( "T."+tblProductTypeFields[1][0], l )+")"+" AS TXT1 , "
                       + " P." + tblProductFields[0][0] + ", "
                       + " P." + tblProductFields[1][0] + ", "
                       + " P." + tblProductFields[2][0] + ", "
                       + " P." + tblProductFields[3][0] + ", "
                       + " TYP1." + tblItemTypeFields[2][0] + ", "
                       + " TYP2." + tblItemTypeFields[2][0] + " "
                       + "  ";
         // LEFT JOIN keeps items that have no type of either kind, and their TYP1 and TYP2 columns
         // come out null. The aliases I, P and T must exist in the query built by
         // getAllItemsOfStoreStr.
         String join = " LEFT JOIN "+tblItemType+" TYP1 ON "
                      +"TYP1."+ tblItemTypeFields[0][0]
                               +" = I."+tblItemOfStoreFields[17][0]
                      +" LEFT JOIN "+tblItemType2+" TYP2 ON "
                      +"TYP2."+ tblItemTypeFields[0][0]
                              +" = I."+tblItemOfStoreFields[18][0]+" "
                     ;
         String sql = getAllItemsOfStoreStr( adds, join, l);
                sql = sql + order;
                // The order text is appended before addItemFilerType runs, so that method receives
                // the complete statement including the ordering.
                sql = addItemFilerType( sql, filter, filter2, l );
        return sql;
   }

}
