/*
 * A Swing panel for picking a table in a room. A combo box lists the rooms, and the TableSelector
 * panel in jPanel1 draws the table buttons of the selected room. When the room changes, the panel
 * is cleared and redrawn, the tables in res are colored, the tables in reserve get an icon, and
 * click listeners are added to the new buttons. A click copies room, table and seats into
 * whichever text fields were given, stores the table id, applies the visibility flags and notifies
 * ao. initComponents must run first in every constructor because it creates cbm, which the later
 * setup steps read.
 */
package com.torvabex.gxgastro.gui.reservation;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.Main;
import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.adminrooms.TableButton;
import com.torvabex.gxgastro.gui.config.ConFunctions;
import com.torvabex.gxgastro.gui.config.Configurator;
import com.torvabex.gxgastro.gui.orders.second.AddOrders;
import com.torvabex.gxgastro.gui.orders.second.NewOrder2;
import com.torvabex.gxgastro.gui.overriden.ResultSetComboBoxModel;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class TableSelectorDialog extends javax.swing.JPanel {
    SqlService sql;
    AppProperties property = new AppProperties();
    public ResultSetComboBoxModel cbm = null;
    public String room;
    JTextField roomField = null;
    JTextField tableField = null;
    JTextField seatsField = null;
    Container dialog = null;
    Vector data = null;
    /**
     * Tables passed to colorTables in colorize, which shows them in light red; only the first
     * three constructors set it.
     */
    public Vector res = null;
    int pos;
    /**
     * -1 means no table is chosen. The click handler sets it to the button's id and Cancel resets
     * it to -1.
     */
    public int id = -1;
    /**
     * Visibility applied on a table click to dialog, ts and pan in that order. While ts and pan
     * both still refer to this panel, visPanel2 is applied last and overrides visPanel, so the
     * panel stays visible by default.
     */
    public boolean visDial = false;
    public boolean visPanel = false;
    public boolean visPanel2 = true;
    public TableSelectorDialog ts = this;
    public JPanel pan = this;
    public AddOrders ao = null;
    /**
     * Tables that reservation() marks with the reservation icon; while it is null, no icon is set.
     */
    public Vector reserve = null;
    public MainFrame frm;
    /**
     * The most recently clicked table button; butActions clears it each time the buttons are
     * redrawn.
     */
    public TableButton selButton = null;

    /**
     * Creates new form TableSelectorDialog
     */
    public TableSelectorDialog(SqlService sqlService, JTextField roomText, JTextField tableText, JTextField seatsText,
                               Container dialog, Vector values, int pos, Vector reservations, MainFrame frm) {
        // The text fields, data and pos are used only by the click handler in butActions. room
        // keeps the room field's text at construction, for setRoom.
        sql = sqlService;
        room = roomText.getText();
        roomField = roomText;
        tableField = tableText;
        this.dialog = dialog;
        this.seatsField = seatsText;
        this.data = values;
        this.pos = pos;
        this.res = reservations;
        this.frm = frm;

        // initComponents builds jComboBox1 and assigns cbm through getRoomsComboModel; initCB
        // dereferences cbm, so the order matters.
        this.initComponents();
        initCB();
    }
    /**
     * Preselects the configured most used room before initCB draws it, and hides the user-switch
     * button.
     */
    public TableSelectorDialog(SqlService sqlService,  Container dialog, Vector reservations, MainFrame frm) {
        sql = sqlService;
        this.dialog = dialog;
        this.res = reservations;
        this.frm = frm;

        this.initComponents();
        this.setMostUsedRoom();
        initCB();
        this.jButton16.setVisible(false);
    }

    /**
     * Preselects the room with roomID; if no selection results, initCB falls back to the
     * configured room and then to the first entry.
     */
    public TableSelectorDialog(SqlService sqlService,  Container dialog, Vector reservations,Object roomID,  MainFrame frm) {
        sql = sqlService;
        this.dialog = dialog;
        this.res = reservations;
        this.frm = frm;

        this.initComponents();
        this.cbm.setSelectedId(roomID);
        initCB();
        this.jButton16.setVisible(false);
    }
    
    /**
     * Does not call initCB, so this variant registers its own room listener, which redraws and
     * rewires the buttons but never colors them. res and reserve stay null here.
     */
    public TableSelectorDialog(SqlService sqlService,  Container dialog, MainFrame frm) {
        sql = sqlService;
        this.dialog = dialog;
        this.frm = frm;

        this.initComponents();
        this.jComboBox1.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                   Integer id = (Integer) cbm.getSelectedId();
                   jPanel1.removeAll();
                   ((TableSelector) jPanel1).drawTables(sql.getAllTablesFromRoom(id));
                   butActions();
                }
            });
        this.setMostUsedRoom();
        this.jComboBox1.requestFocus();
        this.jButton16.setVisible(false);
    }
    /**
     * Selects the room whose id is stored in the MOST_USE_ROOM integer parameter of the
     * Configurator.
     */
    public void setMostUsedRoom()  {
        Configurator configurator = new Configurator();
        cbm.setSelectedId(new Integer(configurator.getIntPar(configurator.MOST_USE_ROOM)));
    }

    /**
     * Keeps an existing selection, otherwise tries the configured most used room id, otherwise the
     * first entry. With no rooms at all it shows a warning through frm and returns false, drawing
     * nothing and adding no listener. Otherwise it draws, colors and wires the current room, adds
     * a listener that repeats those steps on every room change, and returns true.
     */
    public boolean initCB() {
        boolean test = false;
        if (cbm.getSelectedId() == null) {
            cbm.setSelectedId(new Configurator().getMostUseRoomId());
        };
        if (cbm.getSelectedId() == null && cbm.getSize() > 0) {
                this.jComboBox1.setSelectedIndex(0);
        };
        if (cbm.getSize() == 0) {
            if (test)  System.out.println(".... test if frm and res is null" + frm);
            frm.showWarningDialog(this,  frm.res.getString("noRoomForVetier"));
             return false;
        };
        ((TableSelector) jPanel1).drawTables(sql.getAllTablesFromRoom((Integer) cbm.getSelectedId()));
        // Coloring runs after drawTables because it works on the buttons just drawn. butActions
        // runs last so its listeners attach to the current buttons.
        this.colorize();
        this.butActions();
        this.jComboBox1.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                   Integer id = (Integer) cbm.getSelectedId();
                   // removeAll drops the previous room's buttons. With no selected id the panel
                   // stays empty, but colorize and butActions still run.
                   jPanel1.removeAll();
                   if (id != null) ((TableSelector) jPanel1).drawTables(sql.getAllTablesFromRoom(id));
                   colorize();
                   butActions();
                }
            });
        this.jComboBox1.requestFocus();
        return true;
    }

    /**
     * When cf.isBit(1, 4) is true, only the rooms returned by getAllowedRooms for
     * SqlService.userId are listed; otherwise every room that has tables. The model is also stored
     * in cbm, which the rest of the class reads.
     */
    public  ComboBoxModel getRoomsComboModel() {
        ConFunctions cf = new ConFunctions(sql);
        if (cf.isBit(1, 4)) {
            cbm = new ResultSetComboBoxModel(sql.getAllowedRooms(SqlService.userId, 1), 4);
        } else {
            cbm = new ResultSetComboBoxModel(sql.getAllRoomsWithTables(), 4);
        }
        cbm.setCB(this.jComboBox1);
        return cbm;
    }
    /**
     * Adds one click listener to each TableButton now in jPanel1 and skips other components. It
     * must be called again after every drawTables, because freshly drawn buttons have no
     * listeners.
     */
    public void butActions() {
        this.selButton = null;
        Component[] buttons = this.jPanel1.getComponents();
        for (int i = 0; i < buttons.length; i++) {
           if (buttons[i] instanceof TableButton) {
                final TableButton button = (TableButton) (buttons[i]);
                button.addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                            selButton = button;
                            // Hiding the dialog first and then setting the panel's visibility lets
                            // callers close the dialog, keep the panel open, or both.
                            dialog.setVisible(visDial);
                            ts.setVisible(visPanel);
                            pan.setVisible(visPanel2);
                            // Each target field is optional, so a caller that passes null fields
                            // gets only the id.
                            if (roomField != null) {
                                roomField.setText("" + jComboBox1.getSelectedItem());
                            }
                            if (tableField != null)   {
                                tableField.setText ("" + button.getText() );
                            }
                            if (seatsField != null) {
                                seatsField.setText("" + button.seats);
                            }
                            // The id goes into the id field and, when a data vector was given,
                            // into its slot at pos. ao.tableSelAction is called last, so it sees
                            // the updated id and fields.
                            Integer tableId = new Integer(button.id);
                            id = tableId;
                            if (data != null)
                                data.set(pos,tableId);
                            if (ao != null) {
                                ao.tableSelAction();
                            };
                        }
                    });
            };
        }
    }
    /**
     * Colors the tables in res with RGB 255,150,150 at full alpha, then adds the reservation icons
     * on top.
     */
    public void colorize() {
        ((TableSelector) jPanel1).colorTables(res,new Color(255,150,150,255));
        reservation();
    }
    /**
     * Removes the coloring that colorize applied to the drawn tables.
     */
    public void decolorize() {
        TableSelector ts = (TableSelector) jPanel1;
        ts.deColor();

    }
    /**
     * Selects the combo entry equal to the room text captured by the first constructor; in the
     * other constructors room is never set.
     */
    void setRoom() {
        this.cbm.setSelectedItem(room);
    }
    public void reservation() {
         if (this.reserve== null) return;
         // The icon path comes from the resIconUrl key of the AppTexts bundle and is resolved as a
         // resource relative to this class.
         String url = ResourceBundle.getBundle("com/torvabex/gxgastro/AppTexts").getString("resIconUrl");
         ImageIcon ii = new ImageIcon(this.getClass().getResource(url));
        ((TableSelector) jPanel1).setIcon(this.reserve,ii);

    }
    /**
     * The scroll pane holding the table panel fills the top and takes all extra space. Below it,
     * jPanel2 holds the pay-type button at x 0, the room combo at x 1 with weight 2 so it takes
     * the extra width, user-switch at x 2 and cancel at x 3.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        jScrollPane1 = new javax.swing.JScrollPane();
        jPanel1 = new TableSelector(sql);
        jPanel2 = new javax.swing.JPanel();
        jComboBox1 = new javax.swing.JComboBox<Object>();
        jButton15 = new javax.swing.JButton();
        jButton16 = new javax.swing.JButton();
        jButton17 = new javax.swing.JButton();

        setLayout(new java.awt.GridBagLayout());

        setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));
        jScrollPane1.setViewportView(jPanel1);

        java.awt.GridBagConstraints gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        add(jScrollPane1, gridBagConstraints1);

        jPanel2.setLayout(new java.awt.GridBagLayout());

        jComboBox1.setFont(this.property.getTitle0Font());
        jComboBox1.setModel(this.getRoomsComboModel());
        cbm.setCB(this.jComboBox1);

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.weightx = 2.0;
        jPanel2.add(jComboBox1, gridBagConstraints1);

        jButton15.setFont(this.property.getButtonFont());
        jButton15.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/exit.gif")));
        jButton15.setText(Main.resources.getString("butCancel"));
        jButton15.setMargin(new java.awt.Insets(2, 8, 2, 8));
        jButton15.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton15ActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 3;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        jPanel2.add(jButton15, gridBagConstraints1);

        jButton16.setFont(this.property.getButtonFont());
        jButton16.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/emloyee.png")));
        jButton16.setText(Main.resources.getString("userSwitch"));
        jButton16.setMargin(new java.awt.Insets(2, 8, 2, 8));
        jButton16.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton16ActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        jPanel2.add(jButton16, gridBagConstraints1);

        jButton17.setFont(this.property.getButtonFont());
        jButton17.setText(Main.resources.getString("changePayType"));
        jButton17.setMargin(new java.awt.Insets(2, 8, 2, 8));
        jButton17.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton17ActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        jPanel2.add(jButton17, gridBagConstraints1);

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        add(jPanel2, gridBagConstraints1);

    }//GEN-END:initComponents

    /**
     * Forwards to changePayType only when ao holds an order of type NewOrder2; otherwise the click
     * does nothing.
     */
    private void jButton17ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton17ActionPerformed
        if (this.ao != null && this.ao.no != null && this.ao.no instanceof NewOrder2) {
            this.ao.no.changePayType();
        }

    }//GEN-LAST:event_jButton17ActionPerformed

    /**
     * Forwards to quickLogin under the same condition as the pay-type button.
     */
    private void jButton16ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton16ActionPerformed
        if (this.ao != null && this.ao.no != null && this.ao.no instanceof NewOrder2) {
            this.ao.no.quickLogin();
        }
    }//GEN-LAST:event_jButton16ActionPerformed

    /**
     * A -1 id tells the caller that no table was chosen. Only the dialog is hidden, and the text
     * fields are left unchanged.
     */
    private void jButton15ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton15ActionPerformed
        this.id = -1;
        dialog.setVisible(false);
    }//GEN-LAST:event_jButton15ActionPerformed
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JScrollPane jScrollPane1;

    /**
     * Declared as a JPanel, but initComponents always assigns a TableSelector, which makes the
     * casts elsewhere valid.
     */
    public javax.swing.JPanel jPanel1;

    private javax.swing.JButton jButton17;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JButton jButton15;
    public javax.swing.JButton jButton16;
        public javax.swing.JComboBox jComboBox1;
    // End of variables declaration//GEN-END:variables

}
