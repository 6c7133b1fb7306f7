package com.torvabex.gxgastro.gui.stores;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.Main;
import com.torvabex.gxgastro.gui.overriden.ResultSetComboBoxModel;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.services.SqlService;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;

/**
 * Stock-card panel: an item grid with moves and balance grids below it on the left, and a
 * scrollable detail and command column on the right, plus a menu bar for the hosting window.
 */
public class StoreItems extends JPanel {

    public SqlService sql = null;
    public ResourceBundle resources=null;
    /**
     * Table model for jTable1, the item grid. It must be assigned by getTableModel() before
     * initComponents reaches sst.activateTable.
     */
    public SortedResultSetTableModel sst = null;
    /**
     * Table model for jTable3, the balance grid, assigned by getTableModelb().
     */
    protected SortedResultSetTableModel sstb=null;
    /**
     * Table model for jTable2, the moves grid, assigned by getTableModelr().
     */
    public SortedResultSetTableModel sstm = null;
    /**
     * Combo-box model for jComboBox1, assigned by getProductTypeModel() and then bound with setCB.
     */
    public com.torvabex.gxgastro.gui.overriden.ResultSetComboBoxModel cbm = null;
    /**
     * Each panel gets its own AppProperties, and every font below is read from it once here. Font
     * objects are immutable, so later changes to property do not restyle components that are
     * already built.
     */
    public AppProperties property= new AppProperties();


    /**
     * Menu bar built in initComponents. It is public because the holder has to install it for its
     * accelerators to work.
     */
    public JMenuBar MainMenu;
    public JButton jButton1;
    public JButton jButton10;
    public JButton jButton11;
    public JButton jButton12;
    private JButton jButton13;
    public JButton jButton14;
    public JButton jButton15;
    public JButton jButton16;
    public JButton jButton17;
    public JButton jButton18;
    public JButton jButton19;
    private JButton jButton2;
    public JButton jButton20;
    private JButton jButton21;
    private JButton jButton22;
    public JButton jButton23;
    private JButton jButton24;
    private JButton jButton25;
    public JButton jButton26;
    private JButton jButton3;
    public JButton jButton4;
    public JButton jButton5;
    public JButton jButton6;
    private JButton jButton7;
    private JButton jButton8;
    private JButton jButton9;
    public JButton jButtonEnd;
    public JButton jButtonTest;
    protected JCheckBox jCheckBox1;
    private JCheckBox jCheckBox10;
    private JCheckBox jCheckBox11;
    protected JCheckBox jCheckBox2;
    private JCheckBox jCheckBox4;
    private JCheckBox jCheckBox5;
    private JCheckBox jCheckBox6;
    private JCheckBox jCheckBox7;
    private JCheckBox jCheckBox8;
    private JCheckBox jCheckBox9;
    public JComboBox jComboBox1;
    public JComboBox jComboBox2;
    public JComboBox jComboBox3;
    public JComboBox jComboBox4;
    protected JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel15;
    private JLabel jLabel16;
    protected JLabel jLabel18;
    protected JLabel jLabel19;
    private JLabel jLabel2;
    private JLabel jLabel20;
    private JLabel jLabel21;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JMenu jMenu1;
    public JMenu jMenu2;
    private JMenuItem jMenuItem1;
    private JMenuItem jMenuItem10;
    private JMenuItem jMenuItem11;
    private JMenuItem jMenuItem12;
    private JMenuItem jMenuItem13;
    private JMenuItem jMenuItem14;
    private JMenuItem jMenuItem15;
    private JMenuItem jMenuItem16;
    private JMenuItem jMenuItem2;
    private JMenuItem jMenuItem3;
    private JMenuItem jMenuItem4;
    private JMenuItem jMenuItem5;
    private JMenuItem jMenuItem6;
    private JMenuItem jMenuItem7;
    private JMenuItem jMenuItem8;
    private JMenuItem jMenuItem9;
    protected JPanel jPanel1;
    public JPanel jPanel10;
    private JPanel jPanel11;
    private JPanel jPanel12;
    public JPanel jPanel13;
    private JPanel jPanel14;
    public JPanel jPanel15;
    private JPanel jPanel16;
    private JPanel jPanel17;
    private JPanel jPanel18;
    private JPanel jPanel19;
    private JPanel jPanel2;
    private JPanel jPanel20;
    private JPanel jPanel21;
    private JPanel jPanel22;
    private JPanel jPanel23;
    private JPanel jPanel24;
    private JPanel jPanel3;
    public JPanel jPanel4;
    protected JPanel jPanel5;
    public JPanel jPanel6;
    private JPanel jPanel7;
    private JPanel jPanel8;
    private JPanel jPanel9;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JScrollPane jScrollPane3;
    private JScrollPane jScrollPane4;
    private JScrollPane jScrollPane5;
    private JSplitPane jSplitPane1;
    private JSplitPane jSplitPane2;
    private JSplitPane jSplitPane3;
    public JTable jTable1;
    protected JTable jTable2;
    private JTable jTable3;
    public JTextField jTextField1;
    public JTextField jTextField10;
    public JTextField jTextField11;
    public JTextField jTextField17;
    public JTextField jTextField2;
    public JTextField jTextField3;
    public JTextField jTextField6;
    public JTextField jTextField7;
    public JTextField jTextField8;
    public JTextField jTextField9;
    public JToggleButton jToggleButton1;
    public JToggleButton jToggleButton2;
    public JToggleButton jToggleButton3;
    public JToggleButton jToggleButton4;
    public JToggleButton jToggleButton5;
    public JToggleButton jToggleButton6;
    public JToggleButton jToggleButton7;
    public JToggleButton jToggleButton8;

    /** 
     * Builds the panel's components, layout, listeners and menus.
     */
    private void initComponents() {
        // Every component is created before any is configured or added. Later steps
        // cross-reference them freely, e.g. jPanel4.add(jPanel14) and jPanel8.add(jPanel23) use
        // panels that get no other setup here. Moving a constructor below its first use would pass
        // null to add().
        jPanel2 = new JPanel();
        jLabel5 = new JLabel();
        jPanel9 = new JPanel();
        jSplitPane1 = new JSplitPane();
        jPanel1 = new JPanel();
        jSplitPane2 = new JSplitPane();
        jScrollPane1 = new JScrollPane();
        jTable1 = new JTable();
        jPanel10 = new JPanel();
        jSplitPane3 = new JSplitPane();
        jPanel11 = new JPanel();
        jScrollPane5 = new JScrollPane();
        jTable3 = new JTable();
        jLabel8 = new JLabel();
        jPanel12 = new JPanel();
        jScrollPane3 = new JScrollPane();
        jTable2 = new JTable();
        jLabel2 = new JLabel();
        jPanel22 = new JPanel();
        jTextField17 = new JTextField();
        jButton13 = new JButton();
        jLabel1 = new JLabel();
        jButton7 = new JButton();
        jToggleButton5 = new JToggleButton();
        jToggleButton6 = new JToggleButton();
        jToggleButton7 = new JToggleButton();
        jScrollPane2 = new JScrollPane();
        jPanel8 = new JPanel();
        jPanel4 = new JPanel();
        jPanel13 = new JPanel();
        jCheckBox1 = new JCheckBox();
        jComboBox1 = new JComboBox<>();
        jButton8 = new JButton();
        jCheckBox2 = new JCheckBox();
        jPanel3 = new JPanel();
        jCheckBox6 = new JCheckBox();
        jCheckBox7 = new JCheckBox();
        jCheckBox8 = new JCheckBox();
        jCheckBox9 = new JCheckBox();
        jLabel13 = new JLabel();
        jPanel17 = new JPanel();
        jPanel14 = new JPanel();
        jPanel16 = new JPanel();
        jCheckBox4 = new JCheckBox();
        jCheckBox5 = new JCheckBox();
        jCheckBox10 = new JCheckBox();
        jCheckBox11 = new JCheckBox();
        jPanel18 = new JPanel();
        jLabel3 = new JLabel();
        jPanel19 = new JPanel();
        jToggleButton3 = new JToggleButton();
        jToggleButton1 = new JToggleButton();
        jButton22 = new JButton();
        jToggleButton4 = new JToggleButton();
        jToggleButton2 = new JToggleButton();
        jToggleButton8 = new JToggleButton();
        jPanel20 = new JPanel();
        jLabel12 = new JLabel();
        jComboBox4 = new JComboBox<>();
        jLabel20 = new JLabel();
        jButton21 = new JButton();
        jComboBox3 = new JComboBox<>();
        jLabel10 = new JLabel();
        jLabel19 = new JLabel();
        // The numeric inputs (jTextField11, 10, 9, 8, 6 and 7) come from SqlService.fg.numberField
        // with "0" as the argument. The text inputs jTextField1, 2 and 3 use plain new
        // JTextField(). Swapping a numeric one for a plain constructor changes what it is built
        // from.
        jTextField11 = SqlService.fg.numberField("0");
        jTextField10 = SqlService.fg.numberField("0");
        jLabel18 = new JLabel();
        jTextField9 = SqlService.fg.numberField("0");
        jTextField8 = SqlService.fg.numberField("0");
        jLabel16 = new JLabel();
        jLabel14 = new JLabel();
        jLabel11 = new JLabel();
        jLabel7 = new JLabel();
        jLabel6 = new JLabel();
        jLabel4 = new JLabel();
        jTextField1 = new JTextField();
        jTextField2 = new JTextField();
        jTextField3 = new JTextField();
        jTextField6 = SqlService.fg.numberField("0");
        jTextField7 = SqlService.fg.numberField("0");
        jLabel21 = new JLabel();
        jButton24 = new JButton();
        jPanel21 = new JPanel();
        jPanel24 = new JPanel();
        jButton25 = new JButton();
        jScrollPane4 = new JScrollPane();
        jPanel5 = new JPanel();
        jLabel15 = new JLabel();
        jPanel7 = new JPanel();
        jPanel6 = new JPanel();
        jButton1 = new JButton();
        jButton2 = new JButton();
        jButton3 = new JButton();
        jButton9 = new JButton();
        jButtonEnd = new JButton();
        jButton4 = new JButton();
        jButton5 = new JButton();
        jButton6 = new JButton();
        jButton11 = new JButton();
        jButton12 = new JButton();
        jButton14 = new JButton();
        jPanel15 = new JPanel();
        jButton15 = new JButton();
        jComboBox2 = new JComboBox<>();
        jButton16 = new JButton();
        jButton17 = new JButton();
        jButton18 = new JButton();
        jButtonTest = new JButton();
        jButton20 = new JButton();
        jButton19 = new JButton();
        jButton23 = new JButton();
        jButton10 = new JButton();
        jButton26 = new JButton();
        jPanel23 = new JPanel();
        MainMenu = new JMenuBar();
        jMenu1 = new JMenu();
        jMenuItem1 = new JMenuItem();
        jMenuItem2 = new JMenuItem();
        jMenuItem4 = new JMenuItem();
        jMenuItem5 = new JMenuItem();
        jMenu2 = new JMenu();
        jMenuItem3 = new JMenuItem();
        jMenuItem6 = new JMenuItem();
        jMenuItem7 = new JMenuItem();
        jMenuItem8 = new JMenuItem();
        jMenuItem9 = new JMenuItem();
        jMenuItem10 = new JMenuItem();
        jMenuItem11 = new JMenuItem();
        jMenuItem12 = new JMenuItem();
        jMenuItem13 = new JMenuItem();
        jMenuItem14 = new JMenuItem();
        jMenuItem15 = new JMenuItem();
        jMenuItem16 = new JMenuItem();

        setLayout(new GridBagLayout());

        jPanel2.setLayout(new GridBagLayout());

        // Disabling a container does not disable its children in Swing. jLabel5 inside stays
        // enabled and paints normally, so this call does not grey out the footer.
        jPanel2.setEnabled(false);
        jLabel5.setFont(property.getTitle2Font());
        jLabel5.setText("...");
        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.gridwidth = 2;
        jPanel2.add(jLabel5, gridBagConstraints1);

        GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.gridx = 0;
        gridBagConstraints2.gridy = 2;
        gridBagConstraints2.fill = GridBagConstraints.BOTH;
        add(jPanel2, gridBagConstraints2);

        jPanel9.setLayout(new GridBagLayout());

        jSplitPane1.setDividerSize(4);
        jPanel1.setLayout(new GridBagLayout());

        // Bevel type 1 is BevelBorder.LOWERED (0 would be RAISED). The other createBevelBorder(1)
        // calls in this method draw the same sunken edge.
        jPanel1.setBorder(BorderFactory.createBevelBorder(1));
        jSplitPane2.setDividerLocation(200);
        jSplitPane2.setDividerSize(4);
        // Orientation 0 is JSplitPane.VERTICAL_SPLIT. "Left" therefore means top and "right" means
        // bottom: the item grid sits above the moves/balance area in jPanel10. The divider starts
        // 200 px from the top. Resize weight 0.5 splits any change in height evenly, e.g. 100 px
        // of extra height gives each half 50 px.
        jSplitPane2.setOrientation(0);
        jSplitPane2.setResizeWeight(0.5);
        jScrollPane1.setBorder(BorderFactory.createBevelBorder(1));
        // Tooltips come from the Bubbles bundle and visible texts from Main.resources.
        // ResourceBundle caches loaded bundles, so the repeated getBundle calls do not reload the
        // file. A missing key makes getString throw MissingResourceException, which ends
        // initComponents part way through building the panel.
        jScrollPane1.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("storeItemsGrid"));
        jTable1.setModel(getTableModel());
        // sst is declared null and this line dereferences it, so it relies on getTableModel() on
        // the line above having assigned it. Keep setModel first; calling activateTable before it
        // would throw a NullPointerException.
        sst.activateTable(jTable1);
        jTable1.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("dataGrid"));
        jScrollPane1.setViewportView(jTable1);

        jSplitPane2.setLeftComponent(jScrollPane1);

        jPanel10.setLayout(new GridBagLayout());

        jSplitPane3.setDividerSize(4);
        // jSplitPane3 keeps the default horizontal orientation, with moves (jPanel12) on the left
        // and balance (jPanel11) on the right. Weight 0.85 hands 85% of any width change to the
        // left, e.g. 200 px more width gives 170 px to moves and 30 px to balance.
        jSplitPane3.setResizeWeight(0.85);
        jPanel11.setLayout(new GridBagLayout());

        jPanel11.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("balance"));
        jScrollPane5.setBorder(BorderFactory.createBevelBorder(1));
        jScrollPane5.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("balance"));
        jScrollPane5.setPreferredSize(new Dimension(150, 404));
        jTable3.setModel(getTableModelb());
        // Same ordering rule as for jTable1: sstb starts null and has to be assigned by
        // getTableModelb() above before activateTable runs. Note the pairing: sstb drives jTable3,
        // the balance grid, not jTable2.
        sstb.activateTable(jTable3);
        jTable3.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("dataGrid"));
        jScrollPane5.setViewportView(jTable3);

        GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
        // gridx stays RELATIVE. jScrollPane5 is the first child added to jPanel11, so it takes
        // column 0 of row 1 directly under jLabel8, and its weights let it fill the panel.
        gridBagConstraints3.gridy = 1;
        gridBagConstraints3.fill = GridBagConstraints.BOTH;
        gridBagConstraints3.weightx = 1.0;
        gridBagConstraints3.weighty = 1.0;
        jPanel11.add(jScrollPane5, gridBagConstraints3);

        jLabel8.setFont(property.getTitle2Font());
        jLabel8.setText(Main.resources.getString("balance"));
        GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
        gridBagConstraints4.gridx = 0;
        gridBagConstraints4.gridy = 0;
        gridBagConstraints4.weightx = 1.0;
        jPanel11.add(jLabel8, gridBagConstraints4);

        jSplitPane3.setRightComponent(jPanel11);

        jPanel12.setLayout(new GridBagLayout());

        jScrollPane3.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("selectedMoves"));
        jTable2.setModel(getTableModelr());
        // sstm starts null and has to be assigned by getTableModelr() on the previous line before
        // this call. sstm drives jTable2, the moves grid, so the "m" and "b" models map to tables
        // 2 and 3 respectively.
        sstm.activateTable(jTable2);
        jTable2.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("dataGrid"));
        jScrollPane3.setViewportView(jTable2);

        GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
        gridBagConstraints5.gridy = 1;
        gridBagConstraints5.fill = GridBagConstraints.BOTH;
        gridBagConstraints5.weightx = 1.0;
        gridBagConstraints5.weighty = 1.0;
        jPanel12.add(jScrollPane3, gridBagConstraints5);

        jLabel2.setFont(property.getTitle2Font());
        jLabel2.setText(Main.resources.getString("moves"));
        jLabel2.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("selectedMoves"));
        GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
        gridBagConstraints6.gridx = 0;
        gridBagConstraints6.gridy = 0;
        gridBagConstraints6.weightx = 1.0;
        jPanel12.add(jLabel2, gridBagConstraints6);

        jSplitPane3.setLeftComponent(jPanel12);

        GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
        gridBagConstraints7.fill = GridBagConstraints.BOTH;
        gridBagConstraints7.weightx = 1.0;
        gridBagConstraints7.weighty = 1.0;
        jPanel10.add(jSplitPane3, gridBagConstraints7);

        jSplitPane2.setRightComponent(jPanel10);

        GridBagConstraints gridBagConstraints8 = new GridBagConstraints();
        gridBagConstraints8.gridx = 0;
        gridBagConstraints8.gridy = 1;
        // REMAINDER makes jSplitPane2 the last cell of row 1, spanning all columns of jPanel1. Its
        // full weights give it all spare space in jPanel1.
        gridBagConstraints8.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints8.fill = GridBagConstraints.BOTH;
        gridBagConstraints8.weightx = 1.0;
        gridBagConstraints8.weighty = 1.0;
        jPanel1.add(jSplitPane2, gridBagConstraints8);

        // jPanel22 is the toolbar row above the item grid. Columns run 0 jToggleButton6, 1
        // jToggleButton5, 2 jToggleButton7, 3 search field, 4 find, 5 title, 6 refresh, following
        // gridx rather than the order of the add calls below.
        jPanel22.setLayout(new GridBagLayout());

        jTextField17.setFont(property.getInputFont());
        jTextField17.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("searchField"));
        jTextField17.setAlignmentX(1.5F);
        jTextField17.setMinimumSize(new Dimension(25, 19));
        // The search field is the only toolbar child with weightx, so it absorbs all spare width.
        // With fill HORIZONTAL it grows from its 100 px preferred width, and it can shrink to 25
        // px before the row overflows.
        jTextField17.setPreferredSize(new Dimension(100, 19));
        GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
        gridBagConstraints9.gridx = 3;
        gridBagConstraints9.gridy = 0;
        gridBagConstraints9.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints9.weightx = 1.0;
        gridBagConstraints9.insets = new Insets(1, 1, 1, 1);
        jPanel22.add(jTextField17, gridBagConstraints9);

        jButton13.setFont(property.getTitle2Font());
        // The leading slash makes the image path absolute, so it resolves the same even from a
        // subclass in another package. If the image is not on the classpath, getResource returns
        // null and new ImageIcon(null URL) throws, stopping the panel build.
        jButton13.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/book.gif")));
        jButton13.setText(Main.resources.getString("find"));
        jButton13.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("filters"));
        // Etched type 0 is EtchedBorder.RAISED. jButton7 uses the same border style.
        jButton13.setBorder(BorderFactory.createEtchedBorder(0));
        jButton13.setMargin(new Insets(2, 20, 2, 20));
        jButton13.setMinimumSize(new Dimension(78, 19));
        jButton13.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton13ActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints10 = new GridBagConstraints();
        gridBagConstraints10.gridx = 4;
        gridBagConstraints10.gridy = 0;
        gridBagConstraints10.fill = GridBagConstraints.BOTH;
        jPanel22.add(jButton13, gridBagConstraints10);

        jLabel1.setFont(property.getTitle1Font());
        // 0 is SwingConstants.CENTER, which centres the grid title within its cell.
        jLabel1.setHorizontalAlignment(0);
        jLabel1.setText(Main.resources.getString("stockCards"));
        jLabel1.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("storeItemsGrid"));
        GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
        gridBagConstraints11.gridx = 5;
        gridBagConstraints11.gridy = 0;
        gridBagConstraints11.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints11.insets = new Insets(0, 5, 0, 5);
        jPanel22.add(jLabel1, gridBagConstraints11);

        jButton7.setFont(property.getTitle2Font());
        jButton7.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/refresh.gif")));
        jButton7.setText(Main.resources.getString("refresh"));
        jButton7.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("refresh"));
        jButton7.setBorder(BorderFactory.createEtchedBorder(0));
        jButton7.setMargin(new Insets(2, 20, 2, 20));
        jButton7.setMinimumSize(new Dimension(84, 19));
        jButton7.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints12 = new GridBagConstraints();
        gridBagConstraints12.gridx = 6;
        gridBagConstraints12.gridy = 0;
        gridBagConstraints12.fill = GridBagConstraints.BOTH;
        jPanel22.add(jButton7, gridBagConstraints12);

        jToggleButton5.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/fast.png")));
        // Starts selected, so the selected icon slow.png is what the user sees first, and fast.png
        // appears only after deselecting. Code reading isSelected() before any click gets true.
        jToggleButton5.setSelected(true);
        jToggleButton5.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("searchMode"));
        jToggleButton5.setMargin(new Insets(0, 0, 0, 0));
        jToggleButton5.setSelectedIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/slow.png")));
        jToggleButton5.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jToggleButton5ActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints13 = new GridBagConstraints();
        gridBagConstraints13.gridx = 1;
        gridBagConstraints13.gridy = 0;
        jPanel22.add(jToggleButton5, gridBagConstraints13);

        jToggleButton6.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/hotsync_busy.png")));
        jToggleButton6.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("hideMoves"));
        jToggleButton6.setMargin(new Insets(0, 0, 0, 0));
        jToggleButton6.setSelectedIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/hotsync.png")));
        // jToggleButton6 has both an item listener and an action listener. On a mouse click the
        // item event (selection change) fires before the action event. A programmatic setSelected
        // fires only the item event, so only jToggleButton6ItemStateChanged sees changes made from
        // code.
        jToggleButton6.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent evt) {
                jToggleButton6ItemStateChanged(evt);
            }
        });
        jToggleButton6.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jToggleButton6ActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints14 = new GridBagConstraints();
        gridBagConstraints14.gridx = 0;
        gridBagConstraints14.gridy = 0;
        jPanel22.add(jToggleButton6, gridBagConstraints14);

        jToggleButton7.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/box2.png")));
        jToggleButton7.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("inactive2"));
        jToggleButton7.setMargin(new Insets(0, 0, 0, 0));
        jToggleButton7.setSelectedIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/box.png")));
        jToggleButton7.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jToggleButton7ActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints15 = new GridBagConstraints();
        gridBagConstraints15.gridx = 2;
        gridBagConstraints15.gridy = 0;
        jPanel22.add(jToggleButton7, gridBagConstraints15);

        // gridx is left RELATIVE. Row 0 of jPanel1 is still empty, so jPanel22 takes column 0
        // above jSplitPane2 in row 1. It has no weight, so extra height always goes to the split
        // pane.
        GridBagConstraints gridBagConstraints16 = new GridBagConstraints();
        gridBagConstraints16.gridy = 0;
        gridBagConstraints16.fill = GridBagConstraints.BOTH;
        jPanel1.add(jPanel22, gridBagConstraints16);

        jSplitPane1.setLeftComponent(jPanel1);

        // The minimum width of 370 px keeps jSplitPane1's divider from squeezing the detail column
        // (jScrollPane2) narrower than 370 px when the user drags it.
        jScrollPane2.setMaximumSize(new Dimension(370, 32767));
        jScrollPane2.setMinimumSize(new Dimension(370, 22));
        jPanel8.setLayout(new GridBagLayout());

        // Rows of jPanel4 follow gridy, not the order of the add calls: 0 header (jPanel18), 1
        // field grid (jPanel20), 5 flags (jPanel16), 6 jPanel21, 7 weights (jPanel24), 8 work
        // rooms (jPanel3), 10 product type (jPanel13), 12 filler (jPanel14). The unused row
        // numbers 2-4, 9 and 11 take no space. To insert a section, pick a free gridy rather than
        // moving code.
        jPanel4.setLayout(new GridBagLayout());

        jPanel13.setLayout(new GridBagLayout());

        jCheckBox1.setFont(property.getTitle2Font());
        jCheckBox1.setText(Main.resources.getString("recept"));
        jCheckBox1.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jCheckBox1ActionPerformed(evt);
            }
        });

        // Default constraints leave gridx and gridy RELATIVE. As the first child of jPanel13 the
        // checkbox takes row 0, column 0, beside jCheckBox2 at column 1 and jButton8 at column 2.
        jPanel13.add(jCheckBox1, new GridBagConstraints());

        jComboBox1.setFont(property.getMonoFont());
        jComboBox1.setModel(getProductTypeModel());
        // cbm is declared null and used right after jComboBox1.setModel(getProductTypeModel()), so
        // that call has to leave cbm assigned. Keep the two lines in this order.
        cbm.setCB(jComboBox1);
        jComboBox1.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jComboBox1ActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints17 = new GridBagConstraints();
        gridBagConstraints17.gridx = 0;
        gridBagConstraints17.gridy = 1;
        gridBagConstraints17.gridwidth = 2;
        gridBagConstraints17.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints17.weightx = 1.0;
        jPanel13.add(jComboBox1, gridBagConstraints17);

        jButton8.setFont(property.getButtonFont());
        jButton8.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/book.gif")));
        jButton8.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("receiptFace"));
        jButton8.setBorder(null);
        // -1 is DebugGraphics.NONE_OPTION, turning debug graphics off for this button. jButton22,
        // jButton21 and jButton24 pass the same value.
        jButton8.setDebugGraphicsOptions(-1);
        jButton8.setMargin(new Insets(0, 0, 0, 0));
        jButton8.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints18 = new GridBagConstraints();
        gridBagConstraints18.gridx = 2;
        gridBagConstraints18.gridy = 0;
        gridBagConstraints18.anchor = GridBagConstraints.EAST;
        gridBagConstraints18.insets = new Insets(0, 12, 0, 0);
        jPanel13.add(jButton8, gridBagConstraints18);

        jCheckBox2.setFont(property.getTitle2Font());
        jCheckBox2.setText(Main.resources.getString("bourani"));
        jCheckBox2.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jCheckBox2ActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints19 = new GridBagConstraints();
        gridBagConstraints19.gridx = 1;
        gridBagConstraints19.gridy = 0;
        jPanel13.add(jCheckBox2, gridBagConstraints19);

        GridBagConstraints gridBagConstraints20 = new GridBagConstraints();
        gridBagConstraints20.gridx = 0;
        gridBagConstraints20.gridy = 10;
        gridBagConstraints20.gridwidth = 5;
        gridBagConstraints20.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints20.insets = new Insets(0, 10, 0, 12);
        // Product-type block at jPanel4 row 10, spanning all five columns with a 12 px right inset
        // like the field grid.
        jPanel4.add(jPanel13, gridBagConstraints20);

        jPanel3.setLayout(new GridBagLayout());

        jPanel3.setBorder(BorderFactory.createBevelBorder(1));
        jCheckBox6.setFont(property.getTitle2Font());
        jCheckBox6.setText("...");
        GridBagConstraints gridBagConstraints21 = new GridBagConstraints();
        gridBagConstraints21.gridx = 0;
        gridBagConstraints21.gridy = 1;
        gridBagConstraints21.fill = GridBagConstraints.BOTH;
        gridBagConstraints21.weightx = 1.0;
        gridBagConstraints21.insets = new Insets(0, 10, 0, 10);
        jPanel3.add(jCheckBox6, gridBagConstraints21);

        jCheckBox7.setFont(property.getTitle2Font());
        jCheckBox7.setText("...");
        GridBagConstraints gridBagConstraints22 = new GridBagConstraints();
        gridBagConstraints22.gridx = 1;
        gridBagConstraints22.gridy = 1;
        gridBagConstraints22.fill = GridBagConstraints.BOTH;
        gridBagConstraints22.weightx = 1.0;
        gridBagConstraints22.insets = new Insets(0, 2, 0, 10);
        jPanel3.add(jCheckBox7, gridBagConstraints22);

        jCheckBox8.setFont(property.getTitle2Font());
        jCheckBox8.setText("...");
        GridBagConstraints gridBagConstraints23 = new GridBagConstraints();
        gridBagConstraints23.gridx = 0;
        gridBagConstraints23.gridy = 2;
        gridBagConstraints23.fill = GridBagConstraints.BOTH;
        gridBagConstraints23.weightx = 1.0;
        gridBagConstraints23.insets = new Insets(0, 10, 0, 10);
        jPanel3.add(jCheckBox8, gridBagConstraints23);

        jCheckBox9.setFont(property.getTitle2Font());
        jCheckBox9.setText("...");
        GridBagConstraints gridBagConstraints24 = new GridBagConstraints();
        gridBagConstraints24.gridx = 1;
        gridBagConstraints24.gridy = 2;
        gridBagConstraints24.fill = GridBagConstraints.BOTH;
        gridBagConstraints24.weightx = 1.0;
        gridBagConstraints24.insets = new Insets(0, 2, 0, 10);
        jPanel3.add(jCheckBox9, gridBagConstraints24);

        jLabel13.setFont(property.getTitle2Font());
        jLabel13.setText(Main.resources.getString("workRooms"));
        GridBagConstraints gridBagConstraints25 = new GridBagConstraints();
        gridBagConstraints25.gridx = 0;
        gridBagConstraints25.gridy = 0;
        gridBagConstraints25.gridwidth = 2;
        gridBagConstraints25.insets = new Insets(0, 10, 0, 15);
        jPanel3.add(jLabel13, gridBagConstraints25);

        // Rows 1 and columns 0 mean GridLayout puts all children in a single row with one
        // equal-width column per child.
        jPanel17.setLayout(new GridLayout(1, 0));

        GridBagConstraints gridBagConstraints26 = new GridBagConstraints();
        gridBagConstraints26.gridx = 0;
        gridBagConstraints26.gridy = 3;
        gridBagConstraints26.gridwidth = 2;
        gridBagConstraints26.fill = GridBagConstraints.BOTH;
        gridBagConstraints26.weightx = 1.0;
        gridBagConstraints26.weighty = 1.0;
        gridBagConstraints26.insets = new Insets(6, 0, 0, 0);
        jPanel3.add(jPanel17, gridBagConstraints26);

        GridBagConstraints gridBagConstraints27 = new GridBagConstraints();
        gridBagConstraints27.gridx = 0;
        gridBagConstraints27.gridy = 8;
        gridBagConstraints27.gridwidth = 5;
        gridBagConstraints27.fill = GridBagConstraints.BOTH;
        gridBagConstraints27.insets = new Insets(3, 7, 3, 7);
        // Work-room block at row 8: a title in row 0, four checkboxes in a 2 x 2 grid in rows 1-2,
        // and jPanel17 in row 3 spanning both columns with full weight.
        jPanel4.add(jPanel3, gridBagConstraints27);

        GridBagConstraints gridBagConstraints28 = new GridBagConstraints();
        gridBagConstraints28.gridx = 0;
        gridBagConstraints28.gridy = 12;
        gridBagConstraints28.gridwidth = 5;
        gridBagConstraints28.fill = GridBagConstraints.BOTH;
        gridBagConstraints28.weightx = 1.0;
        gridBagConstraints28.weighty = 1.0;
        // jPanel14 is the only child of jPanel4 with weighty, so it takes all spare height and
        // keeps every other row at its preferred height, packed toward the top. Giving another row
        // a weighty would pull space away from it.
        jPanel4.add(jPanel14, gridBagConstraints28);

        jPanel16.setLayout(new GridBagLayout());

        jCheckBox4.setFont(property.getTitle2Font());
        jCheckBox4.setText(Main.resources.getString("discountDeny"));
        jCheckBox4.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("itemFixPrice"));
        jCheckBox4.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jCheckBox4ActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints29 = new GridBagConstraints();
        gridBagConstraints29.gridx = 0;
        gridBagConstraints29.gridy = 0;
        gridBagConstraints29.fill = GridBagConstraints.BOTH;
        gridBagConstraints29.weightx = 1.0;
        gridBagConstraints29.insets = new Insets(0, 10, 0, 3);
        jPanel16.add(jCheckBox4, gridBagConstraints29);

        jCheckBox5.setFont(property.getTitle2Font());
        jCheckBox5.setText(Main.resources.getString("duty"));
        GridBagConstraints gridBagConstraints30 = new GridBagConstraints();
        gridBagConstraints30.gridx = 1;
        gridBagConstraints30.gridy = 0;
        gridBagConstraints30.fill = GridBagConstraints.BOTH;
        gridBagConstraints30.weightx = 1.0;
        gridBagConstraints30.insets = new Insets(0, 0, 0, 5);
        jPanel16.add(jCheckBox5, gridBagConstraints30);

        jCheckBox10.setFont(property.getTitle2Font());
        jCheckBox10.setText(Main.resources.getString("noTaxAndGo"));
        jCheckBox10.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jCheckBox10ActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints31 = new GridBagConstraints();
        gridBagConstraints31.gridx = 0;
        gridBagConstraints31.gridy = 1;
        gridBagConstraints31.fill = GridBagConstraints.BOTH;
        gridBagConstraints31.weightx = 1.0;
        gridBagConstraints31.insets = new Insets(0, 10, 0, 3);
        jPanel16.add(jCheckBox10, gridBagConstraints31);

        jCheckBox11.setFont(property.getTitle2Font());
        jCheckBox11.setText(Main.resources.getString("inActive"));
        jCheckBox11.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("inactive"));
        jCheckBox11.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jCheckBox11ActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints32 = new GridBagConstraints();
        gridBagConstraints32.gridx = 1;
        gridBagConstraints32.gridy = 1;
        gridBagConstraints32.fill = GridBagConstraints.BOTH;
        gridBagConstraints32.weightx = 1.0;
        gridBagConstraints32.insets = new Insets(0, 0, 0, 5);
        jPanel16.add(jCheckBox11, gridBagConstraints32);

        GridBagConstraints gridBagConstraints33 = new GridBagConstraints();
        gridBagConstraints33.gridx = 0;
        gridBagConstraints33.gridy = 5;
        gridBagConstraints33.gridwidth = 5;
        gridBagConstraints33.fill = GridBagConstraints.BOTH;
        gridBagConstraints33.insets = new Insets(0, 10, 0, 15);
        // Flags block at row 5: a 2 x 2 checkbox grid. Both columns carry weightx 1.0, so they
        // share the width evenly.
        jPanel4.add(jPanel16, gridBagConstraints33);

        jPanel18.setLayout(new GridBagLayout());

        jLabel3.setFont(property.getTitle1Font());
        jLabel3.setText(Main.resources.getString("stockCardDetail"));
        jLabel3.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("itemDetail"));
        GridBagConstraints gridBagConstraints34 = new GridBagConstraints();
        gridBagConstraints34.gridx = 0;
        gridBagConstraints34.gridy = 0;
        gridBagConstraints34.weightx = 1.0;
        gridBagConstraints34.insets = new Insets(4, 4, 4, 4);
        jPanel18.add(jLabel3, gridBagConstraints34);

        jPanel19.setLayout(new GridBagLayout());

        jToggleButton3.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/panvicka2.png")));
        jToggleButton3.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("addItemInfo"));
        jToggleButton3.setMargin(new Insets(0, 0, 0, 0));
        jToggleButton3.setSelectedIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/panvicka.png")));
        jToggleButton3.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jToggleButton3ActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints35 = new GridBagConstraints();
        gridBagConstraints35.gridx = 0;
        gridBagConstraints35.gridy = 0;
        jPanel19.add(jToggleButton3, gridBagConstraints35);

        jToggleButton1.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/hotsync_busy.png")));
        jToggleButton1.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("itemMovesBut"));
        jToggleButton1.setMargin(new Insets(0, 0, 0, 0));
        jToggleButton1.setSelectedIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/hotsync.png")));
        // This button has only an item listener, so jToggleButton1ItemStateChanged runs for user
        // clicks and also for any programmatic setSelected. Toggles wired only with action
        // listeners (5, 7, 3, 4, 2, 8) do not react when code changes their state.
        jToggleButton1.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent evt) {
                jToggleButton1ItemStateChanged(evt);
            }
        });

        GridBagConstraints gridBagConstraints36 = new GridBagConstraints();
        gridBagConstraints36.gridx = 1;
        gridBagConstraints36.gridy = 0;
        jPanel19.add(jToggleButton1, gridBagConstraints36);

        jButton22.setFont(property.getButtonFont());
        jButton22.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/klipper_dock.png")));
        jButton22.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("timePanel"));
        jButton22.setDebugGraphicsOptions(-1);
        jButton22.setDefaultCapable(false);
        jButton22.setMargin(new Insets(0, 0, 0, 0));
        jButton22.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton22ActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints37 = new GridBagConstraints();
        gridBagConstraints37.gridx = 2;
        gridBagConstraints37.gridy = 0;
        gridBagConstraints37.weightx = 0.01;
        jPanel19.add(jButton22, gridBagConstraints37);

        jToggleButton4.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/klipper_dock_gray.png")));
        // Starts selected like jToggleButton5: the coloured klipper_dock.png shows at startup, and
        // the gray icon marks the deselected state.
        jToggleButton4.setSelected(true);
        jToggleButton4.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("timePanel"));
        jToggleButton4.setMargin(new Insets(0, 0, 0, 0));
        jToggleButton4.setSelectedIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/klipper_dock.png")));
        jToggleButton4.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jToggleButton4ActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints38 = new GridBagConstraints();
        gridBagConstraints38.gridx = 3;
        gridBagConstraints38.gridy = 0;
        jPanel19.add(jToggleButton4, gridBagConstraints38);

        jToggleButton2.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/one_row.png")));
        jToggleButton2.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("blazonReport"));
        jToggleButton2.setMargin(new Insets(0, 0, 0, 0));
        jToggleButton2.setSelectedIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/more_rows.png")));
        jToggleButton2.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jToggleButton2ActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints39 = new GridBagConstraints();
        gridBagConstraints39.gridx = 4;
        gridBagConstraints39.gridy = 0;
        jPanel19.add(jToggleButton2, gridBagConstraints39);

        jToggleButton8.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/calculator2.gif")));
        jToggleButton8.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("addItemInfo"));
        jToggleButton8.setMargin(new Insets(0, 0, 0, 0));
        jToggleButton8.setSelectedIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/calculator.gif")));
        jToggleButton8.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jToggleButton8ActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints40 = new GridBagConstraints();
        gridBagConstraints40.gridx = 5;
        gridBagConstraints40.gridy = 0;
        jPanel19.add(jToggleButton8, gridBagConstraints40);

        // Default constraints leave gridx and gridy RELATIVE. Row 0 already holds jLabel3 in
        // column 0, so jPanel19 lands in column 1 of the same row. jLabel3 carries the weightx, so
        // the button strip stays at preferred size against the right edge.
        jPanel18.add(jPanel19, new GridBagConstraints());

        GridBagConstraints gridBagConstraints41 = new GridBagConstraints();
        // gridx and gridy stay RELATIVE. No earlier child of jPanel4 used REMAINDER, so
        // GridBagLayout starts this one at row 0, column 0. REMAINDER then stretches it across all
        // five columns above jPanel20.
        gridBagConstraints41.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints41.fill = GridBagConstraints.BOTH;
        jPanel4.add(jPanel18, gridBagConstraints41);

        // jPanel20 is a five-column grid. Labels sit in column 0, spanning up to three columns,
        // and inputs start at column 1, 2 or 3 and span to column 4. Column 3 gets weight 1.0 from
        // the two combo boxes. Wider spans with 0.5 or 0.7 add nothing to columns that already
        // carry 1.0, so spare width goes to column 3 and the labels keep their preferred width.
        jPanel20.setLayout(new GridBagLayout());

        jLabel12.setFont(property.getTitle2Font());
        jLabel12.setText(Main.resources.getString("taxRateInput"));
        GridBagConstraints gridBagConstraints42 = new GridBagConstraints();
        gridBagConstraints42.gridx = 0;
        gridBagConstraints42.gridy = 11;
        gridBagConstraints42.gridwidth = 3;
        gridBagConstraints42.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints42.insets = new Insets(0, 10, 0, 15);
        jPanel20.add(jLabel12, gridBagConstraints42);

        jComboBox4.setFont(property.getInputFont());
        jComboBox4.setModel(getTaxModel2());
        GridBagConstraints gridBagConstraints43 = new GridBagConstraints();
        gridBagConstraints43.gridx = 3;
        gridBagConstraints43.gridy = 11;
        gridBagConstraints43.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints43.weightx = 1.0;
        gridBagConstraints43.insets = new Insets(0, 5, 0, 5);
        jPanel20.add(jComboBox4, gridBagConstraints43);

        // Style 0 is Font.PLAIN. This label alone uses a fixed 10-point Dialog font instead of one
        // from property, so changes to the AppProperties fonts do not reach it.
        jLabel20.setFont(new Font("Dialog", 0, 10));
        jLabel20.setText("...");
        GridBagConstraints gridBagConstraints44 = new GridBagConstraints();
        gridBagConstraints44.gridx = 4;
        gridBagConstraints44.gridy = 11;
        gridBagConstraints44.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints44.insets = new Insets(0, 4, 0, 12);
        jPanel20.add(jLabel20, gridBagConstraints44);

        jButton21.setFont(property.getButtonFont());
        jButton21.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/tax_rates.png")));
        jButton21.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("VATface"));
        jButton21.setBorder(null);
        jButton21.setDebugGraphicsOptions(-1);
        jButton21.setDefaultCapable(false);
        jButton21.setMargin(new Insets(0, 0, 0, 0));
        jButton21.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton21ActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints45 = new GridBagConstraints();
        gridBagConstraints45.gridx = 4;
        gridBagConstraints45.gridy = 10;
        gridBagConstraints45.insets = new Insets(0, 4, 0, 12);
        jPanel20.add(jButton21, gridBagConstraints45);

        jComboBox3.setFont(property.getInputFont());
        jComboBox3.setModel(getTaxModel());
        jComboBox3.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("selVat"));
        GridBagConstraints gridBagConstraints46 = new GridBagConstraints();
        gridBagConstraints46.gridx = 3;
        gridBagConstraints46.gridy = 10;
        gridBagConstraints46.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints46.weightx = 1.0;
        gridBagConstraints46.insets = new Insets(0, 5, 0, 5);
        jPanel20.add(jComboBox3, gridBagConstraints46);

        jLabel10.setFont(property.getTitle2Font());
        jLabel10.setText(Main.resources.getString("taxRate"));
        GridBagConstraints gridBagConstraints47 = new GridBagConstraints();
        gridBagConstraints47.gridx = 0;
        gridBagConstraints47.gridy = 10;
        gridBagConstraints47.gridwidth = 3;
        gridBagConstraints47.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints47.insets = new Insets(0, 10, 0, 15);
        jPanel20.add(jLabel10, gridBagConstraints47);

        jLabel19.setFont(property.getTitle2Font());
        jLabel19.setText(Main.resources.getString("mealWeight"));
        GridBagConstraints gridBagConstraints48 = new GridBagConstraints();
        gridBagConstraints48.gridx = 0;
        gridBagConstraints48.gridy = 9;
        gridBagConstraints48.gridwidth = 3;
        gridBagConstraints48.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints48.insets = new Insets(0, 10, 0, 15);
        jPanel20.add(jLabel19, gridBagConstraints48);

        jTextField11.setFont(property.getInputFont());
        jTextField11.setHorizontalAlignment(SwingConstants.RIGHT);
        GridBagConstraints gridBagConstraints49 = new GridBagConstraints();
        gridBagConstraints49.gridx = 3;
        gridBagConstraints49.gridy = 9;
        gridBagConstraints49.gridwidth = 2;
        gridBagConstraints49.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints49.weightx = 0.5;
        // Inputs spanning to column 4 use a right inset of 12. Where column 4 holds its own
        // component (jButton24, jButton21, jLabel20), that component's right inset is also 12, so
        // all right edges in jPanel20 line up.
        gridBagConstraints49.insets = new Insets(0, 0, 0, 12);
        jPanel20.add(jTextField11, gridBagConstraints49);

        jTextField10.setFont(property.getInputFont());
        jTextField10.setHorizontalAlignment(SwingConstants.RIGHT);
        GridBagConstraints gridBagConstraints50 = new GridBagConstraints();
        gridBagConstraints50.gridx = 3;
        gridBagConstraints50.gridy = 8;
        gridBagConstraints50.gridwidth = 2;
        gridBagConstraints50.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints50.weightx = 0.5;
        gridBagConstraints50.insets = new Insets(0, 0, 0, 12);
        jPanel20.add(jTextField10, gridBagConstraints50);

        jLabel18.setFont(property.getTitle2Font());
        jLabel18.setText(Main.resources.getString("cookTime"));
        GridBagConstraints gridBagConstraints51 = new GridBagConstraints();
        gridBagConstraints51.gridx = 0;
        gridBagConstraints51.gridy = 8;
        gridBagConstraints51.gridwidth = 3;
        gridBagConstraints51.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints51.insets = new Insets(0, 10, 0, 15);
        jPanel20.add(jLabel18, gridBagConstraints51);

        jTextField9.setFont(property.getInputFont());
        jTextField9.setHorizontalAlignment(SwingConstants.RIGHT);
        GridBagConstraints gridBagConstraints52 = new GridBagConstraints();
        gridBagConstraints52.gridx = 3;
        gridBagConstraints52.gridy = 7;
        gridBagConstraints52.gridwidth = 2;
        gridBagConstraints52.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints52.weightx = 0.5;
        gridBagConstraints52.insets = new Insets(0, 0, 0, 12);
        jPanel20.add(jTextField9, gridBagConstraints52);

        jTextField8.setFont(property.getInputFont());
        jTextField8.setHorizontalAlignment(SwingConstants.RIGHT);
        GridBagConstraints gridBagConstraints53 = new GridBagConstraints();
        gridBagConstraints53.gridx = 3;
        gridBagConstraints53.gridy = 6;
        gridBagConstraints53.gridwidth = 2;
        gridBagConstraints53.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints53.weightx = 0.5;
        gridBagConstraints53.insets = new Insets(0, 0, 0, 12);
        jPanel20.add(jTextField8, gridBagConstraints53);

        jLabel16.setFont(property.getTitle2Font());
        jLabel16.setText(Main.resources.getString("buyPrice"));
        GridBagConstraints gridBagConstraints54 = new GridBagConstraints();
        gridBagConstraints54.gridx = 0;
        gridBagConstraints54.gridy = 6;
        gridBagConstraints54.gridwidth = 3;
        gridBagConstraints54.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints54.insets = new Insets(0, 10, 0, 15);
        jPanel20.add(jLabel16, gridBagConstraints54);

        jLabel14.setFont(property.getTitle2Font());
        jLabel14.setText(Main.resources.getString("minRate"));
        GridBagConstraints gridBagConstraints55 = new GridBagConstraints();
        gridBagConstraints55.gridx = 0;
        gridBagConstraints55.gridy = 5;
        gridBagConstraints55.gridwidth = 3;
        gridBagConstraints55.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints55.insets = new Insets(0, 10, 0, 15);
        jPanel20.add(jLabel14, gridBagConstraints55);

        jLabel11.setFont(property.getTitle2Font());
        jLabel11.setText(Main.resources.getString("selPrice"));
        GridBagConstraints gridBagConstraints56 = new GridBagConstraints();
        gridBagConstraints56.gridx = 0;
        gridBagConstraints56.gridy = 4;
        gridBagConstraints56.gridwidth = 3;
        gridBagConstraints56.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints56.insets = new Insets(0, 10, 0, 15);
        jPanel20.add(jLabel11, gridBagConstraints56);

        jLabel7.setFont(property.getTitle2Font());
        jLabel7.setText(Main.resources.getString("EAN"));
        GridBagConstraints gridBagConstraints57 = new GridBagConstraints();
        gridBagConstraints57.gridx = 0;
        gridBagConstraints57.gridy = 3;
        gridBagConstraints57.gridwidth = 2;
        gridBagConstraints57.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints57.insets = new Insets(0, 10, 0, 15);
        jPanel20.add(jLabel7, gridBagConstraints57);

        jLabel6.setFont(property.getTitle2Font());
        jLabel6.setText(Main.resources.getString("unit"));
        GridBagConstraints gridBagConstraints58 = new GridBagConstraints();
        gridBagConstraints58.gridx = 0;
        gridBagConstraints58.gridy = 2;
        gridBagConstraints58.gridwidth = 3;
        gridBagConstraints58.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints58.insets = new Insets(0, 10, 0, 15);
        jPanel20.add(jLabel6, gridBagConstraints58);

        jLabel4.setFont(property.getTitle2Font());
        jLabel4.setText(Main.resources.getString("nameItems"));
        GridBagConstraints gridBagConstraints59 = new GridBagConstraints();
        gridBagConstraints59.gridx = 0;
        gridBagConstraints59.gridy = 1;
        gridBagConstraints59.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints59.insets = new Insets(0, 10, 0, 15);
        jPanel20.add(jLabel4, gridBagConstraints59);

        jTextField1.setFont(property.getInputFont());
        GridBagConstraints gridBagConstraints60 = new GridBagConstraints();
        gridBagConstraints60.gridx = 1;
        gridBagConstraints60.gridy = 1;
        gridBagConstraints60.gridwidth = 4;
        gridBagConstraints60.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints60.weightx = 0.7;
        gridBagConstraints60.insets = new Insets(0, 0, 0, 12);
        jPanel20.add(jTextField1, gridBagConstraints60);

        jTextField2.setFont(property.getInputFont());
        GridBagConstraints gridBagConstraints61 = new GridBagConstraints();
        gridBagConstraints61.gridx = 3;
        gridBagConstraints61.gridy = 2;
        gridBagConstraints61.gridwidth = 2;
        gridBagConstraints61.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints61.weightx = 0.7;
        gridBagConstraints61.insets = new Insets(0, 0, 0, 12);
        jPanel20.add(jTextField2, gridBagConstraints61);

        jTextField3.setFont(property.getInputFont());
        GridBagConstraints gridBagConstraints62 = new GridBagConstraints();
        gridBagConstraints62.gridx = 2;
        gridBagConstraints62.gridy = 3;
        gridBagConstraints62.gridwidth = 3;
        gridBagConstraints62.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints62.weightx = 0.5;
        gridBagConstraints62.insets = new Insets(0, 0, 0, 12);
        jPanel20.add(jTextField3, gridBagConstraints62);

        jTextField6.setFont(property.getInputFont());
        jTextField6.setHorizontalAlignment(SwingConstants.RIGHT);
        jTextField6.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jTextField6ActionPerformed(evt);
            }
        });
        // jTextField6 reacts both to Enter and to losing focus. Enter does not move focus, so
        // pressing Enter and then tabbing away runs jTextField6ActionPerformed and then
        // jTextField6FocusLost for the same value. Both paths must give the same result when run
        // back to back.
        jTextField6.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent evt) {
                jTextField6FocusLost(evt);
            }
        });

        GridBagConstraints gridBagConstraints63 = new GridBagConstraints();
        gridBagConstraints63.gridx = 3;
        gridBagConstraints63.gridy = 4;
        // This is the only numeric field one column wide, with no right inset: jButton24 occupies
        // column 4 of row 4 beside it and provides the 12 px right margin.
        gridBagConstraints63.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints63.weightx = 0.5;
        jPanel20.add(jTextField6, gridBagConstraints63);

        jTextField7.setFont(property.getInputFont());
        jTextField7.setHorizontalAlignment(SwingConstants.RIGHT);
        // jTextField7 has no focus listener. A value typed and then left by Tab or a mouse click
        // does not reach jTextField7ActionPerformed; only Enter triggers it.
        jTextField7.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jTextField7ActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints64 = new GridBagConstraints();
        gridBagConstraints64.gridx = 3;
        gridBagConstraints64.gridy = 5;
        gridBagConstraints64.gridwidth = 2;
        gridBagConstraints64.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints64.weightx = 0.5;
        gridBagConstraints64.insets = new Insets(0, 0, 0, 12);
        jPanel20.add(jTextField7, gridBagConstraints64);

        jLabel21.setFont(property.getTitle2Font());
        jLabel21.setText(Main.resources.getString("minimum"));
        GridBagConstraints gridBagConstraints65 = new GridBagConstraints();
        gridBagConstraints65.gridx = 0;
        gridBagConstraints65.gridy = 7;
        gridBagConstraints65.gridwidth = 3;
        gridBagConstraints65.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints65.insets = new Insets(0, 10, 0, 15);
        jPanel20.add(jLabel21, gridBagConstraints65);

        jButton24.setFont(property.getButtonFont());
        jButton24.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/right.gif")));
        jButton24.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("transferPrice"));
        jButton24.setBorder(null);
        jButton24.setDebugGraphicsOptions(-1);
        jButton24.setDefaultCapable(false);
        jButton24.setMargin(new Insets(0, 0, 0, 0));
        jButton24.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton24ActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints66 = new GridBagConstraints();
        gridBagConstraints66.gridx = 4;
        gridBagConstraints66.gridy = 4;
        gridBagConstraints66.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints66.insets = new Insets(0, 4, 0, 12);
        jPanel20.add(jButton24, gridBagConstraints66);

        GridBagConstraints gridBagConstraints67 = new GridBagConstraints();
        gridBagConstraints67.gridx = 0;
        gridBagConstraints67.gridy = 1;
        gridBagConstraints67.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints67.fill = GridBagConstraints.BOTH;
        gridBagConstraints67.weightx = 1.0;
        // REMAINDER plus weightx 1.0 makes the field grid span the whole width of jPanel4 in row
        // 1, right under the header.
        jPanel4.add(jPanel20, gridBagConstraints67);

        jPanel21.setLayout(new GridBagLayout());

        GridBagConstraints gridBagConstraints68 = new GridBagConstraints();
        gridBagConstraints68.gridx = 0;
        gridBagConstraints68.gridy = 6;
        gridBagConstraints68.gridwidth = 5;
        gridBagConstraints68.fill = GridBagConstraints.BOTH;
        gridBagConstraints68.insets = new Insets(0, 10, 0, 15);
        jPanel4.add(jPanel21, gridBagConstraints68);

        jPanel24.setLayout(new GridBagLayout());

        jPanel24.setBorder(BorderFactory.createBevelBorder(1));
        // A fixed preferred size replaces what GridBagLayout would compute from jPanel24's
        // children, so jPanel4 plans this row as 110 px high whatever jPanel24 contains. The width
        // still follows jPanel4 because of fill BOTH.
        jPanel24.setPreferredSize(new Dimension(104, 110));
        jButton25.setText(Main.resources.getString("editWeights"));
        jButton25.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton25ActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints69 = new GridBagConstraints();
        gridBagConstraints69.gridx = 0;
        gridBagConstraints69.gridy = 2;
        gridBagConstraints69.fill = GridBagConstraints.BOTH;
        jPanel24.add(jButton25, gridBagConstraints69);

        jScrollPane4.setMinimumSize(new Dimension(150, 90));
        // Equal minimum and preferred sizes keep jScrollPane4 at 150 x 90 whenever jPanel24 has
        // room. Its 0.5 weights let it grow past that when jPanel24 is larger.
        jScrollPane4.setPreferredSize(new Dimension(150, 90));
        GridBagConstraints gridBagConstraints70 = new GridBagConstraints();
        gridBagConstraints70.gridx = 0;
        gridBagConstraints70.gridy = 1;
        gridBagConstraints70.fill = GridBagConstraints.BOTH;
        gridBagConstraints70.weightx = 0.5;
        gridBagConstraints70.weighty = 0.5;
        jPanel24.add(jScrollPane4, gridBagConstraints70);

        GridBagConstraints gridBagConstraints71 = new GridBagConstraints();
        gridBagConstraints71.gridx = 0;
        gridBagConstraints71.gridy = 7;
        gridBagConstraints71.gridwidth = 5;
        gridBagConstraints71.fill = GridBagConstraints.BOTH;
        gridBagConstraints71.insets = new Insets(3, 7, 3, 7);
        jPanel4.add(jPanel24, gridBagConstraints71);

        GridBagConstraints gridBagConstraints72 = new GridBagConstraints();
        gridBagConstraints72.gridx = 0;
        gridBagConstraints72.gridy = 0;
        gridBagConstraints72.fill = GridBagConstraints.BOTH;
        // jPanel8 has a single column. A column takes the largest weightx of its cells and, being
        // alone, receives all spare width anyway, so 2.0 versus 1.0 here changes nothing.
        gridBagConstraints72.weightx = 2.0;
        jPanel8.add(jPanel4, gridBagConstraints72);

        jPanel5.setLayout(new GridBagLayout());

        jLabel15.setFont(property.getTitle1Font());
        jLabel15.setText("...");
        GridBagConstraints gridBagConstraints73 = new GridBagConstraints();
        gridBagConstraints73.gridx = 0;
        gridBagConstraints73.gridy = 0;
        gridBagConstraints73.gridwidth = 3;
        gridBagConstraints73.insets = new Insets(4, 4, 4, 4);
        jPanel5.add(jLabel15, gridBagConstraints73);

        GridBagConstraints gridBagConstraints74 = new GridBagConstraints();
        gridBagConstraints74.gridx = 0;
        gridBagConstraints74.gridy = 1;
        gridBagConstraints74.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints74.weightx = 1.0;
        gridBagConstraints74.insets = new Insets(0, 10, 0, 12);
        jPanel8.add(jPanel5, gridBagConstraints74);

        jPanel7.setLayout(new GridBagLayout());

        GridBagConstraints gridBagConstraints75 = new GridBagConstraints();
        gridBagConstraints75.gridx = 0;
        gridBagConstraints75.gridy = 2;
        gridBagConstraints75.fill = GridBagConstraints.BOTH;
        gridBagConstraints75.weightx = 1.0;
        // jPanel7 and jPanel23 are the only rows of jPanel8 with weighty, 1.0 and 0.1. Extra
        // height is split about 10:1, e.g. 110 px extra gives 100 px to jPanel7 and 10 px to
        // jPanel23. This applies only when the viewport of jScrollPane2 is taller than jPanel8's
        // preferred height.
        gridBagConstraints75.weighty = 1.0;
        jPanel8.add(jPanel7, gridBagConstraints75);

        // Button rows in jPanel6 follow gridy: 0 jPanel15, 2 Test and prices, 3
        // stocking/weights/recover, 5 print and the cell pairs at columns 1 and 2, 6
        // export/import, 9 delete/copy/add, 10 find/save/cancel. Rows 1, 4, 7 and 8 are empty and
        // collapse.
        jPanel6.setLayout(new GridBagLayout());

        jButton1.setFont(property.getButtonFont());
        jButton1.setText(Main.resources.getString("butSave"));
        jButton1.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("saveWarning"));
        jButton1.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints76 = new GridBagConstraints();
        gridBagConstraints76.gridx = 1;
        gridBagConstraints76.gridy = 10;
        gridBagConstraints76.fill = GridBagConstraints.BOTH;
        // Every button in jPanel6 uses the same 0.1 weights, so spare space is split evenly. The
        // six populated rows 2, 3, 5, 6, 9 and 10 each take a sixth of any extra height, e.g. 60
        // px extra gives 10 px per row, and the three columns share extra width equally. jPanel15
        // has no weight and keeps its preferred height.
        gridBagConstraints76.weightx = 0.1;
        gridBagConstraints76.weighty = 0.1;
        jPanel6.add(jButton1, gridBagConstraints76);

        jButton2.setFont(property.getButtonFont());
        jButton2.setText(Main.resources.getString("add"));
        jButton2.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("addStoreItem"));
        jButton2.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints77 = new GridBagConstraints();
        gridBagConstraints77.gridx = 2;
        gridBagConstraints77.gridy = 9;
        gridBagConstraints77.fill = GridBagConstraints.BOTH;
        gridBagConstraints77.weightx = 0.1;
        gridBagConstraints77.weighty = 0.1;
        jPanel6.add(jButton2, gridBagConstraints77);

        jButton3.setFont(property.getButtonFont());
        jButton3.setText(Main.resources.getString("butDelete"));
        jButton3.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("delete"));
        jButton3.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints78 = new GridBagConstraints();
        gridBagConstraints78.gridx = 0;
        gridBagConstraints78.gridy = 9;
        gridBagConstraints78.fill = GridBagConstraints.BOTH;
        gridBagConstraints78.weightx = 0.1;
        gridBagConstraints78.weighty = 0.1;
        jPanel6.add(jButton3, gridBagConstraints78);

        jButton9.setFont(property.getButtonFont());
        jButton9.setText(Main.resources.getString("find"));
        jButton9.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("refresh"));
        jButton9.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton9ActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints79 = new GridBagConstraints();
        gridBagConstraints79.gridx = 0;
        gridBagConstraints79.gridy = 10;
        gridBagConstraints79.fill = GridBagConstraints.BOTH;
        gridBagConstraints79.weightx = 0.1;
        gridBagConstraints79.weighty = 0.1;
        jPanel6.add(jButton9, gridBagConstraints79);

        jButtonEnd.setFont(property.getButtonFont());
        jButtonEnd.setText(Main.resources.getString("butCancel"));
        jButtonEnd.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("exit2"));
        jButtonEnd.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButtonEndActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints80 = new GridBagConstraints();
        gridBagConstraints80.gridx = 2;
        gridBagConstraints80.gridy = 10;
        gridBagConstraints80.fill = GridBagConstraints.BOTH;
        gridBagConstraints80.weightx = 0.1;
        gridBagConstraints80.weighty = 0.1;
        jPanel6.add(jButtonEnd, gridBagConstraints80);

        jButton4.setFont(property.getButtonFont());
        jButton4.setText(Main.resources.getString("prices"));
        jButton4.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints81 = new GridBagConstraints();
        gridBagConstraints81.gridx = 2;
        gridBagConstraints81.gridy = 2;
        gridBagConstraints81.fill = GridBagConstraints.BOTH;
        gridBagConstraints81.weightx = 0.1;
        gridBagConstraints81.weighty = 0.1;
        jPanel6.add(jButton4, gridBagConstraints81);

        jButton5.setFont(property.getButtonFont());
        jButton5.setText(Main.resources.getString("balancies"));
        jButton5.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("itemBalanciesForm"));
        jButton5.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints82 = new GridBagConstraints();
        gridBagConstraints82.gridx = 2;
        gridBagConstraints82.gridy = 5;
        gridBagConstraints82.fill = GridBagConstraints.BOTH;
        gridBagConstraints82.weightx = 0.1;
        gridBagConstraints82.weighty = 0.1;
        jPanel6.add(jButton5, gridBagConstraints82);

        jButton6.setFont(property.getButtonFont());
        jButton6.setText(Main.resources.getString("receptures"));
        jButton6.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("receips2"));
        jButton6.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints83 = new GridBagConstraints();
        gridBagConstraints83.gridx = 1;
        gridBagConstraints83.gridy = 5;
        gridBagConstraints83.fill = GridBagConstraints.BOTH;
        gridBagConstraints83.weightx = 0.1;
        gridBagConstraints83.weighty = 0.1;
        jPanel6.add(jButton6, gridBagConstraints83);

        jButton11.setFont(property.getButtonFont());
        jButton11.setText(Main.resources.getString("print"));
        jButton11.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton11ActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints84 = new GridBagConstraints();
        gridBagConstraints84.gridx = 0;
        gridBagConstraints84.gridy = 5;
        gridBagConstraints84.fill = GridBagConstraints.BOTH;
        gridBagConstraints84.weightx = 0.1;
        gridBagConstraints84.weighty = 0.1;
        jPanel6.add(jButton11, gridBagConstraints84);

        jButton12.setFont(property.getButtonFont());
        jButton12.setText(Main.resources.getString("copy2"));
        jButton12.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("itemCopy"));
        jButton12.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton12ActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints85 = new GridBagConstraints();
        gridBagConstraints85.gridx = 1;
        gridBagConstraints85.gridy = 9;
        gridBagConstraints85.fill = GridBagConstraints.BOTH;
        gridBagConstraints85.weightx = 0.1;
        gridBagConstraints85.weighty = 0.1;
        jPanel6.add(jButton12, gridBagConstraints85);

        jButton14.setFont(property.getButtonFont());
        jButton14.setText(Main.resources.getString("vouchers"));
        jButton14.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("itmeVoucherBand"));
        jButton14.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton14ActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints86 = new GridBagConstraints();
        gridBagConstraints86.gridx = 1;
        gridBagConstraints86.gridy = 5;
        gridBagConstraints86.fill = GridBagConstraints.BOTH;
        gridBagConstraints86.weightx = 0.1;
        gridBagConstraints86.weighty = 0.1;
        jPanel6.add(jButton14, gridBagConstraints86);

        jPanel15.setLayout(new GridBagLayout());

        jButton15.setFont(property.getButtonFont());
        jButton15.setText(Main.resources.getString("storeChange"));
        jButton15.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("moveStoreChg"));
        jButton15.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton15ActionPerformed(evt);
            }
        });

        // Default constraints again: first child of jPanel15, so row 0, column 0, left of
        // jComboBox2. jButton16 and jButton17 below span both columns in rows 1 and 3.
        jPanel15.add(jButton15, new GridBagConstraints());

        jComboBox2.setFont(property.getInputFont());
        jComboBox2.setModel(getRoomsComboModel());
        GridBagConstraints gridBagConstraints87 = new GridBagConstraints();
        gridBagConstraints87.gridx = 1;
        gridBagConstraints87.gridy = 0;
        gridBagConstraints87.fill = GridBagConstraints.BOTH;
        jPanel15.add(jComboBox2, gridBagConstraints87);

        jButton16.setFont(property.getButtonFont());
        jButton16.setText(Main.resources.getString("sourceStoreChange"));
        jButton16.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("moveSourceStoreChg"));
        jButton16.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton16ActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints88 = new GridBagConstraints();
        gridBagConstraints88.gridx = 0;
        gridBagConstraints88.gridy = 1;
        gridBagConstraints88.gridwidth = 2;
        gridBagConstraints88.fill = GridBagConstraints.BOTH;
        gridBagConstraints88.weightx = 0.1;
        gridBagConstraints88.weighty = 0.1;
        jPanel15.add(jButton16, gridBagConstraints88);

        jButton17.setFont(property.getButtonFont());
        jButton17.setText(Main.resources.getString("itemChange"));
        jButton17.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("storeItemChg"));
        jButton17.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton17ActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints89 = new GridBagConstraints();
        gridBagConstraints89.gridx = 0;
        gridBagConstraints89.gridy = 3;
        gridBagConstraints89.gridwidth = 2;
        gridBagConstraints89.fill = GridBagConstraints.BOTH;
        gridBagConstraints89.weightx = 0.1;
        gridBagConstraints89.weighty = 0.1;
        jPanel15.add(jButton17, gridBagConstraints89);

        GridBagConstraints gridBagConstraints90 = new GridBagConstraints();
        gridBagConstraints90.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints90.fill = GridBagConstraints.BOTH;
        // RELATIVE placement plus REMAINDER: no earlier child of jPanel6 used REMAINDER, so
        // jPanel15 goes to row 0 and spans every button column, above the grid of buttons that
        // start at row 2.
        jPanel6.add(jPanel15, gridBagConstraints90);

        jButton18.setFont(property.getButtonFont());
        jButton18.setText(Main.resources.getString("stocking"));
        jButton18.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("itemStocking"));
        jButton18.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton18ActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints91 = new GridBagConstraints();
        gridBagConstraints91.gridx = 0;
        gridBagConstraints91.gridy = 3;
        gridBagConstraints91.fill = GridBagConstraints.BOTH;
        gridBagConstraints91.weightx = 0.1;
        gridBagConstraints91.weighty = 0.1;
        jPanel6.add(jButton18, gridBagConstraints91);

        jButtonTest.setFont(property.getButtonFont());
        // The only caption here that is not taken from Main.resources; it shows the literal "Test"
        // in every locale.
        jButtonTest.setText("Test");
        jButtonTest.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButtonTestActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints92 = new GridBagConstraints();
        gridBagConstraints92.gridx = 0;
        gridBagConstraints92.gridy = 2;
        gridBagConstraints92.fill = GridBagConstraints.BOTH;
        gridBagConstraints92.weightx = 0.1;
        gridBagConstraints92.weighty = 0.1;
        jPanel6.add(jButtonTest, gridBagConstraints92);

        jButton20.setFont(property.getButtonFont());
        jButton20.setText(Main.resources.getString("balRecover2"));
        jButton20.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("pricesRecover"));
        jButton20.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton20ActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints93 = new GridBagConstraints();
        gridBagConstraints93.gridx = 2;
        gridBagConstraints93.gridy = 3;
        gridBagConstraints93.fill = GridBagConstraints.BOTH;
        gridBagConstraints93.weightx = 0.1;
        gridBagConstraints93.weighty = 0.1;
        jPanel6.add(jButton20, gridBagConstraints93);

        jButton19.setFont(property.getButtonFont());
        jButton19.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/floppy_16.png")));
        jButton19.setText(Main.resources.getString("export"));
        jButton19.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton19ActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints94 = new GridBagConstraints();
        gridBagConstraints94.gridx = 0;
        gridBagConstraints94.gridy = 6;
        gridBagConstraints94.fill = GridBagConstraints.BOTH;
        gridBagConstraints94.weightx = 0.1;
        gridBagConstraints94.weighty = 0.1;
        jPanel6.add(jButton19, gridBagConstraints94);

        jButton23.setFont(property.getButtonFont());
        jButton23.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/folderov16.png")));
        jButton23.setText(Main.resources.getString("import"));
        jButton23.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton23ActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints95 = new GridBagConstraints();
        gridBagConstraints95.gridx = 1;
        gridBagConstraints95.gridy = 6;
        gridBagConstraints95.fill = GridBagConstraints.BOTH;
        gridBagConstraints95.weightx = 0.1;
        gridBagConstraints95.weighty = 0.1;
        jPanel6.add(jButton23, gridBagConstraints95);

        jButton10.setFont(property.getButtonFont());
        jButton10.setText(Main.resources.getString("change2"));
        jButton10.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton10ActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints96 = new GridBagConstraints();
        gridBagConstraints96.gridx = 2;
        gridBagConstraints96.gridy = 5;
        gridBagConstraints96.fill = GridBagConstraints.BOTH;
        gridBagConstraints96.weightx = 0.1;
        gridBagConstraints96.weighty = 0.1;
        jPanel6.add(jButton10, gridBagConstraints96);

        jButton26.setFont(property.getButtonFont());
        jButton26.setText(Main.resources.getString("weightStocking"));
        jButton26.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("itemStocking"));
        jButton26.setMinimumSize(new Dimension(100, 25));
        // Minimum and preferred both 100 x 25 keep this button from collapsing below that size in
        // jPanel6. The 0.1 weights still let it grow with its row and column.
        jButton26.setPreferredSize(new Dimension(100, 25));
        jButton26.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton26ActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints97 = new GridBagConstraints();
        gridBagConstraints97.gridx = 1;
        gridBagConstraints97.gridy = 3;
        gridBagConstraints97.fill = GridBagConstraints.BOTH;
        gridBagConstraints97.weightx = 0.1;
        gridBagConstraints97.weighty = 0.1;
        jPanel6.add(jButton26, gridBagConstraints97);

        GridBagConstraints gridBagConstraints98 = new GridBagConstraints();
        gridBagConstraints98.gridx = 0;
        gridBagConstraints98.gridy = 5;
        gridBagConstraints98.fill = GridBagConstraints.BOTH;
        gridBagConstraints98.weightx = 1.0;
        jPanel8.add(jPanel6, gridBagConstraints98);

        GridBagConstraints gridBagConstraints99 = new GridBagConstraints();
        gridBagConstraints99.gridx = 0;
        gridBagConstraints99.gridy = 3;
        gridBagConstraints99.fill = GridBagConstraints.BOTH;
        gridBagConstraints99.weightx = 1.0;
        gridBagConstraints99.weighty = 0.1;
        jPanel8.add(jPanel23, gridBagConstraints99);

        jScrollPane2.setViewportView(jPanel8);

        jSplitPane1.setRightComponent(jScrollPane2);

        GridBagConstraints gridBagConstraints100 = new GridBagConstraints();
        gridBagConstraints100.fill = GridBagConstraints.BOTH;
        gridBagConstraints100.weightx = 1.0;
        gridBagConstraints100.weighty = 1.0;
        jPanel9.add(jSplitPane1, gridBagConstraints100);

        GridBagConstraints gridBagConstraints101 = new GridBagConstraints();
        gridBagConstraints101.gridx = 0;
        gridBagConstraints101.gridy = 0;
        gridBagConstraints101.fill = GridBagConstraints.BOTH;
        gridBagConstraints101.weightx = 1.0;
        gridBagConstraints101.weighty = 0.5;
        // jPanel9 is the only child of this panel with weighty, so it receives all extra height.
        // The 0.5 does not halve anything; jPanel2 in row 2 stays at its preferred height. Row 1
        // is empty and collapses.
        add(jPanel9, gridBagConstraints101);

        jMenu1.setText(Main.resources.getString("resources"));
        jMenu1.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jMenu1ActionPerformed(evt);
            }
        });

        // Ctrl+N, Ctrl+Delete and Ctrl+S mirror the add, delete and save buttons. Each menu item
        // calls its own handler, not the button's.
        jMenuItem1.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N, ActionEvent.CTRL_MASK));
        jMenuItem1.setText(Main.resources.getString("add"));
        jMenuItem1.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("addStoreItem"));
        jMenuItem1.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jMenuItem1ActionPerformed(evt);
            }
        });

        jMenu1.add(jMenuItem1);

        // Delete needs Ctrl, so a plain Delete keeps editing text fields instead of removing the
        // selected item.
        jMenuItem2.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, ActionEvent.CTRL_MASK));
        jMenuItem2.setText(Main.resources.getString("butDelete"));
        jMenuItem2.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("delete"));
        jMenuItem2.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jMenuItem2ActionPerformed(evt);
            }
        });

        jMenu1.add(jMenuItem2);

        jMenuItem4.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, ActionEvent.CTRL_MASK));
        jMenuItem4.setText(Main.resources.getString("butSave"));
        jMenuItem4.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("saveWarning"));
        jMenuItem4.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jMenuItem4ActionPerformed(evt);
            }
        });

        jMenu1.add(jMenuItem4);

        // Escape has no modifier, so it triggers cancel from any focused component in the window
        // unless that component consumes the key first, e.g. an open combo-box popup.
        jMenuItem5.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0));
        jMenuItem5.setText(Main.resources.getString("butCancel"));
        jMenuItem5.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("exit2"));
        jMenuItem5.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jMenuItem5ActionPerformed(evt);
            }
        });

        jMenu1.add(jMenuItem5);

        // The accelerators below belong to MainMenu's items and respond only while MainMenu is
        // installed in a window's menu bar. This panel builds MainMenu but does not add it to
        // itself.
        MainMenu.add(jMenu1);

        jMenu2.setText(Main.resources.getString("functions"));
        jMenuItem3.setText(Main.resources.getString("balRecover"));
        jMenuItem3.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("pricesRecover"));
        jMenuItem3.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jMenuItem3ActionPerformed(evt);
            }
        });

        jMenu2.add(jMenuItem3);

        jMenuItem6.setText(Main.resources.getString("balRecoverAll"));
        jMenuItem6.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("pricesRecoverGrid"));
        jMenuItem6.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jMenuItem6ActionPerformed(evt);
            }
        });

        jMenu2.add(jMenuItem6);

        jMenuItem7.setText(Main.resources.getString("byIncomeSetPrice"));
        jMenuItem7.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("incomePrices"));
        jMenuItem7.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jMenuItem7ActionPerformed(evt);
            }
        });

        jMenu2.add(jMenuItem7);

        jMenuItem8.setText(Main.resources.getString("negBalTitle"));
        jMenuItem8.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jMenuItem8ActionPerformed(evt);
            }
        });

        jMenu2.add(jMenuItem8);

        jMenuItem9.setText(Main.resources.getString("zeroStock"));
        jMenuItem9.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jMenuItem9ActionPerformed(evt);
            }
        });

        jMenu2.add(jMenuItem9);

        jMenuItem10.setText(Main.resources.getString("refreshBuyPrices"));
        jMenuItem10.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jMenuItem10ActionPerformed(evt);
            }
        });

        jMenu2.add(jMenuItem10);

        jMenuItem11.setText(Main.resources.getString("refreshBuyPrice"));
        jMenuItem11.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jMenuItem11ActionPerformed(evt);
            }
        });

        jMenu2.add(jMenuItem11);

        jMenuItem12.setText(Main.resources.getString("setSpecPrice"));
        jMenuItem12.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jMenuItem12ActionPerformed(evt);
            }
        });

        jMenu2.add(jMenuItem12);

        jMenuItem13.setText(Main.resources.getString("multiplyPrices"));
        jMenuItem13.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jMenuItem13ActionPerformed(evt);
            }
        });

        jMenu2.add(jMenuItem13);

        jMenuItem14.setText(Main.resources.getString("printLabel"));
        jMenuItem14.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jMenuItem14ActionPerformed(evt);
            }
        });

        jMenu2.add(jMenuItem14);

        jMenuItem15.setText(Main.resources.getString("setWorkRoom"));
        jMenuItem15.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jMenuItem15ActionPerformed(evt);
            }
        });

        jMenu2.add(jMenuItem15);

        jMenuItem16.setText(Main.resources.getString("replaceString"));
        jMenuItem16.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jMenuItem16ActionPerformed(evt);
            }
        });

        jMenu2.add(jMenuItem16);

        MainMenu.add(jMenu2);

    }

}
