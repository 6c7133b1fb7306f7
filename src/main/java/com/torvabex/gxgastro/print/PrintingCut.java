/*
 * Pairs printer action names with comma-separated code sequences by index, so TYPE[i] labels
 * SEQUENCE[i]; index 0 means no action.
 */
package com.torvabex.gxgastro.print;

public class PrintingCut {
    
    public static final String TYPE[] = {
        "No action",
        "Epson Open (4-5)",
        "Epson Open (4-2)",
        "Star Open (4-5)",
        "Star Open (4-2)",
        "Epson CUT",
        "Star CUT"
    };
    
    /**
     * The entries must stay in the same order as TYPE.
     */
    public static final String SEQUENCE[] = {
        "",
        "27,112,1,20,150",
        "27,112,0,20,150",
        "26",
        "7",
        "27,105",
        "27,100,48"
    };
    
}
