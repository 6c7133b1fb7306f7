package com.torvabex.gxgastro.services;
import java.util.Locale;

public class SqlTexts extends TablesDefinition {


	public static String where =  " WHERE ";
	public static String AND =  " AND ";

	protected String getItemMovesStr( Locale l, String adds ) {

      String query = 	"SELECT   "
                  + "ROW." + tblItemMoveFields[0][0] +
          " ," + "ROW." + tblItemMoveFields[1][0] +
          " ," + "ROW." + tblItemMoveFields[2][0] +
          " ," + "ROW." + tblItemMoveFields[3][0] +            // to Room
          " ," + "ROW." + tblItemMoveFields[4][0] +             // from Room
          " ," + "ROW." + tblItemMoveFields[5][0] +  " AS Q " +
          " ," + "ROW." + tblItemMoveFields[6][0] +  " AS P " +
          " ," + "I." + tblItemOfStoreFields[4][0] +     // ITEM_FK
          " ," + "H." + tblItemMoveHeadFields[3][0] +    // date
          " ," + "H." + tblItemMoveHeadFields[4][0] +  " AS TYP " +    // move-TYPE
          " ," + "H." + tblItemMoveHeadFields[5][0] +	 // comment
          " ," + "H." + tblItemMoveHeadFields[6][0] +	 // BILLNO
          " ," + "COALESCE ((SELECT FIRST 1 R." + tblRoomFields[4][0] +
          " FROM " + tblRoom + " R"  +
          " WHERE R." + tblRoomFields[0][0] +
          " = " + "ROW." +	tblItemMoveFields[3][0] +
          "),'NONE') AS ROOM_TO_NAME" +
          " ," + "COALESCE ((SELECT FIRST 1 R." + tblRoomFields[4][0] +
          " FROM " + tblRoom + " R"  +
          " WHERE R." + tblRoomFields[0][0] +
          " = " + "ROW." + tblItemMoveFields[4][0] +
          "),'NONE') AS ROOM_FROM_NAME " +
          " , ("	+ getTextStr( "I." + tblItemOfStoreFields[4][0], l ) + ") AS TXT " +
          " ," + "ROW." + tblItemMoveFields[7][0] + "  " +
      " ," + "ROW." + tblItemMoveFields[8][0] + "  " +			// source object
      " ," + "ROW." + tblItemMoveFields[9][0] + "  " +		// total sum for moved item
      " ," + "ROW." + tblItemMoveFields[10][0] + "  " +		// VAT
      " ," + "ROW." + tblItemMoveFields[11][0] + "  " +		// date of record
      " ," + "ROW." + tblItemMoveFields[12][0] + "  " +		// time of record
      " ," + "ROW." + tblItemMoveFields[13][0] + "  " +		// band of last action
      " ," + "T." + tblMoveTypeFields[1][0] +
      "  " + adds + " ";

      query +=
      " FROM " + tblItemMove + " ROW  " +
      " INNER JOIN " + tblItemOfStore + " I ON " +
      " ROW." + tblItemMoveFields[2][0] + " = I." + tblItemOfStoreFields[0][0] +
      " INNER JOIN " + tblItemMoveHead + " H ON " +
      " ROW." + tblItemMoveFields[1][0] + " = H." + tblItemMoveHeadFields[0][0] +
      " INNER JOIN " + tblMoveType + " T ON " +
      " H." + tblItemMoveHeadFields[4][0] + " = T." + tblMoveTypeFields[0][0] +
      " LEFT OUTER JOIN " + tblItemBalance + " B ON " +
      " B." + tblItemBalanceFields[0][0] + " = ROW." + tblItemMoveFields[2][0] +
      " AND" +
      " B." + tblItemBalanceFields[1][0] + " = ROW." + tblItemMoveFields[3][0] ;

      return query;
	}

	public String getItemMovesStr2( String adds, Object min, Object max ) {

      String query = 	"SELECT   "
                  + "ROW." + tblItemMoveFields[2][0] +
          " ," + "ROW." + tblItemMoveFields[5][0] +  " AS Q " +
          " ," + "ROW." + tblItemMoveFields[6][0] +  " AS P " +
          " ," + "H." + tblItemMoveHeadFields[1][0] +
          " ," + "H." + tblItemMoveHeadFields[2][0] +
          " ," + "H." + tblItemMoveHeadFields[4][0] +  " AS TYP " +    // move-TYPE
          " ," + "H." + tblItemMoveHeadFields[6][0] +	 //  billno
          adds + " ";

      query +=
      " FROM " + tblItemMove + " ROW  " +
      " INNER JOIN " + tblItemMoveHead + " H ON " +
      " ROW." + tblItemMoveFields[1][0] + " = H." + tblItemMoveHeadFields[0][0] +
      " INNER JOIN " + tblMoveType + " T ON " +
      " H." + tblItemMoveHeadFields[4][0] + " = T." + tblMoveTypeFields[0][0] +
      where + "  ROW." + tblItemMoveFields[0][0] + " > " + min +
      AND + "  ROW." + tblItemMoveFields[0][0] + " < " + max ;

      return query;
	}

	public String getGroupedMoves1( String adds, String w ) {

      String query = " SELECT   AVG( ROW." + tblItemMoveFields[2][0] + " ) AS ID " +
          " ,SUM( ROW." + tblItemMoveFields[5][0] + " ) AS Q " +    // qty
          " ,SUM (ROW." + tblItemMoveFields[6][0] + " ) AS P " +   // amount
          " ,AVG (H." + tblItemMoveHeadFields[4][0] + " ) AS TYP " + // TYPE
          " ,' ' AS E " +  // empty column
          adds + " ";

      query +=
      " FROM " + tblItemMove + " ROW  " +
      " INNER JOIN " + tblItemMoveHead + " H ON " +
      " ROW." + tblItemMoveFields[1][0] + " = H." + tblItemMoveHeadFields[0][0] +
      " " ;

      if ( w != null ) query +=  w ;
       query +=
       " GROUP BY  ROW." + tblItemMoveFields[2][0] +
       " ,H." + tblItemMoveHeadFields[4][0] + " " ;

      return query;
	}

	public String getGroupedMoves4( String adds, String w ) {

      String query = " INSERT INTO " + tmpTblProposal + "(" + tmpProposalFields[0][0]
                                + "," + tmpProposalFields[1][0]
                                + "," + tmpProposalFields[2][0]
                                + "," + tmpProposalFields[3][0]
                                + "," + tmpProposalFields[4][0]  + ") "
          + adds + " ";
      return query;
	}

	public String getGroupedExport1( String adds, String w ) {

      String query = " INSERT INTO " + tmpTblExport + "(" + tmpExportFields[0][0]
                                + "," + tmpExportFields[1][0]
                                + "," + tmpExportFields[2][0]
                                + "," + tmpExportFields[3][0]
                                + "," + tmpExportFields[4][0]  + ") "
          + adds + " "	;
      return query;
	}

	public String getGroupedMoves3( String adds, String w ) {

      String query = " SELECT   MIN( ROW." + tblItemMoveFields[2][0] + " ) AS ID " +
          " ,SUM( ROW." + tblItemMoveFields[5][0] + " ) AS Q " +    // qty
          " ,SUM (ROW." + tblItemMoveFields[6][0] + " ) AS P " +   // amount
          " ,MIN (H." + tblItemMoveHeadFields[4][0] + " ) AS TYP " + // TYPE
          " ,MIN (ROW." + tblItemMoveFields[3][0] + " ) AS STORE " +
          " ,MIN (ROW." + tblItemMoveFields[4][0] + " ) AS STORE_FROM " +
          " ,COUNT( ROW." + tblItemMoveFields[2][0] + " ) AS CNT " +
          adds + " ";

      query +=
      " FROM " + tblItemMove + " ROW  " +
      " INNER JOIN " + tblItemMoveHead + " H ON " +
      " ROW." + tblItemMoveFields[1][0] + " = H." + tblItemMoveHeadFields[0][0] +
      " " ;

      if ( w != null ) query +=  w ;
       query +=
       " GROUP BY  ROW." + tblItemMoveFields[2][0] +
       " ,H." + tblItemMoveHeadFields[4][0] + "" +
       " ,ROW." + tblItemMoveFields[3][0] + "" +
       " ,ROW." + tblItemMoveFields[4][0] + "" +
       " " ;

      return query;
	}

	public String getMovesForCleaning( String adds, String w ) {

      String query = 	"SELECT   "
                  + "ROW." + tblItemMoveFields[0][0] +
          " ," + "ROW." + tblItemMoveFields[5][0] +  " AS Q " +    // qty
          " ," + "ROW." + tblItemMoveFields[6][0] +  " AS P " +   // amount
          " ," + "H." + tblItemMoveHeadFields[0][0] +
          " ," + "H." + tblItemMoveHeadFields[1][0] +
          " ," + "H." + tblItemMoveHeadFields[2][0] +
          " ," + "H." + tblItemMoveHeadFields[4][0] +
          " "   + adds + " ";

      query +=
      " FROM " + tblItemMove + " ROW  " +
      " INNER JOIN " + tblItemMoveHead + " H ON " +
      " ROW." + tblItemMoveFields[1][0] + " = H." + tblItemMoveHeadFields[0][0] +
      " " ;

      if ( w != null ) query +=  w ;

      return query;
	}

	public String getMovesIdsForCleaning( String adds, String w ) {

      String query = 	"SELECT   "
                  + "ROW." + tblItemMoveFields[0][0] +
          " "   + adds + " ";

      query +=
      " FROM " + tblItemMove + " ROW  " +
      " INNER JOIN " + tblItemMoveHead + " H ON " +
      " ROW." + tblItemMoveFields[1][0] + " = H." + tblItemMoveHeadFields[0][0] +
      " " ;

      if ( w != null ) query +=  w ;

      return query;
	}

	public String getMovesHeadsIdsForCleaning( String adds, String w ) {

      String query = 	"SELECT   "
                  + "H." + tblItemMoveHeadFields[0][0] +
          "  "   + adds + " ";

      query +=
      " FROM " + tblItemMoveHead + " H  " +
      " " ;

      if ( w != null ) query +=  w ;

      return query;
	}
	public String getMovesHeadsIdsForCleaningGrouped( String adds, String w ) {

      String query = 	"SELECT  MIN( "
                  + "H." + tblItemMoveHeadFields[0][0] + ") " +
          " "   + adds + " ";

      query +=
      " FROM " + tblItemMove + " ROW  " +
      " INNER JOIN " + tblItemMoveHead + " H ON " +
      " ROW." + tblItemMoveFields[1][0] + " = H." + tblItemMoveHeadFields[0][0] +
      " " ;

      if ( w != null ) query +=  w ;

      query += " GROUP BY  H." + tblItemMoveHeadFields[0][0] + " " ;

      return query;
	}

	public String deleteBillBandsStr( String w ) {

      String update = 	"DELETE FROM " + tblBillBands + " BB "  ;

      if ( w != null ) update +=  w ;
      return update;
	}
	public String deleteBillBandsStr2( String sel, int field ) {
      String cond = " WHERE BB." + tblBillBandsFields[field][0] + " IN ( " + sel + " ) " ;
      String update = deleteBillBandsStr( cond ) ;
      return update;
	}

	public String deleteIssuingBandsStr( String w ) {

      String update = 	"DELETE FROM " + tblIssuingBands + " IB " ;
      if ( w != null ) update +=  w ;
      return update;
	}
	public String deleteIssuingBandsStr2( String sel, int field ) {
      String cond = " WHERE IB." + tblIssuingBandsFields[field][0] + " IN ( " + sel + " ) " ;
      String update = deleteIssuingBandsStr( cond ) ;
      return update;
	}


	public String cleanMovesBands( String sel ) {

      String update = " UPDATE " + tblItemMove + " ROW2 SET" +
          " ROW2." + tblItemMoveFields [13][0] + " = 0" +
          where +
          " ROW2." + tblItemMoveFields [13][0] + " IN ( " + sel + " ) " ;

      return update;
	}
	public String cleanBillBands( String sel ) {

      String update = " UPDATE " + tblBill + " B SET" +
          " B." + tblBillFields [5][0] + " = 0" +
          where +
          " B." + tblBillFields [5][0] + " IN ( " + sel + " ) " ;

      return update;
	}
	public String cleanOrdersBands( String sel ) {

      String update = " UPDATE " + tblOrder + " O SET" +
          " O." + tblOrderFields [7][0] + " = 0" +
          where +
          " O." + tblOrderFields [7][0] + " IN ( " + sel + " ) " ;

      return update;
	}

	public String deleteMoveRows( String sel ) {

      String update = " DELETE FROM " + tblItemMove + " ROW2  " +
          where +
          " ROW2." + tblItemMoveFields [1][0] + " IN ( " + sel + " ) " ;

      return update;
	}
	public String deleteMoveHeads( String sel ) {

      String update = " DELETE FROM " + tblItemMoveHead + " H2  " +
          where +
          " H2." + tblItemMoveHeadFields [0][0] + " IN ( " + sel + " ) " ;

      return update;
	}

	public String getMovesCount( Object st, Object from, Object to ) {

      String query = "SELECT COUNT( ROW." + tblItemMoveFields[0][0] + ") FROM " + tblItemMove + " ROW " +
          " INNER JOIN " + tblItemMoveHead + " H ON " +
          " ROW." + tblItemMoveFields[1][0] + " = H." + tblItemMoveHeadFields[0][0] +
          where +
          " H." + tblItemMoveHeadFields[6][0] + " >= '" + from + "' " +
          AND +
          " H." + tblItemMoveHeadFields[6][0] + " <= '" + to + "' " +
          AND +
          " H." + tblItemMoveHeadFields[4][0] + " <>  5 " +
          AND +
          " ROW." + tblItemMoveFields[3][0] + " =  " + st + " " ;

      return query;
	}

	public String getMovesIDs( Object st, Object from, Object to ) {

      String query = "SELECT  ROW." + tblItemMoveFields[0][0] + " FROM " + tblItemMove + " ROW " +
          " INNER JOIN " + tblItemMoveHead + " H ON " +
          " ROW." + tblItemMoveFields[1][0] + " = H." + tblItemMoveHeadFields[0][0] +
          where +
          " H." + tblItemMoveHeadFields[6][0] + " >= '" + from + "' " +
          AND +
          " H." + tblItemMoveHeadFields[6][0] + " <= '" + to + "' " +
          AND +
          " H." + tblItemMoveHeadFields[4][0] + " <>  5 " +
          AND +
          " ROW." + tblItemMoveFields[3][0] + " =  " + st + " " ;

      return query;
	}

	public String changeMovesStore( Object stf, Object stt, Object from, Object to ) {

      String update = "UPDATE "  + tblItemMove + " ROW  SET  " +
          "ROW." + tblItemMoveFields[3][0] + " = " + stt +
          where +
          " ROW." + tblItemMoveFields[0][0] + " IN (" + getMovesIDs( stf, from, to ) + ");" ;
      return update;
	}

	public String changeMoveStore( Object stf, Object stt, Object idMove ) {

      String update = "UPDATE "  + tblItemMove + " ROW  SET  " +
          "ROW." + tblItemMoveFields[3][0] + " = " + stt +
          where +
          " ROW." + tblItemMoveFields[0][0] + " = " + idMove + " ;" ;
      return update;
	}

	public String getItemMoveForItem( Object id ) {

      String query =	"SELECT FIRST 1 * FROM "  + tblItemMove + " ROW " +
          where +
          " ROW." + tblItemMoveFields[2][0] + " = " + id + " " ;

      return query;
	}
	public String getGroupedMovesSel( String adds, String w ) {

      String query = 	" SELECT   AVG( ROW." + tblItemMoveFields[2][0] + " ) AS ID " +
                      " ,SUM( ROW." + tblItemMoveFields[5][0] + " ) AS Q " +    // qty
                      " ,SUM (ROW." + tblItemMoveFields[9][0] + " ) AS P " +   // amount
                      " ,AVG (H." + tblItemMoveHeadFields[4][0] + " ) AS TYP " + // TYPE
                      " ,''  AS E " +  // empty column
                      adds + " ";

      query +=
      " FROM " + tblItemMove + " ROW  " +
      " INNER JOIN " + tblItemMoveHead + " H ON " +
      " ROW." + tblItemMoveFields[1][0] + " = H." + tblItemMoveHeadFields[0][0] +
      " " ;

      if ( w != null ) query +=  w ;
       query +=
       " GROUP BY  ROW." + tblItemMoveFields[2][0] +
       " ,H." + tblItemMoveHeadFields[4][0] + " " ;

      return query;
	}
	public String getGroupedMovesSel2( String adds, String w ) {
      boolean test = false;
      String query = 	" SELECT   AVG( ROW." + tblItemMoveFields[2][0] + " ) AS ID " +
                      " ,SUM( ROW." + tblItemMoveFields[5][0] + " ) AS Q " +    // qty
                      " ,SUM (ROW." + tblItemMoveFields[9][0] + " ) AS P " +   // amount
                      " ,AVG (H." + tblItemMoveHeadFields[4][0] + " ) AS TYP " + // TYPE
                      " ,''  AS E " +  // empty column
                      adds + " ";

      query +=
      " FROM " + tblItemMove + " ROW  " +
      " INNER JOIN " + tblItemMoveHead + " H ON " +
      " ROW." + tblItemMoveFields[1][0] + " = H." + tblItemMoveHeadFields[0][0] +
      " INNER JOIN " + tblBill + " B ON " +
      " B." + tblBillFields[5][0] + " = H." + tblItemMoveHeadFields[0][0] +
      " " ;

      if ( w != null ) query +=  w ;
       query +=
       " GROUP BY  ROW." + tblItemMoveFields[2][0] +
       " ,H." + tblItemMoveHeadFields[4][0] + " " ;
      if ( test ) {
         System.out.println( "...... query with linked bills is selected ..." )  ;
      }

      return query;
	}
	public String getGroupedMovesSel3( String adds, String w ) {
      boolean test = false;
      String query = 	" SELECT   AVG( ROW." + tblItemMoveFields[2][0] + " ) AS ID " +
                      " ,SUM( ROW." + tblItemMoveFields[5][0] + " ) AS Q " +    // qty
                      " ,SUM (ROW." + tblItemMoveFields[9][0] + " ) AS P " +   // amount
                      " ,AVG (ROW." + tblItemMoveFields[3][0] + " ) AS R " + // room
                      " ,E." + tblEmployeeFields[2][0] + " AS E " +  // employee
                      adds + " ";

      query +=
      " FROM " + tblItemMove + " ROW  " +
      " INNER JOIN " + tblItemMoveHead + " H ON " +
      " ROW." + tblItemMoveFields[1][0] + " = H." + tblItemMoveHeadFields[0][0] +
      " INNER JOIN " + tblBill + " B ON " +
      " B." + tblBillFields[5][0] + " = H." + tblItemMoveHeadFields[0][0] +
      " INNER JOIN " + tblEmployee + " E ON " +
      " B." + tblBillFields[6][0] + " = E." + tblEmployeeFields[0][0] +  " " ;

      if ( w != null ) query +=  w ;
       query +=
       " GROUP BY  E." + tblEmployeeFields[2][0] +
       " ,ROW." + tblItemMoveFields[2][0] +
       " ,ROW." + tblItemMoveFields[3][0] +
       " ,H." + tblItemMoveHeadFields[4][0] + " " ;
      if ( test ) {
         System.out.println( "...... query with linked bills is selected ..." )  ;
      }

      return query;
	}
}
