/*
 * Shared string constants: three hash-delimited separator tokens, a newline, slash-prefixed
 * control words and named command keys, kept as public static finals so every user refers to the
 * same literal values.
 */
package com.torvabex.gxgastro.server;

public class ComVariables {

	/**
	 * Same "###" text as the SEP fields of ExportOrderList and FunctionsGastro, so text split on
	 * one also splits on the other.
	 */
	public static final String S1 = "###";
	public static final String S2 = "#@#";
	public static final String S3 = "#$#";
	public static final String NL = "\n";
	public static final String HALT = "/halt";
	public static final String GET = "/get";	
	public static final String QUIT = "/quit";	
	public static final String TABLE_MAP = "tableMap";
	public static final String TABLE_USER_MAP = "tableUserMap";
	public static final String LOGIN = "logIn";	
	public static final String GET_BUTTONS = "getButtons";
	public static final String GET_ORDER = "getOrder";
	public static final String GET_O_ITEMS = "getOrdItems";
	public static final String ADD_O_ITEM = "addOrderItem";
	public static final String CALC_DISC = "calcDiscounts";
	public static final String MAKE_BILL = "makeBill";
	public static final String GET_PAY_TYPES = "getPayTypes";
	public static final String ADD_ORDER = "addNextOrder";
	public static final String PRINT_BONS = "printBons";
	public static final String O_TO_ANOTHER_T = "toAnotherTable";
	public static final String O_UNITE = "uniteOrders";
	public static final String OI_TO_ANOTHER_ORDER = "ordItemToAnotherOrder";
	public static final String OI_SPLIT_TO = "ordItemSplitToAnotherOrder";
	
	
}
