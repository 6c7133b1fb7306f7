/*
 * Shows the login screen, takes a user name and password, and then either opens the main control
 * window or runs a maintenance action for a few reserved user names. The constructor builds the
 * form, wires Enter-key handling, checks the connection configuration and shows the welcome
 * screen. passTest is the one dispatcher, reached from the OK button and from Enter in the
 * password field. The login paths work through the shared SqlService and the MainFrame passed in,
 * and they replace the frame's contents once a user is accepted. After a normal login, the
 * currency sign is resolved from the database currency list and an external properties file.
 */
package com.torvabex.gxgastro.gui;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.Main;
import com.torvabex.gxgastro.dao.LoginLogger;
import com.torvabex.gxgastro.gui.adminempl.QuickLogin;
import com.torvabex.gxgastro.gui.config.ConConf;
import com.torvabex.gxgastro.gui.config.Configurator;
import com.torvabex.gxgastro.services.FunctionsGastro;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * A panel placed into the MainFrame supplied to its constructor. Its state is the SqlService and
 * ResourceBundle handed in, and it passes both on to whatever window follows the login.
 */
public class LoginPanel extends javax.swing.JPanel  {

    /**
     * Localized texts used for dialogs and titles. The widget labels in initComponents read
     * Main.resources instead.
     */
    private java.util.ResourceBundle resources =null;    //  @jve:decl-index=0:
    /**
     * Supplies the fonts applied to labels, inputs and buttons in initComponents.
     */
    AppProperties prop= new AppProperties();
    /**
     * Shared database service. codeLogin replaces it with the service held by QuickLogin.
     */
    SqlService sql= null;
    /**
     * Set by casting the constructor's JFrame, so the constructor needs a MainFrame and throws
     * ClassCastException for any other frame.
     */
    MainFrame frm= null;
    public final static boolean omed = true;
    public void testExistenceFile(){

    }
    
    public LoginPanel(JFrame fff, SqlService ss, ResourceBundle rs) {
        sql= ss;
        frm= (MainFrame) fff;
        resources= rs;
        // initComponents must run first, because the text and password fields used on the next
        // lines are null until it creates them.
        initComponents();
        FunctionsGastro fg= new FunctionsGastro();
        fg.createEnterListener(jTextField1,jPasswordField1);
        // Runs the connection-configuration existence check before any login can be attempted.
        ConConf cc = new ConConf(frm);        
        cc.testExistence();
        actions();
        this.demoWelcome();
    }
    public void actions(){
        // Key code 10 is KeyEvent.VK_ENTER. Enter in the password field submits the login
        // directly.
        jPasswordField1.addKeyListener(new KeyListener(){
            public void keyTyped(KeyEvent e) {
            }

            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode()==10) passTest();
            }

            public void keyReleased(KeyEvent e) {
            }
        });
        // Enter on the focused OK button triggers doClick, so its action listener runs passTest.
        jButton1.addKeyListener(new KeyListener(){

            public void keyTyped(KeyEvent e) {
              
            }

            public void keyPressed(KeyEvent e) {
              
                if (e.getKeyCode()==10) jButton1.doClick();
            }

            public void keyReleased(KeyEvent e) {
            
            }
        });
        // Enter on the focused cancel button triggers doClick, which closes the connection and
        // exits.
        jButton2.addKeyListener(new KeyListener(){

            public void keyTyped(KeyEvent e) {
              
            }

            public void keyPressed(KeyEvent e) {
              
                if (e.getKeyCode()==10) jButton2.doClick();
            }

            public void keyReleased(KeyEvent e) {
            
            }
        });
    }
    /**
     * Removes only '\n'. A file with '\r\n' line ends keeps its '\r' characters.
     */
    String replaceEOL(String ss) {
        
        return ss.replaceAll("\n","");
    }
    /**
     * Dispatches on the typed user name. The branches are tested top to bottom, and anything that
     * matches no reserved case is treated as ordinary credentials.
     */
    void passTest() {
        Configurator cs=new Configurator();
        String name = jTextField1.getText();
        String pass = jPasswordField1.getText();
        // the special names take the password of the ADMIN_PASSWORD setting; without one they stay closed
        boolean admin = pass.length()>0 && pass.equals(cs.getTxtPar(Configurator.ADMIN_PASSWORD));
        // A reserved name without the admin password falls through every branch to successLogin.
        // For example, "reset" with a wrong password is checked against the database as a normal
        // user called "reset". "prop" and "connect" act whatever password is typed.
        if (name.equals("reset") && admin) {           
                reset(name,pass);
            
        } else if (name.equals("prop")) {
            listProp();
        }  else if (name.startsWith("do:") && admin) {
               // run the SQL file named after "do:", inside the folder two levels up, once the user confirms it
               int pos =name.indexOf(":");
               String ret_sql =null;
               java.nio.file.Path dir = java.nio.file.Paths.get("../..").toAbsolutePath().normalize();
               // The file is used only if its resolved path stays inside dir. "do:../x.sql"
               // normalizes to the parent of dir, fails startsWith, leaves ret_sql null, and
               // nothing runs.
               if (pos>0 && dir.resolve(name.substring(pos+1)).normalize().startsWith(dir)){
                   ret_sql = sql.readSQL("../../"+name.substring(pos+1));
                   YesOrNo yn = new YesOrNo(frm,frm,resources,"no","yes","toDoIt",ret_sql,"question.png",true);
                   boolean show = yn.action;
                   // Answering no in the confirmation clears the text, so the null check below
                   // skips execution.
                   if (!show) ret_sql = null;
                   else System.out.println("******** --- "+name.substring(pos+1)+" --- *********"+"");
               }
               // Newlines are removed before the whole file text is passed to doSomething as one
               // string.
               if (ret_sql!=null)
                   sql.doSomething(this.replaceEOL(ret_sql));
           } else if (name.equals("admin") && admin) {
            this.backDoorLogin();
        } else if (name.equals("connect")) {
            this.conConfig();
        } else if (name.equals("resetmoves") && admin ){
            this.resetMoves();
        } else{
            this.successLogin(name, pass);
        }
    }
    /**
     * Clears and hides the main frame and hands control to QuickLogin. The panel then adopts that
     * dialog's SqlService in place of its own.
     */
    public void codeLogin(){
        frm.getContentPane().removeAll();       
        frm.hide();  
        QuickLogin ql =new QuickLogin(frm,sql,resources,false);
        sql=ql.sql;    
    }     
    /**
     * Opens the application for the user on the current row of rs, so the caller must already have
     * positioned the cursor on a row. With backdoor set, the user's rights are replaced by a
     * 16-entry array of true values.
     */
    void successLogin(ResultSet rs,boolean backdoor) {
                boolean test = false;
                System.out.println("=================== user is loged to the system =====================");    
                sql.setUser(rs);
                if (backdoor) {
                    boolean[] userRigh = new boolean[]{
                        true, true, true, true, true, true, true, true, true, true, true, true, true, true,true,true
                    };
                    sql.userRigh = userRigh;                    
                }
                System.out.println("Login....");             
                // The frame's contents are cleared before an AppControl is created with the same
                // SqlService and resources.
                frm.getContentPane().removeAll();            
                frm.control=new AppControl(frm,sql,resources);
                
                frm.maxSize(frm.control);
                // The title reads userProp[0] after setUser has run on this row. The second
                // setTitle replaces the first with the localized demo text.
                frm.control.setTitle("GxGastro ... "+sql.userProp[0]);
                frm.control.setTitle(resources.getString("demo")+"  ... "+sql.userProp[0]);
                frm.control.versionTest();
                // The login frame is hidden before the control window is shown and started.
                frm.hide();
                frm.control.setIconImage(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/star.gif")).getImage());
                if (test) System.out.println("Icon for frame is set .....");
                frm.control.show();
                frm.control.startUp();
                
                System.out.println("ApplicationControlPanel added ...");
    }
    /**
     * Converts both inputs with toUnicode and looks up a matching user. Each attempt is recorded
     * through LoginLogger, whose last argument is true on a match and false otherwise. An
     * SQLException is only printed, and the login panel stays on screen.
     */
    public void successLogin(String name, String pass) {
        try {
            ResultSet rs=sql.getUser(sql.fg.toUnicode(name), sql.fg.toUnicode(pass));
            if (rs!=null && rs.next()){
                new LoginLogger(sql, name, pass, true, true);
                // Queries again so that a fresh result set positioned by next() on its first row
                // is passed on, because the first set's cursor was already advanced by the match
                // test.
                rs=rs=sql.getUser(sql.fg.toUnicode(name), sql.fg.toUnicode(pass));
                rs.next();
                successLogin(rs,false);
                this.setupDefaultCurrency(sql, resources);
            } else{
                new LoginLogger(sql, name, pass, true, false);
                System.out.println("Bad combination of username and password");
                JOptionPane.showMessageDialog(frm.getContentPane(),
                        resources.getString("badLogin"),
                        resources.getString("badLoginTitle"),
                        JOptionPane.WARNING_MESSAGE,
                        new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/bongo.gif"))
                        );
            }
            
        } catch (SQLException e) {
            System.out.println("Error with resultset");
            e.printStackTrace();
        }
    }
    /**
     * Chooses the currency sign stored on sql. It first builds an id-to-name map from the first
     * two columns of the currency query. Without a HOME_CURRENCY setting, or when the properties
     * file cannot be read, id 1 is used, and the resource text "currencySign" is used if id 1 is
     * absent.
     */
    public static void setupDefaultCurrency(SqlService sql,ResourceBundle resources) {
        boolean test = true;
        ResultSet rs = sql.exeQuery(sql.getAllCurrenciesStr());
        Properties props = LoginPanel.readp();
        Map currencies = new HashMap();
        Object ob = null;
        try {
            while (rs.next()) {
                currencies.put(new Integer(rs.getInt(1)), rs.getString(2));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // props is null when readp failed, and that case is handled the same as a missing setting.
        ob = props == null ? null : props.get(Configurator.HOME_CURRENCY);
        if (ob==null) {
            Object name = currencies.get(new Integer(1));
            sql.currencySign= name == null ? resources.getString("currencySign") : name.toString();
        } else{
            try {
                // With HOME_CURRENCY=3 and rows {1:"EUR", 3:"CZK"}, the result is "CZK". A
                // non-numeric value throws NumberFormatException, and an unknown id gives a null
                // map entry whose toString fails. Both are caught and fall back to the resource
                // text.
                sql.currencySign=currencies.get(new Integer(ob.toString())).toString();
            } catch (Exception e) {
                sql.currencySign= resources.getString("currencySign");
                e.printStackTrace();
            }
        }
        if (test) System.out.println("Default currency is :"+ sql.currencySign);
    }
    /**
     * Loads Main.properties from two directories above the working directory. Any failure, such as
     * a missing file, is printed and returns null, so callers must check for null.
     */
    public static java.util.Properties readp() {
        String fname = "../../Main.properties";
        java.util.Properties props = new java.util.Properties();
        java.io.FileInputStream input = null;
        try {
            input = new java.io.FileInputStream(fname);
            props.load(input);
            input.close();
            return props;
        } catch (Exception e) {
            e.printStackTrace();
            if (input != null) try { input.close(); } catch (java.io.IOException ex) {}
        }
        return null;
    }
    /**
     * Resets the database while a non-modal notice is shown. The non-modal notice keeps this call
     * from blocking, and a background thread reconnects, runs resetDB, and then swaps the notice
     * for the success message.
     */
    public void reset(String name, String pass) {
        String ss [] = {resources.getString("butOK") };
        final JOptionPane optionPane = new JOptionPane(resources.getString("waitForReset"),
                JOptionPane.WARNING_MESSAGE,
                JOptionPane.YES_NO_OPTION,
                null,
                ss);
        final JOptionPane optionPane2 = new JOptionPane(resources.getString("infoResetSuccess"),
                JOptionPane.INFORMATION_MESSAGE,
                JOptionPane.YES_NO_OPTION,
                null,
                ss);
        final JDialog dialog = optionPane.createDialog(frm.getContentPane(), resources.getString("infoTitle"));
        final JDialog dialog2 = optionPane2.createDialog(frm.getContentPane(), resources.getString("infoTitle"));
        dialog.setModal(false);
        dialog.show();
        // The connection is closed on the calling thread. The worker opens a new one before
        // calling resetDB.
        sql.close();
        Thread rres =new Thread(){
            public void run(){
                sql.connect();
                sql.resetDB();
                dialog.dispose();
                dialog2.show();
            }
        };
        rres.start();
    }
    /**
     * Prints every JVM system property to standard output.
     */
    public void listProp() {
        System.out.println("****************  properties begin  ***************");
        System.getProperties().list(System.out);
        System.out.println("****************  properties end  ***************");
    }
    /**
     * Logs in as the first employee in the ordered employee list, with all rights set through
     * successLogin's backdoor flag. If moving to the first row fails, the error is only printed
     * and successLogin still receives the same result set.
     */
    public void backDoorLogin() {
        ResultSet rs = sql.getAllEmployeeOrdered();
        try {
            rs.first();
        } catch (Exception e) {
            System.out.println("Error.... with loging as administrator");
            System.out.println("Message: " + e.getMessage());
            e.printStackTrace();
        }
        successLogin(rs,true);
    }
    /**
     * Closes the connection, opens the connection configurator, and then ends the process after
     * telling the user to start again, so new settings take effect only on the next launch.
     */
    public void conConfig() {
        sql.close();
        ConConf cn = new ConConf(frm,frm);
        ResourceBundle res  = resources;
        JOptionPane.showMessageDialog(frm,
                    res.getString("runAgain"),
                    res.getString("infoTitle"),
                    JOptionPane.INFORMATION_MESSAGE);
        System.exit(0);
    }
    /**
     * Calls movesReset only when the user confirms in the YesOrNo dialog. Answering no changes
     * nothing.
     */
    public void resetMoves() {
        boolean test= false;
        if (test) System.out.println("Now will be resetet all moves ....");
        YesOrNo yn = new YesOrNo(frm, frm, resources, "no", "yes", "movesResetTitle", "movesReset", "question.png");
        boolean s = yn.action;
        if (s){
            sql.movesReset();
        }
    }
    
//    -------------------------- DEMO --------------------------
//    --------  DEMO Welcome Screen --------    
    public void demoWelcome() {
        // Shows the welcome window on top of the main frame every time the panel is constructed.
        new Welcome(frm);
    }
 //    -------------------------- END of DEMO --------------------------
  
    
    private void initComponents() {//GEN-BEGIN:initComponents
        java.awt.GridBagConstraints gridBagConstraints;

        // Layout: title in row 0 spanning two columns, name in row 1, password in row 2, and the
        // button panel in row 3 spanning two columns. Labels take weight 0.3 against 1.0 for the
        // inputs.
        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jTextField1 = new javax.swing.JTextField();
        jPasswordField1 = new javax.swing.JPasswordField();
        jPanel2 = new javax.swing.JPanel();
        jButton2 = new javax.swing.JButton();
        jButton1 = new javax.swing.JButton();
        jButton3 = new javax.swing.JButton();

        setLayout(new java.awt.GridBagLayout());

        setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));
        jPanel1.setLayout(new java.awt.GridBagLayout());

        jLabel1.setFont(prop.getTitle0Font());
        jLabel1.setText(Main.resources.getString("LoginDialogLabel"));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 5, 0);
        jPanel1.add(jLabel1, gridBagConstraints);

        jLabel2.setFont(prop.getTitle1Font());
        jLabel2.setText(Main.resources.getString("name"));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 0.3;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 6, 12);
        jPanel1.add(jLabel2, gridBagConstraints);

        jLabel3.setFont(prop.getTitle1Font());
        jLabel3.setText(Main.resources.getString("password"));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 0.3;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 8, 13);
        jPanel1.add(jLabel3, gridBagConstraints);

        jTextField1.setFont(prop.getInputFont());
        jTextField1.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("userName"));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 6, 0);
        jPanel1.add(jTextField1, gridBagConstraints);

        jPasswordField1.setFont(prop.getInputFont());
        jPasswordField1.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("password"));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 8, 0);
        jPanel1.add(jPasswordField1, gridBagConstraints);

        jPanel2.setLayout(new java.awt.GridBagLayout());

        jButton2.setFont(prop.getButtonFont());
        jButton2.setIcon(new ImageIcon(this.getClass().getResource("/com/torvabex/gxgastro/images/exit.gif")));
        jButton2.setText(Main.resources.getString("butCancel"));
        jButton2.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("exitNoLogin"));
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        // In the button row, cancel is at column 0, code login at column 1 and OK at column 2. The
        // visual order therefore differs from the order in which the buttons are created.
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        jPanel2.add(jButton2, gridBagConstraints);

        jButton1.setFont(prop.getButtonFont());
        jButton1.setIcon(new ImageIcon(this.getClass().getResource("/com/torvabex/gxgastro/images/yes.gif")));
        jButton1.setText(Main.resources.getString("butOK"));
        jButton1.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("login"));
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        jPanel2.add(jButton1, gridBagConstraints);

        jButton3.setFont(prop.getButtonFont());
        jButton3.setIcon(new ImageIcon(this.getClass().getResource("/com/torvabex/gxgastro/images/barcode.png")));
        jButton3.setText(Main.resources.getString("code"));
        jButton3.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("codeLogin"));
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        jPanel2.add(jButton3, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        jPanel1.add(jPanel2, gridBagConstraints);

        // Default constraints keep the form at its preferred size and centered in the panel.
        add(jPanel1, new java.awt.GridBagConstraints());

    }//GEN-END:initComponents

    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed
         codeLogin();
    }//GEN-LAST:event_jButton3ActionPerformed

    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        // The connection is closed before the JVM exits, because System.exit does not return.
        sql.close();
        System.exit(0);
        
    }//GEN-LAST:event_jButton2ActionPerformed

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        // The same path that Enter in the password field takes.
        passTest();
        
    }//GEN-LAST:event_jButton1ActionPerformed
    
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPasswordField jPasswordField1;
    private javax.swing.JTextField jTextField1;
    // End of variables declaration//GEN-END:variables
    
}
