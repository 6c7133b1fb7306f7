/*
 * Lets the user move the store moves of a chosen date range from one store to another, using a
 * modal dialog with a from/to time panel, two room combo boxes and change and cancel buttons. The
 * constructor builds the widgets, then the time panel, then binds the combo models, and shows the
 * dialog last. Pressing change runs changeMoves. It checks that both stores are chosen, asks the
 * database how many moves fall in the range, asks for two confirmations and then hands over to
 * changeAction. changeAction runs the store-changing update on a new thread. The two combo models,
 * the time panel fp and the dialog d are the state these steps share.
 */
package com.torvabex.gxgastro.gui.stores.moves;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.Main;
import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.YesOrNo;
import com.torvabex.gxgastro.gui.overriden.Dialogs;
import com.torvabex.gxgastro.gui.overriden.FromToPanel;
import com.torvabex.gxgastro.gui.overriden.ResultSetComboBoxModel;
import com.torvabex.gxgastro.gui.stores.RoomsComboBoxModel;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.sql.ResultSet;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;

public class MassMovesChange extends JPanel {

    public SqlService sql = null;
    public StoreMoves sm = null;
    public FromToPanel fp = null;
    public JDialog d;
    protected ResourceBundle res = null;
    protected AppProperties property = new AppProperties();
    protected MainFrame frm = null;
    /**
     * Passed to the JDialog constructor. With true, d.show() blocks the caller until the dialog is
     * closed, so the constructor only returns after that.
     */
    boolean modal = true;
    /**
     * roomsCBM is bound to jComboBox1 and used as the target store, and roomsCBM1 is bound to
     * jComboBox2 and used as the source. Both stay null until initComponents calls the
     * getRoomsComboModel methods.
     */
    public ResultSetComboBoxModel roomsCBM   = null;
    public ResultSetComboBoxModel roomsCBM1   = null;
    /**
     * Placeholder in the massCount text that changeMoves replaces with the number of moves.
     * replaceAll reads it as a regex, in which these three characters match literally.
     */
    String rep = "###";


    /**
     * sql, res and frm are copied from sm. The order matters: initComponents creates the combo
     * models that initCombos uses, and initDialog comes last because showing the modal dialog
     * blocks until it is closed.
     */
    public MassMovesChange(SqlService sql, StoreMoves sm) {
        this.sm = sm;
        this.sql = sm.sql;
        this.res = sm.res;
        this.frm = sm.frm;
        initComponents();
        initTimePanel();
        initCombos();
        initDialog(360, 250, "massStoreChange", "massStoreChange");
    }


    /**
     * Wraps this panel in a dialog owned by sm.par, sized x by y pixels and centred by frm. The
     * title is looked up in the resource bundle under the key given as title.
     */
    public void initDialog(int x, int y, String label, String title) {
        d = new JDialog(sm.par, modal);
        d.getContentPane().add(this);
        d.setTitle(res.getString(title));
        d.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        d.setSize(x, y);
        frm.toCenterScreen(d);
        d.show();
    }


    /**
     * The FromToPanel supplies the date range that changeMoves and changeAction read. sevenDays is
     * applied to it before it is placed in jPanel1, and the test flag only turns on debug output.
     */
    public void initTimePanel() {
        boolean test = false;
        fp = new FromToPanel(sql, frm);
        fp.sevenDays();
        jPanel1.add(fp);
        if(test){System.out.println(".... init time is started ...");}
    }

    /**
     * Must run after initComponents, since the models are created there and roomsCBM is null
     * before that. setCB links each model to its combo box.
     */
    public void initCombos(){
         roomsCBM.setCB(jComboBox1);
         roomsCBM1.setCB(jComboBox2);
    }

    /**
     * Each call makes a new RoomsComboBoxModel for the current sql.userId and stores it in
     * roomsCBM, so a second call would replace the model that the field refers to.
     */
    protected ComboBoxModel getRoomsComboModel() {
       roomsCBM = new RoomsComboBoxModel(sql, sql.userId);

        return roomsCBM;
    }

    protected ComboBoxModel getRoomsComboModel1() {
       roomsCBM1 = new RoomsComboBoxModel(sql, sql.userId);

        return roomsCBM1;
    }

    /**
     * Both stores must be chosen, and the source is checked first. If either is missing, an info
     * dialog is shown and nothing changes. The count from the query goes into the question: a
     * first value of 12 turns "###" in massCount into "12". changeAction runs only if the user
     * agrees to both questions.
     */
    public void changeMoves() {
        boolean test = false;
        //find out a source store
        if(test){System.out.println("... moves change started .......");}
        if(roomsCBM1.getSelectedId()==null){
            System.out.println("... there are no source store selected ......");
            frm.showInfoDialog(this, res.getString("noSource"));
            return;
        }
        if(roomsCBM.getSelectedId()==null){
            System.out.println("... there are no target store selected ......");
            frm.showInfoDialog(this, res.getString("noTarget"));
            return;
        }
        //get count of items in selected interval from selected store
        String query = sql.getMovesCount(roomsCBM1.getSelectedId(), fp.getFrom(), fp.getTo());
        if(test){System.out.println("..... \n"+ query);}
        ResultSet rs = sql.exeQuery(query);
        Vector v = sql.resultSetToVector(rs, true);
        if(test){System.out.println(".... count of moves is .... "+v.get(0));}

        // BigDecimal throws NumberFormatException if the text of the first value is not a number,
        // and that happens before any question is asked.
        BigDecimal count = new BigDecimal("" + v.get(0));
        String lab = res.getString("massCount");
        lab = lab.replaceAll(rep, "" + v.get(0));
        boolean result = new YesOrNo(sm.par, frm, res, "no", "yes", "question",
                        lab, "question.png",
                        false).action;
        // The second, fixed "really" question is asked only when the first was answered yes.
        if (result) {
            result = new YesOrNo(sm.par, frm, res, "no", "yes", "question",
                        "really", "question.png").action;
        }
        if (result) {
           changeAction();
        }
    }

    /**
     * The update statement is built from the selected ids and the range on the calling thread,
     * before the worker starts, so later changes to the combos do not affect it. Wait cursors go
     * on this panel and on sm. The worker then runs the update, shows the ready message, restores
     * the default cursors and hides dlg, in that order.
     */
    public void changeAction(){
        boolean test = false;
        if (test) {
            System.out.println("... action is started ....");
        }
        final String update = sql.changeMovesStore(roomsCBM1.getSelectedId(), roomsCBM.getSelectedId(), fp.getFrom(),
            fp.getTo()) + "";
        final JPanel p = this;
        if (test) {
            System.out.println("Update is .... \n" + update);
        }
         p.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
         sm.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
         final Dialogs dlg = new Dialogs(4, frm.res);
        // Start updating in a separate thread
        new Thread() {
            public void run() {
              sql.exeUpdate(update);
              frm.showInfoDialog(p, res.getString("ready"));
              p.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
              sm.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
              dlg.hide();

             }
        }.start();
    }

    /**
     * jPanel3 holds the two store combos, jPanel1 in row 1 holds the time panel, and jPanel2 in
     * row 2 holds the change and cancel buttons. Only jPanel3 has weighty 1, so it takes any extra
     * height.
     */
    private void initComponents() {
        jPanel1 = new JPanel();
        jPanel2 = new JPanel();
        jButton5 = new JButton();
        jButton6 = new JButton();
        jPanel3 = new JPanel();
        jLabel5 = new JLabel();
        jLabel3 = new JLabel();
        jComboBox1 = new JComboBox();
        jComboBox2 = new JComboBox();

        GridBagConstraints gridBagConstraints1;

        FormListener formListener = new FormListener();

        setLayout(new GridBagLayout());

        jPanel1.setLayout(new GridLayout());

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        add(jPanel1, gridBagConstraints1);

        jPanel2.setLayout(new GridBagLayout());

        jButton5.setFont(property.getButtonFont());
        jButton5.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/exit.gif")));
        jButton5.setText(Main.resources.getString("butCancel"));
        jButton5.addActionListener(formListener);

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 0.1;
        gridBagConstraints1.weighty = 0.1;
        jPanel2.add(jButton5, gridBagConstraints1);

        jButton6.setFont(property.getButtonFont());
        jButton6.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/moves.gif")));
        jButton6.setText(Main.resources.getString("change"));
        jButton6.addActionListener(formListener);

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 0.1;
        gridBagConstraints1.weighty = 0.1;
        jPanel2.add(jButton6, gridBagConstraints1);

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        add(jPanel2, gridBagConstraints1);

        jPanel3.setLayout(new GridBagLayout());

        jPanel3.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
        jLabel5.setFont(property.getTitle2Font());
        jLabel5.setText(Main.resources.getString("autenticStore"));

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.weightx = 0.2;
        gridBagConstraints1.insets = new Insets(0, 25, 0, 5);
        jPanel3.add(jLabel5, gridBagConstraints1);

        jLabel3.setFont(property.getTitle2Font());
        jLabel3.setText(Main.resources.getString("chgToStore"));

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridy = 4;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.weightx = 0.2;
        gridBagConstraints1.insets = new Insets(0, 25, 0, 5);
        jPanel3.add(jLabel3, gridBagConstraints1);

        jComboBox1.setFont(property.getInputFont());
        // Creates roomsCBM as a side effect. jComboBox1 sits in row 4 beside the chgToStore label.
        jComboBox1.setModel(getRoomsComboModel());

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridy = 4;
        gridBagConstraints1.gridwidth = 2;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.insets = new Insets(0, 5, 0, 25);
        jPanel3.add(jComboBox1, gridBagConstraints1);

        jComboBox2.setFont(property.getInputFont());
        // Creates roomsCBM1. jComboBox2 sits in row 3 beside the autenticStore label, above
        // jComboBox1.
        jComboBox2.setModel(getRoomsComboModel1());

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.gridwidth = 2;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.insets = new Insets(0, 5, 0, 25);
        jPanel3.add(jComboBox2, gridBagConstraints1);

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weighty = 1.0;
        add(jPanel3, gridBagConstraints1);

    }

    /**
     * One listener serves both buttons and dispatches by event source, and any other source is
     * ignored.
     */
    private class FormListener implements ActionListener {
        public void actionPerformed(ActionEvent evt) {
            if (evt.getSource() == jButton5) {
                MassMovesChange.this.jButton5ActionPerformed(evt);
            }
            else if (evt.getSource() == jButton6) {
                MassMovesChange.this.jButton6ActionPerformed(evt);
            }
        }
    }

    private void jButton6ActionPerformed(ActionEvent evt) {
        changeMoves();
    }

    /**
     * Only hides the dialog, whereas closing the window disposes it because of DISPOSE_ON_CLOSE.
     */
    private void jButton5ActionPerformed(ActionEvent evt) {
        d.hide();
    }

    // Variables declaration
    JButton jButton5;
    JButton jButton6;
    JComboBox jComboBox1;
    JComboBox jComboBox2;
    JLabel jLabel3;
    JLabel jLabel5;
    JPanel jPanel1;
    JPanel jPanel2;
    JPanel jPanel3;
    // End of variables declaration

}
