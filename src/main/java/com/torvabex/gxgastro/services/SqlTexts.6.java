package com.torvabex.gxgastro.services;
import java.util.Locale;
import java.util.Vector;

/*
 * Builds SQL text for item balances, item moves and move heads.
 */
public class SqlTexts extends TablesDefinition{
	public static String ins="INSERT INTO ";
	public static String where=" WHERE ";
	public static String AND=" AND ";

	private static String escapeLiteral(String s){
		return s==null ? null : s.replace("'", "''");
	}

/**
*	pagal  id prekės pajamnov ir nurašymų likučiai
*/
	public String getAllBalancies(Locale l){
		String query=""+
		"SELECT    B."+tblItemBalanceFields[0][0]+
		"  ,B."+tblItemBalanceFields[1][0]+
		"  ,B."+tblItemBalanceFields[2][0]+
		"  ,R."+tblRoomFields[4][0]+
		"  ,I."+tblItemOfStoreFields[5][0]+
		"  ,I."+tblItemOfStoreFields[6][0]+"  ,"+
		"("+getTextStr("I."+tblItemOfStoreFields[4][0],l)+") AS TXT "+
		"  ,B."+tblItemBalanceFields[3][0]+
		" FROM "+tblItemBalance+" B "+
		"INNER JOIN  "+tblRoom+" R ON R."+tblRoomFields[0][0]+" = B."+tblItemBalanceFields[1][0]+" JOIN "+tblItemOfStore+" I "+
		" ON "+
		" B."+tblItemBalanceFields[0][0]+" = "+
		" I."+tblItemOfStoreFields[0][0]+
		" ";
		return query;
	}
	
	public String getNegatedBalancies(Locale l){
		return getAllBalancies(l)+
		where +
		"   B."+tblItemBalanceFields[2][0]+" <  0 ";
	}

	public String getNegateBalanciesCount(){
		return "" +
		"SELECT  COUNT " +
		"(    B."+tblItemBalanceFields[0][0]+"   ) " +
		" FROM "+tblItemBalance+" B "+
		where+
		"   B."+tblItemBalanceFields[2][0]+" <  0 "+
		" ";
	}

	/**
	*	istrinti visus likučius
	*/
		public String deleteAllBalanciesStr(){
			String delete=
			"DELETE FROM "+tblItemBalance+" ;";
		     return delete;
		}

/** pagal prekės id  ir sandėlio id  gaunamos  prekės kainos ir jos likutis
		*/
			public String getBalanceAndPriceStr(String idRoom, String idStoreNumber){
				String sql= 
					"SELECT B."+tblItemBalanceFields[0][0]+
					",B."+tblItemBalanceFields[1][0]+
					",B."+tblItemBalanceFields[2][0]+
					",B."+tblItemBalanceFields[3][0]+
					",B."+tblItemBalanceFields[4][0]+
					",S."+tblItemOfStoreFields[9][0]+" "+
					"FROM "+tblItemBalance+" B "+
					"LEFT OUTER JOIN "+tblItemOfStore+" S ON S."+tblItemOfStoreFields[0][0]+"= B."+tblItemBalanceFields[0][0]+" "+
					where+" B."+tblItemBalanceFields[1][0]+"="+idRoom+" AND "+
					" B."+tblItemBalanceFields[0][0]+"="+idStoreNumber+" ";
				return sql;
		}


		/** highest move head id, 0 when there is none
		*/
			public String getMaxIdItemMoveHead(){
				String query=""+
				"SELECT  COALESCE( MAX ( "+tblItemMoveHeadFields[0][0]+" ), 0 ) FROM "+tblItemMoveHead+" ";
				return query;
			}

			/**
			*	sets the move head generator to the given value
			*/
				public String setItemMoveHeadGenerator(Object val) {
					String update=
					"SET GENERATOR "+G_VOUCHER+" TO "+val+"";
					return update;
				}
				
		/**
		*	įterpti naują eilutę į prekių/paslaugų  pajamavimo ar nurašymo šaltinius (antraštinę dalį)
		*/
			protected  String insertItemMoveHeadStr(String number, String date, int room, int from, 
					int suppiler, int type, int stat, String text, long time){
				String insert=
				ins+tblItemMoveHead+
					"  VALUES  "+
				" ( "+
				" GEN_ID  ( "+G_VOUCHER+", 1 ), "+
				room+" , "+
				from+" , "+
				suppiler+" , "+
				type+", "+
				"'"+escapeLiteral(number)+"', "+
				"'"+escapeLiteral(date)+"', "+
				stat+"  "+
				" ,'"+escapeLiteral(text)+"', "+
				time+"  "+
				");";
				return insert;
			}
		public String getItemMoveHeadGenerator(){
			String query=
			"SELECT FIRST 1  GEN_ID ( "+G_VOUCHER+",0) FROM "+tblConf+" ; ";
			return query;
		}
/**
*	visos  prekių/paslaugų pajamavimo ar nurašymų dokumentų antraštinės dalys 
*/
	protected  String getItemMoveHeadsStr(){
		String sql= 
		"SELECT  H."+tblItemMoveHeadFields[0][0]+
		" ,H."+tblItemMoveHeadFields[1][0]+
		" ,H."+tblItemMoveHeadFields[2][0]+
		" ,H."+tblItemMoveHeadFields[3][0]+
		" ,H."+tblItemMoveHeadFields[4][0]+
		" ,H."+tblItemMoveHeadFields[5][0]+
		" ,H."+tblItemMoveHeadFields[6][0]+
		" ,M."+tblMoveTypeFields[1][0]+
		" ,COALESCE "+"( RT."+tblRoomFields[4][0]+",'NONE') AS ROOM_TO_NAME"+
		" ,COALESCE "+"( RF."+tblRoomFields[4][0]+",'NONE') AS ROOM_FROM_NAME"+
			// partner name is taken from the supplier or the customer, depending on the move type
			" , CASE H.TYPEV "+
			" WHEN 1 THEN COALESCE (S."+tblSuppilerFields[1][0]+",'NONE') "+
			" WHEN 3 THEN COALESCE (C"+"."+tblCustomerFields[15][0]+", COALESCE(C."+tblCustomerFields[5][0]+",COALESCE(C."+tblCustomerFields[14][0]+",'NONE'))) "+
			" WHEN 4 THEN COALESCE (C"+"."+tblCustomerFields[15][0]+", COALESCE(C."+tblCustomerFields[5][0]+",COALESCE(C."+tblCustomerFields[14][0]+",'NONE'))) "+
			" ELSE 'NONE'"+
			" END AS PARTNER_NAME "+
		" ,H."+tblItemMoveHeadFields[7][0]+
		" ,H."+tblItemMoveHeadFields[8][0]+
		" ,H."+tblItemMoveHeadFields[9][0]+
		" FROM "+tblItemMoveHead+" H "+
		"JOIN "+tblMoveType+" M ON "+"H."+tblItemMoveHeadFields[4][0]+" = M."+tblMoveTypeFields[0][0]+
		" LEFT JOIN "+tblRoom+" RT  ON "+
		" RT."+tblRoomFields[0][0]+" = "+
		" H."+tblItemMoveHeadFields[1][0]+" "+
		" LEFT JOIN "+tblRoom+" RF  ON "+
		" RF."+tblRoomFields[0][0]+" = "+
		" H."+tblItemMoveHeadFields[2][0]+" "+
		" LEFT JOIN "+tblSuppiler+" S  ON "+
		" S."+tblSuppilerFields[0][0]+" = "+
		" H."+tblItemMoveHeadFields[3][0]+" "+
		" LEFT JOIN "+tblCustomer+" C  ON "+
		" C."+tblCustomerFields[0][0]+" = "+
		" H."+tblItemMoveHeadFields[3][0]+" "+
		"  "; 
		return sql;
	}
	protected String getLastItemMoveHeadStr(int type){
		String sql=getItemMoveHeadsStr()+" "+where+" H."+tblItemMoveHeadFields[0][0]+" = "+
			"(SELECT MAX("+tblItemMoveHeadFields[0][0]+") ";
		sql+=" FROM "+tblItemMoveHead;
		if (type !=0)
			sql+=where+tblItemMoveHeadFields[4][0]+" = "+type;
		sql+=" ) ";
		return sql;
	}
	

	public String getMoveHeadStr(String idMove){
		String sql=
		"SELECT FIRST 1 M."+tblItemMoveFields[0][0]+","+
		"M."+tblItemMoveFields[5][0]+","+
		"M."+tblItemMoveFields[6][0]+", "+
		"H."+tblItemMoveHeadFields[4][0]+","+
		"H."+tblItemMoveHeadFields[6][0]+","+
		"H."+tblItemMoveHeadFields[9][0]+","+
		"S."+tblItemOfStoreFields[9][0]+","+
		"B."+tblItemBalanceFields[2][0]+","+			//pagal prekės ir sandėlio identifikatorių gaunamas prekės faktinis likutis
		"B."+tblItemBalanceFields[3][0]+" "+
		"FROM "+tblItemMove+" M "+
		"LEFT OUTER JOIN "+tblItemMoveHead+" H ON H."+tblItemMoveHeadFields[0][0]+"=M."+tblItemMoveFields[1][0]+" "+
		"LEFT OUTER JOIN "+tblItemOfStore+" S ON S."+tblItemOfStoreFields[0][0]+"=M."+tblItemMoveFields[2][0]+" "+
		"LEFT OUTER JOIN "+tblItemBalance+" B ON B."+tblItemBalanceFields[0][0]+"=M."+tblItemMoveFields[2][0]+" AND "+
		" B."+tblItemBalanceFields[1][0]+"=M."+tblItemMoveFields[3][0]+" "+
		where+" M."+tblItemMoveFields[0][0]+"="+idMove+";";
		return sql;
	}
	
	/**
	*	prekės paskutinė kaina 
	*/
	public String getLastItemMove(int type, String idStoreNumber, String idMove, String idRoom){
		String sql=""+
		"SELECT FIRST 1 M."+tblItemMoveFields[5][0]+","+
		"M."+tblItemMoveFields[6][0]+" "+
		"FROM "+tblItemMove+" M "+
		"LEFT OUTER JOIN "+tblItemMoveHead+" H ON H."+tblItemMoveHeadFields[0][0]+"=M."+tblItemMoveFields[1][0]+
		where+" H."+tblItemMoveHeadFields[4][0]+"="+String.valueOf(type)+				//pasirenkam atitinkamos rūšies pajamavimo / nurašymo tipą
		" AND M."+tblItemMoveFields[3][0]+"="+idRoom+ 		//tikrinama tame pačiame sandėlyje
		" AND M."+tblItemMoveFields[5][0]+"<> 0"+
		" AND M."+tblItemMoveFields[6][0]+"<> 0"+
		" AND M."+tblItemMoveFields[2][0]+"="+idStoreNumber+
		(idMove.length()>0?" AND M."+tblItemMoveFields[0][0]+"<="+idMove+"":"")+
		
		" ORDER BY "+
		"H."+tblItemMoveHeadFields[6][0]+" DESC,"+
		"M."+tblItemMoveFields[0][0]+" DESC;"	//pajmavimo paskutnė eilutė
		;
		return sql;
	}
	
	/**
	*	metoda atnaujinti prekių/paslaugų  pajamavimo/nurašymo antraštinė dalį 
	*/
		protected String updateItemMoveHeadStr(Vector v){
			boolean test=false;
			v.set(7, v.get(11));
			v.set(8, v.get(12));
			v.set(9, v.get(13));
			String updt=genFullUpdateStr(tblItemMoveHead, tblItemMoveHeadFields, v);
			if (test){
				System.out.println("Vector is .... "+v);
				System.out.println("Update is ... "+updt);
			}
			return updt;
		}
		/**
		* 	dokumentų antrastinės eilutės išimtis
		* @param id - head id
		* @return - string  SQL query
		*/
			protected  String deleteItemMoveHeadStr( int id){
			
				String sql=
				"DELETE FROM "+tblItemMoveHead+
				where+tblItemMoveHeadFields[0][0]+"="+id;
				
				return sql;
			}
			/**
			*	filter condition over the move head texts, empty when the filter is empty
			* @param filter
			* @return String - SQL where fragment; 
			*/
				protected String getItemMoveHeadFilter(Object filter){
					
					if (filter.toString().length()<=0) return "";
					String sql= " "+
					where+"("+"UPPER ("+
					"  M."+tblMoveTypeFields[1][0]+
					" || "+" H."+tblItemMoveHeadFields[6][0]+" || "+
							" H."+tblItemMoveHeadFields[5][0]+" || "+
					" COALESCE"+" ( RT."+tblRoomFields[4][0]+",'') || "+
					" COALESCE (S."+tblSuppilerFields[1][0]+",'')  ||"+
					" COALESCE (C"+"."+tblCustomerFields[15][0]+", COALESCE(C."+tblCustomerFields[5][0]+",COALESCE(C."+tblCustomerFields[14][0]+",''))) || "+
					" COALESCE"+" ( RF."+tblRoomFields[4][0]+",'') "+
					" || "+
					" H."+tblItemMoveHeadFields[8][0]
							+") "+
					"LIKE UPPER "+"('%"+escapeLiteral(fg.toUnicode(filter.toString()))+"%'))"+
					"";
					return sql;
					
				}
			/**
			*	surenkami pajamų ir nurašymo antrašinės dalys filtruojant
		pagal dokumento rekvizitus ir datos dienų intervalą
				 * @param filter
				 * @return String - SQL where fragment
				 */
					public String getItemMoveHeadFilter(String filter, String from, String to){
						String sql=getItemMoveHeadFilter(filter);
						if(sql.length()<1){sql+=" "+where+" ";
						}else{sql+=AND;}
						sql+="  H."+tblItemMoveHeadFields[6][0]+" >=   '"+escapeLiteral(from)+"' "+
						AND+" H."+tblItemMoveHeadFields[6][0]+" <=   '"+escapeLiteral(to)+"' ";
						
						return sql;
					}
					
			public String getItemMovesHeadsFilter2(String query, int custId){
				query+=AND+" H."+tblItemMoveHeadFields[4][0]+" = 1 "+
				AND+" H."+tblItemMoveHeadFields[3][0]+" <>  "+custId;
				return query;
			}
			public String getItemMovesHeadsFilter3(String query, int custId){
				query+=AND+" H."+tblItemMoveHeadFields[4][0]+" = 1 "+
				AND+" H."+tblItemMoveHeadFields[3][0]+" =  "+custId;
				return query;
			}
			public String getItemMovesHeadsFilter4(String query, int custId){
				query+=AND+" H."+tblItemMoveHeadFields[4][0]+" = 3 "+
				AND+" H."+tblItemMoveHeadFields[3][0]+" =  "+custId;
				return query;
			}
			public String getItemMovesHeadsFilter5(String query){
				query+=AND+" H."+tblItemMoveHeadFields[4][0]+" = 5 "+" ";
				return query;
			}
			public String getItemMovesHeadsFilter6(String query){
				query+=AND+" H."+tblItemMoveHeadFields[4][0]+" = 4 "+" ";
				return query;
			}
			public String getItemMovesHeadsFilter7(String query){
				query+=AND+" BIN_AND(H."+tblItemMoveHeadFields[7][0]+", 2)  <> 0 "+" ";	//ieskoti bitu  2 bukle
				return query;				
			}		

			protected String deleteContentTblItemMoveHeadStr(){
				String delete=
				"DELETE FROM "+tblItemMoveHead+" ;";
			     return delete;
			}
			public String getItemMovesHeadToInvoices(Object b){
				String query=getItemMoveHeadsStr()+" "+where+" BIN_AND (H."+tblItemMoveHeadFields[7][0]+" , "+b+" ) <> 0  "+" ; " ;				
				return query;
			}
			
			/*----------------------- END MOVE HEAD ---------------------*/
			
	
			/**
			*	iterpti nauja prekes tipa
			*/
				protected String insertNewMoveType(String type) {
					String sql=
							ins+ tblMoveType+"  VALUES  "+
							"((SELECT COALESCE(MAX ( "+tblMoveTypeFields[0][0]+" ),0)+1 FROM "+tblMoveType+" ), '"+escapeLiteral(new FunctionsGastro().toUnicode(type))+"');";    
					return sql;
				}
				/**
				*	Raskti pirmos pajamos datą
				*/
					public String getFirstDateMove(){
						String query=""+
						"SELECT  FIRST 1 "+tblItemMoveHeadFields[6][0]+
						"  FROM "+tblItemMoveHead+
						" ORDER BY "+
						""+tblItemMoveHeadFields[6][0];
						return query;
									
					}
			/*----------------------- END MOVE TYPE ---------------------*/

/*====================  MOVE  ===========================================*/
	
/**
*	highest move row id, 0 when there is none
*/
	public String getMaxIdItemMove(){
		String query=""+
		"SELECT  COALESCE( MAX ( "+tblItemMoveFields[0][0]+" ), 0) FROM "+tblItemMove+" ";
		return query;
	}
	/**
	*	pakeičiama prekių/paslaugų  pajamavimo/nurašymo prekių judėjimo eilučių generatoriaus vertė
	*/
		public String setItemMoveGenerator(Object val){
			String update=
			"SET GENERATOR "+G_VOUCHER_ROW+" TO "+val+"";
			return update;
		}
		
		/**
		*	current value of the move row generator
		*/
			protected String getMoveGenerator(){
				String query=
				"SELECT FIRST 1  GEN_ID ( "+G_VOUCHER_ROW+",0) FROM "+tblConf+" ; ";
				return query;
			}

		/**
		*	increments the move row generator and returns the new value
		*/
			protected String getMoveGeneratorAdd(){
				String query=
				"SELECT FIRST 1  GEN_ID ( "+G_VOUCHER_ROW+",1) FROM "+tblConf+" ; ";
				return query;
			}

	/**
	*	įterpti naują eilutę į prekių  pajamavimus ar nurašymus ( likučių dalis) 
	*/
		protected String insertNewMoveStr(int head, int item, int room, int roomFrom, 
				double quantity, double price, double priceOrig, 
				double discount, double priceSel, double vat, double coef,
				int status, int issId){
			String sql=
			ins+tblItemMove+" ( "+
			tblItemMoveFields[0][0]+
			", "+tblItemMoveFields[1][0]+"" +
			", "+tblItemMoveFields[2][0]+"" +
			", "+tblItemMoveFields[3][0]+"" +
			", "+tblItemMoveFields[4][0]+"" +
			", "+tblItemMoveFields[5][0]+""+
			", "+tblItemMoveFields[6][0]+""+
			", "+tblItemMoveFields[7][0]+""+ 
			", "+tblItemMoveFields[8][0]+""+
			", "+tblItemMoveFields[9][0]+""+
			", "+tblItemMoveFields[10][0]+""+
			", "+tblItemMoveFields[11][0]+""+
			", "+tblItemMoveFields[12][0]+""+
			", "+tblItemMoveFields[13][0]+""+
				
			"  "+
			" ) "+
			"  VALUES "+
			" ("+
			" GEN_ID ( "+G_VOUCHER_ROW+" , 1 )"+
			", "+head+"" +
			", "+item+"" +
			", "+room+"" +
			", "+roomFrom+"" +
			", "+quantity+"" +
			", "+price+"" +
			", "+priceOrig+"" +
			", "+discount+"" +
			", "+priceSel+"" +
			", "+vat+"" +
			", "+coef+"" +
			", "+status+"" +
			", "+issId+ " );";
			return sql;
		}
	}
