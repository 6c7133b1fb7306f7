/*
 * Shows a modal login dialog where an employee types a code and presses Enter or OK. passTest
 * looks the code up as a user: on a match successLogin stores the user, replaces the frame's
 * AppControl with a new one and closes the dialog; on no match a BadLogin notice appears and the
 * dialog stays open for another try. The name-and-password button swaps the dialog content for a
 * LoginPanel, and Cancel closes the database and ends the program. The constructor opens the
 * dialog last, and because the dialog is modal it does not return until the dialog is disposed.
 */
package com.torvabex.gxgastro.gui.adminempl;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.Main;
import com.torvabex.gxgastro.gui.AppControl;
import com.torvabex.gxgastro.gui.LoginPanel;
import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.config.Configurator;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ResourceBundle;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class QuickLogin extends javax.swing.JPanel 
{
    private ResourceBundle resources = null;

    AppProperties prop = new AppProperties();
    // General database for questions and config info
     public SqlService sql = null;
    
    MainFrame frm = null;
    
    protected JDialog d = null;
    
    public Configurator c ;
    
    public boolean orders = false;
    
    /** Creates form */
    public QuickLogin(JFrame par, 
                     SqlService rs,
                     ResourceBundle res,
                             boolean ord) 
    {
        sql = rs;
        // The parent is cast to MainFrame, so passing any other JFrame throws ClassCastException.
        frm = (MainFrame)par;
        resources = res;
        initComponents ();
        actions();
        c = new Configurator();
        // Must be set before initDialog, because successLogin reads orders while the modal dialog
        // is still showing.
        orders = ord;
        initDialog();
    }
    
    public void initDialog()
    {
        d = new JDialog(frm, true);
        d.getContentPane().add(this);
        d.setTitle(resources.getString("enterCodePlease"));
        // The window close button does nothing, so the dialog is left only through a successful
        // login, the exit button or the classic login path.
        d.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        d.setSize(550,220);
        frm.toCenterScreen(d);
        d.show();
    }
    
    public void actions()
    {
        // Enter in the code field runs passTest directly instead of going through jButton1.
        jPasswordField1.addKeyListener(new KeyListener() {
            
           public void keyTyped(KeyEvent e){}
           
           public void keyPressed(KeyEvent e){
                      if(e.getKeyCode() == KeyEvent.VK_ENTER)
                         passTest();
           }
           
           public void keyReleased(KeyEvent e){}
        });
        
        // Enter on a focused button triggers a full click, so all three buttons work from the
        // keyboard with Enter.
        jButton1.addKeyListener(new KeyListener() {
            
           public void keyTyped(KeyEvent e){}
           
           public void keyPressed(KeyEvent e){
                      if(e.getKeyCode() == KeyEvent.VK_ENTER)
                         jButton1.doClick();
           }
           
           public void keyReleased(KeyEvent e){}
        });
        
        jButton2.addKeyListener(new KeyListener() {
            
           public void keyTyped(KeyEvent e){}
           
           public void keyPressed(KeyEvent e){
                      if(e.getKeyCode() == KeyEvent.VK_ENTER)
                         jButton2.doClick();
           }
           
           public void keyReleased(KeyEvent e){}
        });
    }

    void passTest()
    {   

        String code = jPasswordField1.getText();
        // the code is converted to unicode sequences before the lookup
         ResultSet rs = sql.getUser(sql.fg.toUnicode(code), "");
        try
        {  
             // rs.next() moves the cursor onto the first matching row that successLogin reads; an
             // empty code is refused even when the query returns a row.
             if(rs != null && rs.next() && code.length() != 0){
                successLogin(rs);
            }else
                new BadLogin(frm, resources);
        } catch(SQLException e)
        {
            // A database error is printed and shown in a message box. The code dialog stays
            // open.
            System.out.println("Error with resultset");
            e.printStackTrace();
            JOptionPane.showMessageDialog(d, e.toString());
        }
    }
    
    
    
    /**
     * Clears and hides the main frame and disposes any running control panel, then reuses the
     * dialog to show a LoginPanel in place of this code panel.
     */
    void classicLogin()
    {
         frm.getContentPane().removeAll();
         frm.hide();
         if(frm.control != null){
               frm.control.hide();
               frm.control.dispose();
         }
         d.repaint();
         // Removes this panel from the dialog, so the code entry is gone until a new QuickLogin is
         // created.
         d.getContentPane().removeAll();
          
         d.getContentPane().add(new LoginPanel(frm, 
                                                      sql, 
                                                      resources));
          d.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        
          d.show();
    } 
    
    // This panel leads to this method
    void successLogin(java.sql.ResultSet resultSet)
    {
          // Must run before the title is built, because sql.userProp[0] is read from the user set
          // here.
          sql.setUser(resultSet);
          System.out.println("Login....");
          frm.getContentPane().removeAll();
          
          // Any earlier control panel is hidden and disposed so that only the new one stays open.
          if(frm.control != null){
               frm.control.hide();
               frm.control.dispose();
          }

          frm.control = new AppControl(frm, 
                                            sql, 
                                            resources);
          frm.maxSize(frm.control);
          frm.control.setTitle("GxGastro ... " + sql.userProp[0]);
          frm.hide();
          // Disposing the dialog ends the blocked show() in the constructor.
          d.dispose();
          frm.control.show();
          // When the dialog was opened with orders set, the new control panel starts taking an
          // order right away.
          if(orders)
          {   //START ACCEPTING ORDERS IN THIS CONTROL PANEL
              frm.control.newOrderX(); 
              
              
          }
          System.out.println("ApplicationControlPanel added ... .. .and orders are ... : " + orders);
    }


    /**
     * Lays out jPanel1 with the heading in row 0, the code label and field in row 2, and the
     * button panel in row 3. Within that panel the buttons run Cancel, name and password, OK from
     * left to right, ordered by gridx rather than by the order they are added. Captions come from
     * Main.resources and tooltips from the Bubbles bundle.
     */
    private void initComponents() {
    
        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jPasswordField1 = new javax.swing.JPasswordField();
        jPanel2 = new javax.swing.JPanel();
        jButton2 = new javax.swing.JButton();
        jButton1 = new javax.swing.JButton();
        jButton3 = new javax.swing.JButton();
    
        setLayout(new java.awt.GridBagLayout());
    
        setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));
        setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("nowEnterCode"));
    
        jPanel1.setLayout(new java.awt.GridBagLayout());
    
    
        jLabel1.setFont(prop.getTitle0Font());
        jLabel1.setText(Main.resources.getString("LoginDialogLabel"));
        java.awt.GridBagConstraints gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.gridwidth = 2;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.insets = new java.awt.Insets(0, 0, 5, 0);
        jPanel1.add(jLabel1, gridBagConstraints1);
    
        jLabel3.setFont(prop.getTitle1Font());
        jLabel3.setText(Main.resources.getString("code"));
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.weightx = 0.3;
        gridBagConstraints1.insets = new java.awt.Insets(0, 0, 8, 13);
        jPanel1.add(jLabel3, gridBagConstraints1);
    
        jPasswordField1.setFont(prop.getInputFont());
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.insets = new java.awt.Insets(0, 0, 8, 0);
        jPanel1.add(jPasswordField1, gridBagConstraints1);
    
        jPanel2.setLayout(new java.awt.GridBagLayout());
    
        jButton2.setFont(prop.getButtonFont());
        jButton2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/exit.gif")));
        jButton2.setText(Main.resources.getString("butCancel"));
        jButton2.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("exitNoLogin"));
        jButton2.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButton2.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
    
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        jPanel2.add(jButton2, gridBagConstraints1);
    
        jButton1.setFont(prop.getButtonFont());
        jButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/yes.gif")));
        jButton1.setText(Main.resources.getString("butOK"));
        jButton1.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("login"));
        jButton1.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButton1.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
    
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        jPanel2.add(jButton1, gridBagConstraints1);
    
        jButton3.setFont(prop.getButtonFont());
        jButton3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/emloyee.png")));
        jButton3.setText(Main.resources.getString("namePass"));
        jButton3.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("nameLogin"));
        jButton3.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButton3.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
    
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        jPanel2.add(jButton3, gridBagConstraints1);
    
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.gridwidth = 2;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        jPanel1.add(jPanel2, gridBagConstraints1);
    
        java.awt.GridBagConstraints gridBagConstraints2 = new java.awt.GridBagConstraints();
        // Default constraints keep jPanel1 at its preferred size, centered in the bordered panel.
        add(jPanel1, gridBagConstraints2);
    
    }

    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {
               // classic Login:
         classicLogin();
    }

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
          passTest();
    }

    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {
         // End this program by exit
         sql.close();
         System.exit(0);
    }

    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPasswordField jPasswordField1;    


    
    
}
