/*
 * Numeric keypad panel that edits one number in a text field and, on Enter, parses it into count
 * and hides its container or dialog. Each constructor calls init, which builds the widgets in
 * initComponents, indexes the digit buttons in numBut and wires the listeners in initNumbers and
 * initActions. inputField then caches the field's Document, which the digit buttons append to, and
 * the two dialog constructors finally wrap the panel in a JDialog. The toggle button, read through
 * decAllow, decides whether a separator may be entered and whether the up and down buttons step as
 * decimals or integers. verify runs after digits and key events and strips a leading zero, and
 * with the modal dialog the constructor returns only after Enter or closing, so count is ready
 * when it returns.
 */
package com.torvabex.gxgastro.gui.orders;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.orders.second.AddOrders;

import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.math.BigDecimal;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.text.Document;

/**
 * Create a dialogues. This dialogue enter the number
 */
public class Calculator extends JPanel {

    protected ResourceBundle resources = null;
    /**
     * Supplies the fonts that initComponents gives the field and the buttons.
     */
    protected AppProperties property = new AppProperties();

    /**
     * Digit buttons indexed by their digit value, so numBut[3] is the button labelled "3"; filled
     * by init and read by initNumbers.
     */
    protected JButton[] numBut;
    /**
     * Loop counter of initNumbers; after the loop it equals numBut.length, which is why each
     * listener copies its own index.
     */
    int i;
    /**
     * Set to true when a separator is entered by the keypad or typed, and reset by the C key.
     */
    boolean sign = false;

    /**
     * Decimal separator appended by the separator key and checked on typed keys; verify() compares
     * with '.' itself rather than with this field.
     */
    String sep = ".";


    /**
     * Container hidden by enterAction when hideEnter is set; it stays null with the dialog
     * constructors, which hide dd instead.
     */
    Container parent;
    /**
     * Current number
     */
    
    public BigDecimal count = new BigDecimal(0.0);


    /**
     * Document of jTextField5, cached by inputField after init; digit listeners read it at click
     * time, so inputField must run before any digit press.
     */
    Document docum;

    /**
     * Scratch copy of the field text, overwritten by the digit listeners, the toggle listener and
     * verify().
     */
    String s;
    /**
     * Pointer to dialogue (hidden when enter
     * key is pressed)
     */
    public JDialog dd = null;

    /**
     * Owner of the non-modal dialog built by initDialog.
     */
    protected JFrame parF = null;
    /**
     * Pointer to main frame (used to center
     * the dialogue)
     */
    public MainFrame frm = null;


    /**
     * Stored by the dialog constructors; initDialog and initDialog2 set the modality of their
     * dialogs themselves.
     */
    protected boolean modal;


    /**
     * Hide the calculator when enter is pressed
     */
    public boolean hideEnter = true;

    /**
     * Visible key of the enter
     */
    protected boolean visibleEnter = true;

    /**
     * Pointer to the order form
     */
    protected AddOrders ao = null;

    /**
     * Shared listener that delegates to enterAction(); attached to the Enter button and public so
     * other components can trigger the same parse-and-hide step.
     */
    public ActionListener enterAction = new ActionListener() {

        public void actionPerformed(ActionEvent e) {
            enterAction();
        }
    };
    private JButton jButton10;
    private JButton jButton11;
    private JButton jButton12;
    private JButton jButton13;
    private JButton jButton14;
    private JButton jButton15;
    /**
     * Enter button; hidden by init when visibleEnter is false.
     */
    public JButton jButton16;
    private JButton jButton17;
    private JButton jButton2;
    private JButton jButton3;
    private JButton jButton4;
    private JButton jButton5;
    private JButton jButton6;
    private JButton jButton7;
    private JButton jButton8;
    private JButton jButton9;
    private JPanel jPanel1;
    /**
     * The one edit field; every button and key handler reads and rewrites its text.
     */
    public JTextField jTextField5;
    /**
     * Selected means decimal mode, as read by decAllow; the fifth-argument constructor presets it
     * from isDot.
     */
    public JToggleButton jToggleButton1;

    /**
     * Embeds the keypad in an existing container without a dialog, so Enter hides parent. init
     * runs before parent is set, which works because listeners read parent only when they fire.
     */
    public Calculator(Container parent) {

        init();

        this.parent = parent;

        inputField();
    }

    /**
     * Same as the one-argument form, but visibleEnter must be set before init, because init
     * applies it to the Enter button's visibility.
     */
    public Calculator(Container parent, boolean visibleEnter) {

        this.visibleEnter = visibleEnter;

        init();

        this.parent = parent;

        inputField();

    }

    /**
     * Builds a non-modal dialog owned by parF and shows it at once. frm is stored first because
     * initDialog centers the dialog through it, and parent stays null, so Enter hides only the
     * dialog.
     */
    public Calculator(JFrame parF, MainFrame frm, boolean modal) {

        this.frm = frm;
        this.parF = parF;
        this.modal = modal;

        init();
        inputField();
        initDialog();
    }

    /**
     * Opens a modal calculator for editing a count
     */
    public Calculator(JFrame parF, MainFrame frm, boolean modal, AddOrders ao, boolean isDot) {
        this.frm = frm;
        this.parF = parF;
        this.modal = modal;
        this.ao = ao;

        init();

        // setSelected does not fire the toggle's ActionListener, so the starting "0" is not
        // truncated and the mode is only preset before the modal dialog blocks in initDialog2.
        jToggleButton1.setSelected(isDot);

        inputField();
        // Blocks here until the dialog is hidden or closed, because the dialog is modal.
        initDialog2();
    }

    /**
     * Builds the widgets, indexes the digits, registers listeners and resets the field to "0". The
     * listeners from initComponents are added before those of initActions, so on the same button
     * both fire and the first ones do nothing.
     */
    public void init() {

        initComponents();

        // The order maps index to digit: 0 is jButton14, 1 to 3 are jButton10 to jButton12, 4 to 6
        // are jButton7 to jButton9, and 7 to 9 are jButton6, jButton3 and jButton2.
        numBut = new JButton[]{jButton14, jButton10, jButton11, jButton12,
                jButton7, jButton8, jButton9,
                jButton6, jButton3, jButton2};

        initNumbers();

        initActions();

        jButton16.setVisible(visibleEnter);

        // Starting text; verify later removes this zero when a digit follows, so "0" and then "7"
        // gives "7".
        jTextField5.setText(("0"));

        jTextField5.requestFocus();

    }

    /**
     * Wraps this panel in a non-modal 340 by 330 dialog owned by parF, centered by frm, and shows
     * it; the constructor returns at once, so count is only set when Enter is used later.
     */
    public void initDialog() {

        dd = new JDialog(parF, false);
        dd.getContentPane().add(this);
        dd.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

        dd.setSize(340, 330);
        frm.toCenterScreen(dd);

        jTextField5.requestFocus();
        dd.setVisible(true);
    }

    /**
     * Same size and centering as initDialog, but modal and owned by frm, so setVisible(true)
     * blocks until enterAction or the close button hides it; closing through the window leaves
     * count at its earlier value.
     */
    public void initDialog2() {
        dd = new JDialog(frm, true);
        dd.getContentPane().add(this);
        dd.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

        dd.setSize(340, 330);
        frm.toCenterScreen(dd);

        jTextField5.requestFocus();
        dd.setVisible(true);
    }

    void inputField() {
        docum = jTextField5.getDocument();
    }

    void initNumbers() {
        for (i = 0; i < numBut.length; i++) {
            // Copied because the listener runs after the loop, when i equals numBut.length and
            // would index past the array.
            final int n = i;

            numBut[i].addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {

                    // The button label is the digit to append.
                    String l = new String(numBut[n].getText());

                    // A BadLocationException or a null docum is swallowed, so the press then has
                    // no effect on the text.
                    try {
                        s = jTextField5.getText();

                        // Appends at the end regardless of the caret, then verify strips a leading
                        // zero: "0" plus "4" gives "04" and then "4", while "0." plus "4" stays
                        // "0.4".
                        docum.insertString(docum.getLength(), l, null);
                        verify();
                    } catch (Exception ex) {
                    }

                    jTextField5.requestFocus();
                }
            });

        }

    }

    void initActions() {

        // Separator key: appends sep only in decimal mode and only if the text has none yet, so
        // "12" becomes "12." and "12.5" stays; in integer mode the press does nothing, not even
        // refocus.
        jButton15.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {

                if (decAllow()) {
                    if (jTextField5.getText().indexOf(sep) < 0) {
                        jTextField5.setText(jTextField5.getText() + sep);
                    }

                    jTextField5.requestFocus();
                    sign = true;
                }
            }
        });

        // C key: resets the text to "0" and clears sign.
        jButton13.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {

                jTextField5.setText("0");
                sign = false;
                jTextField5.requestFocus();

            }
        });

        // Backspace key: deletes the last character regardless of the caret, and shows "0" again
        // when that empties the field, so "7" becomes "0". On an already empty field remove gets
        // offset -1, throws BadLocationException, and the stack trace is printed.
        jButton17.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {

                jTextField5.getText();

                try {
                    Document d = jTextField5.getDocument();
                    d.remove(d.getLength() - 1, 1);
                    if (d.getLength() == 0) {
                        jTextField5.setText(("0"));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                jTextField5.requestFocus();
            }

        });

        jButton4.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                String l = jTextField5.getText();
                try { new BigDecimal(l); } catch (NumberFormatException ex) { l = "0"; }
                if (decAllow()) {
                    // Decimal mode keeps the fraction but prints a double, so "4" becomes "3.0"
                    // and "2.5" becomes "1.5". Integer mode truncates first, so "2.5" becomes "1".
                    // The result may go below zero. An empty or unparsable field counts as 0.
                    jTextField5.setText("" + (new BigDecimal(l).doubleValue() - 1));
                } else {
                    jTextField5.setText("" + (new BigDecimal(l).intValue() - 1));
                }
                jTextField5.requestFocus();
            }
        });


        // Up button, the mirror of the down button: decimal mode turns "4" into "5.0" and "2.5"
        // into "3.5", integer mode turns "2.5" into "3", and text that does not parse counts as 0,
        // so "" becomes "1".
        jButton5.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                String l = jTextField5.getText();
                try { new BigDecimal(l); } catch (NumberFormatException ex) { l = "0"; }
                if (decAllow()) {
                    jTextField5.setText("" + (new BigDecimal(l).doubleValue() + 1));
                } else {
                    jTextField5.setText("" + (new BigDecimal(l).intValue() + 1));
                }
                jTextField5.requestFocus();
            }
        });


        // The Enter button shares the same listener object that outside code can reuse.
        jButton16.addActionListener(enterAction);


        // Filters typed keys and runs verify on every key event of the field.
        jTextField5.addKeyListener(new KeyListener() {

            public void keyTyped(KeyEvent e) {

                char c = e.getKeyChar();

                int i = e.getKeyCode();
                // Consumes any character that is neither a digit nor sep unless the key code is
                // Backspace, Delete or Enter, so letters never reach the field.
                if ((c < '0' | c > '9') & (c != sep.charAt(0)) & i != KeyEvent.VK_BACK_SPACE & i != KeyEvent.VK_DELETE
                        && i != KeyEvent.VK_ENTER) {
                    e.consume();
                }

                // In integer mode the separator is consumed as well, so it can only be typed while
                // the toggle is selected.
                if (c == sep.charAt(0) & !decAllow()) {
                    e.consume();
                }

                // verify(e) also consumes a second separator and then strips a leading zero; on a
                // typed event the new character is not in the text yet.
                verify(e);
            }

            public void keyPressed(KeyEvent e) {
                int i = e.getKeyCode();
                // Enter is handled at key-press time, before any typed event for the same key.
                if (i == KeyEvent.VK_ENTER) {
                    enterAction();

                }
                verify(e);
            }

            public void keyReleased(KeyEvent e) {
                // Runs after the character has been inserted, which is when "05" is seen and cut
                // to "5".
                verify(e);
            }

        });


        // Either switch of the toggle truncates the text to an integer, so "2.5" becomes "2",
        // "12." becomes "12" and "-0.9" becomes "0". Text that BigDecimal rejects, such as "",
        // throws NumberFormatException out of the listener and the text stays as it was.
        jToggleButton1.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                s = jTextField5.getText();
                jTextField5.setText("" + new BigDecimal(s).intValue());
                jTextField5.requestFocus();
            }
        });


    }

    /**
     * Check the character when enter
     */
    public void verify(KeyEvent e) {
        // sign is set for a typed separator even when the event is consumed afterwards.
        if (e.getKeyChar() == sep.charAt(0)) {
            sign = true;
        }
        // Consumes a typed separator when the text already has one, so "1.5" cannot become "1.5.".
        if ((jTextField5.getText().indexOf(sep) >= 0) & (e.getKeyChar() == sep.charAt(0))) {
            e.consume();
        }

        verify();
    }


    /**
     * Removes one leading '0' when a second character follows that is not '.', so "05" becomes "5"
     * and "0.5" stays; each call removes at most one zero, so "007" needs two calls, and text of
     * length 0 or 1 is left as is.
     */
    public void verify() {
        s = jTextField5.getText();

        if (s.length() >= 2 && (s.charAt(0) == '0' & s.charAt(1) != '.')) {
            jTextField5.setText(s.substring(1));
        }

    }

    /**
     * Parses the whole text into count; BigDecimal accepts forms such as "12." and the "3.0" made
     * by the step buttons. On success with hideEnter set it hides parent and dd, whichever exist;
     * with hideEnter false it only updates count and the panel stays shown.
     */
    public void enterAction() {
        try {
            count = new BigDecimal(jTextField5.getText());
        } catch (NumberFormatException ex) {
            // Text that is not a number is replaced by "0" and the calculator stays open.
            jTextField5.setText("0");
            jTextField5.requestFocus();
            return;
        }
        if (hideEnter) {

            if (parent != null) {
                parent.setVisible(false);
            }
            if (dd != null) {
                dd.setVisible(false);
            }
        }

    }

    /**
     * Single source of the decimal mode, read by the separator key, the key filter and both step
     * buttons.
     */
    public boolean decAllow() {
        return jToggleButton1.isSelected();
    }


    /**
     * Creates all widgets and lays them out with GridBagLayout. The top row at gridy 1 holds the
     * down button, toggle, field and up button in columns 0 to 3, and jPanel1 below spans all four
     * columns with weight 1.0, so it takes any spare space. Inside jPanel1 the digits form rows 7
     * 8 9, 4 5 6 and 1 2 3, with 0 over two columns and the separator beside it, while column 3
     * holds C, backspace and Enter, which spans two rows.
     */
    private void initComponents()
    {
        this.jTextField5 = new JTextField();
        this.jButton4 = new JButton();
        this.jButton5 = new JButton();
        this.jPanel1 = new JPanel();
        this.jButton2 = new JButton();
        this.jButton3 = new JButton();
        this.jButton6 = new JButton();
        this.jButton7 = new JButton();
        this.jButton8 = new JButton();
        this.jButton9 = new JButton();
        this.jButton10 = new JButton();
        this.jButton11 = new JButton();
        this.jButton12 = new JButton();
        this.jButton14 = new JButton();
        this.jButton15 = new JButton();
        this.jButton13 = new JButton();
        this.jButton16 = new JButton();
        this.jButton17 = new JButton();
        this.jToggleButton1 = new JToggleButton();
        setLayout(new GridBagLayout());

        this.jTextField5.setFont(this.property.getTitle0Font());
        // 4 is SwingConstants.RIGHT, so the digits line up at the right edge.
        this.jTextField5.setHorizontalAlignment(4);
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        // Fill 2 is HORIZONTAL, so the field stretches across its cell, and weightx 0.5 gives it
        // most of the row's spare width against the 0.01 of the step buttons.
        gridBagConstraints.fill = 2;
        gridBagConstraints.weightx = 0.5D;
        add(this.jTextField5, gridBagConstraints);

        this.jButton4.setFont(this.property.getButtonFont());
        this.jButton4.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/down.gif")));
        this.jButton4.setBorder(null);
        this.jButton4.setDebugGraphicsOptions(-1);
        this.jButton4.setDefaultCapable(false);
        this.jButton4.setMargin(new Insets(4, 4, 4, 4));
        // This listener calls an empty method; the working handler for this button is registered
        // later in initActions.
        this.jButton4.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt) {
                Calculator.this.jButton4ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.weightx = 0.01D;
        gridBagConstraints.insets = new Insets(5, 5, 5, 9);
        add(this.jButton4, gridBagConstraints);

        this.jButton5.setFont(this.property.getButtonFont());
        this.jButton5.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/up.gif")));
        this.jButton5.setBorder(null);
        this.jButton5.setDebugGraphicsOptions(-1);
        this.jButton5.setDefaultCapable(false);
        this.jButton5.setMargin(new Insets(4, 4, 4, 4));
        this.jButton5.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt) {
                Calculator.this.jButton5ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.weightx = 0.01D;
        gridBagConstraints.insets = new Insets(5, 5, 5, 9);
        add(this.jButton5, gridBagConstraints);

        this.jPanel1.setLayout(new GridBagLayout());

        this.jButton2.setFont(this.property.getTitle0Font());
        this.jButton2.setText("9");
        this.jButton2.setMargin(new Insets(6, 18, 6, 18));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        // Fill 1 is BOTH, so each key fills its grid cell.
        gridBagConstraints.fill = 1;
        gridBagConstraints.weightx = 0.1D;
        gridBagConstraints.weighty = 0.1D;
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        this.jPanel1.add(this.jButton2, gridBagConstraints);

        this.jButton3.setFont(this.property.getTitle0Font());
        this.jButton3.setText("8");
        this.jButton3.setMargin(new Insets(6, 18, 6, 18));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = 1;
        gridBagConstraints.weightx = 0.1D;
        gridBagConstraints.weighty = 0.1D;
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        this.jPanel1.add(this.jButton3, gridBagConstraints);

        this.jButton6.setFont(this.property.getTitle0Font());
        this.jButton6.setText("7");
        this.jButton6.setMargin(new Insets(6, 18, 6, 18));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = 1;
        gridBagConstraints.weightx = 0.1D;
        gridBagConstraints.weighty = 0.1D;
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        this.jPanel1.add(this.jButton6, gridBagConstraints);

        this.jButton7.setFont(this.property.getTitle0Font());
        this.jButton7.setText("4");
        this.jButton7.setMargin(new Insets(6, 18, 6, 18));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = 1;
        gridBagConstraints.weightx = 0.1D;
        gridBagConstraints.weighty = 0.1D;
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        this.jPanel1.add(this.jButton7, gridBagConstraints);

        this.jButton8.setFont(this.property.getTitle0Font());
        this.jButton8.setText("5");
        this.jButton8.setMargin(new Insets(6, 18, 6, 18));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = 1;
        gridBagConstraints.weightx = 0.1D;
        gridBagConstraints.weighty = 0.1D;
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        this.jPanel1.add(this.jButton8, gridBagConstraints);

        this.jButton9.setFont(this.property.getTitle0Font());
        this.jButton9.setText("6");
        this.jButton9.setMargin(new Insets(6, 18, 6, 18));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = 1;
        gridBagConstraints.weightx = 0.1D;
        gridBagConstraints.weighty = 0.1D;
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        this.jPanel1.add(this.jButton9, gridBagConstraints);

        this.jButton10.setFont(this.property.getTitle0Font());
        this.jButton10.setText("1");
        this.jButton10.setMargin(new Insets(6, 18, 6, 18));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = 1;
        gridBagConstraints.weightx = 0.1D;
        gridBagConstraints.weighty = 0.1D;
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        this.jPanel1.add(this.jButton10, gridBagConstraints);

        this.jButton11.setFont(this.property.getTitle0Font());
        this.jButton11.setText("2");
        this.jButton11.setMargin(new Insets(6, 18, 6, 18));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = 1;
        gridBagConstraints.weightx = 0.1D;
        gridBagConstraints.weighty = 0.1D;
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        this.jPanel1.add(this.jButton11, gridBagConstraints);

        this.jButton12.setFont(this.property.getTitle0Font());
        this.jButton12.setText("3");
        this.jButton12.setMargin(new Insets(6, 18, 6, 18));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = 1;
        gridBagConstraints.weightx = 0.1D;
        gridBagConstraints.weighty = 0.1D;
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        this.jPanel1.add(this.jButton12, gridBagConstraints);

        this.jButton14.setFont(this.property.getTitle0Font());
        this.jButton14.setText("0");
        this.jButton14.setMargin(new Insets(6, 18, 6, 18));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        // The 0 key spans two columns of the bottom row.
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = 1;
        gridBagConstraints.weightx = 0.1D;
        gridBagConstraints.weighty = 0.1D;
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        this.jPanel1.add(this.jButton14, gridBagConstraints);

        this.jButton15.setFont(this.property.getTitle0Font());
        // The label shows a comma, but the listener in initActions inserts sep.
        this.jButton15.setText(",");
        this.jButton15.setMargin(new Insets(6, 18, 6, 18));
        this.jButton15.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt) {
                Calculator.this.jButton15ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = 1;
        gridBagConstraints.weightx = 0.1D;
        gridBagConstraints.weighty = 0.1D;
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        this.jPanel1.add(this.jButton15, gridBagConstraints);

        this.jButton13.setFont(this.property.getTitle0Font());
        this.jButton13.setText("C");
        this.jButton13.setMargin(new Insets(6, 18, 6, 18));
        this.jButton13.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt) {
                Calculator.this.jButton13ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = 1;
        gridBagConstraints.weightx = 0.1D;
        gridBagConstraints.weighty = 0.1D;
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        this.jPanel1.add(this.jButton13, gridBagConstraints);

        this.jButton16.setFont(this.property.getButtonFont());
        this.jButton16.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/yes.gif")));
        this.jButton16.setText("Enter");
        // Not focusable, so clicking Enter leaves keyboard focus in the field.
        this.jButton16.setFocusable(false);
        // 0 is CENTER and the 3 set below is BOTTOM, so the text sits centered under the icon.
        this.jButton16.setHorizontalTextPosition(0);
        this.jButton16.setMargin(new Insets(6, 18, 6, 18));
        this.jButton16.setVerticalTextPosition(3);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 2;
        // Spans rows 2 and 3 of the keypad.
        gridBagConstraints.gridheight = 2;
        gridBagConstraints.fill = 1;
        gridBagConstraints.weightx = 0.1D;
        gridBagConstraints.weighty = 0.1D;
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        this.jPanel1.add(this.jButton16, gridBagConstraints);

        this.jButton17.setFont(this.property.getButtonFont());
        this.jButton17.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/left.gif")));
        this.jButton17.setMargin(new Insets(6, 18, 6, 18));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = 1;
        gridBagConstraints.weightx = 0.1D;
        gridBagConstraints.weighty = 0.1D;
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        this.jPanel1.add(this.jButton17, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.fill = 1;
        gridBagConstraints.weightx = 1.0D;
        gridBagConstraints.weighty = 1.0D;
        add(this.jPanel1, gridBagConstraints);

        this.jToggleButton1.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/decimal_permit.gif")));
        this.jToggleButton1.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        this.jToggleButton1.setDisabledSelectedIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/unlock.gif")));
        this.jToggleButton1.setMargin(null);
        // The selected icon marks decimal mode; the plain icon marks integer mode.
        this.jToggleButton1.setSelectedIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/decimal_allow.gif")));
        this.jToggleButton1.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt) {
                Calculator.this.jToggleButton1ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(0, 4, 0, 6);
        add(this.jToggleButton1, gridBagConstraints);
    }


    /**
     * Empty targets of the listeners added in initComponents; the behavior of these buttons lives
     * in initActions.
     */
    private void jToggleButton1ActionPerformed(ActionEvent evt) {}


    private void jButton5ActionPerformed(ActionEvent evt) {}


    private void jButton15ActionPerformed(ActionEvent evt) {}


    private void jButton4ActionPerformed(ActionEvent evt) {}


    private void jButton13ActionPerformed(ActionEvent evt) {}
}
