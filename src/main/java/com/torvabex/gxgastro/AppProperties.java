/*
 * Holds the fixed fonts and colors for the Swing interface, created once per instance, and hands
 * the fonts out through getters; no setters exist, so the values stay as built.
 */
package com.torvabex.gxgastro;

import java.awt.Color;
import java.awt.Font;

public class AppProperties {

	/** Change default common application color */
	private Color backgroundColor = new Color(230,230,230);

	/** Change default text color in application */
	private Color letterColor = new Color(0,0,0);

	private Font title0=  new Font("SansSerif",Font.BOLD,36);
	private Font title1=  new Font("Serif",Font.BOLD,20);
	private Font title2=  new Font("SansSerif",Font.BOLD,12);
	private Font input =  new Font("Serif",Font.BOLD,12);
	private Font buttonletter = new Font("SansSerif",Font.BOLD,14);
	private Font touchscreen0 = new Font("SansSerif",Font.BOLD,20);
    private Font mono0 = new Font("Monospaced",Font.BOLD,14);


	public Font getButtonFont(){
		return buttonletter;
	}
	public Font getInputFont(){
		return input;
	}
	public Font getTitle0Font(){
		return title0;
	}
	public Font getTitle1Font(){
		return title1;
	}
	public Font getTitle2Font(){
		return title2;
	}
	/**
	 * Every index yields the same bold 20-point SansSerif font.
	 */
	public Font getTSFont(int index){
		return touchscreen0;
	}
    public Font getMonoFont(){
        return mono0;
    }
}
