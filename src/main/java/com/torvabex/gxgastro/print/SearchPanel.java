/*
 * Builds a one-row search bar: a search text field that takes all spare width, followed by three
 * icon buttons laid out left to right with GridBagLayout. Fonts come from AppProperties, tooltips
 * from the Bubbles bundle, and the table button's text from Main.resources. The constructor builds
 * every component, and the components stay public fields so that another class can attach
 * listeners to them.
 */
package com.torvabex.gxgastro.print;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.Main;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Search bar of the order item list (OrderItemsList): the search text, the search button, the
 * table restriction and the button opening the selected row's order. OrderItemsList adds the
 * actions.
 */
public class SearchPanel extends JPanel {

    /**
     * Source of the input and button fonts; each panel creates its own instance.
     */
    protected AppProperties property = new AppProperties();

    public SearchPanel() {
        initComponents();
    }

    private void initComponents() {
        // Tooltip keys are read from this bundle; ResourcesTest checks each literal key against
        // it.
        ResourceBundle bub = ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles");
        jTextField17 = new JTextField();
        jButton11 = new JButton();
        jButton12 = new JButton();
        jButton13 = new JButton();
        setLayout(new GridBagLayout());

        jTextField17.setFont(property.getInputFont());
        jTextField17.setToolTipText(bub.getString("searchField"));
        // Only the text field gets weightx 1.0, so it absorbs all extra width while each button
        // keeps its preferred width; fill BOTH stretches every cell to the full row height.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(2, 2, 2, 2);
        add(jTextField17, gridBagConstraints);

        // The literal image paths here are picked up by ResourcesTest's image scan, so a renamed
        // or missing file fails that test.
        jButton11.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/refresh.gif")));
        jButton11.setToolTipText(bub.getString("refresh"));
        // A fresh constraints object per component means the 2-pixel insets and weight of the text
        // field do not carry over to the buttons.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        add(jButton11, gridBagConstraints);

        jButton12.setFont(property.getButtonFont());
        jButton12.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/table32.png")));
        // ResourcesTest treats a receiver named resources as AppTexts, so "selectTable" must exist
        // there.
        jButton12.setText(Main.resources.getString("selectTable"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        add(jButton12, gridBagConstraints);

        jButton13.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/neworder.png")));
        jButton13.setToolTipText(bub.getString("orders"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        add(jButton13, gridBagConstraints);
    }

    /** Search text */
    public JTextField jTextField17;
    /** Search */
    public JButton jButton11;
    /** Restriction to one table */
    public JButton jButton12;
    /** Opens the order of the selected row */
    public JButton jButton13;
}
