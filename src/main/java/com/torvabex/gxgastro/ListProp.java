/*
 * Command-line utility that dumps every key=value pair of the two resource bundles named in props
 * into one text file. The bundles are processed in array order; for each, a separator line wrapped
 * in blank lines is written, then every key with its string value, each followed by a blank line.
 * The writer comes from FunctionsGastro.createWriter, and an IOException ends the listing and is
 * printed.
 */
package com.torvabex.gxgastro;

import com.torvabex.gxgastro.services.FunctionsGastro;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Locale;
import java.util.ResourceBundle;

public class ListProp {

	public static String[] props = {"com/torvabex/gxgastro/Bubbles","com/torvabex/gxgastro/AppTexts"};
	public Locale[] local = {new Locale("cs", "CZ")}; 

	/**
	 * Relative path, resolved against the working directory the program is started from.
	 */
	public static String FILE_NAME = "../../listed_propetries.txt";
	public static FunctionsGastro fg = new FunctionsGastro();
	
	public static void main(String[] arg){
		boolean test = false;
		if (test)System.out.println("Listing is started ....");
		ResourceBundle res;
		BufferedWriter bw = fg.createWriter(FILE_NAME);
		try{
		for (int i=0;i<props.length;i++){
			// getBundle is called without a locale, so the JVM default locale picks the bundle
			// variant; the local field is not used here.
			res = ResourceBundle.getBundle(props[i]);
			Enumeration keys = res.getKeys();
			
			// list record separator
			if (test)System.out.println("...................... "+props[i]+" ..............................");
			bw.newLine();bw.newLine();bw.newLine();
			bw.write("<................................... "+props[i]+" ......................................>");
			bw.newLine();bw.newLine();bw.newLine();
			
			while(keys.hasMoreElements()){
				String key = (String)keys.nextElement();
				if (test)System.out.println(".... "+key);
				// getString expects each value to be a String; a bundle holding another object
				// type would throw here.
				bw.write(key+"="+res.getString(key));
				bw.newLine();bw.newLine();
			}
			if (test)System.out.println("There are propetries ... "+props[i]);
		}
		bw.close();
		}catch (IOException e){
			e.printStackTrace();
		}finally{
			try{
				bw.close();
			}catch (IOException e){
				e.printStackTrace();
			}
		}
		if (test)System.out.println("Listing is ended ....");
		
	}
}
