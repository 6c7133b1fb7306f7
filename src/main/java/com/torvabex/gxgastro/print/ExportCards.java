/*
 * Exports stock-card items to a delimited text file and then runs a configured external command on
 * it. The constructor stores its collaborators and immediately calls getQueryString. That method
 * shows a modal progress dialog while a worker thread runs reportOne. reportOne reads the export
 * query's rows into tData, asks the user for a target file and hands off to outToCSV. outToCSV
 * writes a header of localized column titles and one line per row, then inserts the file's
 * absolute path into the configured command and executes it.
 */
package com.torvabex.gxgastro.print;

import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.config.Configurator;
import com.torvabex.gxgastro.gui.overriden.CenteredStringRenderer;
import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.Dialogs;
import com.torvabex.gxgastro.gui.overriden.FromToPanel;
import com.torvabex.gxgastro.gui.overriden.ProgressDialog;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.gui.stores.StoreItems;
import com.torvabex.gxgastro.services.SqlService;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;

/**
 * Souhrn položek skladových karet v podobě textového souboru pro EXCEL
 */

@SuppressWarnings("deprecation")
public class ExportCards {

	public StoreItems si;

	public SqlService sql;

	public JFrame parent;

	public ResourceBundle res;

	public MainFrame frm;

	public MyPage mp = new MyPage();

	public SortedResultSetTableModel data = null;

	public Object storeId = null;

	public JDialog dlg;

	public JDialog dlg1;

	public Dialogs dlg2 = null;

	protected ProgressDialog pd;

	protected String query = "";

	protected String items = "";

	protected Vector tData = new Vector();

	public static long interval = -1;

	protected SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");

	/**
	 * CR LF pair written after the header and after every data row, whatever the platform line
	 * separator is.
	 */
	public byte nr[] = { 0x0D, 0x0A };

	public String nl = "\n";

	public String filename = "../../ExportCardsCSV.txt";

	/**
	 * Marker in the configured command that shows where the exported file path is inserted; see
	 * outToCSV.
	 */
	public String SEP = "###";

	public ExportCards() {
	}

	/**
	 * @param par
	 *            parent frame
	 */

	public ExportCards(JFrame par, StoreItems si, FromToPanel ft, MainFrame frmM, Object storeId) {
		this.si = si;
		this.sql = si.sql;
		this.parent = par;
		this.res = si.resources;
		this.frm = frmM;
		this.storeId = storeId;
		// Blocks here until the progress dialog closes, because getQueryString shows it modally.
		this.query = getQueryString();
	}

	public SortedResultSetTableModel getTableModel() {
		boolean test = false;
		ColHeader[] ch = {new ColHeader(res.getString("nameItems"), null, 150, new CenteredStringRenderer(), null,
				false, null, 2) };
		data = new SortedResultSetTableModel(sql, query, ch, SqlService.utf);
		return data;
	}

	public String getQueryString() {
		boolean test = false;
		int size = 100;
		this.pd = new ProgressDialog(frm, res.getString("reportDataPreparing"), size, si.par);
		pd.d.setModal(true);
		// pd.stop() sits in finally so it also runs when reportOne throws; an exception then skips
		// making si.par visible and is only printed.
		new Thread() {
			public void run() {
				try {
					try {
						reportOne();
					} finally {
						pd.stop();
					}
					si.par.setVisible(true);
				} catch (Exception x) {
					x.printStackTrace();
				}
			}
		}.start();
		// The modal show() returns only once the dialog is closed, so query then holds whatever
		// reportOne assigned.
		this.pd.d.show();
		return query;
	}

	public void reportOne() throws Exception {
		boolean test = false;
		String q_store = "";
		query = sql.exportCards();
		pd.value(50);
		ResultSet rs = sql.exeQuery(query);
		if (rs != null) {
			pd.value(60);
			// Must follow the assignment to query above, since getTableModel builds its model from
			// that query.
			data = this.getTableModel();
			// All rows are copied into tData before the file dialog appears, and outToCSV writes
			// its rows from tData.
			tData = sql.resultSetToVectorVectors(rs, true);
			String filename = "../..";
			JFileChooser fc = new JFileChooser(new File(filename));
			// Set a default file name ...
			fc.setSelectedFile(new File("../../ExportCards"));
			// Cancelling the dialog closes the result set and ends the export without writing a
			// file.
			if (fc.showSaveDialog(parent) != JFileChooser.APPROVE_OPTION) {
				sql.closeRes(rs);
				return;
			}
			File selFile = fc.getSelectedFile();
			String fName = selFile.getName().trim();
			// A name that is blank after trimming falls back to the default path
			// ../../ExportCards.csv.
			if (fName.length() == 0) {
				outToCSV("../../ExportCards.csv", rs);
			} else {
				// ".csv" is appended when missing, so a choice of "cards" writes "cards.csv".
				outToCSV(fName.toLowerCase().endsWith(".csv") ? selFile.toString() : selFile + ".csv", rs);
			}
			sql.closeRes(rs);
		} else {
			// A null result set becomes an exception, which the worker thread in getQueryString
			// prints after stopping the progress dialog.
			throw new Exception("No records found ...");
		}
	}

	/**
	 * sep divides the fields and comes from Configurator, while the apostrophe sep2 goes to
	 * vecToString as the text delimiter.
	 */
	private void outToCSV(String fileName, ResultSet rs) {
		Configurator c = new Configurator();
		String sep2 = "\'"; // text separator
		String sep = c.getTxtPar(c.EXPORT_SEPARATOR);
		String comm = c.getTxtPar(c.ORDER_ROWS_COMMAND);
		Vector vec;
		String header;
		String rowStr;
		try {
			BufferedOutputStream outStream = new BufferedOutputStream(new FileOutputStream(fileName));
			// The header ends with a trailing sep, and getBytes encodes the header and the rows in
			// the platform default charset.
			header = res.getString("storeNumber") + sep + "ID_TEXT" + sep + res.getString("nameItems") + sep
					+ res.getString("unit") + sep + res.getString("EAN") + sep + res.getString("selPrice") + sep
					+ res.getString("minRate") + sep + res.getString("stockPrice") + sep + res.getString("buyPrice")
					+ sep + res.getString("minimum") + sep + res.getString("weight") + sep + res.getString("taxRate")
					+ sep + res.getString("taxRateInput") + sep + res.getString("employPrice") + sep
					+ res.getString("specialPrice") + sep + res.getString("desc2") + sep + res.getString("type") + "1"
					+ sep + res.getString("type") + "2" + sep;
			try {
				outStream.write(header.getBytes());
				outStream.write(nr);
				for (int i = 0; i < tData.size(); i++) {
					vec = (Vector) tData.get(i);
					rowStr = SqlService.fg.vecToString(vec, sep, sep2);
					outStream.write(rowStr.getBytes());
					outStream.write(nr);
				}
				System.out.println("+++ Exports " + tData.size() + ". records. ++++");
			} finally {
				outStream.close();
			}
			String absFileName = new File(fileName).getAbsolutePath();
			// Example: with comm "app ### -x" and path /d/c.csv, the split gives two parts and the
			// command becomes "app /d/c.csv -x"; with "app", one part, a space is added to give
			// "app /d/c.csv". String.split drops trailing empty strings, so "app ###" also gives
			// one part and becomes "app  /d/c.csv". Text after a second ### is discarded.
			String[] commf = comm.split(SEP);
			if (commf.length > 1) {
				comm = commf[0] + absFileName;
			} else {
				comm = commf[0] + " " + absFileName;
			}
			if (commf.length > 1) {
				comm = comm + commf[1];
			}
			System.out.println(comm);
			Runtime rt = Runtime.getRuntime();
			// Start of the path inside comm: the length of commf[0], plus one for the added space
			// in the one-part case; the end adds the path length, so splitCommand receives the
			// exact span of the path.
			int pathStart = commf[0].length() + (commf.length > 1 ? 0 : 1);
			rt.exec(PrintOrder.splitCommand(comm, pathStart, pathStart + absFileName.length()));
		} catch (IOException e) {
			// A failure to write the file and a failure to start the command both arrive as
			// IOException and show the same file-write error.
			frm.showInfoDialog(parent, frm.res.getString("fileWriteError"));
			e.printStackTrace();
		}
	}
}
