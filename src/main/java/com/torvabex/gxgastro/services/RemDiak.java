/*
 * Swaps characters according to two strings from a resource bundle. A character found at some
 * position in dia1 is replaced by the character at the same position in dia2. The constructor
 * copies both strings into int arrays. convert then maps single characters, and whole strings one
 * character at a time. convertSP does the same and also turns spaces into underscores.
 */
package com.torvabex.gxgastro.services;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ResourceBundle;

public class RemDiak {

	
	public String diak = null;
	public String diak2 = null;
	int [] codes1 = null; 
	int [] codes2 = null;

	public RemDiak(ResourceBundle res) {
		 diak = res.getString("dia1");
		 diak2 = res.getString("dia2");
		 // Both arrays take the length of dia1, so each position in codes1 has a matching slot in
		 // codes2.
		 codes1 = new int[diak.length()];
		 codes2 = new int[diak.length()];
		 StringReader sr1 = new StringReader(this.diak);
		 int i = 0;
		 int c = 0;
		 try {
			// StringReader.ready stays true while the reader is open, so this loop stops on -1 or
			// when the array is full.
			while ((sr1.ready()) && (c!=-1) && (i<codes1.length)) {
				 c = sr1.read();
				 codes1[i] = c;
				 i++;
			 }
			 i = 0;
			 c = 0;
			 sr1 = new StringReader(this.diak2);
			 while ((sr1.ready()) && (c!=-1) && (i<codes2.length)) {
				 c = sr1.read();
				 codes2[i] = c;
				 i++;
			 }
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
		
	

	public void test() {
		System.out.println("orig     "+ this.diak);
		System.out.println("tested   "+ this.diak2);

		System.out.println(this.convert("\u00e9\u00ed\u00e1\u010d\u00ed\u00e9\u011b\u0161\u00e1\u00e9\u00ed\u011b\u0161\u00e1\u010d\u0161\u011b\u00e9\u00ed\u010d\u00e1\u00e1\u00ed\u0159\u00fd=\u0161\u0159\u00fd\u017e\u00fd\u00e1\u00e9\u00e1=\u00e9\u0161\u010d=\u00fd+=\u00e9\u00e9\u00ed\u00e1\u00fd\u00fdwq  \u011b++\u011b\u0161\u0161\u011b\u011b\u0161\u010d\u0159\u017e\u00fd\u00e1\u00ed\u011b\u011b\u011b\u011b\u011b\u011b\u011b\u011b\u0159\u017e\u0159\u017e\u0159\u017e\u0159\u0159\u0159\u0159\u0161\u0161\u0161\u0161\u0159\u0159\u011b\u0161"));
	}
	
	
	


	public String convert(String s) {
		StringWriter sw1 = new StringWriter();
		StringReader sr1 = new StringReader(s);
		int c = 0;
		try {

			// The loop really ends when read returns -1. The check inside keeps that -1 from being
			// written.
			while (sr1.ready() & (c!=-1)) {
				c = sr1.read();
				if (c!=-1)
					sw1.write(this.convert(c));
			}
		} catch (IOException e) {
			e.printStackTrace();
		}


	return sw1.toString();
	}

	
	public String convertSP(String s) {
		s = this.convert(s).replaceAll(" ", "_");
	return s;
	}
		
	

	/**
	 * The first matching position wins. For example, if c equals the third character of dia1, the
	 * third character of dia2 is returned. A character not found in dia1 comes back unchanged.
	 */
	public int convert(int c) {
		for (int i = 0; i < codes1.length; i++)
			if (codes1[i] == c)
				return codes2[i];
		return c;
	}
	
	
}
