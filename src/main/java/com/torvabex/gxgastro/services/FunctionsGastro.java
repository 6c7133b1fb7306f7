package com.torvabex.gxgastro.services;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.text.DateFormatter;
import javax.swing.text.JTextComponent;
import javax.swing.text.View;

public class FunctionsGastro {
	
	public String NL = "\r\n";
	public String NL2 = "";
	public int MAXINT = 100000000;
	public int SCALE = 5;
	public String ID_SEARCH = "###";
	public String SEP = "###";
	public String SEP2 = "#@#";
	
	public boolean[] getBits(int v){  // splits the number into its lowest 24 bits, least significant first
		boolean[] bits = new boolean[24];
		int ground = 2;
		for(int i = 0; i < bits.length; i++){
			bits[i] = v % ground == 1;
		    v = v / ground;
		}	
		return bits;
	}
	
	public int setBits(boolean[] bits){
		int n = 0;
		int value = 1;
		int ground = 2;
		for(int i = 0; i < bits.length; i++){
		    if(bits[i]) n += value;
		    value = value * ground;
		}
		return n;
	}	
	public Integer setBit(Object src, int pos, boolean val){
		int v = 0;
		if (src instanceof Number){
			v = ((Number)src).intValue();
			boolean[] vals = getBits(v);
			vals[pos] = val;
			Integer ret = new Integer(setBits(vals));
			return ret;
		}		
		return (Integer)src;
	}
	public boolean getBit(Object src,int pos){
		int i = 0;
		if (src instanceof Number){
			i = ((Number)src).intValue();
			return getBits(i)[pos];
		}
		return false;
	}
	
	public void createEnterListener(final JComponent first, final JComponent second){
		first.addKeyListener(new KeyListener() {
			public void keyTyped(KeyEvent e) {}
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == 10) {
					
					if (first instanceof JTable) {			        	
			        	JTable t = (JTable)first;
			        	int sel = t.getSelectedRow();			        	
			        	if (sel > 0) 
			        		sel--;
			        	if (sel >= 0)
			        		t.addRowSelectionInterval(sel, sel);			        	
			        }
			        	
			        second.requestFocus();
				}
				
			}
			public void keyReleased(KeyEvent e) {}
		});		
	}
	
	public void ctrlSomethingListener(final JComponent first, final JComponent second, final int key){
		first.addKeyListener(new KeyListener() {
			public void keyTyped(KeyEvent e) {}
			public void keyPressed(KeyEvent e) {
				if (e.getModifiersEx() == KeyEvent.CTRL_DOWN_MASK && e.getKeyCode() == key) {					
				        second.requestFocus();
				}
				
			}
			public void keyReleased(KeyEvent e) {}
		});		
	}
	
	/**
	 * encodes non-ASCII characters as numeric character entities
	 * @param s
	 * @return
	 */
	
	public String toUnicode(String s){		
		StringBuffer sb = new StringBuffer("");				
		for(int i  = 0; i < s.length(); i++){			
			char c = s.charAt(i);		
			if (c < 128) 
				sb.append(c);
			else
				sb.append("&#" + (int)c + ";");
		}		
		return sb.toString();
	}
	
	/**
	 * decodes numeric character entities back to characters
	 * @param s
	 * @return
	 */
	public String fromUnicode(String s){	
		StringBuffer sb = new StringBuffer("");		
		if (s == null) return "";		
		for(int i  = 0; i < s.length(); i++){			
			if (i < s.length()-5 && s.charAt(i) == '&' && s.charAt(i+1) == '#'){				
				String num = ""; 
				int l = 2;
				while(l < 12 && i+l < s.length() && isDigit(s.charAt(i+l))){					
					if (isDigit(s.charAt(i+l)))
					num = num + s.charAt(i+l);
					l++;					
				}							
				if (i+l < s.length() && s.charAt(i+l) == ';' && l>4){					
					sb.append((char)new Integer(num).intValue());
					i = i + l;		
				}	
				else{
					sb.append(s.charAt(i));		
				}
			}else
				sb.append(s.charAt(i));
			
		}		
		return sb.toString();
	}
	
	boolean isDigit(char c){		
		if (c >= '0' && c <= '9') return true;
		return false;
	}	
	
	public void showComponents(JComponent[]c, boolean state){
		for(int i = 0; i < c.length; i++)
			c[i].setVisible(state);		
	}
	
	public void clearComponens(JComponent[]c){
		for(int i = 0; i < c.length; i++)
			if (c[i] instanceof JTextComponent)
				((JTextComponent)c[i]).setText("");			
	}
	
	public double compToDouble(JTextComponent c){		
		try{
			return new Double(decimal(c.getText())).doubleValue();			
		}catch(Exception e){
			e.printStackTrace();
		}
		return 0.0d;
	}
	
	public BigDecimal compToBigDecimal(JTextComponent c){		
		try{
			return new BigDecimal(decimal(c.getText()));
		}catch(Exception e){
			e.printStackTrace();
		}
		return new BigDecimal(0.0D);
	}
	
	
	public String decimal(String s){		
		s = s.replaceAll(",",".").trim();
		return s;
	}
	
	public String genNextNumber(String s){		
		String s1 = "";  // prefix
		String s2 = "";  // number					
		String s3 = "";	 // postfix;
		try{
			for(int i = 0; i < s.length();i++){				
				if (Character.isDigit(s.charAt(i)) && s3.length() < 1)
					s2 = s2 + s.charAt(i); 
				else	
					if (s2.length() == 0)
						s1 = s1 + s.charAt(i); 
					else
						s3 = s3 + s.charAt(i);					
			}
			int l = s2.length();			
			s2 = "" + (new Double(s2).intValue()+1);			
			while(s2.length() < l){ 
				s2 = "0" + s2;
			}					
			s = s1 + s2 + s3; 
		
		}catch(Exception e){			
			System.out.println("Warning... generating new number...empty String !!!");
			s = s1 + "0001" + s2;
		}		
		
		return s;
	}

	/**
	 * put "" into null members of vector
	 * @param data
	 */
	public void replaceNulls(Vector <Object>data){		
		for(int i = 0; i < data.size(); i++){
			if (data.get(i) == null)
				data.set(i, "");
		}
	}
	
	public JTextField timeField(){		
		try{
			return new JFormattedTextField(new DateFormatter(new SimpleDateFormat("HH:mm")));
		}catch(Exception e){
			e.printStackTrace();
		}		
		return new JTextField();
	}
	
	public JTextField dateField(Locale l){
		try{
			return new JFormattedTextField(new DateFormatter(DateFormat.getDateInstance(DateFormat.MEDIUM,l)));
		}catch(Exception e){
			e.printStackTrace();
		}		
		return new JTextField();
	}	
	
	/**	 
	 * @param mask number mask, e.g. 0.#
	 * @return
	 */
	public JTextField numberField(String mask){
		try{
			if (mask == null)
				mask = "0.####";			
			new DecimalFormat(mask);	
			JTextField tf = new JTextField();
			tf.addKeyListener(new KeyListener(){
				public void keyTyped(KeyEvent e) {			
					
					char c = e.getKeyChar();				
	                if (!(Character.isDigit(c)
	                       | (c == KeyEvent.VK_PERIOD)
	                       | (c == KeyEvent.VK_COMMA)
	                       | (c == KeyEvent.VK_ENTER)
	                       | (c == KeyEvent.VK_BACK_SPACE)
	                       | (c == KeyEvent.VK_MINUS))) {
	                    e.consume();               
	                }				    
				}			
				public void keyPressed(KeyEvent e) {
					e.getKeyCode();
				}				
				public void keyReleased(KeyEvent e) {
				}			
			});
			return tf;
		}catch(Exception e){
			e.printStackTrace();
		}		
		return new JTextField();
	}	
	
	public BigDecimal avgPrice(BigDecimal q, BigDecimal p){
		BigDecimal ap = new BigDecimal(0.0D);
		if (q.doubleValue() != 0.0D)
			ap = p.divide(q, 7, BigDecimal.ROUND_HALF_UP);
		return ap;
	}
	
	public BigDecimal avgPrice2(Object q, Object p){
		BigDecimal qq = new BigDecimal(q.toString());
		BigDecimal pp = new BigDecimal(p.toString());	
		return avgPrice(qq, pp);
	}
	
	public BigDecimal avgPrice2(Object q, Object p, int scale){
		return avgPrice2(q, p).setScale(scale, BigDecimal.ROUND_HALF_UP);
	}	
	
	
	
	public BigDecimal getBig(Object c, int round){
		if (c == null) return new BigDecimal(0.0d);
		try{
			return new BigDecimal(c.toString().replaceAll(" ", "").replaceAll(",", ".")).setScale(round,BigDecimal.ROUND_HALF_UP);
		}catch(Exception e){
		}
		return new BigDecimal(0.0d);
	}
	
	
	public Vector <Object> toVec(Object[] f){
		Vector <Object> v = new Vector <Object> ();
		for(int i = 0; i < f.length; i++){
			v.add(f[i]);
		}
		return v;
	}
	
	public void listVector(Vector <?> v){
		if (v == null) return;
		int size = v.size();
		System.out.println("..... begin of Vector ......2");
		for(int i = 0; i < size; i++){					
			Object row = v.get(i);
			System.out.println("..." + i +" / " + row);					
		}
		System.out.println("..... end of Vector ......2");
	}
	
	public String listVectorStr(Vector <?> v){
		if (v == null) return "";
		int size = v.size();				
		StringWriter sw = new StringWriter();
		sw.write("*************************\n");
		for(int i = 0; i < size; i++){					
			Object row = v.get(i);
			sw.write(row.toString());
			sw.write("\n");
			System.out.println("..." + i +" / " + row);					
		}		
		sw.write("*************************\n");
		try {
			sw.close();
		} catch (IOException e) {			
			e.printStackTrace();
		}		
		return sw.toString();
	}

	public String defilter(String s) {
		s = s.replaceAll("\n", new String("\u0004"));
		s = s.replaceAll("\r", "");
		return s;
	}

	public String refilter(String s) {
		s = s.replaceAll((char)4 + "", "\r\n");
		return s;
	}
	
	public File open(String filename) throws IOException{		
		File f = new File(winPath(filename));
		if (!f.exists()) f.createNewFile();
		return f;
	}
	
	public File create(String filename) throws IOException{		
		File f = new File(winPath(filename));
		if (f.exists()) f.delete();		
		f.createNewFile();
		return f;
	}
	
	public boolean exist(String filename){
		File f = new File(winPath(filename));
		if (f.exists()) return true;
		return false;
	}
	
	public void delete(String filename){
		File f = new File(winPath(filename));
		if (f.exists()) f.delete();
	}
	
	public BufferedWriter createWriter(String filename) {
		try {
			File f = create(filename);
			if (!f.canWrite())System.out.println(".... not possible write to log file .. " + f.getAbsolutePath());
			BufferedWriter out = new BufferedWriter(new FileWriter(f,true));
			return out;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public BufferedWriter getWriter(String filename) {
		try {
			File f = open(filename);
			if (!f.canWrite())
				System.out.println(".... not possible write to log file .. " + f.getAbsolutePath());
			BufferedWriter out = new BufferedWriter(new FileWriter(f, true));
			return out;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public boolean isLinux(){
		if (System.getProperties().getProperty("os.name").indexOf("Windows") < 0) return true;
		return false;
	}
	
	public String winPath(String path){		
		boolean test = false;
		if (test) System.out.println("Path is .." + path);		
		if (System.getProperties().getProperty("os.name").indexOf("Windows") < 0){			
			if (test) System.out.println("Linux...");
			path = path.replace('\\', '/');
		}
		else{
			if (test) System.out.println("Window$");			
			path = path.replace('/', '\\');
		}
		if (test) System.out.println("Path is .." + path);
		return path;
	}
	
	public String testLines(String s){
		boolean test = false;
		if (System.getProperties().getProperty("os.name").indexOf("Windows") < 0) return s;
		if (test) System.out.println("os is "+System.getProperties().getProperty("os.name"));
		char []b = s.toCharArray();
		StringWriter sw = new StringWriter();
		if (test) System.out.println("... string is ..");
		
		try{
		for (int i = 0;i < b.length;i++){	
			if (test){
				int c = b[i];
				char ch = (char)b[i];
				System.out.println(ch + " / " + c);
			}
			
			if (b[i] == 10){ 
				b[i] = 10;	
				sw.write(NL);
			}
			else
				sw.write(s.charAt(i));						
			
		 }
		}catch(Exception e){
			e.printStackTrace();
		}	
				
		if (test) System.out.println("... end of string ...");
		return sw.toString();
	}
	
	public String tesLines2(String s){
		boolean test = false;
		
		char []b = s.toCharArray();
		StringWriter sw = new StringWriter();
		if (test) System.out.println("... string is ..");
		
		try{
		for (int i = 0;i < b.length;i++){	
			if (test){
				int c = b[i];
				char ch = (char)b[i];
				System.out.println(ch + " / " + c);
			}
			
			if (b[i] == 13 && test) System.out.println("------------------"+b[i]);			
			if (b[i] == 10){ 
				if (test) System.out.println("-----------------xxx"+b[i]);
				sw.write(NL2);				
			}
			else
				sw.write(s.charAt(i));			
			
		 }
		}catch(Exception e){
			e.printStackTrace();
		}		
		return sw.toString();
	}
	
	
	public String setFixLength(String s, int len){		
		if (s.length() > len) 
			s = s.substring(0,len);
		else{
			for(int i = s.length(); i < len; i++){
				s = s + " ";
			}
		}
		return s;
	}
	
	public String getSpacing(String s, int c){
		StringWriter sw = new StringWriter();
		for(int i = s.length(); i < c; i++)
			sw.write(" ");
		return sw.toString();
	}
	
	public BigDecimal getTotalFrom(Vector <?>v, int col1, int col2){
		BigDecimal sum = new BigDecimal(0.0D);
		if (v == null) return new BigDecimal(0.0D);
		int size = v.size();				
		for(int i = 0; i < size; i++){
			Vector <?> row = (Vector <?>)v.get(i);
			if (col2 == -1){
				if (row.get(col1) != null)sum = sum.add(new BigDecimal(row.get(col1).toString()));
			}
			else{														
				BigDecimal q = new BigDecimal(row.get(col1).toString());
				BigDecimal p = new BigDecimal(row.get(col2).toString());
				sum = sum.add(q.multiply(p));
			}
		}
		return sum;
	}
	
	public HashMap <Object,Object> getTotalGroupedFrom(Vector <?>v, int col1, int col2, int gr){
		boolean test = false;
		HashMap<Object,Object> map = new HashMap <Object,Object> ();
		return map;
	}
	
	
	
	public BigDecimal testNumber(Object o){
		BigDecimal n = new BigDecimal(o+"");
		if (n.intValue() > MAXINT) n = new BigDecimal(0.0D);
		n = n.setScale(SCALE,BigDecimal.ROUND_HALF_UP);
		return n;
	}
	
	public Vector getSums(Vector <?> v,int col1, int col2,int name){
		boolean test = false;
		BigDecimal sum = new BigDecimal(0.0D);
		Vector <Object> vo = new Vector <Object> ();
		String nameStr = "";
		int size = v.size();				
		
		for(int i = 0; i < size; i++){
			
			Vector row = (Vector)v.get(i);
			if (i == 0){				
				nameStr = row.get(name).toString();
			}
			
			BigDecimal adds = new BigDecimal(0.0D);
			if (col2 == -1){
				adds = new BigDecimal(row.get(col1).toString());				
			}
			else{														
				BigDecimal q = new BigDecimal(row.get(col1).toString());
				BigDecimal p = new BigDecimal(row.get(col2).toString());
				adds = q.multiply(p);
			}			
			if (test)System.out.println(nameStr  + "/" + row.get(name) + "/" + row);
			if (nameStr.equals("" + row.get(name)))
			{				
				sum = sum.add(adds);
				if (test)System.out.print("added");
			}
			if (!nameStr.equals("" + row.get(name)))
			{
				if (test)System.out.println("in condition  " + nameStr + " / " + row.get(name));
				vo.add(genVector(nameStr,sum));
				sum = new BigDecimal(0.0D);
				nameStr = "" + row.get(name);
				sum = sum.add(adds);
				
			}			
		}		
		vo.add(genVector(nameStr,sum));
		return vo;
	}
	
	
	public Vector <Object> genVector(Object x, Object y){
		Vector <Object> v = new Vector <Object> ();
		v.add(x);
		v.add(y);
		return v;
	}
	
	public Vector <Object> intToVec(int [] ix){
		Vector <Object> v = new Vector <Object> ();
		for(int i = 0; i < ix.length;i++){
			Integer ii = new Integer(ix[i]);
			v.add(ii);
		}
		return v;
	}	

	public String vecToString(Vector <?> v){
		String s = v.toString();
		int l = s.length();
		return s.substring(1,l-1);
	}
	
	public String vecToString2(Vector <?> v){
		if (v==null){
			System.out.println("Vector is null...");
			return null;
		}
		StringWriter sw = new StringWriter();
		for(int i = 0; i < v.size(); i++){
			sw.write("     ");
			sw.write(""+i);			
			sw.write("|->|");
			sw.write(""+v.get(i));
		}
		return sw.toString();
	}
	
	public String vecToString(Vector <?> v, String sep){
		if (v==null){
			System.out.println("Vector is null...");
			return null;
		}
		StringWriter sw = new StringWriter();
		for(int i = 0; i < v.size(); i++){
			sw.write(""+v.get(i));
			sw.write(sep);
		}
		return sw.toString();
	}
	
	public String vecToString(Vector <?> v, String sep, String sep2){
		if (v==null){
			System.out.println("Vector is null...");
			return null;
		}
		StringWriter sw = new StringWriter();
		for(int i = 0; i < v.size(); i++){
			if (v.get(i)==null)
				sw.write(sep2+" "+sep2);
			else
				sw.write(sep2+v.get(i)+sep2);
			sw.write(sep);
		}
		return sw.toString();
	}
	
	public String getIds(Vector <?> v, int idPos){
		Vector <Object> vo = new Vector <Object> ();
		for(int i = 0; i < v.size(); i++){
			Vector row = (Vector<?>)v.get(i);
			vo.add(row.get(idPos));
		}
		return vecToString(vo);
	}
	
	/**
     * A simple static method that will compute the number of lines a
     * JTextArea will use to layout it's text.  Can be used as an alternative
     * to using a JTable to simulate WordWrap for the purpose of having a line/page
     * align.
     * @param component
     * @return
     */
    public static int getWrappedLines(JTextArea component)
    {
        // Obtain root view for this text area
        View view = component.getUI().getRootView(component).getView(0);
        
        // Figure out its preferred Y span
        int preferredHeight = (int) view.getPreferredSpan(View.Y_AXIS);
        
        // Divide by the line height to get the number of lines
        int lineHeight = component.getFontMetrics(component.getFont()).getHeight();
        return preferredHeight / lineHeight;
    }
    
    /** Returns the number of lines in a string delimited by "\n". */
    public static int getLinesInString(String text)
    {
      int lineCt = 1;
      int charCt = text.length();
      for (int i=0; i<charCt; ++i)
      {
        if (text.charAt(i) == '\n')
        {
          ++lineCt;
        }
      }
      return lineCt;
    }
    
    public Vector getLastTime(String inp,SqlService sql){
    	Vector v = new Vector();    	
    	String times[] = inp.split(";");
    	
    	long now = System.currentTimeMillis();
    	for(int i = 0; i < times.length; i++){
    	}
    	
    	return v;
    }

}
