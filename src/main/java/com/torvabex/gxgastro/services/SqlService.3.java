package com.torvabex.gxgastro.services;

import com.torvabex.gxgastro.gui.config.ConFunctions;
import com.torvabex.gxgastro.gui.config.Configurator;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

/**
 * Upgrade steps use table names and statement texts inherited from SqlTexts. Each step is keyed by
 * the data version stored in the configuration.
 */
public class SqlService extends SqlTexts {

	/**
	 * The connection is shared by all instances. Steps 7 and 8 call createStatement on it
	 * directly, so it must be open before updateDatabase reaches them.
	 */
	protected static Connection conn = null;

	/**
	 * Upgrades the database structure from the stored data version up to
	 * version 19, one version at a time, storing each new version number in
	 * the configuration.
	 */
	public void updateDatabase() {

		// This only switches the extra progress line in step 2.
		boolean test = false;
		
		int NUM = 6;
		ConFunctions cf = new ConFunctions(this);

		int version = cf.getInt(NUM);

		System.out.println("");
		System.out.println("Data version is ..." + version);

		Vector cVec = cf.getConf(NUM);

		String update = "";

		Configurator config = new Configurator();
		config.getFilial();

		if (version > 19) {
			System.err
					.println("Version of data is bigger than max version ...("
							+ version + ")");
			System.out
					.println("Version of data is bigger than max version ...("
							+ version + ")");
			// Status 2 stops the whole program, so a database newer than version 19 is never
			// touched. Version 19 itself matches no case and leaves the database unchanged.
			System.exit(2);
		}

		// This flag gates only steps 5 to 18. It starts true, so a run that begins at version 6 or
		// later does not depend on step 5. Once a step sets it false, steps 7 and 8 still run
		// their SQL but do not store their version. Steps 9 to 18 then skip their work entirely.
		// The stored version stays at the last step that succeeded, so the next start retries from
		// there.
		boolean result = true;

		Statement sta = null;

		// each case falls through to the next one, so all later steps are applied
		switch (version) {
		case 0:
			// current version of Database
			cVec.set(2, new BigDecimal(1));
			updateConfiguration(cVec);
			System.out.println("Data version is set to 1 ... dataBase is updated");

		case 1:

			cVec.set(2, new BigDecimal(2));
			exeUpdate(crOrderItemText());
			updateConfiguration(cVec);
			System.out.println("Data version is set to 2 ... dataBase is updated");
		case 2:
			if (test)
				System.out.println("Start second step...");
			cVec.set(2, new BigDecimal(3));
			try {
				// In steps 2 and 4 a failure is printed and ignored. The version is still
				// advanced, so these steps are not retried.
				exeUpdate(crUserDiscountDeny());
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				exeUpdate(crTbl(tmpSumBalancies, tmpMovesSumFields, ""));
			} catch (Exception e) {
				e.printStackTrace();
			}

			updateConfiguration(cVec);
			System.out.println("Data version is set to 3 ... dataBase is updated");
			
		case 3:

			cVec.set(2, new BigDecimal(4));

			update = modifyRights();
			exeUpdate(update);
			updateConfiguration(cVec);
			System.out.println("Data version is set to 4 ... dataBase is updated");
			
		case 4:

			try {
				update = modifyCustomerStruct();
				exeUpdate(update);
			} catch (Exception e) {
				e.printStackTrace();
			}

			cVec.set(2, new BigDecimal(5));
			updateConfiguration(cVec);
			System.out.println("Data version is set to 5 ... dataBase is updated");
			
		case 5:

			// Resetting here makes step 5 judge only its own outcome.
			result = true;
			try {
				result = modifyItemMoveHeadStruct();
			} catch (Exception e) {
				e.printStackTrace();
			}
			cVec.set(2, new BigDecimal(6));
			if (result) {
				updateConfiguration(cVec);
				System.out.println("Data version is set to 6 ... dataBase is updated");
			} else
				System.out.println("There is error with update data to version 6");
			
		case 6:

			// If modifyStockingStruct throws, result keeps its previous value, so an exception
			// alone does not stop the later steps.
			try {
				result = modifyStockingStruct();
			} catch (Exception e) {
				e.printStackTrace();
			}
			cVec.set(2, new BigDecimal(7));
			if (result) {
				updateConfiguration(cVec);
				System.out.println("Data version is set to 7 ... dataBase is updated");
			} else
				System.out.println("There is error with update data to version 7");
		case 7:

			// The four views are dropped in one batch and created in a second batch. Each batch
			// gets a fresh statement. Step 7 stores version 8 even when this block throws.
			try {
				sta = conn.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE,
						ResultSet.CONCUR_READ_ONLY);
				StringBuffer sb = new StringBuffer("");

				sb
						.append(" DROP VIEW " + W_STORE_INCOMES + ";");
				sb
						.append(" DROP VIEW " + W_STORE_OUTCOMES + ";");
				sb
						.append(" DROP VIEW " + W_STORE_OUTCOMES_TR + ";");
				sb
						.append(" DROP VIEW " + W_STORE_LAST_OUT + ";");
				update = sb.toString();
				exeBatchSeparatelly(update, sta);
				
				sta = conn.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE,
				ResultSet.CONCUR_READ_ONLY);
				
				sb = new StringBuffer("");
				// create view
				sb.append(moveIncomeViewStr());
				// create view
				sb.append(moveOutcomeViewStr());
				// create view
				sb.append(moveOutcomeTrViewStr());
				// create view
				sb.append(moveOucomeLastStr());
				// update the db
				update = sb.toString();
				exeBatchSeparatelly(update, sta);
			} catch (Exception e) {
				e.printStackTrace();
			}
			cVec.set(2, new BigDecimal(8));
			if (result) {
				updateConfiguration(cVec);
				System.out.println("Data version is set to 8 ... dataBase is updated");
			} else
				System.out.println("There is error with update data to version 8");
		case 8:
			try {
				sta = conn.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE,
						ResultSet.CONCUR_READ_ONLY);
				String update2 = createHeadIndexes();
				exeBatchSeparatelly(update2, sta);
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			cVec.set(2, new BigDecimal(9));
			if (result) {
				updateConfiguration(cVec);
				System.out.println("Data version is set to 9 ... dataBase is updated");
			} else
				System.out.println("There is error with update data to version 9");

		case 9:
			
			cVec.set(2, new BigDecimal(10));
			if (result) {
				System.out.println("ADD table TMP_TBL_PRODANO.");
				
				exeUpdate(crTbl(tmpTblProposal,
						tmpProposalFields, ""));
				// The query is read only for its column count. Fewer than 3 columns means POS is
				// not there yet, so rerunning this step does not add the column twice.
				ResultSet rs1 = exeQuery("SELECT * FROM TBLMENUGROUP");
				try {
				int colCount = rs1.getMetaData().getColumnCount();
					if (colCount < 3) {
						System.out.println("ADD Col POS to table TBLMENUGROUP.");
						exeUpdate("ALTER TABLE TBLMENUGROUP ADD POS" + " Integer"	+ ";");
							// New rows of the column start as NULL. Copying ID keeps the existing
							// group order.
							exeUpdate("UPDATE TBLMENUGROUP SET POS=ID"	+ ";");
						
					}
				} catch (SQLException e) {	e.printStackTrace();
				}

				updateConfiguration(cVec);
				System.out.println("Data version is set to 10 ... dataBase is updated");
			} else
				System.out.println("There is error with update data to version 10");

		case 10:
			
			cVec.set(2, new BigDecimal(11));
			if (result) {
				System.out.println("UPDATE table TMP_TBL_PRODANO.");
				
				// Dropping and recreating the table discards its rows. This is done so the table
				// gets the current field list from tmpProposalFields.
				exeUpdate("DROP TABLE TMP_TBL_PRODANO" + ";");
				exeUpdate(crTbl(tmpTblProposal,
						tmpProposalFields, ""));
				updateConfiguration(cVec);
				System.out.println("Data version is set to 11 ... dataBase is updated");
			} else
				System.out.println("There is error with update data to version 11");

		case 11:
			
			cVec.set(2, new BigDecimal(12));
			if (result) {
				System.out.println("UPDATE table" + " TBLDISTYPE"
						+ ".");
				
				exeUpdate("ALTER TABLE " + "TBLDISTYPE"
						+ " ALTER FORMULA TYPE Varchar(10240)"
						+ ";");

				updateConfiguration(cVec);
				System.out.println("Data version is set to 12 ... dataBase is updated");
			} else
				System.out.println("There is error with update data to version 12");

		case 12:
			
			cVec.set(2, new BigDecimal(13));
			if (result) {
				
				try {
					// The column count check makes the BOURANI addition run only once. Existing
					// rows are set to 0 rather than NULL.
					ResultSet rs1 = exeQuery("SELECT * FROM TBLPRODUCTTYPE");
				
				int colCount = rs1.getMetaData().getColumnCount();
					if (colCount < 3) {
						System.out.println("ADD Col BOURANI to table " + "TBLPRODUCTTYPE" + ".");
						exeUpdate("ALTER TABLE " + "TBLPRODUCTTYPE"
								+ " ADD BOURANI" + " Integer"	+ ";");
						exeUpdate("UPDATE " + "TBLPRODUCTTYPE"
								+ " SET BOURANI=0" + ";");
					}
				} catch (SQLException e) { e.printStackTrace();
				}
				
				updateConfiguration(cVec);
				System.out.println("Data version is set to 13 ... dataBase is updated");
			} else
				System.out.println("There is error with update data to version 13");

		case 13:
			
			cVec.set(2, new BigDecimal(14));
			if (result) {
				System.out.println("UPDATE table "
						+ tmpTblIssuesThru);
				
				exeUpdate("DROP TABLE " + tmpTblIssuesThru + ";");
				exeUpdate(crTbl(tmpTblIssuesThru,
						tmpMovesFields, ""));
				updateConfiguration(cVec);
				System.out.println("Data version is set to 14 ... dataBase is updated");
			} else
				System.out.println("There is error with update data to version 14");

		case 14:
			
			cVec.set(2, new BigDecimal(15));
			if (result) {
				System.out.println("UPDATE table "
						+ tmpTblMovesBefore);
				
				exeUpdate("DROP TABLE "
						+ tmpTblMovesBefore + ";");
				exeUpdate(crTbl(tmpTblMovesBefore,
						tmpMovesFields, ""));

				System.out.println("UPDATE table "
						+ tmpTblIncomesThru);
				
				exeUpdate("DROP TABLE "
						+ tmpTblIncomesThru + ";");
				exeUpdate(crTbl(tmpTblIncomesThru,
						tmpMovesFields, ""));

				updateConfiguration(cVec);
				System.out.println("Data version is set to 15 ... dataBase is updated");
			} else
				System.out.println("There is error with update data to version 15");

		case 15:
			cVec.set(2, new BigDecimal(16));
			if (result) {
				System.out.println("Create table " + tblPack);
				
				exeUpdate(crTbl(tblPack,
						tblPackFields, ""));
				// default record
				exeUpdate("INSERT INTO "
						+ tblPack + " VALUES (1, '', 0.0000 );");

				System.out.println("Create table " + tblWeight);
				
				exeUpdate(crTbl(tblWeight,
						tblWeightFields, ""));
				exeUpdate("ALTER TABLE TBLWEIGHT ADD  FOREIGN KEY (ID_PACK) REFERENCES TBLPACK (ID_PACK)");
				
				try {
					
					ResultSet rs1 = exeQuery("SELECT * FROM "
							+ tblStocking + ";");
				
					
					int colCount = rs1.getMetaData().getColumnCount();
						// One column count check on tblStocking also guards the tblStockingItems
						// changes, so both tables are altered together or not at all.
						if (colCount < 7) {
							System.out.println("ADD Col IS_WEIGHT to table " + tblStocking + ",");
							exeUpdate("ALTER TABLE " + tblStocking + " ADD IS_WEIGHT Integer;");
							exeUpdate("UPDATE " + tblStocking + " SET IS_WEIGHT=0;");
							System.out.println("*-*-*-*-*-*-*-*-*-*-*-*-*-*");
							System.out.println("ADD Cols WEIGHT, ID_PACK, CAPACITY to table "
												+ tblStockingItems	+ ",");
							exeUpdate("ALTER TABLE " + tblStockingItems + " ADD WEIGHT NUMERIC(18,6);");
							exeUpdate("UPDATE " + tblStockingItems + " SET WEIGHT=0.0;");
							exeUpdate("ALTER TABLE " + tblStockingItems + " ADD ID_PACK INTEGER;");
							exeUpdate("UPDATE " + tblStockingItems + " SET ID_PACK=1;");
							exeUpdate("ALTER TABLE " + tblStockingItems + " ADD CAPACITY NUMERIC(18,6);");
							exeUpdate("UPDATE " + tblStockingItems + " SET CAPACITY=0.0;");
							exeUpdate("ALTER TABLE " + tblStockingItems	+ " ADD  FOREIGN KEY (ID_PACK) REFERENCES TBLPACK"
									+ " (ID_PACK)");
						}
					
				} catch (SQLException e) {	e.printStackTrace();
				}
				updateConfiguration(cVec);
				System.out.println("Data version is set to 16 ... dataBase is updated");
			} else
				System.out.println("There is error with update data to version 16");

		case 16:
			
			cVec.set(2, new BigDecimal(17));
			if (result) {
				// The views select QUANTITY and the price columns of tblitemMove. They are dropped
				// before the column types change and created again afterwards, with the same
				// definitions.
				System.out.println("DROP VIEWs");
				exeUpdate("DROP VIEW STORE_INCOMES" + ";");
				exeUpdate("DROP VIEW STORE_LAST_OUT" + ";");
				exeUpdate("DROP VIEW STORE_OUTCOMES" + ";");
				exeUpdate("DROP VIEW STORE_OUTCOMES_TRANSFERS" + ";");
				System.out.println("*-*-*-*-*-*-*-*-*-*-*-*-*-*");
				System.out.println("Modify " + tblItemsOfOrder);
				exeUpdate("ALTER TABLE " + tblItemsOfOrder
						+ " ALTER NUMBER_OF_ITEM TYPE Numeric(15,3)"
						+ ";");
				exeUpdate("ALTER TABLE " + tblItemsOfOrder
						+ " ALTER PRICE_ORIG TYPE Numeric(15,4)"
						+ ";");
				exeUpdate("ALTER TABLE " + tblItemsOfOrder
						+ " ALTER DISCOUNT TYPE Numeric(15,4)" + ";");
				exeUpdate("ALTER TABLE " + tblItemsOfOrder
						+ " ALTER PRICE_SEL TYPE Numeric(15,4)" + ";");
				System.out.println("Modify " + tblItemMove);
				exeUpdate("ALTER TABLE " + tblItemMove
						+ " ALTER PRICE TYPE Numeric(15,4)" + ";");
				exeUpdate("ALTER TABLE " + tblItemMove
						+ " ALTER PRICE_ORIG TYPE Numeric(15,4)" + ";");
				exeUpdate("ALTER TABLE " + tblItemMove
						+ " ALTER DISCOUNT TYPE Numeric(15,4)" + ";");
				exeUpdate("ALTER TABLE " + tblItemMove
						+ " ALTER PRICE_SEL TYPE Numeric(15,4)" + ";");
				System.out.println("Modify " + tmpSumBalancies);
				exeUpdate("ALTER TABLE " + tmpSumBalancies
						+ " ALTER PRICE TYPE Numeric(15,4)" + ";");
				System.out.println("Modify " + tblStockingItems);
				exeUpdate("ALTER TABLE " + tblStockingItems
						+ " ALTER QUANTITY TYPE Numeric(15,5)" + ";");
				System.out.println("Modify " + tblStockingArchive);
				exeUpdate("ALTER TABLE " + tblStockingArchive
						+ " ALTER Q_BEFORE TYPE Numeric(15,5)" + ";");
				exeUpdate("ALTER TABLE " + tblStockingArchive
						+ " ALTER Q_CHANGE TYPE Numeric(15,5)" + ";");
				System.out.println("add VIEWs back");
				// TYPEV 5 rows appear both here and in STORE_OUTCOMES_TRANSFERS.
				exeUpdate("CREATE VIEW STORE_INCOMES (ID_ROW, ID_STORENUMBER, ID_ROOM, QUANTITY, PRICE, DATEV, TIMET)"
						+"AS SELECT ROW.ID_ROW ,ROW.ID_STORENUMBER ,ROW.ID_ROOM ,ROW.QUANTITY ,ROW.PRICE "
						+ ",H.DATEV ,H.TIMET FROM "
						+ "tblitemMove"
						+ " ROW INNER JOIN "
						+ "tblitemmovehead"
						+ " H ON "
						+ " ROW.ID_VOUCHER  = H.ID_VOUCHER "
						+ " WHERE  H.TYPEV IN (1,2,5)" + ";");

				// This view keeps only the most recent rows by ID_ROW. For example, with a largest
				// ID_ROW of 1000 it covers rows 701 to 1000, and fewer than 300 rows if some IDs
				// are missing.
				exeUpdate("CREATE VIEW " + "STORE_LAST_OUT"
						+ " (ID_ROW, ID_VOUCHER, PRICE, PRICE_ORIG,PRICE_SEL)"
						+ " AS SELECT ID_ROW ,ID_VOUCHER, PRICE, PRICE_ORIG, PRICE_SEL"
						+ " FROM " + "tblitemMove" + " WHERE ID_ROW  > "
						+ " ( SELECT MAX ( ID_ROW  ) - 300 FROM "
						+ "tblitemMove" + " )" + ";");

				exeUpdate("CREATE VIEW " + "STORE_OUTCOMES"
						+ " (ID_ROW, ID_STORENUMBER, ID_ROOM, QUANTITY, PRICE, DATEV, TIMET)"
						+ " AS SELECT ROW.ID_ROW,ROW.ID_STORENUMBER ,ROW.ID_ROOM "
						+ ",ROW.QUANTITY ,ROW.PRICE ,H.DATEV,H.TIMET FROM "
						+ "tblitemMove" + " ROW INNER JOIN "
						+ "tblitemmovehead" + " H ON "
						+ " ROW.ID_VOUCHER  = H.ID_VOUCHER "
						+ " WHERE  H.TYPEV IN (3,4)" + ";");

				exeUpdate("CREATE VIEW " + "STORE_OUTCOMES_TRANSFERS"
						+ " (ID_ROW, ID_STORENUMBER,ID_ROOM_FROM, QUANTITY, "
						+ "PRICE, DATEV, TIMET)" + "AS SELECT ROW.ID_ROW "
						+ ",ROW.ID_STORENUMBER ,ROW.ID_ROOM_FROM ,"
						+ "ROW.QUANTITY ,ROW.PRICE ,H.DATEV ,H.TIMET"
						+ " FROM " + "tblitemMove" + " ROW INNER JOIN "
						+ "tblitemmovehead" + " H ON"
						+ " ROW.ID_VOUCHER = H.ID_VOUCHER "
						+ " WHERE  H.TYPEV IN (5)" + ";");

				updateConfiguration(cVec);
				System.out.println("Data version is set to 17 ... dataBase is updated");
			} else
				System.out.println("There is error with update data to version 17");

		case 17:

			cVec.set(2, new BigDecimal(18));
			if (result) {
				System.out.println("Modify " + tblBankAccount);
				exeUpdate("ALTER TABLE "+tblBankAccount+" ADD City Varchar(50);");
				exeUpdate("ALTER TABLE "+tblBankAccount+" ADD ZIP Varchar(10);");
				exeUpdate("ALTER TABLE "+tblBankAccount+" ADD ADR Varchar(100);");
				exeUpdate("ALTER TABLE "+tblBankAccount+" ADD Contact1 Varchar(100);");
				exeUpdate("ALTER TABLE "+tblBankAccount+" ADD Contact2 Varchar(100);");

				// Existing rows get empty strings instead of NULL in the new columns.
				exeUpdate("UPDATE " + tblBankAccount + " SET City='', ZIP='', ADR='', "
						+ "CONTACT1='', CONTACT2='';");
				
				updateConfiguration(cVec);
				System.out.println("Data version is set to 18 ... dataBase is updated");
			} else
				System.out.println("There is error with update data to version 18");

		case 18:

			cVec.set(2, new BigDecimal(19));
			if (result) {
				System.out.println("Modify " + tblItemBalance);
				// These new columns are not filled, so existing rows hold NULL in them.
				exeUpdate("ALTER TABLE "+tblItemBalance+" ADD UNIT_PRICE Numeric(15,6);");
				exeUpdate("ALTER TABLE "+tblItemBalance+" ADD PRICE Numeric(18,6);");
				
				updateConfiguration(cVec);
				System.out.println("Data version is set to 19 ... dataBase is updated");
			} else
				System.out.println("There is error with update data to version 19");

		}

	}
	
	
}
