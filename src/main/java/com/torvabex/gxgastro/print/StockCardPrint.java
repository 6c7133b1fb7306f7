/*
 * Builds and shows a print preview of a stock card for one store item with JFreeReport. The
 * constructor pulls its collaborators from StoreItems, stops if there is no table model, reads the
 * extra item data and the chosen store, then calls printAction. printAction boots the report
 * engine and has createReportDefinition lay out the page header, one item-band field per table
 * column, the page footer and a summary footer from getLabel. It then binds the table model as
 * data and opens a PreviewDialog. itemData and store are read during layout, so they must be set
 * before printAction runs.
 */
package com.torvabex.gxgastro.print;

import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.overriden.DisplayGrid;
import com.torvabex.gxgastro.gui.overriden.FromToPanel;
import com.torvabex.gxgastro.gui.stores.RunningBal;
import com.torvabex.gxgastro.gui.stores.RunningBalanciesTableModel;
import com.torvabex.gxgastro.gui.stores.StoreItems;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.Color;
import java.math.BigDecimal;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JFrame;

import org.jfree.report.ElementAlignment;
import org.jfree.report.Group;
import org.jfree.report.GroupFooter;
import org.jfree.report.GroupHeader;
import org.jfree.report.GroupList;
import org.jfree.report.JFreeReport;
import org.jfree.report.JFreeReportBoot;
import org.jfree.report.ReportProcessingException;
import org.jfree.report.SimplePageDefinition;
import org.jfree.report.function.ElementVisibilitySwitchFunction;
import org.jfree.report.function.ExpressionCollection;
import org.jfree.report.function.FunctionInitializeException;
import org.jfree.report.function.ItemSumFunction;
import org.jfree.report.function.PageFunction;
import org.jfree.report.modules.gui.base.PreviewDialog;
import org.jfree.report.style.ElementStyleSheet;
import org.jfree.util.Log;
import org.jfree.report.util.ReportConfiguration;
import org.jfree.ui.FloatDimension;

/**
 * Each instance prints once: all work happens inside the constructor, so creating the object is
 * what opens the preview.
 */
public class StockCardPrint {

  /**
   * Supplies si.data entries 5 to 13 for the header, the from/to panel for the title and summary,
   * and the additional item data.
   */
  private StoreItems si;
  private SqlService sql;
  private JFrame parent;
  private ResourceBundle res;
  private MainFrame frm;
  private DisplayGrid dg;
  /**
   * Layout helper whose label, underline, field and nField calls produce every report element
   * here; it is created at field initialisation, so it exists before the constructor calls
   * printAction.
   */
  private MyPage mp = new MyPage();
  /**
   * Holds the last definition built by createReportDefinition; printAction works on its own local
   * reference to the returned object.
   */
  private JFreeReport report;
  /**
   * Row source for the item band and for getLabel; a null value makes the constructor return
   * before any report is built.
   */
  private RunningBalanciesTableModel data = null;
  private FromToPanel ft;
  /**
   * Filled from StoreItems.getAdditionalData(); the header reads indexes 0 to 20, so it needs at
   * least 21 entries.
   */
  private Vector itemData;
  /**
   * Text of the store chosen in RunningBal, or null when no room is selected, in which case the
   * summary footer has no store line.
   */
  private Object store = null;
  /**
   * Separator between summary lines; getLabel puts two after each line, so the footer shows a
   * blank line between entries.
   */
  private String NL = "\n";

  /**
   * Copies sql, parent, resources, frame and the from/to panel out of si, so si must already carry
   * them; these are set even when data turns out to be null.
   */
  public StockCardPrint(StoreItems si, RunningBalanciesTableModel d, RunningBal rb) {
    boolean test = false;
    this.si = si;
    sql = si.sql;
    parent = si.par;
    res = si.resources;
    frm = si.frm;
    ft = si.sb.fp;
    data = d;
    if (test) {
      System.out.println("Printing is started ......" + si.data);
    }
    // With no table model there is nothing to print, so construction ends here and no preview
    // appears.
    if (data == null) {
      return;
    }
    itemData = si.getAdditionalData();
    if (test) {
      System.out.println("......" + itemData);
    }
    // The store name is taken from jComboBox2 only when roomsCBM reports a selected id; otherwise
    // store stays null.
    if (rb.roomsCBM.getSelectedId() != null) {
      store = rb.jComboBox2.getSelectedItem();
    }
    // Runs last, after data, itemData and store are set, because the layout and the summary label
    // read all three.
    printAction();
  }
  
  /**
   * Builds a new report definition on each call. The page header is placed at fixed offsets: rules
   * and title at the top, item facts in three columns, then column headings over the item band.
   * si.data needs indexes up to 13 and itemData up to 20, or Vector.get throws
   * ArrayIndexOutOfBoundsException.
   */
  public JFreeReport createReportDefinition() {
    System.out.println("Test....");
    report = new JFreeReport();
    // The name joins the localized title, two spaces, si.data entry 12, four spaces, then the from
    // and to values of the panel separated by one space.
    String formName = res.getString("stockCard") + "  "
              + si.data.get(12) + "  " + "  " + ft.getFrom() + " " + ft.getTo();
    report.setName(formName);
    report.getPageDefinition();
    report.getProperties();
    // The page size comes from the A4 format supplied by mp.
    SimplePageDefinition p = new SimplePageDefinition(mp.getFormatA4());
    report.setPageDefinition(p);
    report.getPageHeader().addElement(mp.underline(Color.BLUE, 1, "", 1));
    report.getPageHeader().addElement(mp.underline(Color.BLACK, 5, "", 2));

    // Title row: the localized title and si.data entry 12 use the same offsets 0,10, one aligned
    // left and one right, so they share a line between the underline calls at 5 and 29.
    report.getPageHeader().addElement(mp.label(res.getString("stockCard"), Color.BLACK, 200, 16, 0, 10, "", 1, 
              null, FontSize12, true, false, ElementAlignment.LEFT, ElementAlignment.CENTER));
    report.getPageHeader().addElement(mp.label(si.data.get(12) + "", Color.BLUE, 300, 16, 0, 10, "", 2, 
              null, FontSize15, true, false, ElementAlignment.RIGHT, ElementAlignment.CENTER));
    report.getPageHeader().addElement(mp.underline(Color.BLACK, 29, "", 2));
    report.getPageHeader().addElement(mp.underline(Color.BLUE, 33, "", 1));
    // py and px are the offsets passed to each label below; the first info row starts at py 38,
    // just under the underline call at 33.
    int py = 38;
    int px = 0;
    report.getPageHeader().addElement(mp.label(res.getString("unit"), Color.BLACK, 20, 12, 0 + px, py, "", 1, 
              null, FontSize10, true, false, ElementAlignment.LEFT, ElementAlignment.CENTER));
    report.getPageHeader().addElement(mp.label(si.data.get(5) + "", Color.BLUE, 160, 12, 20 + px, py, "", 1, 
              null, FontSize12, true, false, ElementAlignment.RIGHT, ElementAlignment.CENTER));
    // Moves the EAN label 280 to the right on the same row as the unit.
    px += 280;
    report.getPageHeader().addElement(mp.label(res.getString("EAN"), Color.BLACK, 80, 12, 0 + px, py, "", 1, 
              null, FontSize10, true, false, ElementAlignment.LEFT, ElementAlignment.CENTER));
    report.getPageHeader().addElement(mp.label(si.data.get(6) + "", Color.BLUE, 200, 12, 0, py, "", 2, 
                null, FontSize12, true, false, ElementAlignment.RIGHT, ElementAlignment.CENTER));
    // The next rows step py by 10 from 51: sale price at 51, then 61, 71, 81 and 91, and itemData
    // pairs 0/1 at 101 and 2/3 at 111; each name sits at px and its value at px plus 50.
    py += 13; px = 0;
    report.getPageHeader().addElement(mp.label(res.getString("selPrice"), Color.BLACK, 80, 10, 0 + px, py, "", 1, 
              null, FontSize6, true, false, ElementAlignment.LEFT, ElementAlignment.CENTER));
    report.getPageHeader().addElement(mp.label(si.data.get(7) + "", Color.BLUE, 75, 10, 50 + px, py, "", 1, 
                null, FontSize8, true, false, ElementAlignment.RIGHT, ElementAlignment.CENTER));
    py += 10;
    report.getPageHeader().addElement(mp.label(res.getString("minRate"), Color.BLACK, 80, 10, 0 + px, py, "", 1, 
              null, FontSize6, true, false, ElementAlignment.LEFT, ElementAlignment.CENTER));
    report.getPageHeader().addElement(mp.label(si.data.get(8) + "", Color.BLUE, 75, 10, 50 + px, py, "", 1, 
                null, FontSize8, true, false, ElementAlignment.RIGHT, ElementAlignment.CENTER));
    py += 10;
    report.getPageHeader().addElement(mp.label(res.getString("buyPrice"), Color.BLACK, 80, 10, 0 + px, py, "", 1, 
              null, FontSize6, true, false, ElementAlignment.LEFT, ElementAlignment.CENTER));
    report.getPageHeader().addElement(mp.label(si.data.get(10) + "", Color.BLUE, 75, 10, 50 + px, py, "", 1, 
                null, FontSize8, true, false, ElementAlignment.RIGHT, ElementAlignment.CENTER));
    py += 10;
    report.getPageHeader().addElement(mp.label(res.getString("minimum"), Color.BLACK, 80, 10, 0 + px, py, "", 1, 
              null, FontSize6, true, false, ElementAlignment.LEFT, ElementAlignment.CENTER));
    report.getPageHeader().addElement(mp.label(si.data.get(11) + "", Color.BLUE, 75, 10, 50 + px, py, "", 1, 
                null, FontSize8, true, false, ElementAlignment.RIGHT, ElementAlignment.CENTER));
    py += 10;
    report.getPageHeader().addElement(mp.label(res.getString("mealWeight"), Color.BLACK, 80, 10, 0 + px, py, "", 1, 
              null, FontSize6, true, false, ElementAlignment.LEFT, ElementAlignment.CENTER));
    report.getPageHeader().addElement(mp.label(si.data.get(13) + "", Color.BLUE, 75, 10, 50 + px, py, "", 1, 
                null, FontSize8, true, false, ElementAlignment.RIGHT, ElementAlignment.CENTER));
    
    py += 10;
    report.getPageHeader().addElement(mp.label(itemData.get(0) + "", Color.BLACK, 80, 10, 0 + px, py, "", 1, 
              null, FontSize6, true, false, ElementAlignment.LEFT, ElementAlignment.CENTER));
    report.getPageHeader().addElement(mp.label(itemData.get(1) + "", Color.BLUE, 75, 10, 50 + px, py, "", 1, 
                null, FontSize8, true, false, ElementAlignment.RIGHT, ElementAlignment.CENTER));
        py += 10;
    report.getPageHeader().addElement(mp.label(itemData.get(2) + "", Color.BLACK, 80, 10, 0 + px, py, "", 1, 
              null, FontSize6, true, false, ElementAlignment.LEFT, ElementAlignment.CENTER));
    report.getPageHeader().addElement(mp.label(itemData.get(3) + "", Color.BLUE, 75, 10, 50 + px, py, "", 1, 
                null, FontSize8, true, false, ElementAlignment.RIGHT, ElementAlignment.CENTER));
    
    // Going back 60 returns py from 111 to 51, and px moves to 180, so itemData pairs 4/5 through
    // 16/17 form a second column on rows 51 to 111.
    py -= 60; px += 180;
    report.getPageHeader().addElement(mp.label(itemData.get(4) + "", Color.BLACK, 80, 10, 0 + px, py, "", 1, 
              null, FontSize6, true, false, ElementAlignment.LEFT, ElementAlignment.CENTER));
    report.getPageHeader().addElement(mp.label(itemData.get(5) + "", Color.BLUE, 75, 10, 50 + px, py, "", 1, 
                null, FontSize8, true, false, ElementAlignment.RIGHT, ElementAlignment.CENTER));
    py += 10;
    report.getPageHeader().addElement(mp.label(itemData.get(6) + "", Color.BLACK, 80, 10, 0 + px, py, "", 1, 
              null, FontSize6, true, false, ElementAlignment.LEFT, ElementAlignment.CENTER));
    report.getPageHeader().addElement(mp.label(itemData.get(7) + "", Color.BLUE, 75, 10, 50 + px, py, "", 1, 
                null, FontSize8, true, false, ElementAlignment.RIGHT, ElementAlignment.CENTER));
    py += 10;
    report.getPageHeader().addElement(mp.label(itemData.get(8) + "", Color.BLACK, 80, 10, 0 + px, py, "", 1, 
              null, FontSize6, true, false, ElementAlignment.LEFT, ElementAlignment.CENTER));
    report.getPageHeader().addElement(mp.label(itemData.get(9) + "", Color.BLUE, 75, 10, 50 + px, py, "", 1, 
                null, FontSize8, true, false, ElementAlignment.RIGHT, ElementAlignment.CENTER));
    py += 10;
    report.getPageHeader().addElement(mp.label(itemData.get(10) + "", Color.BLACK, 80, 10, 0 + px, py, "", 1, 
              null, FontSize6, true, false, ElementAlignment.LEFT, ElementAlignment.CENTER));
    report.getPageHeader().addElement(mp.label(itemData.get(11) + "", Color.BLUE, 75, 10, 50 + px, py, "", 1, 
                null, FontSize8, true, false, ElementAlignment.RIGHT, ElementAlignment.CENTER));
    py += 10;
    report.getPageHeader().addElement(mp.label(itemData.get(12) + "", Color.BLACK, 80, 10, 0 + px, py, "", 1, 
              null, FontSize6, true, false, ElementAlignment.LEFT, ElementAlignment.CENTER));
    report.getPageHeader().addElement(mp.label(itemData.get(13) + "", Color.BLUE, 75, 10, 50 + px, py, "", 1, 
                null, FontSize8, true, false, ElementAlignment.RIGHT, ElementAlignment.CENTER));
    py += 10;
    report.getPageHeader().addElement(mp.label(itemData.get(14) + "", Color.BLACK, 80, 10, 0 + px, py, "", 1, 
              null, FontSize6, true, false, ElementAlignment.LEFT, ElementAlignment.CENTER));
    report.getPageHeader().addElement(mp.label(itemData.get(15) + "", Color.BLUE, 75, 10, 50 + px, py, "", 1, 
                null, FontSize8, true, false, ElementAlignment.RIGHT, ElementAlignment.CENTER));
    py += 10;
    report.getPageHeader().addElement(mp.label(itemData.get(16) + "", Color.BLACK, 80, 10, 0 + px, py, "", 1, 
              null, FontSize6, true, false, ElementAlignment.LEFT, ElementAlignment.CENTER));
    report.getPageHeader().addElement(mp.label(itemData.get(17) + "", Color.BLUE, 75, 10, 50 + px, py, "", 1, 
                null, FontSize8, true, false, ElementAlignment.RIGHT, ElementAlignment.CENTER));
    
    // Same step again: py back to 51 and px to 360 for a third column, with pair 18/19 at 51 and
    // itemData entry 20 at 61 in a taller 100 by 40 box.
    py -= 60; px += 180;
    report.getPageHeader().addElement(mp.label(itemData.get(18) + "", Color.BLACK, 80, 10, 0 + px, py, "", 1, 
              null, FontSize6, true, false, ElementAlignment.LEFT, ElementAlignment.CENTER));
    report.getPageHeader().addElement(mp.label(itemData.get(19) + "", Color.BLUE, 75, 10, 50 + px, py, "", 1, 
                null, FontSize8, true, false, ElementAlignment.RIGHT, ElementAlignment.CENTER));
    py += 10;
    report.getPageHeader().addElement(mp.label(itemData.get(20) + "", Color.BLACK, 100, 40, 0 + px, py, "", 1, 
              null, FontSize6, true, false, ElementAlignment.LEFT, ElementAlignment.CENTER));
    
    // Underline calls at 145 and 140 close the heading block; the column headings themselves sit
    // at offset 125.
    report.getPageHeader().addElement(mp.underline(Color.WHITE, 145, "", 1));
    report.getPageHeader().addElement(mp.underline(Color.BLACK, 140, "", 1));
    report.getPageHeader().addElement(mp.label(res.getString("type") + ".", Color.BLUE, 132, 11, 0, 125, "", 1, 
              null, FontSize7, false, false, ElementAlignment.LEFT, ElementAlignment.MIDDLE));
    report.getPageHeader().addElement(mp.label(res.getString("date"), Color.BLUE, 65, 11, 60, 125, "", 1, 
              null, FontSize7, false, false, ElementAlignment.CENTER, ElementAlignment.MIDDLE));
    report.getPageHeader().addElement(mp.label(res.getString("number"), Color.BLUE, 80, 11, 120, 125, "", 1, 
              null, FontSize7, false, false, ElementAlignment.CENTER, ElementAlignment.MIDDLE));
    report.getPageHeader().addElement(mp.label(res.getString("store"), Color.BLUE, 50, 11, 160, 125, "", 1, 
              null, FontSize7, false, false, ElementAlignment.RIGHT, ElementAlignment.MIDDLE));
    report.getPageHeader().addElement(mp.label(res.getString("income"), Color.BLUE, 50, 11, 240, 125, "", 1, 
              null, FontSize7, false, false, ElementAlignment.RIGHT, ElementAlignment.MIDDLE));
    report.getPageHeader().addElement(mp.label(res.getString("issue"), Color.BLUE, 50, 11, 290, 125, "", 1, 
              null, FontSize7, false, false, ElementAlignment.RIGHT, ElementAlignment.MIDDLE));
    // The currency sign heads the value columns next to income, issue and balance; its text comes
    // from SqlService.currencySign rather than the resource bundle.
    report.getPageHeader().addElement(mp.label(SqlService.currencySign, Color.BLUE, 30, 11, 360, 125, "", 1, 
              null, FontSize7, false, false, ElementAlignment.RIGHT, ElementAlignment.MIDDLE));
    report.getPageHeader().addElement(mp.label(res.getString("balance"), Color.BLUE, 50, 11, 460, 125, "", 1, 
              null, FontSize7, false, false, ElementAlignment.RIGHT, ElementAlignment.MIDDLE));
    report.getPageHeader().addElement(mp.label(SqlService.currencySign, Color.BLUE, 30, 11, 500, 125, "", 1, 
              null, FontSize7, false, false, ElementAlignment.RIGHT, ElementAlignment.MIDDLE));

    // body
    report.getItemBand().addElement(
              mp.field(null, 0, 0, 30, 9, data.headers[0].name, "*", new Integer(8), Boolean.FALSE, Boolean.FALSE,
                          ElementAlignment.LEFT, ElementAlignment.MIDDLE));
    // The item band holds one field per table header, 0 to 10, so data.headers needs at least 11
    // entries; their x offsets run from 0 to 490, roughly under the headings above.
    report.getItemBand().addElement(
              mp.field(null, 12, 0, 40, 9, data.headers[1].name, "*", new Integer(6), Boolean.FALSE, Boolean.FALSE,
                          ElementAlignment.CENTER, ElementAlignment.MIDDLE));
    report.getItemBand().addElement(
              mp.field(null, 50, 0, 70, 9, data.headers[2].name, "*", new Integer(6), Boolean.FALSE, Boolean.FALSE,
                          ElementAlignment.CENTER, ElementAlignment.MIDDLE));
    report.getItemBand().addElement(
              mp.field(null, 120, 0, 30, 9, data.headers[3].name, "*", new Integer(7), Boolean.FALSE, Boolean.FALSE,
                          ElementAlignment.RIGHT, ElementAlignment.MIDDLE));
    report.getItemBand().addElement(
              mp.field(null, 155, 0, 30, 9, data.headers[4].name, "*", new Integer(6), Boolean.FALSE, Boolean.FALSE,
                          ElementAlignment.RIGHT, ElementAlignment.MIDDLE));
    report.getItemBand().addElement(
              mp.field(null, 185, 0, 30, 9, data.headers[5].name, "*", new Integer(7), Boolean.FALSE, Boolean.FALSE,
                          ElementAlignment.RIGHT, ElementAlignment.MIDDLE));
    report.getItemBand().addElement(
              mp.field(null, 240, 0, 50, 9, data.headers[6].name, "*", new Integer(7), Boolean.FALSE, Boolean.FALSE,
                          ElementAlignment.RIGHT, ElementAlignment.MIDDLE));
    report.getItemBand().addElement(
              mp.field(null, 290, 0, 50, 9, data.headers[7].name, "*", new Integer(7), Boolean.FALSE, Boolean.FALSE,
                          ElementAlignment.RIGHT, ElementAlignment.MIDDLE));
    report.getItemBand().addElement(
              mp.field(null, 345, 0, 50, 9, data.headers[8].name, "*", new Integer(7), Boolean.FALSE, Boolean.FALSE,
                          ElementAlignment.RIGHT, ElementAlignment.MIDDLE));
    report.getItemBand().addElement(
              mp.field(null, 435, 0, 50, 9, data.headers[9].name, "*", new Integer(8), Boolean.FALSE, Boolean.FALSE,
                          ElementAlignment.RIGHT, ElementAlignment.MIDDLE));
    report.getItemBand().addElement(
              mp.field(null, 490, 0, 50, 9, data.headers[10].name, "*", new Integer(8), Boolean.FALSE, Boolean.FALSE,
                          ElementAlignment.RIGHT, ElementAlignment.MIDDLE));
    
    
    // footer
    report.getPageFooter().addElement(mp.underline(Color.BLACK, 5, "", 2));
    // If createFunctions throws, the stack trace is printed and the report is still returned
    // without its expressions, including the one named page.
    try {
      report.setExpressions(createFunctions());
    } catch (Exception e) {
      e.printStackTrace();
    }
    report.getPageFooter().addElement(
              mp.label(res.getString("page"), Color.BLUE, 50, 15, 210, 15, "", 1, 
                          null, FontSize8, true, true, ElementAlignment.LEFT, ElementAlignment.MIDDLE));
    // Shows the value named page, which createFunctions registers as a PageFunction.
    report.getPageFooter()
              .addElement(
                          mp.nField(Color.BLUE, 230, 15, 25, 15, "page", "*", new Integer(8), Boolean.TRUE, 
                          Boolean.FALSE, "0", ElementAlignment.RIGHT, ElementAlignment.MIDDLE));
    // The report footer is a single block of text built by getLabel, so the summary is printed
    // once after the last row.
    report.getReportFooter().addElement(
              mp.label(getLabel(), Color.BLUE, 500, 85, 0, 20, "", 2, 
                          null, FontSize7, true, true, ElementAlignment.RIGHT, ElementAlignment.TOP));
    return report;
  }
  
  /**
   * Builds the summary text from the table rows: opening values from the first row, closing values
   * from the last, and totals over all rows, each shown as a pair "x / y". An empty table gives
   * "..." without reading any row. A null cell in columns 6 to 10 throws NullPointerException, and
   * a cell that is not a decimal number throws NumberFormatException from the BigDecimal
   * constructor.
   */
  public String getLabel() {
    boolean test = false;
    if (data.tableData.size() == 0) {
      return "...";
    }
    Vector row = (Vector)data.tableData.get(0);
    if (test) {
      System.out.println("First ..." + row.size() + " / " + row);
    }
    // Opening values come from the first row: the second figure is column 10 minus column 8, and
    // the first is column 9 minus columns 7 and 6. Example: columns 6=10, 7=5, 8=2, 9=50 and 10=40
    // give 35 and 38.
    BigDecimal begBalP = (new BigDecimal(row.get(10).toString())).subtract(new BigDecimal(row.get(8).toString()));
    BigDecimal begBal = (new BigDecimal(row.get(9).toString())).subtract(new BigDecimal(row.get(7).toString())).subtract(new BigDecimal(
              row.get(6).toString()));
    // Closing values are columns 9 and 10 of the last row, taken as they are.
    row = (Vector)data.tableData.get(data.tableData.size() - 1);
    BigDecimal endBalP = (new BigDecimal(row.get(10).toString()));
    BigDecimal endBal = (new BigDecimal(row.get(9).toString()));
    // Totals of columns 6 and 7 come from getTotalFrom; the second figures of those pairs are
    // summed in the loop below.
    BigDecimal inc = sql.fg.getTotalFrom(data.tableData, 6, -1);
    BigDecimal iss = sql.fg.getTotalFrom(data.tableData, 7, -1);
    BigDecimal qty;
    BigDecimal incP = new BigDecimal(0);
    BigDecimal issP = new BigDecimal(0);
    // Adds column 8 to incP for every row whose column 6 is not zero, and to issP for every row
    // whose column 7 is not zero; a row with both set is counted in both. Example: rows (6=2, 7=0,
    // 8=3.5) and (6=0, 7=1, 8=1.2) give incP 3.5 and issP 1.2.
    for (int i = 0; i < data.tableData.size(); i++) {
      row = (Vector)data.tableData.get(i);
      qty = (new BigDecimal(row.get(6).toString()));
      // The comparison goes through doubleValue, so values such as 0.00 count as zero, which
      // BigDecimal.equals against 0 would not.
      if (qty.doubleValue() != 0) {
        incP = incP.add(new BigDecimal(row.get(8).toString()));
      }
      qty = (new BigDecimal(row.get(7).toString()));
      if (qty.doubleValue() != 0) {
        issP = issP.add(new BigDecimal(row.get(8).toString()));
      }
    }
    if (test) {
      System.out.println("Begin     " + begBal + " / " + begBalP);
      System.out.println("Income    " + inc + " / " + incP);
      System.out.println("Outcome   " + iss + " / " + issP);
      System.out.println("End       " + endBal + " / " + endBalP);
    }
    // The period line uses the string forms from the from/to panel; each summary line is followed
    // by two NL.
    String label = res.getString("from") + "  " + ((StoreItems)si).sb.fp.getFromStr() + "  "
              + res.getString("to") + "  " + ((StoreItems)si).sb.fp.getToStr() + NL + NL;
    // The store line appears only when the constructor found a selected room.
    if (store != null) {
      label = label + res.getString("store") + " :  " + store + NL + NL;
    }
    label = label + res.getString("begBalance") + " " + begBal + " / " + begBalP + NL + NL;
    label = label + res.getString("income") + " " + inc + " / " + incP + NL + NL;
    label = label + res.getString("issue") + " " + iss + " / " + issP + NL + NL;
    label = label + res.getString("endOfEra") + " " + endBal + " / " + endBalP;
    return label;
  }
  
  /**
   * Creates the functions used by this report.
   * 
   * @return the function collection.
   * @throws FunctionInitializeException
   */

  private ExpressionCollection createFunctions()
            throws FunctionInitializeException {
    final ExpressionCollection functions = new ExpressionCollection();

    // page number
    final PageFunction pf = new PageFunction();
    // The name page is what the page-footer nField refers to.
    pf.setName("page");
    functions.add(pf);

    // per-page sums of the table columns
    final ItemSumFunction sumBeg = new ItemSumFunction();
    // Each sum adds one table column named by data.headers (4, 6, 8 and 10) and restarts at the
    // group named through setGroup.
    sumBeg.setName("sumBeg");
    sumBeg.setField(data.headers[4].name);
    sumBeg.setGroup("page");
    functions.add(sumBeg);

    final ItemSumFunction sumInc = new ItemSumFunction();
    sumInc.setName("sumInc");
    sumInc.setField(data.headers[6].name);
    sumInc.setGroup("page");
    functions.add(sumInc);

    final ItemSumFunction sumIss = new ItemSumFunction();
    sumIss.setName("sumIss");
    sumIss.setField(data.headers[8].name);
    sumIss.setGroup("page");
    functions.add(sumIss);

    final ItemSumFunction sumEnd = new ItemSumFunction();
    sumEnd.setName("sumEnd");
    sumEnd.setField(data.headers[10].name);
    sumEnd.setGroup("page");
    functions.add(sumEnd);

    // toggles the visibility of the "background" element
    final ElementVisibilitySwitchFunction backgroundTrigger = new ElementVisibilitySwitchFunction();
    backgroundTrigger.setName("backgroundTrigger");
    backgroundTrigger.setElement("background");
    functions.add(backgroundTrigger);

    return functions;
  }

  /**
   * Creates a group based on the page field.
   * 
   * @return the group.
   */
  public Group getUnitGroup() {
    // The group has one key field, page, so a new group starts whenever that value changes between
    // rows.
    final Group group = new Group();
    group.setName("Page"); //$NON-NLS-1$
    group.addField("page"); //$NON-NLS-1$

    final GroupHeader header = new GroupHeader();
    // The header is at least 29 high and the footer at least 18; the footer shows sumBeg under a
    // red underline.
    header.getStyle().setStyleProperty(ElementStyleSheet.MINIMUMSIZE, new FloatDimension(0, 29));
    final GroupFooter footer = new GroupFooter();
    footer.getStyle().setStyleProperty(ElementStyleSheet.MINIMUMSIZE, new FloatDimension(0, 18));
    footer.addElement(mp.underline(Color.RED, 0, "Test", 2));
    // The pattern 0.000 is passed for the sumBeg value, the group total of the column named by
    // header 4.
    footer.addElement(mp.nField(null, 270, 12, 100, 10, "sumBeg", "*", new Integer(10), Boolean.TRUE, Boolean.FALSE, 
              "0.000", ElementAlignment.RIGHT, ElementAlignment.MIDDLE));
    group.setHeader(header);
    group.setFooter(footer);
    return group;
  }

  /**
   * Creates the group list that is used for the report, this list holds all the groups that are used
   * to group the items within the report.
   * 
   * @return the groups.
   */
  private GroupList createGroups() {
    // Wraps the single group from getUnitGroup in a GroupList, so the list holds exactly one
    // entry.
    final GroupList list = new GroupList();
    final Group group = getUnitGroup();
    list.add(group);
    return list;
  }

  private void printAction() {
    // Logging is turned off in the shared global configuration, so it also stays off for any
    // report run later in the same program.
    // The report engine has to be booted before any report objects are made. That is why the boot
    // comes ahead of createReportDefinition().
    JFreeReportBoot.getInstance().start();
    // The definition is built only after the boot above and is then bound to data, the same table
    // model getLabel has already read while the definition was built.
    JFreeReport report = createReportDefinition();
    report.setData(data);
    try {
      // Building the preview can throw ReportProcessingException; it is then logged through
      // Log.error, and no dialog appears.
      PreviewDialog preview = new PreviewDialog(report);
      preview.pack();
      preview.setVisible(true);
    } catch (ReportProcessingException e) {
      Log.error("Failed to generate report ", e); //$NON-NLS-1$
    }
  }

  /**
   * Instance fields are initialised before the constructor body runs, so these sizes are already
   * set when the constructor's call chain reaches createReportDefinition.
   */
  private int FontSize7 = 7, FontSize6 = 6, FontSize8 = 8, FontSize10 = 10, FontSize12 = 12, FontSize15 = 15;

}
