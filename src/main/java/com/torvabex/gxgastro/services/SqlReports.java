/*
 * Builds item-move reports in two stages: each report method first runs INSERT statements that
 * fill temporary tables with grouped moves, then returns a SELECT string (from a
 * cumulatedItemsBalancies or cumulatedExport variant) that the caller runs against those tables.
 * The insert text is `ins` plus a temporary table name plus a grouped-moves select, with filters
 * from the itemMoveCondition helpers inherited from SqlService. A ProgressDialog is advanced
 * between steps. cleaningBalancies instead reads and deletes moves up to a date and re-inserts
 * them through CleaningVec and ItemMoveFunctions5. prepareData and prepareHourlyData only fill
 * temporary tables and return nothing.
 */
package com.torvabex.gxgastro.services;

import com.torvabex.gxgastro.gui.overriden.ProgressDialog;
import com.torvabex.gxgastro.gui.stores.moves.CleaningVec;
import com.torvabex.gxgastro.gui.stores.moves.ItemMoveFunctions5;

import java.sql.ResultSet;
import java.util.Locale;
import java.util.Vector;

public class SqlReports extends SqlService
{

public SqlReports()
{
}

public SqlReports(String enc, Locale loc)
{
  super(enc, loc);
}

/**
 * Fills three temporary tables, one each for moves before `from`, incomes and issues between
 * `from` and `to`, then returns the query from cumulatedItemsBalancies5. A null condition becomes
 * an empty string, so the query builder gets no extra filter rather than a null.
 */
public String storeItemsBalancies1(Object condition, Object from,
                                   Object to, ProgressDialog pd)
{
  boolean test = false;
  if (condition == null)
  {
    condition = "";
  }
  // Must run before the inserts; the three inserts below fill the tables that the returned query
  // reads.
  this.dropTempBalancies();
  pd.value(10);
  String insert = ins + this.tmpTblMovesBefore +
      this.getGroupedMoves1("", itemMoveConditionBalanceStr3(from));
  if (test)
    System.out.println("First insert is ...  " + insert);
  exeUpdate(insert);
  pd.value(80);
  insert = ins + this.tmpTblIncomesThru +
      this.getGroupedMoves1("", itemMoveConditionIncomeStr2(from, to));
  if (test)
    System.out.println("Second insert is ...  " + insert);
  exeUpdate(insert);
  pd.value(30);
  insert = this.ins + this.tmpTblIssuesThru +
      this.getGroupedMoves1("", this.itemMoveConditionIssueStr2(from, to));
  exeUpdate(insert);
  pd.value(40);
  String query = this.cumulatedItemsBalancies5(condition);
  return query;
}

/**
 * Same three inserts as storeItemsBalancies1; only the final query differs, coming from
 * cumulatedItemsBalancies6.
 */
public String storeItemsBalancies2(Object condition, Object from,
                                   Object to, ProgressDialog pd)
{
  boolean test = false;
  if (condition == null)
  {
    condition = "";
  }
  this.dropTempBalancies();
  pd.value(10);
  String insert = ins + this.tmpTblMovesBefore +
      this.getGroupedMoves1("", itemMoveConditionBalanceStr3(from));
  if (test)
    System.out.println("First insert is ...  " + insert);
  exeUpdate(insert);
  pd.value(80);
  insert = ins + this.tmpTblIncomesThru +
      this.getGroupedMoves1("", itemMoveConditionIncomeStr2(from, to));
  if (test)
    System.out.println("Second insert is ...  " + insert);
  exeUpdate(insert);
  pd.value(30);
  insert = this.ins + this.tmpTblIssuesThru +
      this.getGroupedMoves1("", this.itemMoveConditionIssueStr2(from, to));
  exeUpdate(insert);
  pd.value(40);
  String query = this.cumulatedItemsBalancies6(condition);
  return query;
}

/**
 * Fills only the issues table, through getGroupedMovesSel with the sell-issue filter for
 * `from`..`to`; the before and income tables get no rows here.
 */
public String getCumulatedSellReport (Object condition, Object from,
                                      Object to, ProgressDialog pd)
{
  boolean test = false;
  if (condition == null)
  {
    condition = "";
  }
  this.dropTempBalancies();
  pd.value(10);
  String insert = this.ins + this.tmpTblIssuesThru + this.getGroupedMovesSel("",
      this.itemMoveConditionSellIssueStr(from, to));
  exeUpdate(insert);
  pd.value(40);
  String query = this.cumulatedItemsBalancies5(condition);
  return query;
}

/**
 * As getCumulatedSellReport, but the interval is passed on to cumulatedItemsBalancies5.
 */
public String getCumulatedSellReportPdf (Object condition, Object from,
    Object to, ProgressDialog pd, long interval)
{
  boolean test = false;
  if (condition == null)
  {
    condition = "";
  }
  this.dropTempBalancies();
  pd.value(10);
  String insert = this.ins + this.tmpTblIssuesThru + this.getGroupedMovesSel("",
      this.itemMoveConditionSellIssueStr(from, to));
  exeUpdate(insert);
  pd.value(40);
  String query = this.cumulatedItemsBalancies5(condition, interval);
  return query;
}



/**
 * Restricts the sell issues to storeId and builds the result with cumulatedItemsBalancies6 plus
 * the interval.
 */
public String getCumulatedSellReportSelectionPdf (Object storeId,
    Object condition, Object from, Object to, ProgressDialog pd, long interval)
{
  boolean test = false;
  if (condition == null)
  {
    condition = "";
  }
  this.dropTempBalancies();
  pd.value(10);
  String insert = this.ins + this.tmpTblIssuesThru + this.
      getGroupedMovesSel("",
                         this.itemMoveConditionSellIssueStr(storeId, from, to));
  exeUpdate(insert);
  pd.value(40);
  String query = this.cumulatedItemsBalancies6(condition, interval);
  return query;
}

/**
 * Same as the storeId overload above, but the sell-issue filter covers only the date range.
 */
public String getCumulatedSellReportSelectionPdf (Object condition, Object from,
    Object to, ProgressDialog pd, long interval)
{
  boolean test = false;
  if (condition == null)
  {
    condition = "";
  }
  this.dropTempBalancies();
  pd.value(10);
  String insert = this.ins + this.tmpTblIssuesThru + this.getGroupedMovesSel("",
      this.itemMoveConditionSellIssueStr(from, to));
  exeUpdate(insert);
  pd.value(40);
  String query = this.cumulatedItemsBalancies6(condition, interval);
  return query;
}



/**
 * Store-filtered variant whose result comes from cumulatedItemsBalancies5 with the interval.
 */
public String getCumulatedSellReportPdf (Object storeId, Object condition,
    Object from, Object to, ProgressDialog pd, long interval)
{
  boolean test = false;
  if (condition == null)
  {
    condition = "";
  }
  this.dropTempBalancies();
  pd.value(10);
  String insert = this.ins + this.tmpTblIssuesThru + this.
      getGroupedMovesSel("",
                         this.itemMoveConditionSellIssueStr(storeId, from, to));
  exeUpdate(insert);
  pd.value(40);
  String query = this.cumulatedItemsBalancies5(condition, interval);
  return query;
}

/**
 * Store-filtered sell report without an interval, using cumulatedItemsBalancies5.
 */
public String getCumulatedSellReport (Object storeId, Object condition, Object from,
                                      Object to, ProgressDialog pd)
{
  boolean test = false;
  if (condition == null)
  {
    condition = "";
  }
  this.dropTempBalancies();
  pd.value(10);
  String insert = this.ins + this.tmpTblIssuesThru + this.
      getGroupedMovesSel("",
                         this.itemMoveConditionSellIssueStr(storeId, from, to));
  exeUpdate(insert);
  pd.value(40);
  String query = this.cumulatedItemsBalancies5(condition);
  return query;
}


/**
 * Store-filtered variant whose result comes from cumulatedItemsBalancies6 without an interval.
 */
public String getCumulatedSellReportSelection (Object storeId, Object condition,
    Object from, Object to, ProgressDialog pd)
{
  boolean test = false;
  if (condition == null)
  {
    condition = "";
  }
  this.dropTempBalancies();
  pd.value(10);
  String insert = this.ins + this.tmpTblIssuesThru + this.
      getGroupedMovesSel("",
                         this.itemMoveConditionSellIssueStr(storeId, from, to));
  exeUpdate(insert);
  pd.value(40);
  String query = this.cumulatedItemsBalancies6(condition);
  return query;
}


public String getCumulatedSellReportSelection (Object condition, Object from,
                                               Object to, ProgressDialog pd)
{
  boolean test = false;
  if (condition == null)
  {
    condition = "";
  }
  this.dropTempBalancies();
  pd.value(10);
  String insert = this.ins + this.tmpTblIssuesThru + this.
      getGroupedMovesSel("",
                         this.itemMoveConditionSellIssueStr(from, to));
  exeUpdate(insert);
  pd.value(40);
  String query = this.cumulatedItemsBalancies6(condition);
  return query;
}


/**
 * Adds a second range, tfrom..tto, to the sell-issue filter, and groups the rows with
 * getGroupedMovesSel2 instead of getGroupedMovesSel.
 */
public String getCumulatedSellReport (Object condition, Object from, Object to,
                                      Object tfrom, Object tto,
                                      ProgressDialog pd)
{
  boolean test = false;
  if (condition == null)
  {
    condition = "";
  }
  this.dropTempBalancies();
  pd.value(10);
  String insert = this.ins + this.tmpTblIssuesThru + this.
      getGroupedMovesSel2("",
                          this.itemMoveConditionSellIssueStr(from, to, tfrom,
      tto));
  if (test)
    System.out.println("..... insert is .... " + insert);
  exeUpdate(insert);
  pd.value(40);
  String query = this.cumulatedItemsBalancies5(condition);
  return query;
}

/**
 * Same as the overload above, with the filter also restricted to storeId.
 */
public String getCumulatedSellReport (Object storeId, Object condition,
                                      Object from, Object to, Object tfrom,
                                      Object tto,
                                      ProgressDialog pd)
{
  boolean test = false;
  if (test)
    System.out.println("... with store id");
  if (condition == null)
  {
    condition = "";
  }
  this.dropTempBalancies();
  pd.value(10);
  String insert = this.ins + this.tmpTblIssuesThru + this.
      getGroupedMovesSel2("",
                          this.itemMoveConditionSellIssueStr(storeId, from, to, tfrom, tto));
  exeUpdate(insert);
  pd.value(40);
  String query = this.cumulatedItemsBalancies5(condition);
  if (test)
    System.out.println("Query with ..  linked bill heads ...");
  return query;
}


/**
 * Two-range filter grouped by getGroupedMovesSel2; the result comes from cumulatedItemsBalancies6.
 */
public String getCumulatedSellReportSelection (Object condition, Object from, Object to,
    Object tfrom, Object tto, ProgressDialog pd)
{
  boolean test = false;
  if (test)
    System.out.println("Sell report query by selection according time ....");
  if (condition == null)
  {
    condition = "";
  }
  this.dropTempBalancies();
  pd.value(10);
  String insert = this.ins + this.tmpTblIssuesThru + this.
      getGroupedMovesSel2("",
                          this.itemMoveConditionSellIssueStr(from, to, tfrom, tto));
  exeUpdate(insert);
  pd.value(40);
  String query = this.cumulatedItemsBalancies6(condition);
  return query;
}

/**
 * Combines storeId, both ranges and cumulatedItemsBalancies6.
 */
public String getCumulatedSellReportSelection (Object storeId, Object condition,
    Object from, Object to, Object tfrom, Object tto, ProgressDialog pd)
{
  boolean test = false;
  if (test)
    System.out.println(
        "Combined version with id of store and time and selection is started ....");
  if (condition == null)
  {
    condition = "";
  }
  this.dropTempBalancies();
  pd.value(10);
  String insert = this.ins + this.tmpTblIssuesThru + this.
      getGroupedMovesSel2("",
                          this.itemMoveConditionSellIssueStr(storeId, from, to, tfrom, tto));
  exeUpdate(insert);
  pd.value(40);
  String query = this.cumulatedItemsBalancies6(condition);
  return query;
}


/**
 * Removes stored moves up to `to` and replaces them with grouped rows. The grouped read must come
 * first, because the deletes below use the same cleaning filter and remove the moves it
 * summarizes. Progress runs from 1, then 2 through 12 as `i` is incremented after each stage.
 * Always returns an empty string.
 */
public String cleaningBalancies(Object to, ProgressDialog pd)
{
  boolean test = false;
  // debug is true, so each cleaning stage prints a line to standard output; test is false, so the
  // statement texts are not printed.
  boolean debug = true;
  pd.value(1);
  String query = this.getGroupedMoves3("", this.itemMoveConditionCleaningStr5(to)
      );

  if (test)
    System.out.println("" + query);
  // Holds the grouped moves in memory; they are the only source for the re-insert at the end once
  // the originals are deleted.
  ResultSet rs = exeQuery(query);
  Vector moves = resultSetToVectorVectors(rs, true);
  if (test)
    fg.listVector(moves);
  int i = 2;
  pd.value(i++);
  // This delete uses move ids from getMovesIdsForCleaning; the later stages use head ids from
  // getMovesHeadsIdsForCleaning.
  String update = deleteBillBandsStr2(this.getMovesIdsForCleaning("", this.itemMoveConditionCleaningStr5(to))  , 1);
  if (test)
    System.out.println("Update cleaning bill bands is ...." + update);
  if (debug)
    System.out.println("... bills are deleted ....");
  exeUpdate(update);
  pd.value(i++);
  update = cleanMovesBands(this.
                           getMovesHeadsIdsForCleaning("",
      this.itemMoveConditionCleaningStr5(to)));
  if (test)
    System.out.println("Update cleaning moves bands is ...." + update);
  if (debug)
    System.out.println("... move bands are cleaned ....");
  exeUpdate(update);
  pd.value(i++);
  update = cleanBillBands(this.
                          getMovesHeadsIdsForCleaning("",
      this.itemMoveConditionCleaningStr5(to)));
  if (test)
    System.out.println("Update cleaning bill bands 2  is ...." + update);
  if (debug)
    System.out.println("... bill bands are cleaned ....");
  exeUpdate(update);
  pd.value(i++);
  update = cleanOrdersBands(this.
                            getMovesHeadsIdsForCleaning("",
      this.itemMoveConditionCleaningStr5(to)));
  if (test)
    System.out.println("Update cleaning orders bands is ...." + update);
  if (debug)
    System.out.println("... order bands are cleaned ....");
  exeUpdate(update);
  pd.value(i++);
  // Builds and runs the same cleanOrdersBands statement again; only the printed message differs.
  update = cleanOrdersBands(this.
                            getMovesHeadsIdsForCleaning("",
      this.itemMoveConditionCleaningStr5(to)));
  if (test)
    System.out.println("Update cleaning orders bands is ...." + update);
  if (debug)
    System.out.println("... order attr are cleaned ....");
  exeUpdate(update);

  pd.value(i++);
  // Issuing bands are deleted twice: here by move ids with flag 0, below by head ids with flag 1.
  update = deleteIssuingBandsStr2(this.getMovesIdsForCleaning("", this.itemMoveConditionCleaningStr5(to))  , 0);
  if (test)
    System.out.println("Update cleaning issuing bands is ...." + update);
  if (debug)
    System.out.println("... issuing bands 1 are cleaned ....");
  exeUpdate(update);

  pd.value(i++);
  update = deleteIssuingBandsStr2(this.getMovesHeadsIdsForCleaning("", this.itemMoveConditionCleaningStr5(to))  , 1);
  if (test)
    System.out.println("Update cleaning issuing bands 2 is ...." + update);
  if (debug)
    System.out.println("... issuing bands 2 are cleaned ....");
  exeUpdate(update);

  pd.value(i++);
  // Move rows are deleted before their heads, using the same head-id list.
  update = deleteMoveRows(this.getMovesHeadsIdsForCleaning("", this.itemMoveConditionCleaningStr5(to)));
  if (test)
    System.out.println("Update for deleting rows is ...." + update);
  if (debug)
    System.out.println("... rows are deleted ....");



  exeUpdate(update);
  pd.value(i++);
  update = deleteMoveHeads(this.getMovesHeadsIdsForCleaning("", this.itemMoveConditionCleaningStr5(to)));
  if (test)
    System.out.println("Update for deleting move heads is ...." + update);
  if (debug)
    System.out.println("... heads are deleted ....");
  exeUpdate(update);

  pd.value(i++);

  // Takes this service so that the re-insert below runs through the same connection helpers.
  ItemMoveFunctions5 imf = new ItemMoveFunctions5(this);

  // Re-insert the grouped moves read before deletion
  CleaningVec cv = new CleaningVec(moves, this);
  if (test)
    fg.listVector(cv.v);
  if (debug)
    System.out.println("Will be inserted ..... " + cv.v.size() + " rows.... ");
  pd.value(i++);
  // Passes the cutoff as a string together with the rows CleaningVec built from the grouped moves.
  imf.cleaningAction(to+"", cv.v  , pd);

  return "";
}


/**
 * Fills only the issues table, through getGroupedMovesSel3 with the two-range sell filter. Any
 * failure is printed and rethrown as a RuntimeException, so callers need not catch checked
 * exceptions.
 */
public void prepareData(String condition, Object from, Object to, Object tfrom, Object tto, ProgressDialog pd){
  boolean test = false;
  try
  {
    if (condition == null)
    {
      condition = "";
    }
    if (test)
      System.out.println("!!!!!!!!!!!! from:" + from + " to:" + to);
    this.dropTempBalancies();
    pd.value(10);
    String insert = this.ins + this.tmpTblIssuesThru + this.
        getGroupedMovesSel3("",
                            this.itemMoveConditionSellIssueStr(from, to, tfrom, tto));
    if (test)
      System.out.println("..... insert is .... " + insert);
    exeUpdate(insert);
    pd.value(40);
  }
  catch (Exception e)
  {
    e.printStackTrace();
    throw new RuntimeException(e);
  }
}

/**
 * Rebuilds the hourly temporary table. It groups sell issues by bill field 10 and the first two
 * characters of bill field 11, so a value '0930' in field 11 lands under H = '09'.
 */
public void prepareHourlyData (Object from, Object to, Object tfrom,
                               Object tto, ProgressDialog pd)
{
  boolean test = false;
  String condition = itemMoveConditionSellIssueStr(from, to, tfrom, tto);

  // Extra columns of the hourly temporary table: date, hour and placeholders
  String adds = " , MAX( B."+this.tblBillFields[10][0]+")  AS D "+
                " , SUBSTRING ( B."+this.tblBillFields[11][0]+" FROM 1 FOR 2) AS H " +
                " , -1 AS C1 " +
                " , -1 AS C2 " +
                " , -1 AS C3 " +
                " , -1 AS C4 " +
                " , -1 AS C5 " +
                "";
  String group = " GROUP BY  B."+this.tblBillFields[10][0]+" " +
                 " ,SUBSTRING ( B."+this.tblBillFields[11][0]+" FROM 1 FOR 2) " +

                 "";
  // The GROUP BY is appended to the filter string, so it reaches the select only through
  // getGroupedMovesSel4 together with the filter.
  condition = condition + group;
  String query = this.getGroupedMovesSel4(adds,condition);

  String create = this.crTmpHourlyPlan();
  String delete = "DELETE FROM " + this.tmpHourlyPlan;
  // Any exception from creating the table is swallowed, and printed only when test is set, so the
  // DELETE and INSERT below run whether or not creation succeeded.
  try
  {
    this.exeUpdateNoEx(create);
  }
  catch (Exception e)
  {
    if (test)
    {
      System.out.println("Step one ...");
      e.printStackTrace();
    }
  }
  // Deletes every row so that the insert replaces earlier hourly data instead of adding to it.
  this.exeUpdate(delete);
  String insert = this.ins + this.tmpHourlyPlan + query;
  if (test)
      System.out.println("Query is"+query);
  pd.value(40);
  this.exeUpdate(insert);
  pd.value(70);

}


/**
 * Fills no temporary table; the result comes only from cumulatedExport with the condition,
 * interval and room id.
 */
public String export1(Object condition, Object from,
                                   Object to, ProgressDialog pd, long interval, String id_room)
{
  boolean test = false;
  if (condition == null)
  {
    condition = "";
  }
  pd.value(30);
String query = this.cumulatedExport(condition, interval, id_room);
  return query;
}

/**
 * Same as export1 but passes a null room id to cumulatedExport.
 */
public String export2(Object condition, Object from,
                                   Object to, ProgressDialog pd, long interval)
{
  boolean test = false;
  if (condition == null)
  {
    condition = "";
  }
  pd.value(80);
  String query = this.cumulatedExport(condition , interval, null);
  return query;
}


/**
 * Refills the proposal tables and returns the cumulatedItemsBalancies7 query with a null room id.
 * Unlike the balance reports, getGroupedMoves4 returns the whole statement, so nothing is prefixed
 * with `ins`. It runs three statements: the balance filter, then two income filters.
 */
public String proposalOrder1(Object condition, Object from,
                                   Object to, ProgressDialog pd, long interval)
{
  boolean test = false;
  if (condition == null)
  {
    condition = "";
  }
  this.dropTempProposal();
  pd.value(10);
  String insert = this.getGroupedMoves4(itemMoveConditionBalanceStr4(from, to, null),"");
  if (test)
    System.out.println("First insert is ...  " + insert);
  exeUpdate(insert);
  pd.value(80);
  insert = this.getGroupedMoves4(itemMoveConditionIncomeStr3(from, to, null),"");
  if (test)
    System.out.println("Second insert is ...  " + insert);
  exeUpdate(insert);
  pd.value(30);
  insert = this.getGroupedMoves4(itemMoveConditionIncomeStr4(from, to, null),"");
  if (test)
    System.out.println("Third insert is ...  " + insert);
  exeUpdate(insert);
  pd.value(30);
  String query = this.cumulatedItemsBalancies7(condition, interval, null);
  return query;
}

/**
 * Same three statements as proposalOrder1, but each filter and the final query are restricted to
 * id_room.
 */
public String proposalOrder2(Object condition, Object from,
                                   Object to, ProgressDialog pd, long interval, String id_room)
{
  boolean test = false;
  if (condition == null)
  {
    condition = "";
  }
  this.dropTempProposal();
  pd.value(10);
  String insert = this.getGroupedMoves4(itemMoveConditionBalanceStr4(from, to, id_room),"");
  if (test)
    System.out.println("First insert is ...  " + insert);
  exeUpdate(insert);
  pd.value(80);
  insert = this.getGroupedMoves4(itemMoveConditionIncomeStr3(from, to, id_room),"");
  if (test)
    System.out.println("Second insert is ...  " + insert);
  exeUpdate(insert);
  pd.value(30);
  insert = this.getGroupedMoves4(itemMoveConditionIncomeStr4(from, to, id_room),"");
  if (test)
    System.out.println("Third insert is ...  " + insert);
  exeUpdate(insert);
  pd.value(30);
  String query = this.cumulatedItemsBalancies7(condition, interval, id_room);
  return query;
}

} // End of class
