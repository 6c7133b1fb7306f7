package com.torvabex.gxgastro.services;

import com.torvabex.gxgastro.Main;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Locale;
import java.util.ResourceBundle;

public class SqlService extends SqlTexts {
	
	/** Refernce na JDBC spojeni */
	protected static Connection conn = null;

	/**
	 * Fill the new Database with default values 
	 */
	public void firstFill2() {
		
		// Fills a new database with its starting rows in a fixed order. Each statement is printed
		// before it runs, so the console shows the last one attempted.
		ResourceBundle res = Main.resources;
		// getString throws MissingResourceException for an absent key. That stops the fill
		// partway, with the statements already executed left in the database.
		ResourceBundle ini = ResourceBundle.getBundle("com/torvabex/gxgastro/Init");
		String update;
		
		// Each Init value is pasted verbatim between the parentheses of VALUES. It must therefore
		// be a complete SQL value list in the table's column order.
		update = ins
			+ tblRestaurant + " VALUES "
			+ "(" + fg.toUnicode(ini.getString("tblRestaurant01")) + ")"
			+ ";";
		System.out.println("... " + update);
		exeUpdate(update);
		
		update = ins 
			+ tblEmployee + " VALUES "
			+ "(" + fg.toUnicode(ini.getString("tblEmployee01")) + ")"
			+ ";";
		System.out.println("... " + update);
		exeUpdate(update);
	
		update = ins 
			+ tblEmployee + " VALUES "
			+ "(" + fg.toUnicode(ini.getString("tblEmployee02")) + ")"
			+ ";";
		System.out.println("... " + update);
		exeUpdate(update);

		update = ins 
			+ tblEmployee + " VALUES "
			+ "(" + fg.toUnicode(ini.getString("tblEmployee03")) + ")"
			+ ";";
		System.out.println("... " + update);
		exeUpdate(update);
		
		update = insertNewCustomerStr();
		System.out.println("... " + update);
		exeUpdate(update);

		// This has no WHERE clause, so both columns are set on every customer row. It must run
		// after insertNewCustomerStr so that the row it changes exists.
		update = updt + " " + tblCustomer + " SET " 
			+ tblCustomerFields[5][0] + " = "  + fg.toUnicode(ini.getString("tblCustomer01"))
			+ " , " 
			+ tblCustomerFields[1][0] + " = " + 2 
			+ " ;";
		System.out.println("... " + update);
		exeUpdate(update);
		
		update = insertNewSuppilerStr();
		System.out.println("... " + update);
		exeUpdate(update);

		// This also has no WHERE clause, so every supplier row gets this value. It must follow
		// insertNewSuppilerStr.
		update = updt + " " + tblSuppiler + " SET " 
			+ tblSuppilerFields[1][0] + " = "  + fg.toUnicode(ini.getString("tblSupplier01"))
			+ " ;";
		System.out.println("... " + update);
		exeUpdate(update);
		
		// Text ids 1 to 8 are given explicitly, and each text is stored under the JVM default
		// locale. Texts 6 to 8 come from the application resources rather than Init.
		update = insertTextStr(
				fg.toUnicode(ini.getString("tblTXT01")), 
				Locale.getDefault(), 1);
		System.out.println("... " + update);
		exeUpdate(update);
		
		update = insertTextStr(
				fg.toUnicode(ini.getString("tblTXT02")), 
				Locale.getDefault(), 2);
		System.out.println("... " + update);
		exeUpdate(update);
		
		update = insertTextStr(
				fg.toUnicode(ini.getString("tblTXT03")), 
				Locale.getDefault(), 3);
		System.out.println("... " + update);
		exeUpdate(update);
		
		update = insertTextStr(
				fg.toUnicode(ini.getString("tblTXT04")), 
				Locale.getDefault(), 4);
		System.out.println("... " + update);
		exeUpdate(update);
		
		update = insertTextStr(
				fg.toUnicode(ini.getString("tblTXT05")), 
				Locale.getDefault(), 5);
		System.out.println("... " + update);
		exeUpdate(update);
		
		update = insertTextStr(
				fg.toUnicode(res.getString("custTurn")), 
				Locale.getDefault(), 6);
		System.out.println("... " + update);
		exeUpdate(update);
		
		update = insertTextStr(
				fg.toUnicode(res.getString("billTurn")), 
				Locale.getDefault(), 7);
		System.out.println("... " + update);
		exeUpdate(update);
		
		update = insertTextStr(
				fg.toUnicode(res.getString("custGroups")), 
				Locale.getDefault(),
				8);
		System.out.println("... " + update);
		exeUpdate(update);

		update = insertNewRoomTypeStr();
		System.out.println("... " + update);
		exeUpdate(update);
		
		update = ins + tblRoom + " VALUES " + " ( " 
				+ fg.toUnicode(ini.getString("tblRoom01")) + ");";
		System.out.println("... " + update);
		exeUpdate(update);
		
		update = ins + tblRoom + " VALUES " + " ( " 
		+ fg.toUnicode(ini.getString("tblRoom02")) + ");";
		System.out.println("... " + update);
		exeUpdate(update);
		
		update = ins + tblDph + " VALUES " + " ( " 
		+ fg.toUnicode(ini.getString("tblDPH01")) + ");";
		System.out.println("... " + update);
		exeUpdate(update);
		
		update = ins + tblDph + " VALUES " + " ( " 
		+ fg.toUnicode(ini.getString("tblDPH02")) + ");";
		System.out.println("... " + update);
		exeUpdate(update);
		
		update = ins 
			+ tblPayType + " VALUES " 
			+ " ( " + fg.toUnicode(ini.getString("tblPayType01")) 
			+ ");";
		System.out.println("... " + update);
	
		exeUpdate(update);
		
		update = ins + tblConf + " VALUES " + " ( " 
			+ fg.toUnicode(ini.getString("tblConf01")) + ");";
		System.out.println("... " + update);
		exeUpdate(update);
		
		update = ins + tblConf + " VALUES " + " ( " 
			+ fg.toUnicode(ini.getString("tblConf02")) + ");";
		System.out.println("... " + update);
		exeUpdate(update);
		
		update = ins + tblConf + " VALUES " + " ( " 
			+ fg.toUnicode(ini.getString("tblConf03")) + ");";
		System.out.println("... " + update);
		exeUpdate(update);
		
		update = ins + tblConf + " VALUES " + " ( " 
			+ fg.toUnicode(ini.getString("tblConf04")) + ");";
		System.out.println("... " + update);
		exeUpdate(update);
		
		update = ins + tblConf + " VALUES " + " ( " 
			+ fg.toUnicode(ini.getString("tblConf05")) + ");";
		System.out.println("... " + update);
		exeUpdate(update);
		
		update = ins + tblConf + " VALUES " + " ( " 
			+ fg.toUnicode(ini.getString("tblConf06")) + ");";
		System.out.println("... " + update);
		exeUpdate(update);
		
		update = ins + tblConf + " VALUES " + " ( " 
			+ fg.toUnicode(ini.getString("tblConf07")) + ");";
		System.out.println("... " + update);
		exeUpdate(update);
		
		update = ins + tblCash + " VALUES " + " ( " 
			+ fg.toUnicode(ini.getString("tblCash01")) + ");";
		System.out.println("... " + update);
		exeUpdate(update);
		
		update = ins + tblItemOfStore + " VALUES " + " ( " 
		+ fg.toUnicode(ini.getString("tblItemOfStore01")) + ");";
		System.out.println("... " + update);
		exeUpdate(update);
	
		update = insertNewStoreNameStr(1);
		System.out.println("... " + update);
		exeUpdate(update);
		exeUpdate(update);
	
		// Empties the move-type table first, so the five inserts below become its only rows.
		update = "DELETE FROM " + tblMoveType + ";";
		System.out.println("... " + update);
		exeUpdate(update);
		
		update = insertNewMoveType(fg.toUnicode(ini.getString("tblMoveType01")));
		System.out.println("... " + update);
		exeUpdate(update);
		
		update = insertNewMoveType(fg.toUnicode(ini.getString("tblMoveType02")));
		System.out.println("... " + update);
		exeUpdate(update);
	
		update = insertNewMoveType(fg.toUnicode(ini.getString("tblMoveType03")));
		System.out.println("... " + update);
		exeUpdate(update);
		
		update = insertNewMoveType(fg.toUnicode(ini.getString("tblMoveType04")));
		System.out.println("... " + update);
		exeUpdate(update);
		
		update = insertNewMoveType(fg.toUnicode(ini.getString("tblMoveType05")));
		System.out.println("... " + update);
		exeUpdate(update);
		
	
		// The currency row gets id 1 and its sign is wrapped in single quotes, so the sign must
		// not itself contain a quote.
		update = ins 
		+ tblCurrency + " VALUES ( 1, "
		+ "  '" + fg.toUnicode(res.getString("homeCurrencySign")) + "' );";

		System.out.println("... " + update);
		exeUpdate(update);
		
		update = ins 
			+ tblMenuGroup + " VALUES " + " ( " 
			+ fg.toUnicode(ini.getString("tblMenuGroup01")) 
			+ ");";
		System.out.println("... " + update);
		exeUpdate(update);
		
		update = ins 
			+ tblMenu + " VALUES " + " ( " 
			+ fg.toUnicode(ini.getString("tblMenu01")) 
			+ ");";
		System.out.println("... " + update);
		exeUpdate(update);
		
		update = ins 
		+ tblItemOfMenu + " VALUES " + " ( " 
		+ fg.toUnicode(ini.getString("tblItemOfMenu01")) 
		+ ");";
		System.out.println("... " + update);
		exeUpdate(update);
		
		update = ins 
		+ tblRoomsAllowed + " VALUES " + " ( " 
		+ fg.toUnicode(ini.getString("tblRoomsAllowed01")) 
		+ ");";
		System.out.println("... " + update);
		exeUpdate(update);
		
		update = ins 
		+ tblRoomsAllowed + " VALUES " + " ( " 
		+ fg.toUnicode(ini.getString("tblRoomsAllowed02")) 
		+ ");";
		System.out.println("... " + update);
		exeUpdate(update);
		
		update = ins 
		+ tblRoomsAllowed + " VALUES " + " ( " 
		+ fg.toUnicode(ini.getString("tblRoomsAllowed03")) 
		+ ");";
		System.out.println("... " + update);
		exeUpdate(update);
		
		update = ins 
		+ tblStoresAllowed + " VALUES " + " ( " 
		+ fg.toUnicode(ini.getString("tblStoresAllowed01")) 
		+ ");";
		System.out.println("... " + update);
		exeUpdate(update);
		
		update = ins 
		+ tblStoresAllowed + " VALUES " + " ( " 
		+ fg.toUnicode(ini.getString("tblStoresAllowed02")) 
		+ ");";
		System.out.println("... " + update);
		exeUpdate(update);
		
		update = ins 
		+ tblStoresAllowed + " VALUES " + " ( " 
		+ fg.toUnicode(ini.getString("tblStoresAllowed03")) 
		+ ");";
		System.out.println("... " + update);
		exeUpdate(update);
		
		update = ins 
		+ tblTable + " VALUES " + " ( " 
		+ fg.toUnicode(ini.getString("tblTable01")) 
		+ ");";
		System.out.println("... " + update);
		exeUpdate(update);
		
		update = ins 
		+ tblTable + " VALUES " + " ( " 
		+ fg.toUnicode(ini.getString("tblTable02")) 
		+ ");";
		System.out.println("... " + update);
		exeUpdate(update);
		
		update = ins 
		+ tblTable + " VALUES " + " ( " 
		+ fg.toUnicode(ini.getString("tblTable03")) 
		+ ");";
		System.out.println("... " + update);
		exeUpdate(update);
		
		update = ins 
		+ tblTable + " VALUES " + " ( " 
		+ fg.toUnicode(ini.getString("tblTable04")) 
		+ ");";
		System.out.println("... " + update);
		exeUpdate(update);
		
		update = ins 
		+ tblTable + " VALUES " + " ( " 
		+ fg.toUnicode(ini.getString("tblTable05")) 
		+ ");";
		System.out.println("... " + update);
		exeUpdate(update);
		
		update = ins 
		+ tblRefundType + " VALUES " + " ( " 
		+ fg.toUnicode(ini.getString("tblRefundType01")) 
		+ ");";
		System.out.println("... " + update);
		exeUpdate(update);
		
		update = ins 
		+ tblRefundType + " VALUES " + " ( " 
		+ fg.toUnicode(ini.getString("tblRefundType02")) 
		+ ");";
		System.out.println("... " + update);
		exeUpdate(update);
		
		update = ins 
		+ tblSequence + " VALUES " + " ( " 
		+ fg.toUnicode(ini.getString("tblSequence01")) 
		+ ");";
		System.out.println("... " + update);
		exeUpdate(update);
		
		update = ins 
		+ tblSequence + " VALUES " + " ( " 
		+ fg.toUnicode(ini.getString("tblSequence02")) 
		+ ");";
		System.out.println("... " + update);
		exeUpdate(update);
		
		update = ins 
		+ tblBankAccount + " VALUES " + " ( " 
		+ fg.toUnicode(ini.getString("tblBankAccount01")) 
		+ ");";
		System.out.println("... " + update);
		exeUpdate(update);
		
		update = ins 
		+ tblBankAccount + " VALUES " + " ( " 
		+ fg.toUnicode(ini.getString("tblBankAccount02")) 
		+ ");";
		System.out.println("... " + update);
		exeUpdate(update);
		
		// Invoice types come from the application resources rather than Init.
		update = ins 
		+ tblInvoiceType + " VALUES " + " ( " 
		+ fg.toUnicode(res.getString("invoiceType01")) 
		+ ");";
		System.out.println("... " + update);
		exeUpdate(update);
		
		update = ins 
		+ tblInvoiceType + " VALUES " + " ( " 
		+ fg.toUnicode(res.getString("invoiceType02")) 
		+ ");";
		System.out.println("... " + update);
		exeUpdate(update);
		
		update = ins 
		+ tblDisType + " VALUES " + " ( " 
		+ fg.toUnicode(ini.getString("tblDisType01")) 
		+ ");";
		System.out.println("... " + update);
		exeUpdate(update);
		
		update = ins 
		+ tblDisType + " VALUES " + " ( " 
		+ fg.toUnicode(ini.getString("tblDisType02")) 
		+ ");";
		System.out.println("... " + update);
		exeUpdate(update);
		
		update = ins 
		+ tblDisType + " VALUES " + " ( " 
		+ fg.toUnicode(ini.getString("tblDisType03")) 
		+ ");";
		System.out.println("... " + update);
		exeUpdate(update);
	
		update = ins 
			+ tblReservation + " VALUES " + " ( " 
			+ fg.toUnicode(ini.getString("tblReservation01")) 
			+ ");";
			String now = dateToUSString2(stringToDate(today()));
			// replaceAll treats the Init value under "tblReservation" as a regular expression and
			// today's date text as a replacement pattern. A placeholder holding regex characters,
			// or a date containing $ or a backslash, would not be substituted literally.
			update = update.replaceAll(ini.getString("tblReservation"), now);
			
		System.out.println("... " + update);
		exeUpdate(update);
		
		//vytvareni indexu nakonec
		try {
			// An SQLException while building the indexes is only printed, and the method still
			// returns normally.
			exeBatchSeparatelly(createIndexes(), getStat());
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}//firstFill2
	
	/**
	 * Precte soubor reprezentujici zdrojove SQL 
	 * @param fileName - cesta k souboru se SQL
	 * @return obsah souboru po radcich
	 */
	public static String readSQL(String fileName) {
		
		// Every line, including the last, is followed by "\n". If reading fails, the error is
		// printed and whatever was read so far is returned, which is an empty string when the file
		// cannot be opened.
		StringBuffer sb = new StringBuffer();
		
		try {
			// FileReader decodes the file with the platform default charset.
			BufferedReader in = new BufferedReader(new FileReader(fileName));
			String str;
			while ((str = in.readLine()) != null) {
				sb.append(str);
				sb.append("\n");
			}
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return sb.toString();
	}
	
	/**
	 * Vlastni SQLs 
	 * @param comm
	 */
	public void doSomething(String comm) {
		try {
			// Connects lazily on first use. Because conn is static, later calls reuse the same
			// connection.
			if (conn == null) connect();
			
			// With auto-commit on, each statement in comm is committed as it runs rather than as
			// one unit.
			setAutoCommit(true);
			Statement sta = conn.createStatement(
					ResultSet.TYPE_SCROLL_SENSITIVE,
					ResultSet.CONCUR_READ_ONLY);
			exeBatchSeparatelly(comm, sta);
		} catch (SQLException e) {
			System.out.println("Error with any other work with database....");
			e.printStackTrace();
		} catch(Exception e) {
			System.out.println("Any other error....");
			e.printStackTrace();
		} 
	}//doSomething
	
}
