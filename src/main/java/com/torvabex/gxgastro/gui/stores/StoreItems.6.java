package com.torvabex.gxgastro.gui.stores;
import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.services.SqlService;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.sql.ResultSet;
import java.util.ResourceBundle;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToggleButton;

public class StoreItems extends javax.swing.JPanel {
	public ResourceBundle resources = null;
	public MainFrame frm = null;
	public SqlService sql = null;
	/**
	 * When non-null, element 0 must be an integer string; it is read as the key handed to
	 * WeightAdmin and setWeightsTable4.
	 */
	public Vector data = null;
	int find = 0;
	/**
	 * Shadowed inside setWeightsTable4, whose int parameter has the same name.
	 */
	protected ItemDetail id = null;
	
	public JToggleButton jToggleButton1;
	public JToggleButton jToggleButton3;
	private JPanel jPanel3;
	private JPanel jPanel24;
	private JScrollPane jScrollPane4;	
	public JPanel jPanel15;
	public JTextField jTextField1;	

	private void jMenuItem16ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMenuItem16ActionPerformed
// Add your handling code here:
		replaceStrings();
	}//GEN-LAST:event_jMenuItem16ActionPerformed

	private void jMenuItem15ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMenuItem15ActionPerformed
		// Add your handling code here:
		setWorkRoom();
	}//GEN-LAST:event_jMenuItem15ActionPerformed

	private void jMenuItem14ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMenuItem14ActionPerformed
		// Add your handling code here:
		printLabel();
	}//GEN-LAST:event_jMenuItem14ActionPerformed

	private void jButton26ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton26ActionPerformed
		// Add your handling code here:
		stockingW();
	}//GEN-LAST:event_jButton26ActionPerformed

	private void jButton25ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton25ActionPerformed
		// Add your handling code here:
		if(data == null) return;
		System.out.println("refresh Buy Price is started " + data);
		// Throws NumberFormatException if element 0 is not an integer string.
		int pk = Integer.valueOf(data.get(0).toString()).intValue();
		new WeightAdmin(frm, frm, sql,  resources,  pk,  new Font("Dialog", 1, 14));
		// Rebuilds the weights table for the same key WeightAdmin was given, so the table matches
		// that dialog's data.
		setWeightsTable4(pk);		
				
	}//GEN-LAST:event_jButton25ActionPerformed

	/**
	 * Within this method, id is the int key, not the ItemDetail field.
	 */
	private void setWeightsTable4(int id) {
		
		// Skips the query while the panel is hidden, so a hidden panel keeps its old table until
		// it is shown again.
		if(jPanel24.isVisible()){
			Object[] cols = {resources.getString("fullPack"),resources.getString("emptyPack"),resources.getString("capacity[l]")};
			
			ResultSet rs = sql.exeQuery(sql.getAllWeightsStr(id));
			// Each row must have at least seven columns, because indexes 2, 3, 5 and 6 are read
			// below.
			Vector v = sql.resultSetToVectorVectors(rs,true);
			
			// An empty result gives a zero-row table that still shows the three headers.
			Object [][] data4 = new Object[v.size()][cols.length];
			
			for(int i = 0; i < v.size(); i++){
				
				Vector row = (Vector)v.get(i);
				
				data4[i][0] = row.get(2);
				data4[i][1] = row.get(3);
				// Joins columns 6 and 5, e.g. 0.75 and "bottle" become "0.75l bottle " with a
				// trailing space.
				data4[i][2] = row.get(6) + "l " + row.get(5) + " ";
			}
			
			JTable tab = new JTable(data4,cols);
			// The table is disabled, so it can be neither edited nor selected.
			tab.setEnabled(false);
			jScrollPane4.setViewportView(tab);
			
		}			
				
	}


	/**
	 * Visibility flips first so that setWeightsTable4 sees the new state and loads only when the
	 * panel has just been shown.
	 */
	private void jToggleButton8ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jToggleButton8ActionPerformed
		// Add your handling code here:
		jPanel24.setVisible(!jPanel24.isVisible());
		// Requires data to be set, since element 0 is read with no null check here.
		setWeightsTable4(Integer.valueOf(data.get(0).toString()).intValue());
	}//GEN-LAST:event_jToggleButton8ActionPerformed

	private void jCheckBox2ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jCheckBox2ActionPerformed
		// Add your handling code here:
	}//GEN-LAST:event_jCheckBox2ActionPerformed

	private void jMenuItem13ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMenuItem13ActionPerformed
		// Add your handling code here:
		multiplyPrices();
	}//GEN-LAST:event_jMenuItem13ActionPerformed

	private void jMenuItem12ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMenuItem12ActionPerformed
		// Add your handling code here:
		setSpecPrice();
	}//GEN-LAST:event_jMenuItem12ActionPerformed

	/**
	 * refreshBuyPrice acts on one item; jMenuItem10 calls refreshBuyPrices.
	 */
	private void jMenuItem11ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMenuItem11ActionPerformed
		refreshBuyPrice();
	}//GEN-LAST:event_jMenuItem11ActionPerformed

	private void jMenuItem10ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMenuItem10ActionPerformed
		// Add your handling code here:
		refreshBuyPrices();
	}//GEN-LAST:event_jMenuItem10ActionPerformed

	private void jCheckBox1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jCheckBox1ActionPerformed
		// Add your handling code here:
		checkReceipt2();
	}//GEN-LAST:event_jCheckBox1ActionPerformed

	/**
	 * Calls chechReceipt, while jCheckBox1 calls checkReceipt2.
	 */
	private void jComboBox1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jComboBox1ActionPerformed
		// Add your handling code here:
		chechReceipt();
	}//GEN-LAST:event_jComboBox1ActionPerformed

	private void jButton10ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton10ActionPerformed
		// Add your handling code here:
		receiptChange();
	}//GEN-LAST:event_jButton10ActionPerformed

	private void jMenuItem9ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMenuItem9ActionPerformed
		// Add your handling code here:
		zeroise();
	}//GEN-LAST:event_jMenuItem9ActionPerformed

	/**
	 * The work for this button is done in jToggleButton6ItemStateChanged.
	 */
	private void jToggleButton6ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jToggleButton6ActionPerformed
		// Add your handling code here:
	}//GEN-LAST:event_jToggleButton6ActionPerformed

	/**
	 * jButton7, jButton9 and this toggle all run the same getFilteredResultSet.
	 */
	private void jToggleButton7ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jToggleButton7ActionPerformed
		getFilteredResultSet();
	}//GEN-LAST:event_jToggleButton7ActionPerformed

	private void jCheckBox11ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jCheckBox11ActionPerformed
		// Add your handling code here:
		testMenuPres();
	}//GEN-LAST:event_jCheckBox11ActionPerformed

	private void jButton24ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton24ActionPerformed
		// Add your handling code here:
		transferPriceToMenu();
	}//GEN-LAST:event_jButton24ActionPerformed

	/**
	 * The selling price change is applied on focus loss; the Enter handler below is empty.
	 */
	private void jTextField6FocusLost(FocusEvent evt) {//GEN-FIRST:event_jTextField6FocusLost

		// Add your handling code here:
		selPriceChangeAction();
	}//GEN-LAST:event_jTextField6FocusLost

	private void jTextField6ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jTextField6ActionPerformed

		// Add your handling code here:
	}//GEN-LAST:event_jTextField6ActionPerformed

	private void jTextField7ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jTextField7ActionPerformed
		// Add your handling code here:

	}//GEN-LAST:event_jTextField7ActionPerformed

	private void jButton23ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton23ActionPerformed
		// Add your handling code here:
		importAction();
	}//GEN-LAST:event_jButton23ActionPerformed

	private void jButton19ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton19ActionPerformed
		// Add your handling code here:
		export();
	}//GEN-LAST:event_jButton19ActionPerformed

	/**
	 * Same action as jMenuItem3.
	 */
	private void jButton20ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton20ActionPerformed
		// Add your handling code here:
		balRecover();
	}//GEN-LAST:event_jButton20ActionPerformed

	private void jMenuItem8ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMenuItem8ActionPerformed
		// Add your handling code here:
		zeroReport();
	}//GEN-LAST:event_jMenuItem8ActionPerformed

	/**
	 * ItemStateChanged also fires when the selection is set from code, not only on a click.
	 */
	private void jToggleButton6ItemStateChanged(ItemEvent evt) {//GEN-FIRST:event_jToggleButton6ItemStateChanged
		// Add your handling code here:
		hideMoves();
	}//GEN-LAST:event_jToggleButton6ItemStateChanged

	private void jToggleButton5ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jToggleButton5ActionPerformed
		// Add your handling code here:
	}//GEN-LAST:event_jToggleButton5ActionPerformed

	/**
	 * Same action as jMenuItem8.
	 */
	private void jButtonTestActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButtonTestActionPerformed
		// Add your handling code here:
		zeroReport();
	}//GEN-LAST:event_jButtonTestActionPerformed

	private void jCheckBox10ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jCheckBox10ActionPerformed
		// Add your handling code here:
	}//GEN-LAST:event_jCheckBox10ActionPerformed

	private void jButton18ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton18ActionPerformed
		stocking();
	}//GEN-LAST:event_jButton18ActionPerformed

	private void jToggleButton4ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jToggleButton4ActionPerformed
		// Add your handling code here:
		balancies();
	}//GEN-LAST:event_jToggleButton4ActionPerformed

	/**
	 * The panel and the item detail view both follow the button's selected state; id must already
	 * be created.
	 */
	private void jToggleButton3ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jToggleButton3ActionPerformed
		// Add your handling code here:
		jPanel3.setVisible(jToggleButton3.isSelected());
		id.setVisible(jToggleButton3.isSelected());
	}//GEN-LAST:event_jToggleButton3ActionPerformed

	/**
	 * Passes the raw text of jTextField1, with no trimming or check for empty text.
	 */
	private void jButton22ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton22ActionPerformed
		// Add your handling code here:
		id.showThis(jTextField1.getText());
	}//GEN-LAST:event_jButton22ActionPerformed

	private void jMenuItem7ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMenuItem7ActionPerformed
		setIncomePrice();
	}//GEN-LAST:event_jMenuItem7ActionPerformed

	private void jMenu1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMenu1ActionPerformed
		// Add your handling code here:
	}//GEN-LAST:event_jMenu1ActionPerformed

	private void jToggleButton2ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jToggleButton2ActionPerformed
		changeSelection();
	}//GEN-LAST:event_jToggleButton2ActionPerformed

	private void jMenuItem6ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMenuItem6ActionPerformed
		balRecoverAll();
	}//GEN-LAST:event_jMenuItem6ActionPerformed

	/**
	 * Same action as jButton20.
	 */
	private void jMenuItem3ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMenuItem3ActionPerformed
		balRecover();
	}//GEN-LAST:event_jMenuItem3ActionPerformed

	private void jButton17ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton17ActionPerformed
		changeItemOfStore();
	}//GEN-LAST:event_jButton17ActionPerformed

	private void jButton16ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton16ActionPerformed
		SourceStoreChange();
	}//GEN-LAST:event_jButton16ActionPerformed

	/**
	 * Fires on both select and deselect, so the panel always tracks the toggle's state.
	 */
	private void jToggleButton1ItemStateChanged(ItemEvent evt) {//GEN-FIRST:event_jToggleButton1ItemStateChanged

		jPanel15.setVisible(jToggleButton1.isSelected());
	}//GEN-LAST:event_jToggleButton1ItemStateChanged

	private void jButton15ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton15ActionPerformed
		storeChange();
	}//GEN-LAST:event_jButton15ActionPerformed

	private void jButton14ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton14ActionPerformed
		voucher();
	}//GEN-LAST:event_jButton14ActionPerformed

	private void jButton13ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton13ActionPerformed

		find();
	}//GEN-LAST:event_jButton13ActionPerformed

	private void jButton12ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton12ActionPerformed
		itemCopy();
	}//GEN-LAST:event_jButton12ActionPerformed

	private void jButton11ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton11ActionPerformed
		prints();
	}//GEN-LAST:event_jButton11ActionPerformed

	private void jButton6ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton6ActionPerformed
		receptures();
	}//GEN-LAST:event_jButton6ActionPerformed

	private void jCheckBox4ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jCheckBox4ActionPerformed
		// Add your handling code here:
	}//GEN-LAST:event_jCheckBox4ActionPerformed

	private void jButton5ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton5ActionPerformed
		runningBalancies();
	}//GEN-LAST:event_jButton5ActionPerformed

	private void jButton4ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton4ActionPerformed
		pricesRecover();
	}//GEN-LAST:event_jButton4ActionPerformed

	private void jButton21ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton21ActionPerformed
		taxRatesDialog();
	}//GEN-LAST:event_jButton21ActionPerformed

	private void jButton8ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton8ActionPerformed
		defineProductTypes();
	}//GEN-LAST:event_jButton8ActionPerformed

	private void jButtonEndActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButtonEndActionPerformed
		closeThis();
	}//GEN-LAST:event_jButtonEndActionPerformed

	private void jButton9ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton9ActionPerformed

		getFilteredResultSet();
	}//GEN-LAST:event_jButton9ActionPerformed

	private void jButton7ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton7ActionPerformed

		getFilteredResultSet();
	}//GEN-LAST:event_jButton7ActionPerformed

	private void jMenuItem5ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMenuItem5ActionPerformed

		closeThis();
	}//GEN-LAST:event_jMenuItem5ActionPerformed

	/**
	 * Same save as jButton1.
	 */
	private void jMenuItem4ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMenuItem4ActionPerformed

		saveEditedData();
	}//GEN-LAST:event_jMenuItem4ActionPerformed

	/**
	 * Same delete as jButton3.
	 */
	private void jMenuItem2ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMenuItem2ActionPerformed

		deleteSelectedItem();
	}//GEN-LAST:event_jMenuItem2ActionPerformed

	/**
	 * Same add as jButton2.
	 */
	private void jMenuItem1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMenuItem1ActionPerformed

		addNewEmptyItem();
	}//GEN-LAST:event_jMenuItem1ActionPerformed

	private void jButton3ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed

		deleteSelectedItem();
	}//GEN-LAST:event_jButton3ActionPerformed

	private void jButton2ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed

		addNewEmptyItem();
	}//GEN-LAST:event_jButton2ActionPerformed

	private void jButton1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed

		saveEditedData();
	}//GEN-LAST:event_jButton1ActionPerformed



	/**
	 * @param args the command line arguments
	 */
	public static void main(String args[]) {
		new StoreItems(new JFrame()).show();
	}
	
}
