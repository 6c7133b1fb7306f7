/*
 * Lays out a room's tables as buttons on an absolutely positioned panel and lets the user move or
 * resize them with the mouse. drawTables and arrange build TableButtons from database rows or
 * nine-field string arrays, keep them in ts and register this panel as their mouse listener. A
 * press records the grab point, each drag calls compAction to snap the location to a step grid or
 * grow the size, and a release writes every button's bounds back into layout constraints. These
 * handlers share dragCom and op, and an attached AdminOfRooms is shown the values of each changed
 * table.
 */
package com.torvabex.gxgastro.gui.adminrooms;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.services.FunctionsGastro;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.sql.ResultSet;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;

import org.netbeans.lib.awtextra.AbsoluteConstraints;

public class RoomArangment extends JPanel implements MouseListener,MouseMotionListener
{
   
  /**
   * Button last entered, pressed or dragged; addButton copies it, and setCursor expects it to be
   * set.
   */
  public TableButton dragCom = null  ;
  protected AppProperties property = new AppProperties();
  
  AdminOfRooms ar = null;
  
  /**
   * Grab point inside the pressed button; move offsets in every drag event are measured from it.
   */
  int mx;
  int my;
  int mmx;
  int mmy;
  /**
   * Pointer position at the previous press or drag event, so each resize step adds only the
   * movement since then.
   */
  int pmx;
  int pmy;
  /**
   * Current mode: 1 moves tables, 2 resizes them.
   */
  int op = 1;
  
  int sx;
  int sy;
  
  SqlService sql = null;
  FunctionsGastro fg = null;

  /**
   * Grid in pixels that moved tables snap to.
   */
  public int  step = 5;

  /**
   * Buttons created by drawTables, addButton and arrange; id lookups search this list, not the
   * panel's children.
   */
  public Vector ts = new Vector();
   
   
   //cursor image for locked tables
   Image img  = new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/no_way.gif"))
                  .getImage();
   
   Toolkit toolkit = Toolkit.getDefaultToolkit();
   
   ResourceBundle bubbles =  ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles");
   
   /**
    * When true, drawTables and arrange attach the table tooltip; addButton attaches it in every
    * case.
    */
   public boolean helpBubbles = false; 
  
   /**
    * Target of the Enter key; while set, new buttons get the key listener from action.
    */
   public java.awt.Component focused = null;
  
   
   public RoomArangment(AdminOfRooms ar,SqlService sql)
   {
         
      this.ar = ar;    
      this.sql = sql;   
      fg = SqlService.fg;
      initComponents();
      
   }//end constructor 

   /**
    * Without an AdminOfRooms, dragging changes no table, since mouseDragged calls compAction only
    * when ar is set, and inactive tables are always hidden in drawTables.
    */
   public RoomArangment(SqlService sql)
   {
         
      boolean test = false;
      this.sql = sql;   
      fg = SqlService.fg;
      initComponents();
      
   }//end constructor 

  /**
   * Adds one table: a copy of dragCom labelled with the next number after its text, or, when
   * nothing is current, an unlocked "XXX" button with a thin black rounded border. The new button
   * becomes dragCom, so repeated calls chain copies, each numbered after the last.
   */
  public void addButton()
  {
   
   TableButton tb = null;
   if(dragCom != null)
   {
    tb = new TableButton(dragCom);
    tb.setText(SqlService.fg.genNextNumber(dragCom.getText()));
   }else
   {
    tb= new TableButton("XXX");
    tb.setBorder(  new javax.swing.border.LineBorder
    (
          new java.awt.Color(0, 0, 0), 1, true
    ) );
    
    tb.setMargin(new java.awt.Insets(0, 0, 0, 0));
    tb.setMaximumSize(null);
    tb.setMinimumSize(null);
    tb.setPreferredSize(null);
    tb.setHorizontalTextPosition(tb.CENTER);
    tb.setRolloverEnabled(true);
    tb.setVerticalTextPosition(tb.BOTTOM);
    tb.locked = false;
    
    
    
   }
   
   tb.addMouseListener(this);
   tb.addMouseMotionListener(this);
   tb.setFont(property.getTitle2Font());
   tb.setToolTipText(bubbles.getString("tableTip"));
   if (focused != null) action(tb);
   
   
   add(tb,tb.getVecCon()); 
   dragCom = tb;
   tb.initVec();
   ts.add(tb);
   revalidate();
  
  }//end addButton
     
  private void initComponents() 
  {
      
      // AbsoluteLayout places each child at the location and size in its AbsoluteConstraints,
      // which is why moves and resizes are written back into constraints.
      setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout()); 
   }//end initComponents

  
    public void mouseClicked(MouseEvent e)
    {
    }

    /**
     * Entering a button makes it current, shows its values on the admin screen and picks the
     * cursor for its lock state and the mode.
     */
    public void mouseEntered(MouseEvent e)
    {
      dragCom = null;
      dragCom = (TableButton)e.getComponent();
      if(ar != null) ar.getValues(dragCom);
      setCursor();
      
      e.getComponent().requestFocus();
    
    }//end mouseEntered

    public void mouseExited(MouseEvent e)
    {
    }

    public void mousePressed(MouseEvent e)
    {
      //any button other than the first switches between moving and resizing
      if(e.getButton() != 1)
      {
       op++;
       // Wraps 3 back to 1, so op only alternates: 1 becomes 2, 2 becomes 1.
       if(op == 3) op = 1;
      
      }
      setCursor();  
        
      dragCom = null;
      dragCom = (TableButton)e.getComponent();
     
      // Event coordinates are relative to the pressed button, so this is the grab point inside it.
      mx = e.getX();
      my = e.getY();

      pmx = e.getX();
      pmy = e.getY();

      sx = dragCom.getSize().width;
      sy = dragCom.getSize().height;
      
      if(dragCom != null) dragCom.requestFocus();
    }//end mousePressed

    public void mouseReleased(MouseEvent e)
    {
      
      // Buttons are collected first because adding a component that is already in this container
      // removes and re-appends it, which would shift the indices a getComponent loop walks.
      int count = getComponentCount();
      TableButton tb = null;
      Vector vec= new Vector();
      for(int i=0;i<count;i++)
       {
        if (getComponent(i) instanceof TableButton)
        {
          tb = (TableButton)getComponent(i);
          vec.add(tb);
         }
       }  
      for(int i=0;i<vec.size();i++)
      {
       tb = (TableButton)vec.get(i);
       // Writes each button's dragged position and size back into its layout constraints, so the
       // next layout pass keeps it there.
       add(tb,new AbsoluteConstraints(tb.getLocation(), tb.getSize()));
       } 
      
      e.getComponent().requestFocus();
    }//end mouseReleased

 /**
  * Locked buttons never move. The admin screen is marked changed; in group mode every TableButton
  * in the panel gets the offset and size change taken from this one event.
  */
 public void mouseDragged(MouseEvent e)
  {
    dragCom = null;
    dragCom = (TableButton)e.getComponent();
    
    if(!dragCom.locked)
    {
    
    
     int x = dragCom.getLocation().x;
     int y = dragCom.getLocation().y;

     mmx = e.getX() - mx;
     mmy = e.getY() - my;

     if(ar != null) ar.dataChanged = true;
     
     // Single mode: only the dragged button changes.
     if(ar != null && !ar.getGroup() )
     {
      compAction(dragCom,op,e,mx,my,step);
     }
     
      if(ar != null && ar.getGroup() )
     {
     
      TableButton tb = null;
      int count = getComponentCount();
      for (int i=0;i<count;i++)
      { 
      if (getComponent(i) instanceof TableButton)
       {
         tb = (TableButton)getComponent(i);
         sx = tb.getSize().width;
         sy = tb.getSize().height;
         compAction(tb,op,e,mx,my,step);
       }
      }
      
      }
      
   }
   
    // Stored after compAction so the next resize step measures from this event.
    pmx = e.getX();
    pmy = e.getY();
    
   }//end mouseDragged; 
  
  //COMPONENT ACTIONS  
  private void compAction(TableButton tb,int op,MouseEvent e,int mx,int my,int step) 
  {
   
   // Applies the current mode to one button, using the event of the button actually dragged.
   if(tb.locked) return;
   
   int x = tb.getLocation().x;
   int y = tb.getLocation().y;
   
   int sx = tb.getSize().width;
   int sy = tb.getSize().height;
   
   mmx = e.getX() - mx;
   mmy = e.getY() - my;

   if (op == 1)
   {
    // Move: the offset from the grab point is added to the location and floored to the grid; e.g.
    // x 103, offset 9, step 5 gives 112/5*5 = 110. Negative results clamp to 0, so tables stay
    // right of and below the panel's corner.
    int nx = ((x + mmx)/step)*step; int ny = ((y + mmy)/step)*step;
    if(nx < 0) nx = 0;
    if(ny < 0 ) ny = 0;
    
      tb.setLocation(nx,ny);
     
    
   }//end drag and drop

   if (op == 2)
   {
    // Resize: adds the pointer movement since the previous event, e.g. width 60, pointer x 70,
    // previous 65 gives 65. A width under 20 or height under 10 keeps the old value for that side.
    int sbx = sx + (e.getX() - pmx); int sby = sy + (e.getY() - pmy);
    if(sbx < 20) sbx = sx;
    if(sby < 10) sby = sy;
    
    tb.setSize(sbx,sby);
    tb.setPreferredSize(new java.awt.Dimension(sbx,sby));
   }//end resizing	

   // the next layout pass keeps the table where it was dragged, at its size
   ((org.netbeans.lib.awtextra.AbsoluteLayout) getLayout()).addLayoutComponent(tb, new AbsoluteConstraints(tb.getLocation(), tb.getSize()));
   tb.repaint();
   tb.setRealSizes();
   // ar is set here because mouseDragged calls compAction only when it is.
   ar.getValues(tb);
   
  }//end compAction

    /**
     * Locked buttons get a custom cursor from the no_way image with its hotspot at (15,15); others
     * show a hand in move mode and the move cursor in resize mode.
     */
    private void setCursor()
    {
    
     if(dragCom.locked)
     {
     Cursor noway = toolkit.createCustomCursor(img,
                     new  Point(15, 15),
                     "");
     
     dragCom.setCursor(noway);
     
    }else 
    {
      if(op == 1) dragCom.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
      if(op == 2) dragCom.setCursor(Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR));
    }

   }//end setCursor()

    
   /**
    * Starts ts afresh and adds one button per result row, placed by the constraints the button
    * builds from its row.
    */
   public void drawTables(ResultSet rs)
   {
   
   boolean test = false;
   if(sql == null)
   {
    System.out.println("SQL is null .....");
   }

   ts = new Vector();
   Vector vec = sql.resultSetToVectorVectors(rs,true);
   
   TableButton t ;
   for(int i=0;i<vec.size();i++)
   { 
       
    Vector row = (Vector)vec.get(i);
    
    if(test) System.out.println("=== button ===  "+row);
   
    t =  new TableButton(row);
    t.addMouseListener(this);
    t.addMouseMotionListener(this);

    t.setFont(property.getTitle2Font());
    add(t,t.getConstraints()); 
    t.setSize(); 
    if(helpBubbles) t.setToolTipText(bubbles.getString("tableTip"));
    if (focused != null) action(t);
    
    ts.add(t);
   
    // Inactive tables are hidden, except on the admin screen while its jToggleButton4 is selected.
    if(ar != null)
    {
     if(t.inActive && !ar.jToggleButton4.isSelected() ) t.setVisible(false);
     else t.setVisible(true);
    } else
    {
     if(t.inActive) t.setVisible(false);
     else t.setVisible(true);
    }

   }//end for(TableButton t ...)
  
   revalidate();  repaint();
   
   }//end drawTables
   
  /**
   * Marks each button in ts whose id is in v with background bg and a red 2-pixel rounded border;
   * v must hold Integers, and ids with no button are passed over. deColor resets the marks.
   */
  public void colorTables(Vector v,Color bg)
  {
  
  boolean test = false;
     
  for (int i=0;i<v.size();i++)     
  {

    int id = (Integer)v.get(i); 
    for(int ix=0;ix<ts.size();ix++)
    { 
     TableButton t = (TableButton)ts.get(ix);
     if(t.id == id)
     {
      t.setBackground(bg);
      if(t instanceof TableButton)
      {
       t.setFocusPainted(false);
       t.setBorder(new javax.swing.border.LineBorder(new Color(255,0,0),2,true));
       
       // Debug output only; test is always false.
       if (test)
       {
        Component[] com1 =  ((java.awt.Container)t).getComponents();
        if (test) System.out.println("size is  "+com1.length);
       
        for(int ic=0;ic<com1.length;ic++)
         {
          if(test) System.out.println("... subcomponent is ..."+com1[ic]);
         }
        
        }//end if (test)
      }
       
      if(test)System.out.println("table ... "+t );
     }
    }//end for - t   
   }//end for - v

  } //end colorTables


 /**
  * Restores every button's own icon from its iconUrl resource before marking, so only the ids in
  * this call end up with the new icon.
  */
 public void setIcon(Vector v,ImageIcon icon)
 {
  
  //reset icons to default
  for(int ix=0;ix<ts.size();ix++)
  { 
  TableButton t = (TableButton)ts.get(ix);
  t.setIcon(new ImageIcon(getClass().getResource(t.iconUrl)));
  } 
  
  //set new icon
  for (int i=0;i<v.size();i++)     
  {

    int id = (Integer)v.get(i); 
    
    for(int ix=0;ix<ts.size();ix++)
    { 
     TableButton t = (TableButton)ts.get(ix);
     if(t.id == id)
     {
       t.setIcon(icon);
     }
     }
   }//end for
  }//end setIcon

 public void deColor()
 {
  // The default button background is taken from a fresh JButton.
  Color bg = (
     (new JButton()).getBackground());
       
   Component[] comps = getComponents();
   
   // Works on the panel's children, so buttons not in ts are reset too.
   for(int i=0;i<comps.length;i++)
   if(comps[i] instanceof TableButton )
   {
     ((TableButton)comps[i]).setBackground(bg);
     ((TableButton)comps[i]).setBorder(
     
       new javax.swing.border.LineBorder
           (new java.awt.Color(0, 0, 0), 1, true));
   
   }//end for
 }//end deColor()

 /**
  * Counts every child component of the panel, not only TableButtons.
  */
 public int getTablesCount()
 {
   Component[] comps = getComponents();
   return comps.length;
 }//end getTablesCount

 
    public void mouseMoved(MouseEvent e)
    {
    }
  
 /**
  * Gives the component an Enter key handler that jumps to focused.
  */
 public void action(Component component)
 {
 
 component.addKeyListener(
     new KeyListener()
     {
      public void keyTyped(KeyEvent evt)
     {
         
     }//end keyTyped 
    public void keyPressed(KeyEvent e)
    {
      //Enter moves the focus to the focused component
      if(e.getKeyCode() == 10 && focused != null) focused.requestFocus();
    }  
    
    public void keyReleased(KeyEvent evt){}
        
     });
 
 
 }//end action
  
  public java.util.Vector getButtons()
   {
    return ts;
    }

  /**
   * Compares ids as integers after turning both into strings, so an Integer or a numeric String id
   * matches; a non-numeric id throws NumberFormatException. A button's id is the first element of
   * its data row, and null comes back when none matches.
   */
  public TableButton getTableButton(Object id)
  {
   
    Integer idA = new Integer(id +"");
   
    if(ts == null) return null;
    
    for(int i=0;i<ts.size();i++)
     {
      TableButton tb = (TableButton)ts.get(i);
      
      Integer idB = new Integer(tb.data.get(0) +"");

      if(idB.intValue() == idA.intValue()) return tb;
     }
    return null;
   }//end getTableButton;
  
  
  
  /**
   * Clears the selection flag on every button in ts.
   */
  public void clearSelect()
  {
   boolean test = false;
   for(int i=0;i<ts.size();i++)
   {
    TableButton tb = (TableButton)ts.get(i);
    tb.sel = false;
   }
   
   if(test)
   {
    for(int i=0;i<ts.size();i++)
    {
     TableButton tb = (TableButton)ts.get(i);
     System.out.println(tb.data.get(1)+"   "+tb.sel+ "   " +tb.data);
    }
    
   }
   
   
  }//end clearSelect

  /**
   * Applies one nine-field record whose first field is a table id: an existing button is updated
   * and re-placed, otherwise a new one is created. Any other length returns false with nothing
   * changed; ar must be set, since ar.data supplies the second argument.
   */
  public boolean arrange(String[] s)
  {
   boolean test = false;
   if(s.length != 9) return false;
   TableButton t = null;
   Integer id = new Integer(s[0]) ;
    t = getTableButton(id);
 
   
   if (t != null)
   {
    if(test) System.out.println("Table is found .... " +  t.data);
    t.setData(s,ar.data.get(0));
    // Removing and re-adding makes AbsoluteLayout take the constraints built from the new data.
    remove(t);
    add(t,t.getConstraints());
    } else 
    {
     if(test) System.out.println("Table is not found ....");
     // A table that is not found gets id 0 instead of the unmatched id.
     s[0] = "0";
     t = new TableButton(s,ar.data.get(0));
     if(test) System.out.println("Table is not found ...."+t.data);
     t.addMouseListener(this);
     t.addMouseMotionListener(this);
     t.setFont(property.getTitle2Font());
     add(t,t.getConstraints()); 
     t.setSize(); 
     t.setAlign();
     t.setBorders();
     if(helpBubbles) t.setToolTipText(bubbles.getString("tableTip"));
     if (focused != null) action(t);

     ts.add(t);
    }
  
   // Returns true once the table is updated or created.
   return true;
  }//end arrange

  }//************************
