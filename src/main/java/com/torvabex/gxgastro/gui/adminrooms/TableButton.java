/*
 * Swing button that stands for one restaurant table on a room layout and mirrors its record in a
 * Vector: 0 id, 1 room, 2 description, 3 seats, 4 status flags, 5/6 position, 7/8 size, 9 icon
 * path. The constructors fill that Vector from a database row, a string array or another button,
 * and then set the text, seats, id, the locked and inActive flags, and the icon from it. Setters
 * write changes both to the button and to the Vector, so getData hands back the current state for
 * saving. Layout code reads position and size through getConstraints or getVecCon.
 */
package com.torvabex.gxgastro.gui.adminrooms;

import com.torvabex.gxgastro.services.FunctionsGastro;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Point;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;

import org.netbeans.lib.awtextra.AbsoluteConstraints;

/**
 * Most data accessors return a default when data is null instead of failing, but setSeats, setType
 * and setRoom expect data to exist.
 */
public class TableButton extends JButton {

    public int seats=0;
    public boolean locked=false;
    public boolean inActive=false;
    public String iconUrl="";
    public int id=0;
    public Vector data=null;

    /**
     * Shared by setBorders, so every button sized through setSizes gets a thin rounded black
     * outline with no inner margin.
     */
    public Border bord= new LineBorder(new Color(0,0,0),1,true);
    public Insets margr= new Insets(0,0,0,0);
    public boolean sel=false;


    public TableButton(){
        super();
        seats=0;
    }

    public TableButton(int s){
        super();
        seats =s;
    }

    /**
     * Makes a duplicate that is placed 50 pixels right and down of the source and has id 0, so it
     * counts as a new table. For example, a source at (100,40) gives a copy at (150,90). The copy
     * works on its own Vector, so moving it leaves the source unchanged.
     */
    public TableButton(TableButton o){
        super(o.getText(), o.getIcon());

        boolean test=false;

        this.seats=o.seats;

        this.setBorder(o.getBorder());
        this.setMargin(o.getMargin());
        this.setMaximumSize(o.getMaximumSize());
        this.setMinimumSize(o.getMinimumSize());
        this.setPreferredSize(o.getPreferredSize());
        this.setHorizontalTextPosition(JButton.CENTER);
        this.setRolloverEnabled(true);
        this.setVerticalTextPosition(JButton.BOTTOM);
        this.locked=false;
        this.inActive=false;
        this.iconUrl=o.iconUrl;

        if(o.data !=null ){
            System.out.println("original vec = "+o.data);
        }
        
        data = new Vector(o.data);
        
        data.set(0,new Integer(0));  // 0 id
        data.set(5,new Integer(o.getVecPosx()+50));  // 5 x
        data.set(6,new Integer(o.getVecPosy()+50));  // 6 y


        if(test){
            System.out.println("..."+data);
        }


    }

    public TableButton(String n){
        super(n);
        setSizes();
        setText(n);
    }

    /**
     * Builds the button from a table row that is already in Vector form. It keeps a reference to v
     * rather than a copy, so later setters also change the caller's Vector.
     */
    public TableButton(Vector v){
        super();


        boolean test=false;
        if (v==null) return;
        
        data=v;

        if(test) System.out.println("Data of table are ... "+data);
        

        // data is already v here, so the overridden setText writes the description back into index
        // 2 of the same Vector.
        this.setText(""+v.get(2));
        seats=new Integer(""+v.get(3)).intValue();

        if(test) System.out.println("... number of tables is ... "+seats);

        id=new Integer(""+v.get(0)).intValue();
        
        FunctionsGastro fg=new FunctionsGastro();
        // Flag 0 of the status value marks the table as locked and flag 4 marks it inactive;
        // getType reads flags 1 and 2 of the same value.
        locked=fg.getBit(v.get(4),0);
        inActive=fg.getBit(v.get(4),4);
        iconUrl=""+v.get(9);

        this.setIcon(new ImageIcon(getClass().getResource(iconUrl)));
        setSizes();
    }

    /**
     * Parses a string row in the order id, description, seats, status, x, y, width, height, icon
     * path, with roomId put in at index 1. The description goes through fromUnicode. Any numeric
     * field that is not an integer throws NumberFormatException.
     */
    public TableButton(String [] s,Object roomId){
        super();

        boolean test=false;
        Vector v = new Vector();

        v.add( new Integer(s[0])); // 0 tableID
        v.add( roomId ); // 1 roomID

        // unicode
        FunctionsGastro fg =new FunctionsGastro();
        v.add( fg.fromUnicode(s[1]) ); // 2 desc
        v.add( new Integer(s[2])); // 3 seats
        v.add( new Integer(s[3])); // 4 status

        v.add( new Integer(s[4])); // 5  posx
        v.add( new Integer(s[5])); // 6  posy
        v.add( new Integer(s[6])); // 7  sizex
        v.add( new Integer(s[7])); // 8 sizey
        v.add(  s[8] ); // 9 url

        data=v;

        if(test) System.out.println("Data of table are ... "+data);

        this.setText(""+v.get(2));
        seats=new Integer(""+v.get(3)).intValue();
        id=new Integer(""+v.get(0)).intValue();
        
        locked=fg.getBit(v.get(4),0);
        inActive=fg.getBit(v.get(4),4);
        iconUrl=""+v.get(9);

        if(test) System.out.println("Icon url is ... "+iconUrl);

        // An icon is loaded only when the path is longer than one character, so an empty path
        // leaves the button without an icon.
        if(iconUrl.length()>1)
            this.setIcon(new ImageIcon(getClass().getResource(iconUrl)));


    }

    /**
     * Clearing the three size hints makes the layout fall back to the computed preferred size.
     * initVec runs last, so a button built without a row still gets a Vector.
     */
    public void setSizes(){
        setBorders();
        this.setMaximumSize(null);
        this.setMinimumSize(null);
        this.setPreferredSize(null);
        setAlign();
        initVec();


    }

    public void setBorders(){
        this.setBorder(bord);
        this.setMargin(margr);
   }

    public void setAlign(){
        this.setHorizontalTextPosition(JButton.CENTER);
        this.setRolloverEnabled(true);
        this.setVerticalTextPosition(JButton.BOTTOM);

    }

    /**
     * A stored width or height of 0 is treated as 50, so a table saved without a size still shows
     * as 50 by 50.
     */
    public void setSize(){
        if(data==null) return;
        int x =new Integer(""+data.get(7)).intValue();
        int y=new Integer(""+data.get(8)).intValue();
        if(x==0) x=50;
        if(y==0) y=50;

        this.setPreferredSize(new Dimension(x,y));
    }

    public int getxPos(){
        if(data==null) return 0;
        return new Integer(""+data.get(5)).intValue();
    }
    
    public int getyPos(){
        if(data==null) return 0;
        return  new Integer(""+data.get(6)).intValue();
    }

    public int sizex(){
        if(data==null) return 0;
        return new Integer(""+data.get(7)).intValue();
    }

    public int sizey(){
        if(data==null) return 0;
        return new Integer(""+data.get(8)).intValue();
    }

    /**
     * Width and height of -1 tell AbsoluteLayout to use the button's preferred size; only the
     * stored x and y are used.
     */
    public AbsoluteConstraints getConstraints(){

        return new AbsoluteConstraints(getxPos(),getyPos(),-1,-1);
    }

    public void setVecPosx(int x){
        if(data==null) return;

        data.set(5,new Integer(x));
    }

    public void setVecPosy(int y){
        if(data==null) return;
        data.set(6,new Integer(y));
    }

    public void setVecPos(Point p){
        if(data==null) return;
        data.set(5,new Integer(p.x));
        data.set(6,new Integer(p.y));
    }

    public void setVecSizex(int x){
        if(data==null) return;
        data.set(7,new Integer(x));
    }

    public void setVecSizey(int y){
        if(data==null) return;
        data.set(8,new Integer(y));
    }

    public void setVecSize(Dimension ps){
        if(data==null) return;

        data.set(7,new Integer(ps.width));
        data.set(8,new Integer(ps.height));
    }

    /**
     * Copies the button's current on-screen bounds back into the Vector, for example after it has
     * been dragged or resized, so that getData reflects what the user sees.
     */
    public void setRealSizes(){
        if(data==null) return;

        setVecSizex(getSize().width);
        setVecSizey(getSize().height);
        setVecPosx(getLocation().x);
        setVecPosy(getLocation().y);
    }

    public void setVecText(String text){
        this.setText(text);
        if(data!=null)
            data.set(2,text);
    }

    public void setSeats(String s){
        Integer i =new Integer(s);
        data.set(3,i);
        this.seats=i.intValue();
    }

    /**
     * Maps flags 1 and 2 of the status value to a type number: neither set gives 0, only flag 1
     * gives 1, only flag 2 gives 2, and both give 3. getTypeStr and setType use the same mapping.
     */
    public int getType(){
        boolean test=false;
        if(test) System.out.println("Button data are ... "+data);
        FunctionsGastro fg =new FunctionsGastro();
        if(data==null) return 0;
        boolean one = fg.getBit(data.get(4),1);
        boolean two = fg.getBit(data.get(4),2);
        if(test)
            System.out.println("Values of status are ..." + one + " - " +two+"  "+data.get(4));
        if((!one)&&(!two)) return 0;
        else if((one)&&(!two)) return 1;
        else if((!one)&&(two)) return 2;
        else return 3;
    }

    public String getTypeStr(ResourceBundle res){
        int t=getType();

        switch(t){
            case 0: return res.getString("customers");
            case 1: return res.getString("emplTable");
            case 2: return res.getString("specialPrice");
            default: return res.getString("zeroPrice2");
        }

    }

    /**
     * Reverses getType by setting flags 1 and 2. Any other flag in the status value is left as it
     * was, and a value outside 0 to 3 changes nothing.
     */
    public void setType(int i){
        boolean test=false;

        FunctionsGastro fg =new FunctionsGastro();
        switch(i){
            case 0:
                data.set(4, fg.setBit(data.get(4),1, false ));
                data.set(4, fg.setBit(data.get(4),2, false ));
                break;

           case 1:
                data.set(4, fg.setBit(data.get(4),1, true ));
                data.set(4, fg.setBit(data.get(4),2, false ));break;

           case 2:
                data.set(4, fg.setBit(data.get(4),1, false ));
                data.set(4, fg.setBit(data.get(4),2, true ));break;

           case 3:
                data.set(4, fg.setBit(data.get(4),1, true ));
                data.set(4, fg.setBit(data.get(4),2, true ));break;
        }

        if(test) System.out.println("Value in data are set "+data.get(4));

    }

    public void setVecIcon(String url){
        iconUrl=url;
        this.setIcon(new ImageIcon(getClass().getResource(url)));

        if(data!=null)
            data.set(9,url);

    }

    public void setRoom(Object room){
        data.set(1, room );
    }

    public Vector getData() {
        if(data==null) data = new Vector();
        return data;
    }

    /**
     * Only fills a missing Vector. An existing one is returned as it is, so calling this again
     * never overwrites data that has been loaded.
     */
    public Vector initVec(){
        boolean test=false;

        if(test) System.out.println("Table button vector will be initialized...");

        if(data == null){

            if(test) System.out.println("Vector was null and will be filled with empty values");

            data =new Vector();
            data.add(new Integer(-1)); //0  id
            data.add(new Integer(1)); //1 id of table zone
            data.add(new Integer(0)); //2 desc
            data.add(new Integer(0)); //3 seats
            data.add(new Integer(1)); //4 status
            data.add(new Integer(1)); //5  posx
            data.add(new Integer(1)); //6  posy
            data.add(new Integer(1)); //7  sizex
            data.add(new Integer(1)); //8 sizey
            data.add(new Integer(1)); //9 url
            data.add(new Integer(1));


        }
        return data;
    }

    public Integer getId(){
        if(data==null) return null;
        Integer id= new Integer(data.get(0)+"");

        return id;

    }

    /**
     * Reloads an existing button from a string row laid out as in the String[] constructor. Unlike
     * that constructor, it always loads the icon and also applies the stored preferred size and
     * the text alignment.
     */
    public void setData(String [] s,Object roomId){
        boolean test=false;
        Vector v = new Vector();

        v.add( new Integer(s[0])); // 0 tableID
        v.add( roomId ); // 1 roomID

        // unicode
        FunctionsGastro fg =new FunctionsGastro();
        v.add( fg.fromUnicode(s[1]) ); // 2 desc
        v.add( new Integer(s[2])); // 3 seats
        v.add( new Integer(s[3])); // 4 status

        v.add( new Integer(s[4])); // 5  posx
        v.add( new Integer(s[5])); // 6  posy
        v.add( new Integer(s[6])); // 7  sizex
        v.add( new Integer(s[7])); // 8 sizey
        v.add(  s[8] ); // 9 url

        data=v;

        if(test) System.out.println("Data of table are ... "+data);

        this.setText(""+v.get(2));
        seats=new Integer(""+v.get(3)).intValue();
        id=new Integer(""+v.get(0)).intValue();
        
        locked=fg.getBit(v.get(4),0);
        inActive=fg.getBit(v.get(4),4);
        iconUrl=""+v.get(9);

        this.setIcon(new ImageIcon(getClass().getResource(iconUrl)));
        setSize();
        setAlign();

    }

    /**
     * Keeps the Vector's description in step with every text change. Before data exists, for
     * example during the JButton super constructor, only the label changes.
     */
    @Override
    public void setText(String t){
        super.setText(t);
        if(data!=null)
            data.set(2,t);
    }

    /**
     * These getters return 1 instead of 0 when there is no data, so they differ from getxPos and
     * the related getters above.
     */
    public int getVecPosx(){
        if(data==null) return 1;
        Integer i= new Integer(data.get(5)+"");

        return i.intValue();
    }
    public int getVecPosy(){
        if(data==null) return 1;
        Integer i= new Integer(data.get(6)+"");

        return i.intValue();
    }
    public int getVecSizx(){
        if(data==null) return 1;
        Integer i= new Integer(data.get(7)+"");

        return i.intValue();
    }

    public int getVecSizy(){
        if(data==null) return 1;
        Integer i= new Integer(data.get(8)+"");

        return i.intValue();
    }

    /**
     * A stored height under 10 is taken as unset and replaced by position (10,10) and size 50 by
     * 60 before the constraints are built. For example, the defaults from initVec have height 1,
     * so they become 10, 10, 50, 60.
     */
    public AbsoluteConstraints getVecCon(){

        if(data!=null && getVecSizy()<10){
            int x=10, y=10, sx=50, sy=60;
            
            data.set(5,new Integer(x));  // 5 x
            data.set(6,new Integer(y));  // 6 y
            data.set(7,new Integer(sx));  // 7 sx
            data.set(8,new Integer(sy));  // 8 sy
        }
        return new AbsoluteConstraints(getVecPosx(),getVecPosy(),getVecSizx(),getVecSizy());
    }

}
