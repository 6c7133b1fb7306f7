package com.torvabex.gxgastro.gui.stores;

import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JDialog;

/**
 * Store item list in a modal dialog for picking one item. The select button or a double click
 * takes the selected row: cancel turns false, id holds its ID_STORENUMBER and data the whole
 * record, and the dialog is disposed. Closing or cancelling leaves cancel true. A search text set
 * into jTextField17 before the dialog is shown filters the list when it opens.
 */
public class StoreItemSelector extends StoreItems {

    public boolean cancel = true;
    public int id = -1;

    public StoreItemSelector(SqlService s, MainFrame f, ResourceBundle r, JDialog d) {
        super(d, f, s, r, null);
        initComponents2();
        d.addWindowListener(new WindowAdapter() {
            public void windowOpened(WindowEvent e) {
                if (jTextField17.getText().length() > 0) getFilteredResultSet();
                jTextField17.requestFocus();
            }
        });
        jTable1.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                if (e.getClickCount() == 2) select();
            }
        });
    }

    /** Takes the selected row; does nothing without a selection. */
    public void select() {
        if (selected < 0 || data == null) return;
        id = ((Number) data.get(0)).intValue();
        cancel = false;
        closeThis();
    }

    private void initComponents2() {
        jButtonSelect = new JButton();
        jButtonSelect.setFont(property.getTitle0Font());
        jButtonSelect.setText(resources.getString("select"));
        jButtonSelect.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                select();
            }
        });
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        // Row 1 of the StoreItems layout is empty; the button goes between the list and the footer.
        add(jButtonSelect, gridBagConstraints);
    }

    public JButton jButtonSelect;
}
