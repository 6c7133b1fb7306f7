/*
 * The application's main window, which also holds helpers that other screens call. The
 * four-argument constructor stores the SQL service, locale and resource bundle, sizes the frame to
 * 500x250, centres it and shows it with a login panel. The helpers cover centring and maximising
 * components, filling text fields from a calendar dialog, option dialogs built on JOptionPane,
 * stepping dates by a day or hours by one, and modal customer and supplier pickers. The date
 * helpers parse and format text through sql, so the fields hold sql's date format. Dialog texts
 * come from res, which only the four-argument constructor sets.
 */
package com.torvabex.gxgastro.gui;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.gui.GXCalendar.GXCalendar;
import com.torvabex.gxgastro.gui.admingasts.AdminOfGasts;
import com.torvabex.gxgastro.gui.admsuppiler.AdminOfSuppliers;
import com.torvabex.gxgastro.gui.orders.KeyBoardAlpha;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Date;
import java.util.Calendar;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.text.JTextComponent;

public class MainFrame extends JFrame {
    
        /**
         * initBorders assigns blackline, raisedbevel, loweredbevel and compound; etched and empty
         * stay null.
         */
        public Border blackline, etched,raisedbevel,loweredbevel,empty,compound;
    
        /**
         * Holds whichever environment the last toCenterScreen call without an environment argument
         * looked up.
         */
        GraphicsEnvironment env=null;
        Container cp=null;
        int sizex=500;
        int sizey=250;
        SqlService sql=null;
        protected AppProperties property=new AppProperties();
        
        /**
         * One day in milliseconds: 1000*60*60*24 = 86,400,000. This fits in an int.
         */
        public int day=1000*60*60*24;
        public AppControl control;
        public boolean omed=true;
        
        /**
         * ResourceBundle.getBundle throws MissingResourceException if the bundle is absent, so
         * construction fails, even through the no-argument constructor.
         */
        public ResourceBundle bub = ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles");
        public int noisrev = 6;
        /**
         * Starts as the JVM default and is replaced by the constructor's l argument.
         */
        public Locale locale=Locale.getDefault();
        public  ResourceBundle res=null;
        
    public MainFrame(){
    }
    
    /** Creates new form MainFrame */
    public MainFrame(String name,SqlService s,ResourceBundle r,Locale l) {
        // name becomes the title unless omed replaces it with the "demo" text on the next lines;
        // omed is true by default.
        super(name);
        
        sql=s;
        locale=l;
        res=r;
        initBorders();
        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        cp=getContentPane();
        // The size must be set before centring, because centring subtracts half of getSize() from
        // the screen centre.
        setSize(sizex,sizey);
        toCenterScreen();
        if(omed) setTitle(res.getString("demo"));
        LoginPanel lPanel=new LoginPanel(this,sql,r);
        setIconImage((new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/sel_user.gif"))).getImage());
        cp.add(lPanel);
        show();
    }

    private void initBorders(){
        blackline = BorderFactory.createLineBorder(Color.black);
        raisedbevel = BorderFactory.createRaisedBevelBorder();
        loweredbevel = BorderFactory.createLoweredBevelBorder();
        compound = BorderFactory.createCompoundBorder(raisedbevel, loweredbevel);
    }

    /**
     * The screen centre minus half the component size gives the top-left corner: with a centre of
     * (960,540) and a 500x250 frame, the frame is placed at (710,415).
     */
    public  void toCenterScreen(GraphicsEnvironment env,JFrame fr) {
        fr.setLocation(env.getCenterPoint().x - fr.getSize().width / 2,
                       env.getCenterPoint().y - fr.getSize().height / 2);
    }

    public  void toCenterScreen(GraphicsEnvironment env,Component fr) {
        fr.setLocation(env.getCenterPoint().x - fr.getSize().width / 2,
                       env.getCenterPoint().y - fr.getSize().height / 2);
    }
    
    /**
     * Each overload without an environment looks up the local graphics environment again and
     * stores it in env before delegating.
     */
    public  void toCenterScreen() {
        env=GraphicsEnvironment.getLocalGraphicsEnvironment();
        toCenterScreen(env,this);
    }
    public  void toCenterScreen(JFrame fr) {
        env=GraphicsEnvironment.getLocalGraphicsEnvironment();
        toCenterScreen(env,fr);
    }
    public  void toCenterScreen(Component fr) {
        env=GraphicsEnvironment.getLocalGraphicsEnvironment();
        toCenterScreen(env,fr);
    }
    
    /**
     * Takes the default screen's display mode less 2 pixels of width and 25 of height, so
     * 1920x1080 gives 1918x1055, and then centres the component.
     */
    public void maxSize(Component c){
        GraphicsEnvironment env=GraphicsEnvironment.getLocalGraphicsEnvironment();
        int x=env.getDefaultScreenDevice().getDisplayMode().getWidth()-2;
        int y=env.getDefaultScreenDevice().getDisplayMode().getHeight()-25;
        
        c.setSize(x,y);
        toCenterScreen(c);
    }
    
    /**
     * With DISPOSE_ON_CLOSE set, closing this window ends up here: the SQL service is closed
     * first, then the frame, and System.exit(1) ends the process with status 1.
     */
    public void dispose(){
        System.out.println("App will now exit");
        SqlService.close();
        super.dispose();
        System.exit(1);
    }
    
    /**
     * The dialog is only created here; the caller decides when to show it and when to dispose it.
     */
    public JDialog showWaitInfo(){
            String[] options = {res.getString("butOK")};
            JOptionPane pane = new JOptionPane(res.getString("waitPlease"),
                                               JOptionPane.WARNING_MESSAGE,
                                               JOptionPane.YES_NO_OPTION, null,
                                               options);
            final JDialog dlg = pane.createDialog(getContentPane(), res.getString("infoTitle"));
            return dlg;

    }

    public void setDate(JTextField tf){
        final GXCalendar c=new GXCalendar(this,true,res,locale);
        calAction(c,tf);
    }
            
    /**
     * Returns the canceled flag as it stands once calAction has returned; only the Cancel listener
     * sets it to true.
     */
    public boolean setDate(javax.swing.JTextField jTextField,int sizeX,int sizeY,Font f){
        final GXCalendar c=new GXCalendar(this,true,res,locale);
        c.setSize(sizeX,sizeY);
        c.setFont(f);
        calAction(c,jTextField);
        return c.canceled;
    }

    /**
     * The calendar starts at the date parsed from the field's text, so the text must be in sql's
     * date format. OK writes the chosen date back through dateToString; Cancel closes the dialog
     * and leaves the field unchanged.
     */
    public void calAction(final GXCalendar c,final JTextField tf){
        Calendar cal=Calendar.getInstance(locale);
        cal.setTime(sql.stringToDate(tf.getText()));
        c.setCalendar(cal);
        c.getOkButton().addActionListener(new ActionListener(){public void actionPerformed(ActionEvent e){tf.setText(sql.dateToString(c.getCalendar())); c.dispose();}});
        c.getCancelButton().addActionListener(new ActionListener(){public void actionPerformed(ActionEvent e){ c.canceled=true;c.dispose();}});
        toCenterScreen(c);
        c.show();
    }
    
     //if no visible subitems hide this menu
    public void hideMenuNoVisibleItems(JMenu m){
        boolean visible=false;
        // A menu with no items gives count 0, so visible stays false and the menu is hidden.
        int count=m.getItemCount();
        for(int i=0;i<count;i++)
            if(m.getItem(i).isVisible()) visible=true;
        m.setVisible(visible);
    }
    
    /**
     * On gaining focus the whole text is selected, so typing replaces it; each call adds one more
     * listener.
     */
    public void selectAllOnFocus(final JTextComponent c){
        c.addFocusListener(new java.awt.event.FocusListener(){
            public void focusGained(java.awt.event.FocusEvent e){c.selectAll();}
            public void focusLost(java.awt.event.FocusEvent e){}
        });
    }
    
   
    /**
     * Returns 0 for save-and-exit, 1 for exit, or JOptionPane.CLOSED_OPTION when the dialog is
     * closed; the icon loads images/diskete.gif.
     */
    public int saveQuestionDialog(Component parent){
        return  questionDialog(parent,res.getString("dataLossWarningTitle"),res.getString("dataLossWarningMessage"),"diskete",new String[]{res.getString("saveExit"),res.getString("exit")},-1,-1);
    }
    
    /**
     * Icon names without ".png" load "/com/torvabex/gxgastro/images/<name>.gif". Names containing
     * ".png" after the first character load as given. A name starting with ".png", or null, gives
     * no icon. Passing -1 for type or yesno selects QUESTION_MESSAGE or YES_NO_OPTION. Returns the
     * index of the chosen option, or JOptionPane.CLOSED_OPTION if the dialog is closed.
     */
    public int questionDialog(Component parent,String t,String m,String icon,String[] opt,int type,int yesno){
        JLabel lab=new JLabel(m);
        ImageIcon ico=null;
        if(icon!=null&&icon.indexOf(".png")<0) ico=new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/"+icon+".gif"));
        if(icon!=null&&icon.indexOf(".png")>0)ico=new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/"+icon));
        lab.setFont(property.getTitle1Font());
        new JOptionPane(lab,JOptionPane.QUESTION_MESSAGE,JOptionPane.YES_NO_OPTION,ico,opt);
        if(type==-1) type=JOptionPane.QUESTION_MESSAGE;
        if(yesno==-1) yesno=JOptionPane.YES_NO_OPTION;
        // yesno is passed as the option type and type as the message type, while the opt array
        // supplies the buttons; no initial button is preselected.
        return JOptionPane.showOptionDialog(parent,lab,t,yesno,type,ico,opt,null);
    }
    
    /**
     * Offers OK at index 0 and exit at index 1.
     */
    public int questionDialog(Component parent,String title,String message,String icon){
        return questionDialog(parent,title,message,icon,new String[]{res.getString("butOK"),res.getString("exit")},-1,-1);
    }

    /**
     * With only an OK button, this returns 0 or CLOSED_OPTION; showWarningDialog works the same
     * way with the bongo icon.
     */
    public int showInfoDialog(Component parent,String info){
        return questionDialog(parent,res.getString("infoTitle"),info,"info",new String[]{res.getString("butOK")},-1,-1);
    }

    public int showWarningDialog(Component parent,String warning){
        return questionDialog(parent,res.getString("infoTitle"),warning,"bongo",new String[]{res.getString("butOK")},-1,-1);
    }

    
    /**
     * Needs at least one row, and the last row is added to any existing selection rather than
     * replacing it.
     */
    public void  scrollToLast(JTable t){
        int last=t.getRowCount()-1;
        t.addRowSelectionInterval(last,last);
        // Scrolls to the rectangle of the last row's first cell, including spacing, through the
        // table's enclosing viewport.
        java.awt.Rectangle rectang= t.getCellRect(last,0,true);
        t.scrollRectToVisible(rectang);
    }
    
    /**
     * Steps the date back by one calendar day and rewrites it in sql's format.
     */
    public void decreaseDate(JTextField f){
        Date d=sql.stringToDate(f.getText());
        Calendar cal=Calendar.getInstance();
        cal.setTime(d);
        // Calendar.add rolls across month and year boundaries, so 1 March becomes the last day of
        // February.
        cal.add(Calendar.DAY_OF_MONTH,-1);
        d=new Date(cal.getTimeInMillis());
        f.setText(sql.dateToString(d));
    }
    
    public void increaseDate(JTextField f){
        Date d=sql.stringToDate(f.getText());
        Calendar cal=Calendar.getInstance();
        cal.setTime(d);
        // For example, 31 December becomes 1 January of the next year.
        cal.add(Calendar.DAY_OF_MONTH,1);
        d=new Date(cal.getTimeInMillis());
        f.setText(sql.dateToString(d));
    }

    /**
     * Only the hour changes: "9:30" becomes "10:30" and "23:15" wraps to "00:15". The minutes text
     * is copied back exactly as typed, and any third part such as seconds is dropped. Text without
     * a colon leaves the field unchanged.
     */
    public void increaseTime(JTextField f){
        String separ=":";
        String[] str=f.getText().split(separ);
        if(str.length<2) return;
        int h=0,m=0;
        try{
            h=new Integer (str[0]);
             m=new Integer (str[1]);
            // If str[1] fails to parse, this line is never reached and the parsed hour is written
            // back unchanged; if str[0] fails, h stays 0 and the output starts with "00".
            if(++h>23) h=0;
        }catch(Exception e){e.printStackTrace();}
        String out="";
        if(h<10) out="0"+h+separ+str[1];
        else out=h+separ+str[1];
        f.setText(out);
    }

    
    public void decreaseTime(JTextField f){
        String separ=":";
        String[] str=f.getText().split(separ);
        if(str.length<2) return;
        int h=0,m=0;
        try{
            h=new Integer (str[0]);
             m=new Integer (str[1]);
            // Mirrors increaseTime, wrapping "00" back to "23".
            if(--h<0) h=23;
        }catch(Exception e){e.printStackTrace();}
        String out="";
        if(h<10) out="0"+h+separ+str[1];
        else out=h+separ+str[1];
        f.setText(out);
    }    
    
    /**
     * The dialog is modal, so show() blocks until the added button disposes it, and the caller
     * then reads the selection from the returned panel. With no parent, Swing's shared hidden
     * frame owns the dialog.
     */
    public AdminOfGasts selectCustomer(SqlService sql,ResourceBundle resources,boolean touchscr,JFrame parent) {
        
        final JDialog d;
        // The cast selects the JDialog(Frame, boolean) constructor, since a bare null would match
        // more than one constructor.
        if(parent==null) d=new JDialog((JFrame)null,true);
        else d=new JDialog(parent,true);
        AdminOfGasts ag=new AdminOfGasts(d,this,sql,resources);

        int x=900;
        int y=740;
        
        // Places the select button at grid row 2, spanning three columns and filling both ways in
        // the button panel.
        GridBagConstraints gC=new GridBagConstraints();
        gC.gridx =0;
        gC.gridy = 2;
        gC.gridwidth=3;
        gC.fill = GridBagConstraints.BOTH;
        gC.weightx = 1;
        gC.weighty=0.5;
        
        JButton b=new JButton(resources.getString("selectCustomer"));
        b.setFont(property.getButtonFont());
        b.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/odberatel2.gif")));
        b.setHorizontalTextPosition(SwingConstants.CENTER);
        b.setVerticalTextPosition(SwingConstants.BOTTOM);
        b.addActionListener(new ActionListener(){public void actionPerformed(ActionEvent evt) { d.dispose();}});
        ag.getButtonPanel().add(b,gC);
        // In touch-screen mode the contents of jPanel2 are replaced by an on-screen keyboard that
        // types into jTextField17, reusing the same constraints with a width of one column.
        if(touchscr){
            KeyBoardAlpha ka=new com.torvabex.gxgastro.gui.orders.KeyBoardAlpha(resources,ag.jTextField17,this);
            gC.gridwidth=1;
            ag.jPanel2.removeAll();
            ag.jPanel2.add(ka,gC);
        }
        
        d.setJMenuBar(ag.getMenu());
        d.getContentPane().add(ag);
        // The two texts are joined with no separator.
        d.setTitle(resources.getString("selectCustomerPlease") + resources.getString("selectCustomer"));

        d.setSize(x, y);
        toCenterScreen(d);
        d.show();
        return ag;
    }
    
    public AdminOfSuppliers selectSuppiler(SqlService sql,ResourceBundle  resources) {
        
        // Unlike selectCustomer, this dialog is always owned by this frame and has no keyboard
        // option or button icon. It is modal, so it returns only after the select button or the
        // window closes it.
        final JDialog d=new JDialog(this,true);
        AdminOfSuppliers as=new AdminOfSuppliers(d,this,sql,resources);
        
        int x=800;
        int y=650;
        
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx =0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth=3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1;
        gridBagConstraints.weighty=0.5;
        
        JButton b=new JButton(resources.getString("selectSuppiler"));
        b.setFont(property.getButtonFont());
        b.addActionListener(new ActionListener(){public void actionPerformed(ActionEvent evt) { d.dispose();}});
        as.getButtonPanel().add(b,gridBagConstraints);
        
        d.setJMenuBar(as.getMenu());
        d.getContentPane().add(as);
        d.setTitle(resources.getString("selectSuppilerPlease") + resources.getString("selectSuppiler"));

        d.setSize(x, y);
        toCenterScreen(d);
        d.show();
        
        return as;
    }

}
