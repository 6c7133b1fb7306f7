/*
 * A Swing file chooser filter that accepts directories and files whose upper-cased name contains
 * one of one or two patterns.
 */
package com.torvabex.gxgastro.services;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class MyFileFilter extends FileFilter {
	String filter = "";
	String filter1 = "";
	String desc = "";

	public MyFileFilter(String s, String s1, String s2) {
		filter = s;
		filter1 = s1;
		desc = s2;
	}

	public boolean accept(File file) {

		if (file.isDirectory())
			return true;

		String s = file.getName();

		if (s != null) {
			// A second pattern shorter than two characters is ignored. Matching uses the
			// upper-cased name, so the patterns must be upper case. indexOf must be greater than
			// 0, so a match at the very start of the name is rejected. For example, ".TXT" matches
			// "A.TXT" at index 1.
			if (filter1.length() < 2
					& s.toUpperCase().indexOf(filter) > 0)
				return true;
			if (filter1.length() >= 2
					& (s.toUpperCase().indexOf(filter) > 0 | s.toUpperCase().indexOf(filter1) > 0))
				return true;
		}
		return false;
	}


	public String getDescription() {
		return desc;
	}

	
}
