/*
 * Lets the user pick a menu icon by showing one button per file found in the images directory
 * under the working directory. The file names come from the file system, but each icon is loaded
 * as a classpath resource with the same relative path. The names are sorted before the buttons are
 * built, so grid order and click index agree. A click stores the resource path in selUrl and
 * disposes the dialog.
 */
package com.torvabex.gxgastro.gui.menu;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.GridBagConstraints;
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

public class IconChoser extends JPanel {

    protected    AppProperties property = new AppProperties();
    GridBagConstraints gC = new GridBagConstraints();
    Vector eats = new Vector();
    SqlService sql = null;
    String imagesUrl="/com/torvabex/gxgastro/images/menu/";
    String udir=System.getProperty("user.dir");
    File imgdir=null;
    public String selUrl=null;
    String[] files;
        JDialog dia;
    /** Creates new form IconChoser */
    public IconChoser(SqlService s, JDialog dial) {
        dia=dial;
        // initComponents first places the jButton14 placeholder in the grid, so the file buttons
        // follow it.
        initComponents();
        udir=udir.replace('\\','/');
        imgdir=new File(udir+imagesUrl);
        sql=s;
        // If the directory is missing or is not a directory, no file buttons are added and only
        // the placeholder button is shown.
        if(imgdir.isDirectory()){
            files=imgdir.list();
            // Sorting happens before the buttons are created because each listener remembers an
            // index into files. Reordering later would make a click select a different name than
            // the one shown.
            sort();
            for(int i=0;i<files.length;i++){
                JButton b=new JButton();

                // The icon is looked up on the classpath with the same path, so a file on disk
                // with no matching resource gets no image.
                b.setIcon(
                        new ImageIcon(
                                getClass().getResource(
                                        imagesUrl+files[i]
                                )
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
                b.setToolTipText(
                        files[i]
                );
                jPanel1.add(b);
                // The index is passed rather than the name, so the listener reads files[i] at
                // click time.
                addSelAction(b, i);

            }

        }


    }

    public void addSelAction(JButton b,final int i){
        b.addActionListener(
                new ActionListener(){
                    public void actionPerformed(ActionEvent
                            e){
                        // For a file named soup.gif this yields imagesUrl followed by soup.gif, a
                        // classpath-style path.
                        selUrl = imagesUrl+files[i];
                        endform();
                    }
                }
        );
    }

    public void endform() {
        dia.dispose();
    }

    /**
     * Copies the names into a Vector, sorts them with case-sensitive String.compareTo, and writes
     * them back into files in sorted order. For example "Beer.gif" ends up before "apple.gif".
     */
    public void sort(){
            Vector v=new Vector();
            for(int i=0;i<files.length;i++){
                v.add(
                    files[i]
                );
            }
            Collections.sort(
                v,
                 new Comparator(){
                        public int compare(Object o1, Object o2){

                        String s1=""+o1;
                        String s2=""+o2;
                        int c=s1.compareTo(s2);

                        return c;
                    }
                }
            );
            for(int i=0;i<files.length;i++){
                files[i] = (String)v.get(i);
            }
        }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        java.awt.GridBagConstraints gridBagConstraints;

        jScrollPane1 = new javax.swing.JScrollPane();
        jPanel1 = new javax.swing.JPanel();
        jButton14 = new javax.swing.JButton();

        setLayout(new java.awt.GridBagLayout());

        // A bevel border of type 1 frames the whole chooser, while the scroll pane inside gets
        // only a 1-pixel empty border.
        setBorder(BorderFactory.createBevelBorder(1));
        jScrollPane1.setBorder(BorderFactory.createEmptyBorder(1,1,1,1));
        jPanel1.setLayout(new java.awt.GridLayout(6, 0));

        // The placeholder takes the shared button font from AppProperties. No action listener is
        // attached here, so clicking it neither sets selUrl nor closes the dialog.
        jButton14.setFont(property.getButtonFont());
        jButton14.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/no_way.gif")));
        jButton14.setBorder(BorderFactory.createEmptyBorder(1,1,1,1));
        jButton14.setDebugGraphicsOptions(-1);
        jButton14.setDisabledIcon(new ImageIcon(""));
        jButton14.setDisabledSelectedIcon(new ImageIcon(""));
        jButton14.setMargin(new java.awt.Insets(0, 0, 0, 0));
        jPanel1.add(jButton14);

        jScrollPane1.setViewportView(jPanel1);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(jScrollPane1, gridBagConstraints);

    }


    javax.swing.JButton jButton14;
    javax.swing.JPanel jPanel1;
    javax.swing.JScrollPane jScrollPane1;

}
