/*
 * Builds and previews a printable income voucher from a voucher head row. The code loads the
 * voucher's item rows from the database, turns each into eight printed columns, totals the sum
 * column and loads the supplier. It then lays out a JFreeReport A4 page and shows it in a preview
 * dialog. The constructor runs every step in a fixed order: getJTable fills rowData and colNames,
 * then the total and supplier are derived, then printAction builds the report. The steps pass
 * their results through instance fields. Item-band fields reach the table model by the same
 * localized column names that head the JTable.
 */
package com.torvabex.gxgastro.print;

import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.config.Configurator;
import com.torvabex.gxgastro.gui.overriden.DisplayGrid;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.Color;
import java.math.BigDecimal;
import java.sql.ResultSet;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JTable;

import org.jfree.report.ElementAlignment;
import org.jfree.report.JFreeReport;
import org.jfree.report.JFreeReportBoot;
import org.jfree.report.ReportProcessingException;
import org.jfree.report.SimplePageDefinition;
import org.jfree.report.function.PageFunction;
import org.jfree.report.modules.gui.base.PreviewDialog;
import org.jfree.util.Log;
import org.jfree.report.util.ReportConfiguration;

public class IncomeVoucher {
    SqlService sql;
    JFrame parent;
    ResourceBundle res;
    MainFrame frm;
    DisplayGrid dg;
    JFreeReport report;
    /**
     * The constructor reads index 0 as the voucher id, index 3 as the supplier id and index 12 as
     * the optional free text printed above the item table.
     */
    Vector data = null;//Vector of head of voucher
    /**
     * Filled by getJTable; after removeSprangles each element is an eight-element Vector in the
     * printed column order.
     */
    Vector rowData = null;//Vector of Item information of voucher
    String query = null;//Query that retrieves rows of voucher
    String reportName = "";//Report name

    /**
     * Helper that builds every page format, line, box, label and field element placed in the
     * report.
     */
    MyPage mp = new MyPage();
    /**
     * Localized column titles. They serve as JTable headers, as the printed header texts and as
     * the field names the item band binds to, so all three must stay in the same order.
     */
    public Vector colNames = new Vector();
    /**
     * Its model becomes the report's data source in printAction.
     */
    JTable rows = null;
    /*Sum to be printed*/
    String sum = null;
    /*In case of shop printing filial information*/
    String[] filial = (new Configurator()).getFilial();
    /*Supplier information*/
    public Vector supplier = null;

    /**
     * Running row number written as the first printed column; getJTable resets it to 1 before rows
     * are rebuilt.
     */
    int counter = 1;
    /**
     * Line count of the free text at data index 12; createReportDefinition multiplies it by 8 to
     * size the text box.
     */
    int linesCount = 0; //Will be converted into height of text part of invoice

    public IncomeVoucher(JFrame parent, SqlService sql, ResourceBundle res, MainFrame frm, Vector data, String reportName) {
        boolean test = false;
        this.parent = parent;
        this.sql = sql;
        this.res = res;
        this.frm = frm;
        this.query = query;
        this.reportName = reportName;
        this.data = data;//Vector of head of voucher
        if (test) {
            System.out.println("Vector of head is .... " + data);
            System.out.println(".....   " + data.get(12));
        }
        // Must run first: it fills rowData and colNames, which the total below and the report
        // layout both read.
        rows = getJTable();
        rows.getModel();
        /*Total that are printed under modeltable*/
        BigDecimal big = sql.fg.getTotalFrom(rowData, 7, -1);
        // The total comes from column 7 of the reshaped rows, the Sum column, and getBig then
        // applies 2 to it. This only works because removeSprangles has already put Sum at index 7.
        big = sql.fg.getBig(big,2);
        // Produces "<total label>......<amount>  <currency sign>", the text printed in the report
        // footer.
        sum = res.getString("total") + "......" + big + "  " + sql.currencySign;
        supplier = getSupplier();
        // Builds the report and opens the preview, so every needed field must already be set at
        // this point.
        printAction();
    }


    /*Getting a Jtable representation of rows only without head information*/
    public JTable getJTable() {
        boolean test = false;
        // Restarting the counter makes row numbers begin at 1 each time the table is rebuilt.
        counter = 1;
        Integer id = (Integer) data.get(0);
        String query=sql.getRowsOfVoucherWithItemdataQuery(data.get(0));
        ResultSet rs =sql.exeQuery(query);
        // The true flag is passed through to the conversion; each resulting element is one
        // database row as a Vector, later replaced in place.
        rowData = sql.resultSetToVectorVectors(rs, true);
        removeSprangles();
        colNames = genColNames();
        if (test) {
            System.out.println("Columnt headers are ..  " + sql.fg.vecToString2(colNames));
            sql.fg.listVector(rowData);
        }
        // The JTable shares rowData and colNames, so its model holds the reshaped rows under the
        // localized headers.
        return (new JTable(rowData, colNames));
    }

    /*Replaces every database row by the printed columns*/
    public void removeSprangles() {
        boolean test = false;
        Vector vl = null;
        for (int i = 0; i < rowData.size(); i++) {
            vl = (Vector) rowData.get(i);
            if (test) {
                System.out.println("  " + sql.fg.vecToString2(vl));
            }
            // Replacing the element at the same index keeps the row order from the query, and the
            // counter in genVector follows that order.
            rowData.set(i, genVector(vl));
            if (test) {
                System.out.println("  " + rowData.get(i));
            }
        }
    }


    /**
     * Picks from the wide database row the values that get printed: name at 14, EAN at 24, store
     * at 12, quantity at 5, unit at 23 and sum at 6. A row number comes first, giving eight
     * columns that match genColNames.
     */
    public Vector genVector(Vector o) {
        boolean test = false;
        Vector v = new Vector();
        // Post-increment: the first row gets 1, the second 2, and so on.
        v.add(new Integer(counter++));
        v.add(o.get(14)); //Name of item
        v.add(o.get(24)); //EAN
        v.add(o.get(12)); //Shop store
        // Quantity is passed through getBig with 3, while the unit price and total below use 2.
        BigDecimal grosell = sql.fg.getBig(o.get(5), 3);//Quantity
        v.add(grosell); //Quantity
        v.add(o.get(23)); //Unit
        // The unit price is not read from the row; avgPrice2 derives it from the quantity at 5 and
        // the sum at 6, with 2 as the last argument.
        BigDecimal sumPrice = sql.fg.avgPrice2(o.get(5), o.get(6), 2);//Unit price
        v.add(sumPrice); //Unit price
        v.add(o.get(6)); //Sum

        if (test) {
            System.out.println("Vector is ... " + v);
        }
        return v;
    }

    /**
     * The order here must match genVector, because the item band later looks up columns by these
     * names.
     */
    public Vector genColNames(){
        Vector v=new Vector();
        v.add(res.getString("number"));
        v.add(res.getString("nameItems"));
        v.add(res.getString("EAN"));
        v.add(res.getString("store"));
        v.add(res.getString("quantity"));
        v.add(res.getString("unit"));
        v.add(res.getString("unitPrice"));
        v.add(res.getString("price"));
        return v;
    }

    /*Loads the supplier of the voucher, or an empty one if there is none*/
    
    public Vector getSupplier() {
        boolean test = false;
        Vector v = new Vector();
        if (test) {
            System.out.println("Voucher row is " + data);
        }
        // The null test has to come before the Number cast below, or a voucher with no supplier
        // would fail on the cast.
        if (data.get(3) == null) {
            return genEmptySupplier();
        }
        // A supplier id of 0 is treated the same as no supplier.
        if(((Number)data.get(3)).intValue()==0)return genEmptySupplier();

        String query = sql.getConcreteSupplierQuery(data.get(3));
        // The returned vector's indices 1 to 4 are what the page header prints.
        v=sql.resultSetToVector(sql.exeQuery(query));
        if (test) {
            System.out.println("Supplier is .." + v);
        }
        return v;
    }

    /**
     * Fills 32 empty strings so the report's supplier.get(1..4).toString() calls print blanks
     * instead of failing on a short or null vector.
     */
    public Vector genEmptySupplier(){
        Vector v=new Vector();
        for (int i=0;i<32;i++){
            v.add("");
        }
        return v;
    }

    /*Create report definition for incomming document*/
    public  JFreeReport createReportDefinition () {
        boolean test =false;
        report = new JFreeReport();
        String formName=this.reportName;
        report.setName(formName);
        // Appending "" turns a null text into the string "null" before lines are counted, so
        // linesCount is taken even when no text box is printed.
        linesCount=sql.fg.getLinesInString((data.get(12)+""));

        report.getPageDefinition();
        report.getProperties();
// Columns: |Number |Items |EAN |Store |Quantity |Unit |Unit price |Sum |

       report.setPageDefinition(new SimplePageDefinition(mp.getFormatA4()));
                                             //Line in header, without height

           report.getPageHeader().addElement(mp.underline(Color.BLUE, 1f, "", 1f));

           // The title block is drawn between the black rules at y 5 and 29, with the report name
           // right-aligned at y 10.
           report.getPageHeader().addElement(mp.underline(Color.BLACK, 5f, "", 2f));
           report.getPageHeader().addElement(mp.label(formName, Color.BLACK,
                                                      520f, 16, 0f, 10f, "", 2, null, 12,
                                                      true,true,ElementAlignment.RIGHT,
                                                      ElementAlignment.MIDDLE));
           report.getPageHeader().addElement(mp.underline(Color.BLACK, 29f, "", 2f));
           report.getPageHeader().addElement(mp.underline(Color.BLUE, 33f, "", 1f));
           // ix and iy are only layout offsets here. The branch lines sit at x 40 and y 55, 73, 91
           // and 109, 18 points apart.
           int ix=40,iy=55;
           report.getPageHeader().addElement (mp.label (filial [0], Color.BLACK, 100, 11,
                                                        ix+0, iy+0,
                                                        "", 1, null, 10, true, false,
                                                        ElementAlignment.LEFT,
                                                        ElementAlignment.MIDDLE));
           report.getPageHeader().addElement (mp.label (filial [1], Color.BLACK, 100, 11,
                                                        ix+0, iy+18,
                                                        "", 1, null, 10, false, false,
                                                        ElementAlignment.LEFT,
                                                        ElementAlignment.MIDDLE));
           report.getPageHeader ().addElement (mp.label (filial [2], Color.BLACK, 100, 11,
                                                        ix+0, iy+36,
                                                        "", 1, null, 10, false, false,
                                                        ElementAlignment.LEFT,
                                                        ElementAlignment.MIDDLE));
           // The fourth branch line is indented 20 points more than the three above it.
           report.getPageHeader().addElement (mp.label (filial [3], Color.BLACK, 100, 11,
                                                        ix+20, iy+54,
                                                        "", 1, null, 10, false, false,
                                                        ElementAlignment.LEFT,
                                                        ElementAlignment.MIDDLE));

           // Moves the origin to the supplier box: a 250 by 65 frame whose top-left corner is at x
           // 270, y 50.
           ix=250;iy=50;
           report.getPageHeader ().addElement(mp.box2(Color.BLACK,250,65,ix+20,iy+0,15.5f,15.5f,"Test",0.8f, 1));
           //Detailed information about company
           report.getPageHeader ().addElement (mp.label (res.getString("suppiler"), Color.BLACK, 100, 11,
                                                           ix+25, iy+8,
                                                           "", 1, null, 10, true, false,
                                                           ElementAlignment.LEFT,
                                                           ElementAlignment.MIDDLE));

           // Supplier indices 1 to 3 stack at x 350, 18 points apart: y 58, 76 and 94.
           report.getPageHeader ().addElement (mp.label (supplier.get(1).toString(), Color.BLACK, 100, 11,
                                                           ix+100, iy+8,
                                                           "", 1, null, 10, true, false,
                                                           ElementAlignment.LEFT,
                                                           ElementAlignment.MIDDLE));
           report.getPageHeader ().addElement (mp.label (supplier.get(2).toString(), Color.BLACK, 100, 11,
                                                           ix+100, iy+26,
                                                           "", 1, null, 10, false, false,
                                                           ElementAlignment.LEFT,
                                                           ElementAlignment.MIDDLE));
           report.getPageHeader ().addElement (mp.label (supplier.get(3).toString(), Color.BLACK, 100, 11,
                                                           ix+100, iy+44,
                                                           "", 1, null, 10, false, false,
                                                           ElementAlignment.LEFT,
                                                           ElementAlignment.MIDDLE));
           // Index 4 is right-aligned in a 65-wide cell at x 280, on the same line as index 3.
           report.getPageHeader ().addElement (mp.label (supplier.get(4).toString(), Color.BLACK, 65, 11,
                                                           ix+30, iy+44,
                                                           "", 1, null, 10, false, false,
                                                           ElementAlignment.RIGHT,
                                                           ElementAlignment.MIDDLE));
           // From here ix becomes the column index into colNames and iy the running vertical
           // offset. Free text at data index 12 is boxed only if non-empty; otherwise iy is pulled
           // back 35 points to close the gap.
           ix=0;iy=75;
//  Adding text part of invoice. If existing
           if (data.get(12) != null && (data.get(12).toString()).length()>0) {
             if (test) System.out.println ("Text part of invoice vill be now printed....");
             mp.imgage ();
             // Eight points per text line; for example, 3 lines give a 24-point text label inside
             // a box 44 points tall at y 125.
             int height=linesCount*8;
             report.getPageHeader ().addElement(mp.box2(Color.BLACK,1f,height+20,20f,iy+50,15.5f,15.5f,"Test",0.8f, 3));
             if (test) System.out.println ("Text element will be now printed... "+data.get(12).toString());
             report.getPageHeader ().addElement(mp.label(data.get(12)+"",Color.BLACK, 300, height,  40f, iy+60, "", 3,
                     null, 8, false, false, ElementAlignment.LEFT, ElementAlignment.MIDDLE));
             // Pushes the column titles down by the text height, so a longer text moves the header
             // row lower.
             iy+=height;
           }
           else iy-=35;
           // Trace: with no text, iy = 75 - 35 + 50 = 90 and titles print at y 135; with 3 lines,
           // iy = 75 + 24 + 50 = 149 and titles print at y 194.
           iy+=50;
           report.getPageHeader().addElement(mp.underline (Color.BLACK, iy+37f, "", 1f));
           // Column titles are laid side by side from x 0. Widths are 30, 120, 100 and then five
           // of 50, so they start at 0, 30, 150, 250, 300, 350, 400 and 450.
           int position=0;
           // ix++ walks colNames from 0 to 7 in the same order genVector fills each row.
           report.getPageHeader().addElement(mp.label(colNames.get(ix++).toString(), Color.BLUE, 30,11,position,iy+45,"",
                                                    1, null, 8, false, false,
                                                    ElementAlignment.CENTER,
                                                    ElementAlignment.MIDDLE));
           position+=30;
           report.getPageHeader().addElement(mp.label(colNames.get(ix++).toString(), Color.BLUE, 120,11,position,iy+45,"",
                                                    1, null, 8, false, false,
                                                    ElementAlignment.CENTER,
                                                    ElementAlignment.MIDDLE));
           position+=120;
           report.getPageHeader().addElement(mp.label(colNames.get(ix++).toString(), Color.BLUE, 100,11,position,iy+45,"",
                                                    1, null, 8, false, false,
                                                    ElementAlignment.CENTER,
                                                    ElementAlignment.MIDDLE));
           position+=100;
           report.getPageHeader().addElement(mp.label(colNames.get(ix++).toString(), Color.BLUE, 50,11,position,iy+45,"",
                                                    1, null, 8, false, false,
                                                    ElementAlignment.CENTER,
                                                    ElementAlignment.MIDDLE));
           position+=50;
           report.getPageHeader().addElement(mp.label(colNames.get(ix++).toString(), Color.BLUE, 50,11,position,iy+45,"",
                                                    1, null, 8, false, false,
                                                    ElementAlignment.CENTER,
                                                    ElementAlignment.MIDDLE));
           position+=50;
           report.getPageHeader().addElement(mp.label(colNames.get(ix++).toString(), Color.BLUE, 50,11,position,iy+45,"",
                                                    1, null, 8, false, false,
                                                    ElementAlignment.LEFT,
                                                    ElementAlignment.MIDDLE));
           position+=50;
           report.getPageHeader().addElement(mp.label(colNames.get(ix++).toString(), Color.BLUE, 50,11,position,iy+45,"",
                                                    1, null, 8, false, false,
                                                    ElementAlignment.RIGHT,
                                                    ElementAlignment.MIDDLE));
           position+=50;
           report.getPageHeader().addElement(mp.label(colNames.get(ix++).toString(), Color.BLUE, 50,11,position,iy+45,"",
                                                    1, null, 8, false, false,
                                                    ElementAlignment.RIGHT,ElementAlignment.MIDDLE));
           report.getPageHeader().addElement(mp.underline(Color.WHITE, iy+65, "", 1f));


           // Rule under the column titles, drawn 13 points below their y position.
           report.getPageHeader().addElement(mp.underline (Color.BLACK, iy+58f, "", 1f));
           // Restarts the column index so the item band binds its fields from the first column
           // name again.
           ix=0;

           // Each field is bound to the data column whose name equals this header text, which
           // works because the JTable model uses colNames as its column names.
           report.getItemBand().addElement (mp.field (null, 0,0, 30,11, colNames.get(ix++).toString(), "*", new Integer(9), Boolean.FALSE,
                                                      Boolean.FALSE, ElementAlignment.CENTER, ElementAlignment.MIDDLE));
           report.getItemBand().addElement (mp.field (null, 30,0, 120,11, colNames.get(ix++).toString(), "*", new Integer(8), Boolean.FALSE,
                                                      Boolean.FALSE, ElementAlignment.LEFT, ElementAlignment.MIDDLE));
           report.getItemBand().addElement (mp.field (null, 150,0, 100,11, colNames.get(ix++).toString(), "*", new Integer(8), Boolean.FALSE,
                                                      Boolean.FALSE, ElementAlignment.LEFT, ElementAlignment.MIDDLE));
           report.getItemBand().addElement (mp.field (null, 250,0, 50,11, colNames.get(ix++).toString(), "*", new Integer(5), Boolean.FALSE,
                                                      Boolean.FALSE, ElementAlignment.CENTER, ElementAlignment.MIDDLE));
           report.getItemBand().addElement (mp.field (null, 300,0, 50,11, colNames.get(ix++).toString(), "*", new Integer(9), Boolean.FALSE,
                                                      Boolean.FALSE, ElementAlignment.RIGHT, ElementAlignment.MIDDLE));
           // The item band's x positions follow the header columns with small shifts: unit at 352
           // and sum at 470 instead of 350 and 450.
           report.getItemBand().addElement (mp.field (null, 352,0, 50,11, colNames.get(ix++).toString(), "*", new Integer(9), Boolean.FALSE,
                                                      Boolean.FALSE, ElementAlignment.LEFT, ElementAlignment.MIDDLE));
           report.getItemBand().addElement (mp.field (null, 400,0, 50,11, colNames.get(ix++).toString(), "*", new Integer(9), Boolean.FALSE,
                                                       Boolean.FALSE, ElementAlignment.RIGHT, ElementAlignment.MIDDLE));
           // Prints the currency sign after the unit price field, which ends at x 450.
           report.getItemBand().addElement(mp.label(sql.currencySign, Color.BLACK,
                                                   20f, 11, 452f, 0f, "", 1, null, 8, false, false, ElementAlignment.LEFT, ElementAlignment.MIDDLE));
           report.getItemBand().addElement (mp.field (null, 470,0, 50,11, colNames.get(ix++).toString(), "*", new Integer(9), Boolean.FALSE,
                                                       Boolean.FALSE, ElementAlignment.RIGHT, ElementAlignment.MIDDLE));
           // Currency sign after the sum field, which spans x 470 to 520.
           report.getItemBand().addElement(mp.label(sql.currencySign, Color.BLACK,
                                                    20f, 11, 522f, 0f, "", 1, null, 8, false, false, ElementAlignment.LEFT, ElementAlignment.MIDDLE));

           // A second 10-wide field at x 530 is bound again to the first column name, the row
           // number.
           report.getItemBand().addElement (mp.field (null, 530,0, 10,11, colNames.get(0).toString(), "*", new Integer(4), Boolean.FALSE, Boolean.FALSE,
                                                      ElementAlignment.CENTER, ElementAlignment.MIDDLE));

//  Page Footer Section
           report.getPageFooter().addElement(mp.underline (Color.BLACK, 5, "", 2f));
           report.getPageFooter().addElement(mp.label(formName, Color.BLACK,
                                                       300, 12, 20, 15, "", 1, null, 7, false, true, ElementAlignment.LEFT, ElementAlignment.MIDDLE));

 // Page number
           report.getPageFooter().addElement (mp.label (res.getString("page"), Color.BLUE, 50, 15,
                                                        210, 25,
                                                        "", 1, null, 8, true, true,
                                                        ElementAlignment.LEFT, ElementAlignment.MIDDLE));
           // Registers the function under the name "page", which the numeric field below reads by
           // that name to print the current page number.
           report.addExpression(new PageFunction("page"));
           report.getPageFooter().addElement (mp.nField (Color.BLUE, 230, 25, 25, 15, "page", "*", new Integer(8), Boolean.TRUE,
                                                       Boolean.FALSE, "0", ElementAlignment.RIGHT, ElementAlignment.MIDDLE));
//Report Footer Section
           report.getReportFooter().addElement(mp.label(sum,Color.BLUE, 490, 10,  11f, 13f, "", 2, null, 9, true, true, ElementAlignment.RIGHT, ElementAlignment.MIDDLE));
           report.getReportFooter().addElement(mp.box2(Color.BLACK,150,15,0,10,4.5f,4.5f,"Test",0.8f, 2));

           return report;
	}


	public void printAction () {
                    // first setup the library
		JFreeReportBoot.getInstance().start();
		// The library is started before the definition is built, so that JFreeReport elements can
		// be created.
		final JFreeReport report = createReportDefinition();
                // Binds the reshaped rows as report data; the item band fields look up their
                // columns by name in this model.
                report.setData(rows.getModel());
				        // and now display the report
				try {
					PreviewDialog preview = new PreviewDialog(report);
					preview.pack();
					preview.setVisible(true);
				} catch (ReportProcessingException e) {
					// A failure while building the preview is only logged, so no dialog appears
					// and the constructor still returns normally.
					Log.error ("Failed to generate report ", e);
				}
	}

}
