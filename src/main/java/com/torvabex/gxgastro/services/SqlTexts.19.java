package com.torvabex.gxgastro.services;

import java.util.Vector;

public class SqlTexts extends TablesDefinition {

	public static String ins = "INSERT INTO ";
	public static String where = " WHERE ";
	public static String AND = " AND ";

	public String insertNewLoginLog(Vector v) {
		boolean test = false;
		String insert = ins + " " + tblLogins + " VALUES " + "(" + "  "
				+ v.get(0) + "  , " + " '" + escapeLiteral(v.get(1)) + "' , " + " '"
				+ escapeLiteral(v.get(2)) + "' , " + " '" + escapeLiteral(v.get(3)) + "' , " + " '"
				+ escapeLiteral(v.get(4)) + "' , " + " '" + escapeLiteral(v.get(5)) + "' ,  " + "  "
				+ v.get(6) + "    " + " ) ";
		return insert;
	}

	private static String escapeLiteral(Object value) {
		return String.valueOf(value).replace("'", "''");
	}

	public String getAllLogins() {
		String query = "SELECT  L." + tblLoginsFields[0][0] + " ,  "
				+ " L." + tblLoginsFields[1][0] + " ,  " + " L."
				+ tblLoginsFields[2][0] + " ,  " + " L." + tblLoginsFields[3][0]
				+ " ,  " + " L." + tblLoginsFields[4][0] + " ,  " + " L."
				+ tblLoginsFields[5][0] + " ,  " + " L." + tblLoginsFields[6][0]
				+ "    " + " FROM  " + "   " + tblLogins + " L  " + " ";
		return query;
	}

	protected String menuDenyManageStr(boolean add, int user, int menu) {
		String query = "";
		if (add) {
			query = query + ins + tblUserMenuDeny + "  VALUES  ( " + user
					+ ", " + menu + ")";
		} else {
			query = query + "DELETE FROM " + tblUserMenuDeny + " A  WHERE   " + "( A."
					+ tblUserMenuDenyFields[0][0] + " = " + user + AND + " A."
					+ tblUserMenuDenyFields[1][0] + " = " + menu + ")";
		}
		return query;
	}

	public String getMenuDenyStr(Object menu) {
		return "SELECT E. " + tblEmployeeFields[0][0] + " , " + " E. "
				+ tblEmployeeFields[2][0] + " || " + " ' ' " + " || " + " E. "
				+ tblEmployeeFields[4][0] + " || " + " ' ' " + " || " + " E. "
				+ tblEmployeeFields[5][0] + " , "
				+ "COALESCE ((SELECT FIRST 1 D." + tblUserMenuDenyFields[1][0]
				+ "  FROM " + tblUserMenuDeny + " D WHERE D."
				+ tblUserMenuDenyFields[0][0] + " = E." + tblEmployeeFields[0][0]
				+ AND + " D." + tblUserMenuDenyFields[1][0] + " = " + menu
				+ "), 0)" + "FROM " + tblEmployee + " E ";
	}

	protected String discountDenyManageStr(boolean add, int user, int menu) {
		String query = "";
		if (add) {
			query = query + ins + tblUserDiscountDeny + "  VALUES  ( " + user
					+ ", " + menu + ")";
		} else {
			query = query + "DELETE FROM " + tblUserDiscountDeny + " A  WHERE   " + "( A."
					+ tblUserDiscountDenyFields[0][0] + " = " + user + AND
					+ " A." + tblUserDiscountDenyFields[1][0] + " = " + menu
					+ ")";
		}
		return query;
	}

	public String getDiscountDenyStr(Object disc) {
		return "SELECT E. " + tblEmployeeFields[0][0] + " , " + " E. "
				+ tblEmployeeFields[2][0] + " || " + " ' ' " + " || " + " E. "
				+ tblEmployeeFields[4][0] + " || " + " ' ' " + " || " + " E. "
				+ tblEmployeeFields[5][0] + " , "
				+ "COALESCE ((SELECT FIRST 1 D." + tblUserDiscountDenyFields[1][0]
				+ "  FROM " + tblUserDiscountDeny + " D WHERE D."
				+ tblUserDiscountDenyFields[0][0] + " = E." + tblEmployeeFields[0][0]
				+ AND + " D." + tblUserDiscountDenyFields[1][0] + " = " + disc
				+ "), 0)" + "FROM " + tblEmployee + " E ";
	}

	public String insertNewCustomerGroupStr(Vector v) {
		boolean test = false;
		String insert = ins + " " + tblCustomerGroup + " VALUES " + "("
				+ "(SELECT COALESCE(MAX ( " + tblCustomerGroupFields[0][0]
				+ " ),1)+1 FROM " + tblCustomerGroup + " ), " + "  "
				+ v.get(1) + "  , " + " '" + escapeLiteral(v.get(2)) + "' , " + " '"
				+ escapeLiteral(v.get(3)) + "'   " + " ) ";

		return insert;
	}

	public String getAllCustomerGroupStr() {
		String query = "SELECT * FROM " + tblCustomerGroup;
		return query;
	}

	public String updateCustomerGroup(Vector v) {
		String update = genFullUpdateStr(tblCustomerGroup,
				tblCustomerGroupFields, v);
		return update;
	}

	public String deleteCustomerGroupStr(Object v) {
		if (v instanceof Vector)
			v = ((Vector) v).get(0);
		String update = "DELETE FROM " + tblCustomerGroup + where
				+ tblCustomerGroupFields[0][0] + " = " + v;
		return update;
	}

	public String insertNewCurrencyStr(Vector v) {
		String insert = ins + " " + tblCurrency + " VALUES " + "("
				+ "(SELECT COALESCE(MAX ( " + tblCurrencyFields[0][0]
				+ " ),0)+1 FROM " + tblCurrency + " ), " + "  '" + escapeLiteral(v.get(1))
				+ "'   " + " ) ";
		return insert;
	}

	public String getAllCurrenciesStr() {
		String query = "SELECT * FROM " + tblCurrency
				+ " ";
		return query;
	}

	public String getValidCurrenciesStr(Object curr) {
		String query = "SELECT   c." + tblCurrencyFields[0][0] + "  ,c."
				+ tblCurrencyFields[1][0] + "  , COALESCE ( "
				+ innerExchange(curr, 4) + " , 1 ) " + "  , COALESCE ( "
				+ innerExchange(curr, 5) + " , 1 ) " + "  , COALESCE ( "
				+ innerExchange(curr, 0) + " , 0 ) " + "  FROM "
				+ tblCurrency + " c " + " ";
		return query;
	}

	public String getCourseBetweenStr(Object homeCurr, Object cur) {
		String query = getValidCurrenciesStr(homeCurr) + where + "   c."
				+ tblCurrencyFields[0][0] + " = " + cur;
		return query;
	}

	// Subselect for one column of the newest exchange rate row from curr to the outer currency c,
	// skipping rows whose flag field has bit 1 set.
	public String innerExchange(Object curr, int field) {
		String query = " (SELECT FIRST 1 E." + tblExchangeRateFields[field][0]
				+ " FROM " + tblExchangeRate + " E " + where + " e."
				+ tblExchangeRateFields[1][0] + " = " + curr + AND + " e."
				+ tblExchangeRateFields[2][0] + " = " + "   c."
				+ tblCurrencyFields[0][0] + AND + " BIN_AND (  e."
				+ tblExchangeRateFields[7][0] + ", 1 ) = 0 " + " ORDER BY "
				+ " e." + tblExchangeRateFields[6][0] + " * -1 " + ") ";
		return query;
	}

	public String updateCurrencyStr(Vector v) {
		String update = genFullUpdateStr(tblCurrency, tblCurrencyFields, v);
		return update;
	}

	public String deleteCurrencyStr(Object v) {
		if (v instanceof Vector)
			v = ((Vector) v).get(0);

		String update = "DELETE FROM " + tblCurrency + where + tblCurrencyFields[0][0]
				+ " = " + v;
		return update;
	}

	public String getFirstCurrencyStr() {
		String query = getAllCurrenciesStr() + where + " "
				+ tblCurrencyFields[0][0] + " = ( SELECT MIN ( "
				+ tblCurrencyFields[0][0] + " ) FROM " + tblCurrency
				+ "); ";
		return query;
	}

	public String deleteConcreteCurrency(Object id) {
		String update = "DELETE FROM " + tblCurrency + " " + where
				+ tblCurrencyFields[0][0] + " = " + id;
		return update;
	}

	public String getConcreteCurrency(Object id) {
		String query = getAllCurrenciesStr() + " " + where
				+ tblCurrencyFields[0][0] + " = " + id;
		return query;
	}

	public String insertNewPackStr(Vector v) {
		String insert = ins + " " + tblPack + " VALUES " + "("
				+ "(SELECT COALESCE(MAX ( " + tblPackFields[0][0]
				+ " ),0)+1 FROM " + tblPack + " ) " + ",  '" + escapeLiteral(v.get(1))
				+ "'   " + ", " + v.get(2) + "  " + " ); ";
		return insert;
	}

	public String getAllPacksStr() {
		String query = "SELECT * FROM " + tblPack + " WHERE "
				+ tblPackFields[0][0] + ">1";
		return query;
	}

	// Selects the packs whose ids are the second column of the given rows.
	public String getPacksStrIsIn(Vector v) {
		StringBuffer sb = new StringBuffer();
		Vector row = (Vector) v.get(0);
		sb.append(row.get(1).toString());
		for (int i = 1; i < v.size(); i++) {
			row = (Vector) v.get(i);
			sb.append(new StringBuffer().append(",")
					.append(row.get(1).toString()).toString());

		}
		String query = "SELECT * FROM " + tblPack + " WHERE "
				+ tblPackFields[0][0] + " IN(" + sb.toString() + ");";
		return query;
	}

	public String updatePackStr(Vector v) {
		String update = genFullUpdateStr(tblPack, tblPackFields, v);
		return update;
	}

	public String updateTextStr(Vector v) {
		String update = genFullUpdateStr(tblText, tblTextFields, v);
		return update;
	}

	public String deletePackStr(Object v) {
		if (v instanceof Vector)
			v = ((Vector) v).get(0);

		String update = "DELETE FROM " + tblPack + where + tblPackFields[0][0] + " = "
				+ v;
		return update;
	}

	public String getFirstPackStr() {
		String query = getAllPacksStr() + where + " " + tblPackFields[0][0]
				+ " = ( SELECT MIN ( " + tblPackFields[0][0] + " ) FROM "
				+ tblPack + "); ";
		return query;
	}

	public String deleteConcretePack(Object id) {
		String update = "DELETE FROM " + tblPack + " " + where + tblPackFields[0][0]
				+ " = " + id;
		return update;
	}

	public String getConcretePack(Object id) {
		String query = getAllPacksStr() + " " + where + tblPackFields[0][0]
				+ " = " + id;

		return query;
	}

	public String insertNewWeightStr(Vector v) {
		String insert = ins + " " + tblWeight + " VALUES " + "("
				+ "(SELECT COALESCE(MAX ( " + tblWeightFields[0][0]
				+ " ),0)+1 FROM " + tblWeight + " ) " + ", " + v.get(1)
				+ "  " + ", " + v.get(2) + "  " + ", " + v.get(3) + "  " + ", "
				+ v.get(4) + "  " + " ); ";

		return insert;
	}

	public String getAllWeightsStr(int id) {
		String query = "SELECT  W." + tblWeightFields[0][0] + ", W."
				+ tblWeightFields[1][0] + ", W." + tblWeightFields[2][0]
				+ ", W." + tblWeightFields[3][0] + ", W."
				+ tblWeightFields[4][0] + ", P." + tblPackFields[1][0]
				+ ", P." + tblPackFields[2][0] + " FROM " + tblWeight + " W "
				+ " LEFT OUTER JOIN " + tblPack + " P ON P."
				+ tblPackFields[0][0] + "= W." + tblWeightFields[4][0]
				+ " WHERE " + tblWeightFields[1][0] + "=" + id + "; ";
		return query;
	}

	public String getAllWeightsStr() {
		String query = "SELECT  W." + tblWeightFields[0][0] + ", W."
				+ tblWeightFields[1][0] + ", W." + tblWeightFields[2][0]
				+ ", W." + tblWeightFields[3][0] + ", W."
				+ tblWeightFields[4][0] + ", P." + tblPackFields[1][0]
				+ ", P." + tblPackFields[2][0] + " FROM " + tblWeight + " W "
				+ " LEFT OUTER JOIN " + tblPack + " P ON P."
				+ tblPackFields[0][0] + "= W." + tblWeightFields[4][0]
				+ " ORDER BY  W." + tblWeightFields[1][0] + ";";
		return query;
	}

	public String updateWeightStr(Vector v) {
		String update = genFullUpdateStr(tblWeight, tblWeightFields, v);
		return update;
	}

	public String deleteWeightStr(Object v) {
		if (v instanceof Vector)
			v = ((Vector) v).get(0);

		String update = "DELETE FROM " + tblWeight + where + tblWeightFields[0][0] + " = "
				+ v;
		return update;
	}

	public String getFirstWeightStr(int id) {
		String query = getAllWeightsStr(id) + where + " "
				+ tblWeightFields[0][0] + " = ( SELECT MIN ( "
				+ tblPackFields[0][0] + " ) FROM " + tblWeight + "); ";
		return query;
	}

	public String deleteConcreteWeight(Object id) {
		String update = "DELETE FROM " + tblWeight + " " + where + tblWeightFields[0][0]
				+ " = " + id;
		return update;
	}

	public String getConcreteWeight(Object id) {
		String query = getAllPacksStr() + " " + where + tblWeightFields[0][0]
				+ " = " + id;

		return query;
	}

	public String insertNewExchangeStr(Vector v) {
		String insert = ins + " " + tblExchangeRate + " VALUES " + "("
				+ "(SELECT COALESCE(MAX ( " + tblExchangeRateFields[0][0]
				+ " ),0)+1 FROM " + tblExchangeRate + " ), " + "  " + v.get(1)
				+ " ,  " + "  " + v.get(2) + " ,  " + "  " + v.get(3) + " ,  "
				+ "  " + v.get(4) + " ,  " + "  " + v.get(5) + " ,  " + "  "
				+ v.get(6) + " ,  " + "  " + v.get(7) + "   " + " ) ";
		return insert;
	}

	public String getAllExchangeRateStr() {
		String query = "SELECT     ex." + tblExchangeRateFields[0][0] + "   ,ex."
				+ tblExchangeRateFields[1][0] + "   ,ex."
				+ tblExchangeRateFields[2][0] + "   ,ex."
				+ tblExchangeRateFields[3][0] + "   ,ex."
				+ tblExchangeRateFields[4][0] + "   ,ex."
				+ tblExchangeRateFields[5][0] + "   ,ex."
				+ tblExchangeRateFields[6][0] + "   ,ex."
				+ tblExchangeRateFields[7][0] + "   ,cu."
				+ tblCurrencyFields[1][0] + "   ,cu2."
				+ tblCurrencyFields[1][0] + " FROM " + tblExchangeRate + " ex "
				+ " LEFT JOIN " + tblCurrency + " cu " + " ON " + " ex."
				+ tblExchangeRateFields[1][0] + " = " + " cu."
				+ tblCurrencyFields[0][0] + " LEFT JOIN " + tblCurrency
				+ " cu2 " + " ON " + " ex." + tblExchangeRateFields[2][0] + " = "
				+ " cu2." + tblCurrencyFields[0][0];
		return query;
	}

	public String deleteExchangeRateStr(Object id) {

		String delete = "DELETE FROM " + tblExchangeRate + where
				+ tblExchangeRateFields[0][0] + " = " + id;
		return delete;
	}

	public String updateExchangeRateStr(Vector v) {
		String update = genFullUpdateStr(tblExchangeRate, tblExchangeRateFields,
				v);

		return update;
	}

	public String getMaxIdPartialPay() {
		String query = "SELECT  COALESCE( MAX ( " + tblPartialPayFields[0][0]
				+ " ), 0) FROM " + tblPartialPay + " ";
		return query;
	}

	public String setPartialPayGenerator(Object val) {
		String update = "SET GENERATOR " + G_PARTIAL_PAY + " TO " + val
				+ "";
		return update;
	}

	public String insertNewPartialPayStr(Vector v) {
		String insert = ins + " " + tblPartialPay + " VALUES " + "("
				+ " GEN_ID  ( " + G_PARTIAL_PAY + ", 1 ), " + "  " + v.get(1)
				+ " ,  " + "  " + v.get(2) + " ,  " + "  " + v.get(3) + " ,  "
				+ "  " + v.get(4) + " ,  " + "  " + v.get(5) + " ,  " + "  "
				+ v.get(6) + " ,  " + "  " + v.get(7) + " ,  " + "  "
				+ v.get(8) + " ,  " + " '" + escapeLiteral(v.get(9)) + "' , " + "  "
				+ v.get(10) + " ,  " + "  " + v.get(11) + "   " + " ) ";

		return insert;
	}

	protected String getPartialPayGenerator() {
		String query = "SELECT FIRST 1  GEN_ID ( " + G_PARTIAL_PAY + ",0) FROM "
				+ tblConf + " ; ";

		return query;
	}
}
