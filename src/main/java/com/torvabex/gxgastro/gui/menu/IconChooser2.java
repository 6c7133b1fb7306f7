/*
 * Shows a scrollable grid of image buttons whose pictures and labels come from an ImagesVec filled
 * through the SqlService passed in. The constructor builds one button per ImagesVec row. Clicking
 * a button stores that row's label in selUrl and disposes the owning dialog, so selUrl stays null
 * until some button is clicked. The sort and sort2 helpers order file names or image rows by plain
 * string comparison.
 */
package com.torvabex.gxgastro.gui.menu;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.dao.ImagesVec;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.GridBagConstraints;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

public class IconChooser2 extends JPanel {

    protected    AppProperties property = new AppProperties();
    GridBagConstraints gC = new GridBagConstraints();
    Vector eats = new Vector();
    SqlService sql = null;
    String imagesUrl = "/com/torvabex/gxgastro/images/menu/";
    String udir = System.getProperty("user.dir");
    File imgdir = null;
    public String selUrl = null;
    String[] files;
    JDialog dia;
    public String ZIP_FILE="../../menu.zip";
    ImagesVec iv;

    /**
     * Creates new form IconChooser2
     */
    public IconChooser2(SqlService s, JDialog dial) {
        boolean test=false;
        dia = dial;
        // The layout has to exist before the loop below adds buttons to jPanel1.
        initComponents();

        
        // On Windows the working directory uses backslashes, for example C:\app, which becomes
        // C:/app so it joins cleanly with the forward-slash imagesUrl.
        udir=udir.replace('\\', '/');
        
        imgdir = new File(udir + imagesUrl);
        sql = s;
        
        iv = new ImagesVec(sql);
        // fillVec loads the rows into iv.v. Each row is read below as a Vector whose element 0 is
        // an Image and whose element 1 is the label.
        iv.fillVec();
        Vector imagesVec = iv.v;
        
        JButton b = null;
        for (int i = 0; i < imagesVec.size(); i++) {
            b = new JButton();
            Vector row=(Vector)imagesVec.get(i);
            Image img=(Image)row.get(0);
            b.setIcon(
                new ImageIcon(
                    img
                )
            );
            b.setBorder(
                new javax.swing.border.EmptyBorder(
                    new java.awt.Insets(
                        1,
                        1,
                        1,
                        1
                    )
                )
            );
            b.setDebugGraphicsOptions(-1);
            b.setDisabledIcon(
                new ImageIcon("")
            );
            b.setDisabledSelectedIcon(
                new ImageIcon("")
            );
            b.setMargin(
                new java.awt.Insets(
                    0,
                    0,
                    0,
                    0
                )
            );
            // The same string is used as the tooltip and as the value stored in selUrl on click. A
            // null label becomes the text "null" through string concatenation.
            b.setToolTipText( "" + row.get(1));
            jPanel1.add(b);
            addSelAction(b, ""+row.get(1));
        }

    }
    
    public void addSelAction(JButton b, int i) {

        b.addActionListener(
            new ActionListener() {
                public void actionPerformed(
                    ActionEvent e
                ) {
                    selUrl=imagesUrl+files[i];
                    endform();
                }
            }
        );
    }

    /**
     * The url is captured when the listener is created, so each button keeps its own value however
     * many buttons share this method.
     */
    public void addSelAction(JButton b, String url) {

        b.addActionListener(
            new ActionListener() {
                public void actionPerformed(
                    ActionEvent e
                ) {
                    // The value is set before endform so it is already in place when the dialog
                    // closes.
                    selUrl=url;
                    endform();
                }
            }
        );
    }

    
    public void endform() {
        dia.dispose();
    }

    public void sort() {
        Vector v = new Vector();
        for (int i = 0; i < files.length; i++) {
            v.add(files[i]);
        }
        Collections.sort(
            v,
            new Comparator() {
                public int compare(
                    Object o1,
                    Object o2
                ) {

                    String s1 = "" + o1;
                    String s2 = "" + o2;
                    int c = s1.compareTo(s2);

                    return c;
                }
            }
        );
        for (int i = 0; i < files.length; i++) {
            files[i] = (String) v.get(i);
        }
    }

    /**
     * Sorts a vector of rows in place by the string form of each row's element 1, with
     * case-sensitive compareTo. For example "Beer" sorts before "apple" because uppercase letters
     * come before lowercase ones.
     */
    public void sort2(Vector v) {

        Collections.sort(
            v,
            new Comparator() {
                public int compare(
                    Object o1,
                    Object o2
                ) {
                    Vector v1 = (Vector) o1;
                    Vector v2 = (Vector) o2;

                    String s1 = "" + v1.get(1);
                    String s2 = "" + v2.get(1);
                    int c = s1.compareTo(s2);

                    return c;
                }
            }
        );
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    private void initComponents() {
        java.awt.GridBagConstraints gridBagConstraints;

        jScrollPane1 = new javax.swing.JScrollPane();
        jPanel1 = new javax.swing.JPanel();

        setLayout(new java.awt.GridBagLayout());

        jScrollPane1.setBorder(BorderFactory.createEmptyBorder(1,1,1,1));
        // With 6 rows and 0 columns, GridLayout works out the columns from the button count, so 18
        // buttons are laid out as 6 rows of 3.
        jPanel1.setLayout(new java.awt.GridLayout(6, 0));


        jScrollPane1.setViewportView(jPanel1);

        gridBagConstraints = new java.awt.GridBagConstraints();
        // Filling both directions with weight 1 lets the scroll pane take all the space the panel
        // is given.
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(jScrollPane1, gridBagConstraints);

    }


    javax.swing.JPanel jPanel1;
    javax.swing.JScrollPane jScrollPane1;

}
