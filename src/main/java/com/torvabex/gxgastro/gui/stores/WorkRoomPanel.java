/*
 * Shows a dialog of up to four work-room checkboxes and, once the user confirms, writes the chosen
 * flags into the TYPEOF column of every record held by the owning StoreItems' sst. The constructor
 * takes the frame, resource bundle and SQL service from StoreItems, builds the widgets, and then
 * opens the dialog with checkbox labels read from Configurator. The confirm button asks a yes/no
 * question that includes the record count. On yes, changeSpecPrice updates the records on a
 * background thread while a modal progress dialog waits, and then refreshes StoreItems' filtered
 * result set. The cancel button only hides the dialog.
 */
package com.torvabex.gxgastro.gui.stores;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.Main;
import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.YesOrNo;
import com.torvabex.gxgastro.gui.config.Configurator;
import com.torvabex.gxgastro.gui.overriden.ProgressDialog;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

public class WorkRoomPanel extends JPanel {

	public MainFrame frm = null;
	public ResourceBundle  res = null;
	protected AppProperties property = new AppProperties();
	protected  SqlService sql = null;
	/**
	 * Dialog that hosts this panel; it is created in initDialog and hidden by cancel or after the
	 * update has run.
	 */
	protected JDialog d = null;
	boolean selection = false;
	/**
	 * Stays null in this class, and is passed to YesOrNo as its owner.
	 */
	protected JFrame parent = null;
	
	
	
	protected StoreItems si = null;
	/**
	 * False, so initDialog builds a non-modal dialog and the constructor returns as soon as it is
	 * shown.
	 */
	boolean modal = false;
	public int selected = -1;
	protected String query = "";
	protected String items = "";

	/** Creates new form WorkRoomPanel */
	public WorkRoomPanel(StoreItems si) {
		this.si = si;
		this.frm = si.frm;
		// frm must be taken from si before res can be read from it.
		res = frm.res;
		this.sql = si.sql;
		// initComponents must run before initDialog, because initDialog sets text on the
		// checkboxes it creates.
		initComponents();
		initDialog(400,180, "setWorkRoom");

	}

	/**
	 * Puts this panel into a dialog owned by si.par, titles it from the given resource key, sizes
	 * it x by y, relabels the checkboxes and shows it centred.
	 */
	public void initDialog(int x, int y, String title) {
		d = new JDialog(si.par, modal);

		d.getContentPane().add(this);
		d.setTitle(res.getString(title));
		d.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		d.setSize(x, y);
		
		// A hidden box can never be ticked, so it stays unselected and changeSpecPrice clears that
		// room's bit on every record.
		Configurator conf = new Configurator();
		jCheckBox6.setText(conf.getTxtPar(conf.WORK_1));
		jCheckBox7.setText(conf.getTxtPar(conf.WORK_2));
		jCheckBox8.setText(conf.getTxtPar(conf.WORK_3));
		jCheckBox9.setText(conf.getTxtPar(conf.WORK_4));
		
		// hide the checkboxes of work rooms that have no name configured
		if (jCheckBox6.getText().length() <= 0) {
			jCheckBox6.setVisible(false);
		}
		if (jCheckBox7.getText().length() <= 0) {
			jCheckBox7.setVisible(false);
		}
		if (jCheckBox8.getText().length() <= 0) {
			jCheckBox8.setVisible(false);
		}
		if (jCheckBox9.getText().length() <= 0) {
			jCheckBox9.setVisible(false);
		}

		// Centring is done before show so the dialog opens already in place.
		frm.toCenterScreen(d);
         d.show();

	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 * WARNING: Do NOT modify this code. The content of this method is regenerated
	 * by the Form Editor.
	 */
	private void initComponents() {// GEN-BEGIN:initComponents
		jPanel13 = new JPanel();
		jPanel1 = new JPanel();
		jButton1 = new JButton();
		jButton5 = new JButton();
		jPanel3 = new JPanel();
		jCheckBox6 = new  JCheckBox();
		jCheckBox7 = new JCheckBox();
		jCheckBox8 = new JCheckBox();
		jCheckBox9 = new JCheckBox();
		jLabel13 = new JLabel();
		FormListener formListener = new FormListener();

		setLayout(new GridBagLayout());

		setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
		jPanel13.setLayout(new GridBagLayout());

		jPanel13.setPreferredSize(new Dimension(108, 60));
		jPanel1.setLayout(new GridBagLayout());

		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		jPanel13.add(jPanel1, gridBagConstraints);

		jButton1.setText(Main.resources.getString("doIt"));
		
		jButton1.setHorizontalAlignment(SwingConstants.LEFT);
		jButton1.setHorizontalTextPosition(SwingConstants.LEFT);
		jButton1.setPreferredSize(new Dimension(108, 42));
		jButton1.addActionListener(formListener);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		jPanel13.add(jButton1, gridBagConstraints);

		jButton5.setFont(property.getButtonFont());
		jButton5.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/exit.gif")));
		jButton5.setText(Main.resources.getString("butCancel"));
		jButton5.addActionListener(formListener);
		jPanel13.add(jButton5, new GridBagConstraints());

		// The button bar sits in row 6 and takes all spare space; the checkbox panel goes in row 3
		// above it.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 6;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		add(jPanel13, gridBagConstraints);

		jPanel3.setLayout(new GridBagLayout());

		jCheckBox6.setFont(property.getTitle2Font());

		// Placeholder text that initDialog replaces with the configured name.
		jCheckBox6.setText("...");
		// The four boxes form a 2 by 2 grid in rows 1 and 2 under the title label, which spans
		// both columns in row 0.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;

		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 10, 0, 10);

		jPanel3.add(jCheckBox6, gridBagConstraints);

		jCheckBox7.setFont(property.getTitle2Font());

		jCheckBox7.setText("...");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;

		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 2, 0, 10);

		jPanel3.add(jCheckBox7, gridBagConstraints);

		jCheckBox8.setFont(property.getTitle2Font());

		jCheckBox8.setText("...");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;

		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 10, 0, 10);

		jPanel3.add(jCheckBox8, gridBagConstraints);

		jCheckBox9.setFont(property.getTitle2Font());

		jCheckBox9.setText("...");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;

		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 2, 0, 10);

		jPanel3.add(jCheckBox9, gridBagConstraints);

		jLabel13.setFont(property.getTitle2Font());
		jLabel13.setText(Main.resources.getString("workRooms"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.insets = new Insets(0, 10, 0, 15);
		jPanel3.add(jLabel13, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 5;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(3, 7, 3, 7);
		add(jPanel3, gridBagConstraints);
	}// GEN-END:initComponents

	/**
	 * One listener is shared by both buttons and picks the handler by event source.
	 */
	private class FormListener implements ActionListener {

		public void actionPerformed(ActionEvent evt) {

			if (evt.getSource() == jButton1) {
				jButton1ActionPerformed(evt);

			}
			if (evt.getSource() == jButton5) {
				jButton5ActionPerformed(evt);

			}
			
		}
	}

	private void jButton1ActionPerformed(ActionEvent evt) {

	   
		// The first "###" in the message is replaced with the number of records in si.sst; with
		// 120 records the question shows 120.
		String str = res.getString("realyChangeWorkRoom").replaceFirst("###", String.valueOf(si.sst.indexes.length));
		// Only a yes answer starts the update; otherwise this dialog stays open unchanged.
		boolean go = new YesOrNo(parent, frm, res, res.getString("setWorkRoom"), str, "question.png", false).action;
	        if (go){
		    changeSpecPrice();
		}



	}

	/**
	 * Cancel hides the dialog and leaves every record untouched.
	 */
	private void jButton5ActionPerformed(ActionEvent evt) {

		d.hide();

	}

	/**
	 * The update runs on a new thread so the progress dialog can be shown. Because that dialog is
	 * made modal, show blocks this call until it is closed, and only then is this dialog hidden.
	 * si.pd must be assigned before the thread starts, because run uses it.
	 */
	private void changeSpecPrice() {
		int size = 100;
		si.pd = new ProgressDialog(si.frm, si.resources.getString("setWorkRoom"), size, si.par);

		si.pd.d.setModal(true);
		new Thread() {

			public void run() {

				// Progress is not proportional to the record count. At every 50th record delta
				// grows by 10: i = 0 shows 10, i = 450 reaches 100, and i = 500 wraps back to 0.
				int delta = 0;
				try {
					 
					 String update = null;
					// The records are read by position from si.sst, from 0 up to the length of its
					// indexes array.
					for (int i = 0; i < si.sst.indexes.length; i++) {
						Vector data = si.sst.getRecord(i);
						
						if (i % 50 == 0) {
							delta += 10;
							if (delta > 100) {
								delta = 0;
							}
							si.pd.value(delta);

						}

						// work room flags are stored in bits 6..9 of TYPEOF
						data.set(3, sql.fg.setBit(data.get(3), 6, jCheckBox6.isSelected()));
						// Each call works on the value the previous call wrote into column 3, so
						// all four room bits build up in one TYPEOF value.
						data.set(3, sql.fg.setBit(data.get(3), 7, jCheckBox7.isSelected()));
						data.set(3, sql.fg.setBit(data.get(3), 8, jCheckBox8.isSelected()));
						data.set(3, sql.fg.setBit(data.get(3), 9, jCheckBox9.isSelected()));

						

						 // Column 0 of the record is used as the ID_STORENUMBER key, and each
						 // record is written by its own UPDATE.
						 update = "UPDATE tblItemOfStore SET TYPEOF = "+data.get(3)+" WHERE ID_STORENUMBER=";
						 sql.exeUpdate(update+data.get(0));

						
						
					}
					
					// The bar is filled and StoreItems reloads its filtered rows so the new flags
					// appear, before the progress dialog is stopped and the owner window is shown.
					si.pd.value(100);
					si.getFilteredResultSet();
					
					si.pd.stop(); 
					si.par.setVisible(true);
				
					

				} catch (Exception e) {
					e.printStackTrace();
					si.pd.stop();
				}

			}
		}.start();

		si.pd.d.show();

		d.hide();

	}

	
	// Variables declaration - do not modify//GEN-BEGIN:variables
	
	JButton jButton1;
	public JButton jButton5;
	
	/**
	 * The four boxes match TYPEOF bits 6, 7, 8 and 9 in that order.
	 */
	javax.swing.JCheckBox jCheckBox6;
	javax.swing.JCheckBox jCheckBox7;
	javax.swing.JCheckBox jCheckBox8;
	javax.swing.JCheckBox jCheckBox9;
	javax.swing.JLabel jLabel13;
	javax.swing.JPanel jPanel1;
	javax.swing.JPanel jPanel13;
	javax.swing.JPanel jPanel3;
	// End of variables declaration//GEN-END:variables

}
