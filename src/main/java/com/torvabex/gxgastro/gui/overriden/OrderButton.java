/*
 * A Swing button that stands for one menu item, held as a positional Vector of row values, plus a
 * SqlService to write it back. The constructors read the icon path (index 4), the caption (index
 * 25) and the grid column, row and width (indexes 9, 10, 11) from that vector into the button and
 * into the GridBagConstraints gCi. The move, grow and shrink methods change gCi and the vector
 * together, so update() can hand the edited vector to sql.updateMenuItem. addTo and replace place
 * the button in a GridBagLayout container using gCi.
 */
package com.torvabex.gxgastro.gui.overriden;

import com.torvabex.gxgastro.AppProperties;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.sql.Date;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;

public class OrderButton extends javax.swing.JButton{
        /**
         * Fallback resource path that getImgUrl returns whenever the vector has no usable image
         * entry.
         */
        protected String noImgUrl = "/com/torvabex/gxgastro/images/no_way.gif";
        protected AppProperties property = new AppProperties();
        public Vector vec = null;
        public com.torvabex.gxgastro.services.SqlService sql = null;
        /**
         * Starts with gridx and gridy at -1 (GridBagConstraints.RELATIVE), one cell wide and high,
         * filling its cell with equal weights; setGC overwrites the position and width from the
         * vector when it has at least 12 elements.
         */
        public GridBagConstraints gCi =                
                new GridBagConstraints( -1 ,-1 , // Integer gridx, Integer gridy
                                    1 , 1 , // Int gridwidth, Int gridheight,
                                    1.0 ,1.0  , 
                                    GridBagConstraints.CENTER ,
                                        GridBagConstraints.BOTH ,

                                    new Insets(0 ,0 , 0 , 0) , 0 , 0 );
        public ImageIcon icon = null; 

    public OrderButton(){
            super();
    
    }
    
    
    /**
     * Builds the button from vec: the icon from the resource path at index 4, the caption from
     * index 25 and the grid constraints from indexes 9 to 11; a vector too short for an index
     * leaves that part at its default.
     */
    public OrderButton(java.util.Vector vec , com.torvabex.gxgastro.services.SqlService sql){
        super();
        boolean test = false;
        this.sql = sql;this.vec = vec; 
        if(test){
            System.out.println("Vector for creating menu button is ... \n" + vec);
        }     
        setIconVec(); setTextVec(); setGC();
        setFont(property.getTitle2Font());
        setVerticalTextPosition(AbstractButton.BOTTOM);
        setHorizontalTextPosition(AbstractButton.CENTER);
    
    }
    
   /**
    * Works like the two-argument constructor, but a non-null icon is used as given and the image
    * path in vec is not loaded.
    */
   public OrderButton(java.util.Vector vec , com.torvabex.gxgastro.services.SqlService sql , ImageIcon icon){
        super();
        boolean test = false;
        this.sql = sql;this.vec = vec; this.icon = icon;
        if(test){
            System.out.println("Vector for creating menu button is ... \n" + vec);
        }
        setIconVec(); setTextVec(); setGC();
        setFont(property.getTitle2Font());
        setVerticalTextPosition(AbstractButton.BOTTOM);
        setHorizontalTextPosition(AbstractButton.CENTER);

    }
    
    
    /**
     * Returns the path at index 4 only if the vector exists, has at least 5 elements and that
     * entry's text is non-empty; otherwise it returns noImgUrl.
     */
    public String getImgUrl(){
        if(vec == null) return noImgUrl;
        if(vec.size() < 5) return noImgUrl;
        if(vec.get(4).toString().length() <= 0) return noImgUrl;
        return (String)vec.get(4);
    
    }
    
    
    
    /**
     * Ignores null or empty paths and vectors too short to hold index 4, so it never grows the
     * vector.
     */
    public void setImgUrl(String url){
        if(vec == null) return;
        if(vec.size() < 5) return;
        if(url == null) return;
        if(url.length() == 0) return;
        vec.set(4 , url);
    
    }
    
    public ImageIcon getIconVec(){
          String url = getImgUrl();
          // The path is resolved on the class path with getResource, so it must be absolute like
          // noImgUrl; a failure here is caught in setIconVec.
          return new ImageIcon(getClass().getResource(url));          
    
    }
    
    
   public void setIconVec(){
             if(icon != null) {
                 setIcon(icon);
             }else
           try{
               setIcon(getIconVec());
           } catch(Exception e){
               e.printStackTrace();
           }
    }
   
   public String getTextVec(){
       if(vec == null) return "";
       if(vec.size() <26) return "";
       // The caption comes from index 25, wrapped at about 15 characters; a vector shorter than 26
       // gives an empty caption.
       return cuttingStr(((Object)vec.get(25)).toString() , 15);
   }
   
   /**
    * Wraps name in HTML, breaking at the first space at or after each l-th character, and that
    * space starts the next line. Example with l 15: "Grilled chicken breast with rice" has a space
    * at 15, giving "Grilled chicken<br> breast with rice"; the 17-character rest has no space
    * after its 15th character, so the loop stops.
    */
   private String cuttingStr(String name , int l){
        StringBuffer sb = new StringBuffer();
        String ret = name; int pos = -1;
        sb.append("<html>");
        while(ret.length() > l){
            pos = ret.substring(l).indexOf(" ");
            if(pos <= -1) break;
            sb.append(ret.substring(0 , l+pos));
            sb.append("<br>");
            ret = ret.substring(l+pos);
            
        }
        sb.append(ret);
        sb.append("</html>");
        return sb.toString();
   
   }
   
   public void setTextVec(){
       setText(getTextVec());
   
   }
   
   /**
    * True when now is strictly after the date at index 7 and before the date at index 8 plus 24
    * hours, so the end date counts in full. If the vector reaches index 28, now must also fall in
    * a second window from indexes 27 and 28, built the same way. Example: from 1 March to 3 March
    * accepts times up to 3 March's value plus one day.
    */
   public boolean isInTime(long now){
            boolean test = false;
            long day = 24*60*60*1000;

            if(test) System.out.println("Vector is .." + vec.size() + "|" + vec);
            if(vec.size() <  9) return false;

            long from = ((Date)vec.get(7)).getTime();
            long to = ((Date)vec.get(8)).getTime() + day;

            if(from < now && now <to){
                if(vec.size() < 29) return true;

                from = ((Date)vec.get(27)).getTime();
                to   = ((Date)vec.get(28)).getTime()+ day;

                if(from < now && now < to){
                    return true;
                }

            }

            return false;

     }
   
   
    /**
     * Valid only when the vector has at least 7 elements and fg.getBit on element 6 with index 0
     * returns false.
     */
    public boolean isValid(){
        if(vec == null) return false;
        if(vec.size() < 7) return false;
        return !com.torvabex.gxgastro.services.SqlService.fg.getBit(vec.get(6), 0); 

    }
    
    /**
     * With fewer than 12 elements gCi keeps its current values.
     */
    public void setGC(){
            if(vec.size() <12) return;
            int posX = ((Number)vec.get(9)).intValue();
            int posY = ((Number)vec.get(10)).intValue();
            int width = ((Number)vec.get(11)).intValue();
            gCi.gridx = posX; gCi.gridy = posY;
            gCi.gridwidth = width;
            
    }
    
    public void addTo(java.awt.Container c){
        // Refreshes gCi from the vector first, so values stored with set or setW take effect here.
        setGC();
        c.add(this, gCi);
    }
    
    public Object getId(){
            if(vec == null) return null;
            return vec.get(0);
    
    }
    
    public int getIdInt(){
            if(vec == null) return 0;
            return ((Number)vec.get(0)).intValue();
    }
    
    
    public void moveUp(){
            // Row and column never go below 1 through moveUp or moveLeft, while moveDown and
            // moveRight have no upper limit. Each move stores the new value in the vector so that
            // update persists it.
            if(gCi.gridy <= 1 ) return;
            gCi.gridy -= 1; vec.set(10 , new Integer(gCi.gridy));
    
    
    }
    
    public void moveDown(){
            gCi.gridy += 1; vec.set(10 , new Integer(gCi.gridy));
    
    }

    public void moveLeft(){
            if(gCi.gridx <= 1 ) return;
            gCi.gridx -= 1; vec.set(9 , new Integer(gCi.gridx));
    
    }
    
   public void moveRight(){
         gCi.gridx += 1; vec.set(9 , new Integer(gCi.gridx));
    
    }

   public void grow(){
           gCi.gridwidth += 1; vec.set(11 ,new Integer(gCi.gridwidth));

   }
   
   /**
    * Width never goes below 1 here; grow has no upper limit. Both store the width at index 11.
    */
   public void shrink(){
          if(gCi.gridwidth <= 1) return;
          gCi.gridwidth -= 1; vec.set(11 ,new Integer(gCi.gridwidth));

   }
     
   
   /**
    * Removing and re-adding applies gCi again after it is refreshed from the vector.
    */
   public void replace(java.awt.Container c){
       c.remove(this);
        addTo(c);
    
    }
    
    /**
     * Removes this button from c and adds a new one built from v with the same SqlService; the new
     * button gets no preset icon.
     */
    public OrderButton replace(java.awt.Container c , java.util.Vector v){
       c.remove(this);
       OrderButton b = new OrderButton(v , sql);
       b.addTo(c);       
       return b;
    
    }

    /**
     * This getter and the two after it return -1 when the vector has fewer than 12 elements, and
     * they read the vector, not gCi.
     */
    public int getButWidth(){
           if(vec.size() <12) return -1;
            int width = ((Number)vec.get(11)).intValue();
            return width;
   }

   public int getButtonX(){
           if(vec.size() <12) return -1;
            int x = ((Number)vec.get(9)).intValue();
            return x;
   }

   public int getButtonY(){
           if(vec.size() <12) return -1;
            int y = ((Number)vec.get(10)).intValue();
            return y;
   }

   /**
    * Writes only to the vector; gCi changes the next time setGC or addTo runs.
    */
   public void set(int x , int y , int w){
           vec.set(9 , new Integer(x) );
           vec.set(10 , new Integer(y) );
           vec.set(11 , new Integer(w) );
   }

   public void setW(int w){
           vec.set(11 , new Integer(w) );
   }



   /**
    * Sends the current vector, including any position and width edits, to sql.updateMenuItem.
    */
   public void update(){
          sql.updateMenuItem(vec);

   }


} // end of OrderButton
