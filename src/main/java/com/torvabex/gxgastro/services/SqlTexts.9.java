package com.torvabex.gxgastro.services;

import java.util.Locale;
import java.util.Vector;

public class SqlTexts extends TablesDefinition {
	
	public static String ins = "INSERT INTO ";
	public static String updt = " UPDATE ";
	public static String where = " WHERE ";
	public static String AND = " AND ";

    /**
     *  vyberie pohyby s nastavenym bitom 2 v stave a nulovym polom 13
     */
    public String getItemMoveStr4(Locale lc)
    {
       String moves_sql = getItemMovesStr(lc,moveAdds())+ " " + where
                            +    " MOD( ROW."+tblItemMoveFields[12][0]+"/2 , 2)  = 1"
                            +     AND +tblItemMoveFields[13][0]+" = 0 ;" ;
       return  moves_sql;     
    }
    /***************************************
     *   ako getItemMoveStr4, s doplnenym stlpcom polozky skladu
     */
    public String getItemMoveStr5(Locale lc)
    {
       String adds =  " ,I."+ tblItemOfStoreFields[3][0];
       String moves_sql = getItemMovesStr(lc,adds)+ " " + where
                            +     " MOD( ROW."+tblItemMoveFields[12][0] + "/2 , 2)  = 1"
                            +     AND +tblItemMoveFields[13][0]+" = 0 ;" ;
       return  moves_sql;
    }
    /******************************************
     * update Item Move polozky otvorenosti
     * @param item_move_id
     * @param status
     */
    public String updateItemMoveStatus(Object item_move_id, Object status) {
        String str = SqlTexts.updt + this.tblItemMove + " SET " + this.tblItemMoveFields[12][0]
                     + " = " + status + where
                     + this.tblItemMoveFields[0][0]+ " = "+item_move_id;
        return str;
    }

    /**
     * vyberie ItemMove, ktorych hlavicka alebo riadok ma nastaveny dany bit
     * @param l
     * @param head_or_item_move_status
     */
    public String getItemMovesToInvoices(Locale l,Object head_or_item_move_status)
    {
     String moves_sql = getItemMovesStr(l,moveAdds2())+ " " + where
                         + " BIN_AND (H."+tblItemMoveHeadFields[7][0]+" , "+head_or_item_move_status+" ) <> 0  OR "
                 		+ " BIN_AND (ROW."+tblItemMoveFields[12][0]+" , "+head_or_item_move_status+" ) <> 0 "
                         + " ; " ;
    return  moves_sql;
    }
    
    /**
     * vyberie ItemMove, ktorych riadok ma nastaveny dany bit
     * @param l
     * @param head_or_item_move_status
     */
    public String getItemMovesToInvoices2(Locale l,Object head_or_item_move_status)
    {
     String moves_sql = getItemMovesStr(l,moveAdds2())+ " " + where
                         + " BIN_AND (ROW."+tblItemMoveFields[12][0]+" , "+head_or_item_move_status+" ) <> 0 "
                         + " ; " ;
    return  moves_sql;
    }

  
    public String getRowsOfVoucherVatStr(Locale lc,Object voucher_header_id)
    {
       String adds =  " ,VAT."+ tblDphFields[0][0]
       			   +" ,COALESCE( VAT."+ tblDphFields[1][0]+" , 0 )"
       			   +" ,VAT."+ tblDphFields[2][0]
                   +" ,VAT."+ tblDphFields[3][0]
                   +" ,COALESCE( VAT."+ tblDphFields[4][0]+" , 0 )"
       			   +"  " ;
       String join = " LEFT JOIN "+tblDph+" VAT ON "+" I."+
                                  	tblItemOfStoreFields[2][0]+" = VAT."+tblDphFields[0][0]+"  " ;
       String  moves_sql = getItemMovesStr(lc,moveAdds2()+adds) + join
                             +" "+ SqlTexts.where + " "
                             +"H."+tblItemMoveHeadFields[0][0]+" = "
                             + voucher_header_id;
       return  moves_sql;
    }
    
    protected String selectSumMoves() {
        String str = "SELECT SUM( ROW." + this.tblItemMoveFields[5][0] + "), SUM( ROW."
               + this.tblItemMoveFields[6][0] + ") FROM " + this.tblItemMove + " ROW  "
               + (" INNER JOIN " + this.tblItemMoveHead + " H ON ") + " ROW."
               + this.tblItemMoveFields[1][0] + " = H." + this.tblItemMoveHeadFields[0][0];
        return str;
    }


    protected String selectSumMoves2(int note_num) {
        String str = "SELECT COALESCE(SUM( ROW." + this.tblItemMoveFields[note_num][0]
               + "),0) FROM " + this.tblItemMove + " ROW  "
               + (" INNER JOIN " + this.tblItemMoveHead + " H ON ") + " ROW."
               + this.tblItemMoveFields[1][0] + " = H." + this.tblItemMoveHeadFields[0][0];
        return str;
    }
    
    

    protected String selectSumMoves3(int note_num) {
        String str = "SELECT COALESCE(SUM( ROW." + this.tblItemMoveFields[note_num][0]
                + "),0) FROM " + this.W_STORE_OUTCOMES_TR + " ROW  ";
        return str;
    }
    
    protected String selectSumMoves3(int note_num, String pTbl) {
        String str = "SELECT COALESCE(SUM( ROW." + this.tblItemMoveFields[note_num][0]
                + "),0) FROM " + pTbl + " ROW  ";
        return str;
    }

    /**
     * vracia prazdny dotaz
     */
    protected String selectSumIncomeStr() {
        String str ="";
        return str;
    }

    protected String getItemMoveSumStr(int item_id, String date_from, String date_to, String doc_types) {
        String[] types = doc_types.split(",");
        String sType = " ( ";
        for (int i = 0; i < types.length; i++) {
            sType = sType + " H." + this.tblItemMoveHeadFields[4][0] + " = " + types[i];
            if (i < types.length - 1) {
                sType = sType + " OR ";
            }
        }
        sType = sType + " ) ";
        String str = this.selectSumMoves() + " " + SqlTexts.where + " ROW."
               + this.tblItemMoveFields[2][0] + " = " + item_id + " " + SqlTexts.AND + " H."
               + this.tblItemMoveHeadFields[6][0] + " >= '" + date_from + "' " + SqlTexts.AND
               + " H." + this.tblItemMoveHeadFields[6][0] + " <= '" + date_to + "' " + SqlTexts.AND
               + sType;
        return str;
    }

    protected String getItemMoveSumStr(int item_id, String date, String store_id) {
        String str = this.selectSumMoves() + " " + SqlTexts.where + " ROW."
               + this.tblItemMoveFields[2][0] + " = " + item_id + " " + SqlTexts.AND + " H."
               + this.tblItemMoveHeadFields[6][0] + " >= '" + date + "' " + SqlTexts.AND
               + " H." + this.tblItemMoveHeadFields[4][0] + " IN ( " + store_id + ")";
        return str;
    }

    public String getItemMoveSumStr(int item_id, String doc_type_list) {
        String str = this.selectSumMoves() + " " + SqlTexts.where + " ROW."
               + this.tblItemMoveFields[2][0] + " = " + item_id + " " + SqlTexts.AND + " H."
               + this.tblItemMoveHeadFields[4][0] + "  =  " + doc_type_list + "";
        return str;
    }

    public String getItemMoveSumStr(Object item_id, Object doc_type_list) {
        String str = this.selectSumMoves() + " " + SqlTexts.where + " ROW."
               + this.tblItemMoveFields[2][0] + " = " + item_id + " " + SqlTexts.AND + " H."
               + this.tblItemMoveHeadFields[4][0] + "  IN (" + doc_type_list + ")";
        return str;
    }

    protected String getItemMoveSumStr(int item_id, String date, String store_ids,
           String store_id, String store_idf) {
        String str = this.selectSumMoves() + " " + SqlTexts.where + " ROW."
               + this.tblItemMoveFields[2][0] + " = " + item_id + " " + SqlTexts.AND + " H."
               + this.tblItemMoveHeadFields[6][0] + " >= '" + date + "' " + SqlTexts.AND
               + " H." + this.tblItemMoveHeadFields[4][0] + " IN ( " + store_ids + ") ";
        if (store_id != null) {
            str = str + " " + SqlTexts.AND + " ROW." + this.tblItemMoveFields[3][0]
                   + " = " + store_id + " ";
        }
        if (store_idf != null) {
            str = str + " " + SqlTexts.AND + " ROW." + this.tblItemMoveFields[4][0]
                   + " = " + store_idf + " ";
        }
        return str;
    }

    /**
     * vymaze ItemMove podla id
     *
     * @param id
     */
    protected String deleteItemMoveStr(int id) {
        String string = "DELETE FROM " + this.tblItemMove + SqlTexts.where
               + this.tblItemMoveFields[0][0] + "=" + id;
        return string;
    }

    /**
     * vrati sumu itemov z vouchera
     *
     * @param voucher_id
     */
    protected String selectVoucherSumStr(int voucher_id) {
        String str = "SELECT COALESCE(SUM( ROW." + this.tblItemMoveFields[6][0]
                + "),0) " + " FROM " + this.tblItemMove + " ROW  " + SqlTexts.where
                + " ROW." + this.tblItemMoveFields[1][0] + " = " + voucher_id;
        return str;
    }
    protected String selectVoucherSumGroupedStr(int voucher_id,boolean via_points_add) {
        int  vid = 2;
        if(via_points_add)
        {
          vid = 13;  
        }
        String str = "SELECT  COALESCE(SUM( ROW." + this.tblItemMoveFields[6][0]
                + "),0) "  
                + " ,COALESCE( VAT."+ tblDphFields[1][0]+" ,0) " 
                + " FROM " + this.tblItemMove + " ROW  "
                + " LEFT JOIN " + this.tblItemOfStore + " I "
                + " ON ROW."+tblItemMoveFields[2][0] + " = I."+tblItemOfStoreFields[0][0]
                + " LEFT JOIN " + this.tblDph + " VAT "
                + " ON VAT."+tblDphFields[0][0] + " = I."+tblItemOfStoreFields[vid][0]
                + SqlTexts.where + " ROW." + this.tblItemMoveFields[1][0] + " = " + voucher_id
                + " GROUP BY VAT."+tblDphFields[1][0]+"";
        return str;
    }

    protected String updateItemMoveStr(Vector values) {
        values = moveVector(values);
        String str = "UPDATE " + this.tblItemMove + " SET " + this.tblItemMoveFields[1][0]
               + " = " + values.get(1) + " ,  "
               + this.tblItemMoveFields[2][0] + " = " + values.get(2) +" ,  "
               + this.tblItemMoveFields[3][0] + " = " + values.get(3) +" ,  "
               + this.tblItemMoveFields[4][0] + " = " + values.get(4) +" ,  "
               + this.tblItemMoveFields[5][0] + " = " + values.get(5) +" ,  "
               + this.tblItemMoveFields[6][0] + " = " + values.get(6) +" ,  "
               + this.tblItemMoveFields[7][0] + " = " + values.get(7) +" ,  "
               + this.tblItemMoveFields[8][0] + " = " + values.get(8) +" ,  "
               + this.tblItemMoveFields[9][0] + " = " + values.get(9) +" ,  "
               + this.tblItemMoveFields[10][0] + " = " + values.get(10) +" ,  "
               + this.tblItemMoveFields[11][0] + " = " + values.get(11) +" ,  "
               + this.tblItemMoveFields[12][0] + " = " + values.get(12) +" ,  "
               + this.tblItemMoveFields[13][0] + " = " + values.get(13) +"   " 
               + SqlTexts.where + this.tblItemMoveFields[0][0] + " = " + values.get(0);
        return str;
    }

    public String updateMovePriceStr(Vector values) {
        String str = "UPDATE " + this.tblItemMove + " SET " + this.tblItemMoveFields[6][0]
               + " = " + values.get(6) + "   " + SqlTexts.where
               + this.tblItemMoveFields[0][0] + " = " + values.get(0) + ";";
        return str;
    }
    public Vector moveVector(Vector originalVector)
    {
    	if(originalVector.size() == 23 || originalVector.size() == 35 || originalVector.size() == 24){
    		originalVector.set(7,originalVector.get(15));
    		originalVector.set(8,originalVector.get(16));
    		originalVector.set(9,originalVector.get(17));
    		originalVector.set(10,originalVector.get(18));
    		originalVector.set(11,originalVector.get(19));
    		originalVector.set(12,originalVector.get(20));
    		originalVector.set(13,originalVector.get(21));
    	}
    	return originalVector;
    }
    /**
     *  vymaze vsetky ItemMoves     
     */
    public String deletaAllItemMovesStr() {
        String sql = "DELETE FROM " + tblItemMove
                    + " ;";
        return sql;
    }

    /*============================================================*/
    /**
     * SQL pre tabulku Rights=====================================*
     */
    protected String selectAllRightsStr() {
        return "SELECT * FROM " + this.tblRights + " R ";
    }

    protected String insertNewRightStr(String rigthName, int rightValue, int superUserValue) {
        String string = ins + this.tblRights + "  VALUES  "
               + "((SELECT COALESCE(MAX ( " + this.tblRightsFields[0][0] + " ),0)+1 FROM " 
               + this.tblRights + " ), '" + rigthName + "', " + rightValue + ", " + superUserValue + " );";
        return string;
    }

    protected String updateRightStr(Vector values) {
        if (!this.vectorIdTest(values)) {
            return null;
        } else {
            return this.genFullUpdateStr(this.tblRights, this.tblRightsFields, values);
        }
    }

    protected String deleteRightStr(Vector values) {
        String string = "DELETE FROM " + this.tblRights + where
               + this.tblRightsFields[0][0] + "=" + values.get(0);
        return string;
    }

    protected String modifyRights() {
        String str = "ALTER TABLE " + this.tblRights + " ADD " + this.tblRightsFields[3][0]
               + " " + this.tblRightsFields[3][1] + " ";
        return str;
    }

    /**
     * prida alebo odoberie pristup uzivatela k skladu
     *
     * @param store_id
     * @param user_id
     */
    protected String accesManageStr(boolean allow, int store_id, int user_id) {
        String string = "";
        if (allow) {
            string = string + ins + this.tblStoresAllowed + "  VALUES  ( " + user_id + ", "
                   + store_id + ")";
        } else {
            string = string+ "DELETE FROM " + this.tblStoresAllowed + " A  WHERE   "
                           + "( A." + this.tblStoresAllowedFields[0][0] + " = " + user_id + AND
                           + " A." + this.tblStoresAllowedFields[1][0] + " = " + store_id + ")";
        }
        return string;
    }

    protected String accesManageStr(boolean allow, int store_id, int user_id,
           String table, String[][] stallword) {
        String string = "";
        if (allow) {
            string = string + ins + table + "  VALUES  ( " + user_id + ", " + store_id + ")";
        } else {
            string = string + "DELETE FROM " + table + " A  WHERE   "
                   + "( A." + stallword[0][0] + " = " + user_id + " AND "
                   + " A." + stallword[1][0] + " = " + store_id + ")";
        }
        return string;
    }

    /**
     * 
     * overi ci je user pre STORE
     */
    protected String isUserAllowedForStoreStr(int store_id, int user_id) {
        String string = "SELECT 1 FROM " + this.tblStoresAllowed + " A " + where
               + " A." + this.tblStoresAllowedFields[1][0] + " = " + store_id + AND
               + " A." + this.tblStoresAllowedFields[0][0] + " = " + user_id;
        return string;
    }

    /**
     * 
     * vymaze vsetky zaznamy ohladom filialky
     *
     * @param store_id
     */
    protected String deleteAllowedStoreStr(Object store_id) {
        String string = "DELETE FROM " + this.tblStoresAllowed + " A " + where
               + " A." + this.tblStoresAllowedFields[1][0] + " = " + store_id + " ; ";
        return string;
    }

    /**
     * SQL pre tabulku TEXT=====================================
     *
     * @param text_id
     *
     */   
    protected String getTextStr2(int text_id, Locale lc) {
        String lang = lc.getLanguage();
        String adds = SqlTexts.AND + " DES." + this.tblTextFields[3][0] + " = '"
               + lang + "' ";
        String string = "SELECT FIRST 1 DES."+tblTextFields[4][0]+" FROM "
        			+this.tblText+" DES "+SqlTexts.where+" DES."+this.tblTextFields[1][0]+
                    " = "+text_id+adds;
        return string;
        
    }
    
   

    protected String getTextStr(int text_id, Locale lc) {
        String lang = lc.getLanguage();
        String adds = SqlTexts.AND + " DES." + this.tblTextFields[3][0] + " = '"
               + lang + "' ";
        String string = "SELECT FIRST 1 COALESCE(( "
               + "SELECT FIRST 1 DES."+tblTextFields[4][0]+" FROM "
        	+this.tblText+" DES "+SqlTexts.where+" DES."+this.tblTextFields[1][0]+
            " = "+text_id+adds
               + " ), " + "( DES." + this.tblTextFields[4][0] + "))" + " FROM "
               + this.tblText + " DES " + SqlTexts.where + " ( "
               + " DES." + this.tblTextFields[1][0] + " = " + text_id + ") ";
        return string;
    }
    protected String getTextStr(String txt_id, Locale lc) {
        String lang = lc.getLanguage();
        String adds = SqlTexts.AND + " DES." + this.tblTextFields[3][0] + " = '"
               + lang + "' ";
        String string = "SELECT FIRST 1 COALESCE(( "
               + "SELECT FIRST 1 DES."+tblTextFields[4][0]+" FROM "
        	+this.tblText+" DES "+SqlTexts.where+" DES."+this.tblTextFields[1][0]+
            " = "+txt_id+adds
               + " ), " + "( DES." + this.tblTextFields[4][0] + "))" + " FROM "
               + this.tblText + " DES " + SqlTexts.where + " ( "
               + " DES." + this.tblTextFields[1][0] + " = " + txt_id + ") ";
        return string;
    }
   
    protected String getTextStr2(String txt_id) {
       String string = "SELECT FIRST 1 DES."+tblTextFields[4][0]+" FROM "
	   		+this.tblText+" DES "+SqlTexts.where+" DES."+this.tblTextFields[1][0]+
	        " = "+txt_id;
        string = " COALESCE(( "+string+" ),'') ";
        return string;
    }
    /**
     *
     * @param text_id
     */
    protected String getTextIdStr(int text_id, Locale lc) {
        String lang = lc.getLanguage();
        String string = getTextIdStr(text_id);
        string = string + SqlTexts.AND + " DES." + this.tblTextFields[3][0] + " = '"
               + lang + "' )";
        return string;
    }

    protected String getTextIdStr(int text_id) {
        String string = "SELECT FIRST 1 DES."+tblTextFields[4][0]+" FROM "
			+this.tblText+" DES "+SqlTexts.where+" DES."+this.tblTextFields[1][0]+
            " = "+text_id;
        return string;
    }

    protected String getTextIdMaxStr() {
        String string = "SELECT COALESCE(MAX ( " + this.tblTextFields[1][0] + " ),1)+1" + " FROM "
               + this.tblText;
        return string;
    }

    protected String insertTextStr(String text, Locale lc, int text_id) {
        String country = lc.getCountry();
        String lang = lc.getLanguage();
        text=toUnicode(text);
        String string = ins + this.tblText + "  VALUES  "
               + "((SELECT COALESCE(MAX ( " + fg.toUnicode(this.tblTextFields[0][0]) + " ),0)+1 FROM "
               + this.tblText +" ), " + text_id + " , '" + country + "' , '" + lang
               + "' , '" + text + "');";
        return string;
    }

    protected String updateTextStr(String text, Locale lc, int text_id) {
        lc.getCountry();
        String lang = lc.getLanguage();
        String string = SqlTexts.updt + this.tblText + "  SET  "
               + this.tblTextFields[4][0] + " = '" + fg.toUnicode(text) + "' " + SqlTexts.where
               + this.tblTextFields[1][0] + " = '" + text_id + "' " + SqlTexts.AND
               + this.tblTextFields[3][0] + " = '" + lang + "' ";
        return string;
    }

    /**
     * vymaze texty podla id textu
     *
     * @param text_id
     */
    protected String deleteTextStr(int text_id) {
        String string = "DELETE FROM " + this.tblText + SqlTexts.where
               + this.tblTextFields[1][0] + "=" + text_id;
        return string;
    }

}
