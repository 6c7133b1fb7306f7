/*
 * Builds JFreeReport page formats and layout elements (lines, plain and rounded boxes, labels,
 * text and number fields, images) that report definitions add to their bands. getFormatA4 puts
 * 30-point borders on an A4 sheet and stores the sheet width in PAGE_WIDTH, which underline, box,
 * box2 and label then use for full-width lines and for centred or right-aligned placement; until
 * getFormatA4 runs they use the default of 1200. Each element factory is one shared field that a
 * method reconfigures before creating every element.
 */
package com.torvabex.gxgastro.print;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Image;
import java.awt.Stroke;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.io.IOException;

import org.jfree.report.DefaultImageReference;
import org.jfree.report.Element;
import org.jfree.report.ElementAlignment;
import org.jfree.report.GroupHeader;
import org.jfree.report.ImageElement;
import org.jfree.report.TextElement;
import org.jfree.report.elementfactory.LabelElementFactory;
import org.jfree.report.elementfactory.NumberFieldElementFactory;
import org.jfree.report.elementfactory.StaticImageElementFactory;
import org.jfree.report.elementfactory.StaticShapeElementFactory;
import org.jfree.report.elementfactory.TextFieldElementFactory;
import org.jfree.report.style.FontDefinition;
import org.jfree.report.util.PageFormatFactory;
import org.jfree.ui.FloatDimension;

public class MyPage {
    PageFormatFactory pff = PageFormatFactory.getInstance();
    /**
     * One Paper object is created here and reused, so every getFormatA4 call sets the borders on
     * this same instance.
     */
    Paper paper = pff.createPaper(PageFormatFactory.A4);
    TextFieldElementFactory tfef = new TextFieldElementFactory();
    StaticShapeElementFactory ssef = new StaticShapeElementFactory();
    LabelElementFactory lef = new LabelElementFactory();
    NumberFieldElementFactory nfef = new NumberFieldElementFactory();
    StaticImageElementFactory sief = new StaticImageElementFactory();
    FontDefinition FONT = null;
    public double PAGE_MARGIN_TOP = 30;
    public double PAGE_MARGIN_LEFT = 30;
    public double PAGE_MARGIN_BOTTOM = 30;
    public double PAGE_MARGIN_RIGHT = 30;
    /**
     * Shape elements are anchored at this origin, so the coordinates inside each line or rectangle
     * shape are their actual page positions.
     */
    public Point2D ABS_POS = new Point2D.Double(0,0);   // počne da piše od gornjeg levog ugla
    public Color COL = Color.BLACK;
    public Stroke STR = new BasicStroke(1.0f);
    /**
     * Placeholder width that getFormatA4 overwrites; elements built before that call are laid out
     * against 1200.
     */
    public float PAGE_WIDTH = 1200;
    
    public MyPage(){}
    
    public PageFormat getFormatA4() {
        pff.setBorders(paper, PAGE_MARGIN_TOP,
                PAGE_MARGIN_LEFT,
                PAGE_MARGIN_BOTTOM,
                PAGE_MARGIN_RIGHT);
        PageFormat pf = pff.createPageFormat(paper, PageFormat.PORTRAIT);
        // Paper.getWidth is the full sheet width in points, including the margins, which is why
        // the right-aligned and middle placement modes below subtract both margins themselves.
        PAGE_WIDTH = (float)paper.getWidth(); 
        System.out.println("Page width is " + PAGE_WIDTH);
        return pf;
    }
    
    /**
     * Draws a horizontal line across the whole width at ypos; a null colour falls back to COL, and
     * a fat of 0 uses the 1-point STR stroke, while any other value becomes the stroke width
     * directly.
     */
    public Element underline(Color c,float ypos, String name, float fat){
        ssef.setName(name);
        ssef.setAbsolutePosition(ABS_POS);
        ssef.setShape(new Line2D.Double(0, ypos, PAGE_WIDTH, ypos));
        if (c==null){
            ssef.setColor(COL);
        } else {
            ssef.setColor(c);
        }
        if (fat==0){
            ssef.setStroke(STR);
        } else {
            ssef.setStroke(new BasicStroke(fat));
        }
        // The element is anchored at the origin, so its minimum height is ypos, which keeps the
        // line at ypos inside the element's bounds.
        ssef.setMinimumSize(new FloatDimension(PAGE_WIDTH, ypos));
        ssef.setShouldDraw(Boolean.TRUE);
        System.out.println("Test if element creation is working");
        return ssef.createElement();
    }
   
    /**
     * Wraps the image in a DefaultImageReference at the given absolute position and size; if that
     * throws IOException the error is printed and null is returned, so callers must handle a null
     * element.
     */
    public Element staticImgage(Image image, float sizex, float sizey, float posx, float posy, String name) {
    try {
      DefaultImageReference ir = new DefaultImageReference(image);
      sief.setImageReference(ir);
      sief.setName(name);
      sief.setAbsolutePosition(new Point2D.Float(posx, posy));
      sief.setMinimumSize(new FloatDimension(sizex, sizey));
      Element el = sief.createElement();
      return el;
    } catch (IOException ex) {
        System.out.println("Invoice_print - "+ex);
    }
        return null;
    }

    public Element imgage(){
        ImageElement ie = new ImageElement();
        return ie;
    }
    
    /**
     * Position modes compute x from PAGE_WIDTH: with width 595 and xsize 100, pos 0 gives x =
     * 247.5; pos 2 with xpos 10 gives 595-10-100-60 = 425; pos 3 with xpos 20 gives x = 10 and
     * replaces xsize with 515. Any other pos keeps xpos and ypos, just as pos 1 does.
     */
    public Element box(Color c, float xsize, float ysize, float xpos, float ypos, String name, float fat, int pos){
        //fat = 0 - tanka linija, 1- deblja, 2 - jos deblja
        //pos = 0 - centar, 1 - levo, 2 - desno, 3 - sredina
        ssef.setName(name);
        ssef.setAbsolutePosition(ABS_POS);
        float x = xpos; // pozicija po x
        float y = ypos; // pozicija po y 
        if (pos==0) x = PAGE_WIDTH/2-xsize/2; 
        if (pos==1) {x = xpos;y = ypos;} 
        if (pos==2) {x = PAGE_WIDTH-xpos-xsize-(float)PAGE_MARGIN_LEFT-(float)PAGE_MARGIN_RIGHT;y = ypos;}                      
        if (pos==3) {x = xpos/2;xsize = PAGE_WIDTH-(float)PAGE_MARGIN_LEFT-(float)PAGE_MARGIN_RIGHT-xpos;y =ypos;}
        ssef.setShape(new Rectangle2D.Double(x, y, xsize, ysize));
        if (c==null){
            ssef.setColor(COL);
        } else {
            ssef.setColor(c);
        }
        if (fat==0){
            ssef.setStroke(STR);
        } else {
            ssef.setStroke(new BasicStroke(fat));
        }
        // Height ypos+ysize makes the element reach the rectangle's bottom edge, since the shape
        // is drawn from the origin.
        ssef.setMinimumSize(new FloatDimension(PAGE_WIDTH, ypos+ysize));
        ssef.setShouldDraw(Boolean.TRUE);
        return ssef.createElement();
    }
    /**
     * Same placement and stroke rules as box, but draws a rounded rectangle; a zero arc size in
     * either direction is replaced by 5.
     */
    public Element box2(Color c, float xsize, float ysize, float xpos, float ypos, float roundy, float roundx, String name, float fat, int pos){
        //fat = 0 - tanka linija, 1- deblja, 2 - jos deblja
        //pos = 0 - centar, 1 - levo, 2 - desno, 3-middle
        ssef.setName(name);
        ssef.setAbsolutePosition(ABS_POS);
        float x = xpos; // pozicija po x
        float y = ypos; // pozicija po y 
        if (pos==0) x = PAGE_WIDTH/2-xsize/2; 
        if (pos==1) {x = xpos;y = ypos;} 
        if (pos==2) {x = PAGE_WIDTH-xpos-xsize-(float)PAGE_MARGIN_LEFT-(float)PAGE_MARGIN_RIGHT;y = ypos;}                      
        if (pos==3) {x = xpos/2; xsize = PAGE_WIDTH-(float)PAGE_MARGIN_LEFT-(float)PAGE_MARGIN_RIGHT-xpos; y =ypos;}                      
        if (roundx==0) roundx = 5;
        if (roundy==0) roundy = 5;
        // RoundRectangle2D takes the arc width before the arc height, so roundx sets the
        // horizontal corner arc.
        ssef.setShape(new RoundRectangle2D.Double(x, y, xsize, ysize, roundx,roundy));
        if (c==null){
            ssef.setColor(COL);
        } else {
            ssef.setColor(c);
        }
        if (fat==0){
            ssef.setStroke(STR);
        } else {
            ssef.setStroke(new BasicStroke(fat));
        }
        ssef.setMinimumSize(new FloatDimension(PAGE_WIDTH, ypos+ysize));
        ssef.setShouldDraw(Boolean.TRUE);
        return ssef.createElement();
    }
    /**
     * Applies the same four placement modes as box to a text rectangle; a pos-2 label with xpos 10
     * and xsize 400 on a 595-point sheet starts at x = 125.
     */
    public TextElement label(String text, Color c, float xsize, float ysize, float xpos, float ypos, String name, int pos, FontDefinition font, int fontSize, boolean bold, boolean italic, ElementAlignment halign, ElementAlignment valign){
        //pos = 0 - centar, 1 - levo, 2 - desno,3 - middle
        float x = xpos; // pozicija po x
        float y = ypos; // pozicija po y
        if (pos==0) x = PAGE_WIDTH/2-xsize/2; 
        if (pos==1) {x = xpos;y = ypos;} 
        if (pos==2) {x = PAGE_WIDTH-xpos-xsize-(float)PAGE_MARGIN_LEFT-(float)PAGE_MARGIN_RIGHT;y = ypos;}                      
        if (pos==3) {x = xpos/2; xsize = PAGE_WIDTH-(float)PAGE_MARGIN_LEFT-(float)PAGE_MARGIN_RIGHT-xpos; y =ypos;}                      
        Rectangle2D rect = new Rectangle2D.Double( x, y, xsize, ysize);
        Color col = c;
        if (col == null) col = COL;

        lef.setMinimumSize(new FloatDimension(PAGE_WIDTH, ypos+ysize));
        TextElement t = lef.createLabelElement(name, rect, col, halign, valign, font, text);
        // Bold, size and italic are set on the created element after construction, together with
        // the font passed to the factory.
        t.setBold(bold);
        t.setFontSize(fontSize);
        t.setItalic(italic);
        return t;   
    }

    FontDefinition fontDef(){
        return new FontDefinition("Monospaced", 9, true, false, false, false);
    }
    
    public GroupHeader gHeader(){
        GroupHeader header = new GroupHeader();
        return header; 
    }
    
    /**
     * Builds a text field bound by fieldName to a report data column and also named after it; nStr
     * is the text printed for null values. It uses the absolute posx and posy, without PAGE_WIDTH
     * or the placement modes.
     */
    public Element field(Color c,float posx, float posy, float sizex, float sizey, String fieldName, String nStr, Integer size, Boolean bold, Boolean italic, ElementAlignment halign, ElementAlignment valign){
        tfef.setName(fieldName);
        tfef.setAbsolutePosition(new Point2D.Float(posx, posy));
        tfef.setMinimumSize(new FloatDimension(sizex, sizey));
        if (c==null){
            tfef.setColor(COL);
        } else {
            tfef.setColor(c);
        }
        tfef.setHorizontalAlignment(halign);
        tfef.setVerticalAlignment(valign);
        tfef.setNullString(nStr);
        tfef.setFieldname(fieldName);
        tfef.setFontSize(size);
        tfef.setBold(bold);
        tfef.setItalic(italic);
        return tfef.createElement();
    }
    /**
     * Creates a NumberField element for a Number object, formatted with the given format string.
     *
     * @param c
     * @param posx
     * @param posy
     * @param sizex
     * @param sizey
     * @param fieldName
     * @param nStr
     * @param size
     * @param bold
     * @param italic
     * @param format
     * @param halign
     * @param valign
     * @return The newly created element.
     */
     public Element nField(Color c,float posx, float posy, float sizex, float sizey, String fieldName, String nStr, Integer size, Boolean bold, Boolean italic, String format, ElementAlignment halign, ElementAlignment valign){
        // Like field, but creates a number field and formats its value with the format string,
        // such as "0" for a whole number.
        nfef.setName(fieldName);
        nfef.setAbsolutePosition(new Point2D.Float(posx, posy));
        nfef.setMinimumSize(new FloatDimension(sizex, sizey));
        if (c==null){
            nfef.setColor(COL);
        } else {
            nfef.setColor(c);
        }
        nfef.setHorizontalAlignment(halign);
        nfef.setVerticalAlignment(valign);
        nfef.setNullString(nStr);
        nfef.setFieldname(fieldName);
        nfef.setFontSize(size);
        nfef.setBold(bold);
        nfef.setItalic(italic);
        nfef.setFormatString(format);
        return nfef.createElement();
    }
    
}
