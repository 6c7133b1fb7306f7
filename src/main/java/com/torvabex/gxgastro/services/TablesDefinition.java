/*
 * Describes a relational schema as Java data: each table has a public static name string and a
 * String[n][2] array whose row k holds a column name in [k][0] and its SQL type and constraint
 * text in [k][1], built from the short fragments declared first. Many tables also get a Keys
 * string of FOREIGN KEY ... REFERENCES clauses, using other tables' names and their row 0 columns.
 * Java runs static field initializers and static blocks in textual order. So the fragments must
 * come before the blocks that use them, and each table's block must come before any Keys string
 * that reads its array.
 */
package com.torvabex.gxgastro.services;

/**
 * Declares no methods or constructors, and every table member is public static and not final, so
 * any class can read or replace a value; a value replaced after class initialization leaves the
 * type texts and Keys strings already built from the old value unchanged.
 */
public class  TablesDefinition
{

/**
 * Each type text in the static blocks below is concatenated from these pieces once, at class
 * initialization. They must stay above every static block: a block placed earlier would read null,
 * and Java would emit text such as "nullNOT NULL ".
 */
protected static String nn  =  "NOT NULL ";
protected static String un  =  "UNIQUE ";
protected static String pk  =  "PRIMARY KEY ";
/**
 * Keys strings append " (" right after this piece, so the emitted text reads "FOREIGN KEY  (COL)"
 * with two spaces, which SQL treats like one.
 */
protected static String fk  =  "FOREIGN KEY ";
/**
 * Keys strings follow this piece with the referenced table name and then " ( " and that table's
 * row 0 column, giving for example "REFERENCES tblrestaurant ( ID_RESTAURANT  )".
 */
protected static String ref  =  "REFERENCES ";
/**
 * Begins with its own space, so it still separates correctly after a size suffix written without a
 * trailing space, as in "CHAR(10)" + cp; it always comes last in a type text, so nothing needs to
 * follow its missing trailing space.
 */
protected static String cp  =  " CHARACTER SET NONE";
/**
 * The usual key text i + nn + pk yields "INT NOT NULL PRIMARY KEY "; the trailing space on each
 * piece is the only thing separating the words.
 */
protected static String i  =  "INT ";
protected static String d  =  "DATE ";
/**
 * Unlike the keyword pieces, v, n and ch end without a space because a size suffix follows
 * directly: "VARCHAR" + "(25) " gives "VARCHAR(25) ".
 */
protected static String v  =  "VARCHAR";
protected static String n  =  "NUMERIC";
protected static String ch  =  "CHAR";
protected static String sep  =  ",  ";
protected static String appCP = "CP1250";
/**
 * Padded with spaces on both sides, so it works as a complete type text on its own, as in the
 * QUANTITY rows of the two temporary export layouts near the end.
 */
protected static String doub = " DOUBLE PRECISION ";




   /**
    * Public where the fragments are protected, so code outside the package can read it; it holds
    * the standard charset name that Java APIs such as String.getBytes(String) accept.
    */
   public static String utf = "UTF-8";
  


   /**
    * Constructed once during class initialization and shared through this static field; an
    * exception thrown by the FunctionsGastro constructor would surface as
    * ExceptionInInitializerError on the first use of TablesDefinition.
    */
   public static FunctionsGastro fg = new FunctionsGastro();
 
   
   public static  String tblCustomerNet  = "tblcustomernet";
   /**
    * Sized to exactly the eleven rows the block below fills, indices 0 to 10; adding a column
    * means raising this size, or the new assignment throws ArrayIndexOutOfBoundsException during
    * class initialization and the whole class fails to load.
    */
   public static String tblCustomerNetFields [][] = new String [11][2];

   // ID_CUSTOMERNET INT NOT NULL PRIMARY KEY,
   static
     {

        // Names keep the spaces they are written with, one after ID_CUSTOMERNET and two after
        // PASSWD. Code comparing names must trim them, and code joining a name to its type must
        // add its own separator, since names such as "STATUS" end with no space.
        tblCustomerNetFields [0][0]="ID_CUSTOMERNET ";
        // Row 0 holds the primary key column. Keys strings elsewhere reference a table's key by
        // reading that table's [0][0], so moving a key to another row would quietly change what
        // those clauses name.
        tblCustomerNetFields [0][1]= i + nn + pk;
        tblCustomerNetFields [1][0]="USERNAME ";
        // Worked text: "VARCHAR" + "(25) " + " CHARACTER SET NONE" gives "VARCHAR(25)  CHARACTER
        // SET NONE", with two spaces from the two pieces, which SQL accepts.
        tblCustomerNetFields [1][1]= v + "(25) " + cp  ;
        tblCustomerNetFields [2][0]="PASSWD  ";
        tblCustomerNetFields [2][1]=  v + "(15) " + cp ;
        tblCustomerNetFields [3][0]="NAME  ";
        tblCustomerNetFields [3][1]=  v + "(35) " + cp ;
        tblCustomerNetFields [4][0]="SURNAME  ";
        tblCustomerNetFields [4][1]=  v + "(50) " + cp ;
        tblCustomerNetFields [5][0]="TITLE  ";
        tblCustomerNetFields [5][1]= v + "(10) " + cp  ;
        tblCustomerNetFields [6][0]="PHONENUMBER  ";
        tblCustomerNetFields [6][1]=  v + "(25) " + cp;
        tblCustomerNetFields [7][0]="EMAIL  ";
        tblCustomerNetFields [7][1]=  v + "(100) " + cp ;        
        // Fixed-width two-character text; under SQL CHAR rules a one-character value is stored
        // padded with a space to length two.
        tblCustomerNetFields [8][0]="STATUS";
        tblCustomerNetFields [8][1]=  ch + "(2) " + cp ;       
        tblCustomerNetFields [9][0]="DISCOUNT";
        // Numeric texts get no character-set suffix: "NUMERIC(10,2) " holds at most eight digits
        // before the point and two after, for example 99999999.99.
        tblCustomerNetFields [9][1]= n + "(10,2) " ;
        tblCustomerNetFields [10][0]="TOTAL_OF_BILL";
        // NUMERIC(15,2) keeps two decimals and leaves thirteen digits for the whole part, so the
        // largest value is 9999999999999.99.
        tblCustomerNetFields [10][1]=  n + "(15,2) " ;       

     }
   

//Hotel guest

       public static  String tblHotelGuest  = "tblhotelguest";
       /**
        * Eighteen rows, indices 0 to 17, each filled by the block below; the size and the last
        * index must move together.
        */
       public static String tblHotelGuestFields [][] = new String [18][2];

       //  ID_HOTELGUEST INT NOT NULL PRIMARY KEY,
       static
         {

            // Same key layout as the other tables: row 0 name plus "INT NOT NULL PRIMARY KEY ",
            // which is what a Keys clause would read if another table pointed here.
            tblHotelGuestFields [0][0]="ID_HOTELGUEST ";
            tblHotelGuestFields [0][1]= i + nn + pk;
            tblHotelGuestFields [1][0]="NAME  ";
            tblHotelGuestFields [1][1]= v + "(70) " + cp  ;
            tblHotelGuestFields [2][0]="SURNAME  ";
            tblHotelGuestFields [2][1]=  v + "(90) " + cp ;
            tblHotelGuestFields [3][0]="TITLE  ";
            tblHotelGuestFields [3][1]=  v + "(20) " + cp ;
            tblHotelGuestFields [4][0]="ADRESS  ";
            tblHotelGuestFields [4][1]=  v + "(300) " + cp ;
            tblHotelGuestFields [5][0]="CITY  ";
            tblHotelGuestFields [5][1]=  v + "(100) " + cp  ;
            tblHotelGuestFields [6][0]="PASSPORT  ";
            tblHotelGuestFields [6][1]=  v + "(100) "  + cp ;
            tblHotelGuestFields [7][0]="BIRTHDAY";
            // The DATE piece alone is a full type text, "DATE ", with no size suffix and no
            // character-set clause.
            tblHotelGuestFields [7][1]=  d  ;
            tblHotelGuestFields [8][0]="BIRTHPLACE  ";
            tblHotelGuestFields [8][1]=  v + "(200) " + cp ;
            tblHotelGuestFields [9][0]="SEX";
            tblHotelGuestFields [9][1]= ch + "(2) " + cp  ;
            tblHotelGuestFields [10][0]="PERSONALNUM  ";
            tblHotelGuestFields [10][1]=  v + "(100) " + cp ;
            tblHotelGuestFields [11][0]="RESERVATIONNUM  ";
            tblHotelGuestFields [11][1]=  v + "(100) " + cp ;
            tblHotelGuestFields [12][0]="NUMBER_OF_RESERVATION";
            // NUMERIC(5,0) allows whole numbers only, up to 99999.
            tblHotelGuestFields [12][1]=  n + "(5,0) "  ;
            tblHotelGuestFields [13][0]="TOTAL_INVOICED";
            tblHotelGuestFields [13][1]=  n + "(15,2) " ;
            tblHotelGuestFields [14][0]="TOTAL_CHANGE_INVOICED";
            tblHotelGuestFields [14][1]=  n + "(15,2) "  ;
            tblHotelGuestFields [15][0]="DEBT";
            tblHotelGuestFields [15][1]=  n + "(15,2) " ;
            tblHotelGuestFields [16][0]="STATUS";
            tblHotelGuestFields [16][1]= ch + "(2) " + cp ;
            tblHotelGuestFields [17][0]="DISCOUNT";
            tblHotelGuestFields [17][1]= n + "(10,2) " ;

         } 

 //Company

       public static  String tblCompany  = "tblcompany";
       /**
        * Twenty-eight rows, indices 0 to 27; the widest array until the customer table further
        * down.
        */
       public static String tblCompanyFields [][] = new String [28][2];

       //   ID_COMPANY INT NOT NULL PRIMARY KEY,
       static
         {

            // No Keys string is built for this table, so other code gets only its name and column
            // texts from here.
            tblCompanyFields [0][0]="ID_COMPANY ";
            tblCompanyFields [0][1]= i + nn + pk;
            tblCompanyFields [1][0]="USERNAME ";
            tblCompanyFields [1][1]= v + "(50) " + cp  ;
            tblCompanyFields [2][0]="PASSWD  ";
            tblCompanyFields [2][1]=  v + "(50) " + cp ;
            tblCompanyFields [3][0]="COMPANY_NAME  ";
            tblCompanyFields [3][1]=  v + "(150) " + cp ;
            tblCompanyFields [4][0]="ADRESS  ";
            tblCompanyFields [4][1]=  v + "(300) " + cp ;
            tblCompanyFields [5][0]="CITY  ";
            tblCompanyFields [5][1]=  v + "(100) " + cp  ;
            tblCompanyFields [6][0]="ZIP  ";
            tblCompanyFields [6][1]=  v + "(50) " + cp ;
            tblCompanyFields [7][0]="POST_ADRESS  ";
            tblCompanyFields [7][1]= v + "(300) " + cp ;
            tblCompanyFields [8][0]="POST_CITY  ";
            tblCompanyFields [8][1]= v + "(100) " + cp ;
            tblCompanyFields [9][0]="POST_ZIP  ";
            tblCompanyFields [9][1]=  v + "(50) " + cp  ;
            tblCompanyFields [10][0]="BANK_ACCOUNT  ";
            tblCompanyFields [10][1]=  v + "(200) " + cp ;
            tblCompanyFields [11][0]="BANK_NAME  ";
            tblCompanyFields [11][1]=  v + "(200) " + cp  ;
            tblCompanyFields [12][0]="NAME  ";
            tblCompanyFields [12][1]=  v + "(100) " + cp ;
            tblCompanyFields [13][0]="SURNAME  ";
            tblCompanyFields [13][1]= v + "(100) " + cp ;
            tblCompanyFields [14][0]="TITLE  ";
            tblCompanyFields [14][1]= v + "(50) " + cp  ;
            tblCompanyFields [15][0]="PHONE  ";
            tblCompanyFields [15][1]= v + "(100) " + cp ;
            tblCompanyFields [16][0]="FAX  ";
            tblCompanyFields [16][1]=  v + "(100) " + cp  ;
            tblCompanyFields [17][0]="EMAIL  ";
            tblCompanyFields [17][1]=  v + "(100) " + cp  ;
            tblCompanyFields [18][0]="WEB  ";
            tblCompanyFields [18][1]=  v + "(100) " + cp  ;
            tblCompanyFields [19][0]="ICO  ";
            tblCompanyFields [19][1]=  v + "(100) " + cp ;
            tblCompanyFields [20][0]="VAT_ID  ";
            tblCompanyFields [20][1]= v + "(100) " + cp  ;
            tblCompanyFields [21][0]="NUMBER_OF_RESERVATION";
            tblCompanyFields [21][1]=  n + "(5,0) "  ;
            tblCompanyFields [22][0]="TOTAL_INVOICED";
            tblCompanyFields [22][1]=  n + "(15,2) " ;
            tblCompanyFields [23][0]="TOTAL_CHANGE_INVOICED";
            tblCompanyFields [23][1]=  n + "(15,2) "  ;
            tblCompanyFields [24][0]="DEBT";
            tblCompanyFields [24][1]=  n + "(15,2) " ;
            tblCompanyFields [25][0]="STATUS";
            tblCompanyFields [25][1]= ch + "(2) " + cp ;
            tblCompanyFields [26][0]="DISCOUNT";
            tblCompanyFields [26][1]= n + "(10,2) " ;
            tblCompanyFields [27][0]="TOTAL_OF_BILL";
            tblCompanyFields [27][1]=  n + "(15,2) " ;
         } 

       //Customer normal
      
       public static  String tblCustomerNormal  = "tblcustomernormal";
       /**
        * Eight rows, indices 0 to 7, the last being the DATE column DATED.
        */
       public static String tblCustomerNormalFields [][] = new String [8][2];

       //   ID_CUSTOMER INT NOT NULL PRIMARY KEY,
       static
         {

            tblCustomerNormalFields [0][0]="ID_CUSTOMER ";
            tblCustomerNormalFields [0][1]= i + nn + pk;
            tblCustomerNormalFields [1][0]="NAME  ";
            tblCustomerNormalFields [1][1]= v + "(80) " + cp  ;
            tblCustomerNormalFields [2][0]="SURNAME  ";
            tblCustomerNormalFields [2][1]=  v + "(100) " + cp ;
            tblCustomerNormalFields [3][0]="TITLE  ";
            tblCustomerNormalFields [3][1]=  v + "(10) " + cp ;
            tblCustomerNormalFields [4][0]="PHONE  ";
            tblCustomerNormalFields [4][1]=  v + "(100) " + cp ;
            tblCustomerNormalFields [5][0]="FAX  ";
            tblCustomerNormalFields [5][1]=  v + "(100) " + cp  ;
            tblCustomerNormalFields [6][0]="EMAIL  ";
            tblCustomerNormalFields [6][1]=  v + "(100) " + cp ;
            tblCustomerNormalFields [7][0]="DATED";
            tblCustomerNormalFields [7][1]=  d ;

         } 

       //Room Type

       public static  String tblRoomType  = "tblroomtype";
       /**
        * Two rows: the key and one plain INT column with no NOT NULL, so that column may hold
        * null.
        */
       public static String tblRoomTypeFields [][] = new String [2][2];

       // ID_ROOMTYPE INT NOT NULL PRIMARY KEY,
       // ID_DESCRIPTION INT
       static
         {

            tblRoomTypeFields [0][0]="ID_ROOMTYPE ";
            tblRoomTypeFields [0][1]= i + nn + pk;
            tblRoomTypeFields [1][0]="ID_DESCRIPTION  ";
            tblRoomTypeFields [1][1]= i  ;

         } 

     //Product type

       public static  String tblProductType  = "tblProducttype";
       /**
        * The name keeps a capital P; tblProductKeys copies this exact string after REFERENCES, so
        * a change here changes that clause too.
        */
       public static String tblProductTypeFields [][] = new String [3][2];

       //  ID_PRODUCTTYPE INT NOT NULL PRIMARY KEY,
       //  ID_DESCRIPTION INT
       // BOURANI INT
       static
         {

            tblProductTypeFields [0][0]="ID_PRODUCTTYPE ";
            tblProductTypeFields [0][1]= i + nn + pk;
            tblProductTypeFields [1][0]="ID_DESCRIPTION  ";
            tblProductTypeFields [1][1]= i ;
            tblProductTypeFields [2][0]="BOURANI ";
            tblProductTypeFields [2][1]= i ;

         } 


       //Restaurant
       public static  String tblRestaurant  = "tblrestaurant";
       /**
        * Column names in this table carry no trailing spaces, so spacing between a name and its
        * type depends entirely on the code that joins them.
        */
       public static String tblRestaurantFields [][] = new String [6][2];

       // ID_RESTAURANT INT NOT NULL PRIMARY KEY,
       // ID_DESCRIPTION INT
       // NAME VARCHAR(300),
       // ADRESS VARCHAR(300),
       // CITY VARCHAR(100),
       // ZIP VARCHAR(50)
       static
         {
            // tblEmployeeKeys, tblRestaurantWorkerKeys, tblRoomKeys, tblStoreNameKeys,
            // tblRestaurantMenuKeys and tblCashKeys all read this [0][0] as their referenced
            // column.
            tblRestaurantFields [0][0]="ID_RESTAURANT ";
            tblRestaurantFields [0][1]= i + nn + pk;
            tblRestaurantFields [1][0]="ID_DESCRIPTION";
            tblRestaurantFields [1][1]=  i;
            tblRestaurantFields [2][0]="NAME";
            tblRestaurantFields [2][1]= v + "(300) " + cp;
            tblRestaurantFields [3][0]="ADRESS";
            tblRestaurantFields [3][1]= v + "(300) " + cp;
            tblRestaurantFields [4][0]="CITY";
            tblRestaurantFields [4][1]= v + "(100) " + cp;
            tblRestaurantFields [5][0]="ZIP";
            tblRestaurantFields [5][1]= v + "(50) " + cp;

         } 

       //Dph
       public static  String tblDph  = "tbldph";
       /**
        * Five rows; RATE and KOEF are numeric with different scales, and VALID_FROM and VALID_TO
        * are plain DATE columns.
        */
       public static String tblDphFields [][] = new String [5][2];

       // ID_DPH INT NOT NULL PRIMARY KEY,
       // RATE NUMERIC(7,2),
       // VALID_FROM DATE,
       // VALID_TO DATE,
       // KOEF NUMERIC(15,9)
       static
         {
            tblDphFields [0][0]="ID_DPH ";
            tblDphFields [0][1]= i + nn + pk;
            tblDphFields [1][0]="RATE";
            // NUMERIC(7,2) holds values up to 99999.99.
            tblDphFields [1][1]=  n + "(7,2) ";
            tblDphFields [2][0]="VALID_FROM";
            tblDphFields [2][1]= d ;
            tblDphFields [3][0]="VALID_TO";
            tblDphFields [3][1]=  d ;
            tblDphFields [4][0]="KOEF";
            // NUMERIC(15,9) keeps nine decimals and leaves six digits for the whole part, for
            // example 123456.123456789.
            tblDphFields [4][1]=  n + "(15,9) ";
         } 

       public static  String tblGuest  = "tblguest";
       /**
        * Three rows; ID_CUSTOMER at index 2 is the column tblGuestKeys constrains.
        */
       public static String tblGuestFields [][] = new String [3][2];

       //ID_GGUEST INT NOT NULL PRIMARY KEY,
       //ID_TYPE INT,
       // ID_CUSTOMER INT
       static
         {

            tblGuestFields [0][0]="ID_GGUEST ";
            tblGuestFields [0][1]= i + nn + pk;
            tblGuestFields [1][0]="ID_TYPE ";
            tblGuestFields [1][1]= i  ;
            tblGuestFields [2][0]="ID_CUSTOMER";
            tblGuestFields [2][1]=  i ;
         } 



       /**
        * Worked result: " , FOREIGN KEY  (ID_CUSTOMER) REFERENCES tblcustomernormal ( ID_CUSTOMER
        * ) ". It begins with a comma, so it can only follow at least one earlier item in a list.
        * It is built here, after the blocks filling both arrays, because Java initializes statics
        * top to bottom.
        */
       public static String tblGuestKeys = " , " +  fk + " (" + tblGuestFields [2][0] + ") " +  ref + tblCustomerNormal + " ( " + tblCustomerNormalFields [0][0]+ "  ) " ;

       //Employ

       public static  String tblEmployee  = "tblemployee";
       /**
        * Thirteen rows, indices 0 to 12; row 0 is the key that many Keys strings further down
        * reference.
        */
       public static String tblEmployeeFields [][] = new String [13][2];

       // ID_EMPLOYEE
       // ID_RESTAURANT
       //USERNAME  
       //PASSWD   
       //NAME   
       //SURNAME 
       //TITLE   
       //BIRTHDAY
       //PHONENUMBER
       //EMAIL
       // ENTITLEMENT  
       //BARCODE  
       //ENTITLEMENT2 
       static
         {

            tblEmployeeFields [0][0]="ID_EMPLOYEE ";
            tblEmployeeFields [0][1]= i + nn + pk;
            tblEmployeeFields [1][0]="ID_RESTAURANT ";
            tblEmployeeFields [1][1]= i  ;
            tblEmployeeFields [2][0]="USERNAME ";
            // "VARCHAR" + "(40)  " + cp leaves three spaces before CHARACTER SET; the extra space
            // has no effect on the type.
            tblEmployeeFields [2][1]=  v + "(40)  " + cp ;
            tblEmployeeFields [3][0]="PASSWD  ";
            tblEmployeeFields [3][1]=  v + "(40)  " + cp ;
            tblEmployeeFields [4][0]="NAME  ";
            tblEmployeeFields [4][1]=  v + "(70)  " + cp ;
            tblEmployeeFields [5][0]="SURNAME  ";
            tblEmployeeFields [5][1]=  v + "(100) " + cp  ;
            tblEmployeeFields [6][0]="TITLE  ";
            tblEmployeeFields [6][1]=  v + "(30)  " + cp  ;
            tblEmployeeFields [7][0]="BIRTHDAY";
            tblEmployeeFields [7][1]=  d ;
            tblEmployeeFields [8][0]="PHONENUMBER  ";
            tblEmployeeFields [8][1]=  v + "(100) " + cp  ;
            tblEmployeeFields [9][0]="EMAIL  ";
            tblEmployeeFields [9][1]=  v + "(200) " +  cp ;
            tblEmployeeFields [10][0]="ENTITLEMENT";
            tblEmployeeFields [10][1]=  i ;
            tblEmployeeFields [11][0]="BARCODE  ";
            tblEmployeeFields [11][1]=  v + "(100) " + cp ;
            tblEmployeeFields [12][0]="ENTITLEMENT2";
            tblEmployeeFields [12][1]=  i;

 

         }

        /**
         * Reads tblEmployeeFields[1][0] with its trailing space, so the clause contains
         * "(ID_RESTAURANT )"; the block for tblRestaurantFields ran earlier, so its key name is
         * already set.
         */
        public static String tblEmployeeKeys = " , " +  fk + " (" + tblEmployeeFields [1][0] + ") " +  ref + tblRestaurant + " ( " + tblRestaurantFields [0][0] + " ) " ;


       //Restaurant worker

       public static  String tblRestaurantWorker  = "tblrestaurantworker";
       public static String tblRestaurantWorkerFields [][] = new String [3][2];

       //  ID_WORKER  
       //  ID_EMPLOYEE  
       //  ID_RESTAURANT


       static
         {

            tblRestaurantWorkerFields [0][0]="ID_WORKER ";
            tblRestaurantWorkerFields [0][1]= i + nn + pk;
            tblRestaurantWorkerFields [1][0]="ID_EMPLOYEE ";
            tblRestaurantWorkerFields [1][1]= i  ;
            tblRestaurantWorkerFields [2][0]="ID_RESTAURANT ";
            tblRestaurantWorkerFields [2][1]=  i ;



         }

       /**
        * Two clauses joined by " ,  ": the first ties ID_RESTAURANT to the restaurant key and the
        * second ties ID_EMPLOYEE to the employee key, both arrays being filled above this line.
        */
       public static String tblRestaurantWorkerKeys = " , " +  fk + " (" + tblRestaurantWorkerFields [2][0] + ") " +  ref + tblRestaurant + " ( " + tblRestaurantFields [0][0] + " ) ,  "
                                                           +  fk + " (" + tblRestaurantWorkerFields [1][0] + ") " +  ref + tblEmployee + " ( " + tblEmployeeFields [0][0] + " ) ";

       //Rights

       public static  String tblRights  = "tblrights";
       /**
        * Four rows: key, a 40-character DESCRIPTION and two INT entitlement columns.
        */
       public static String tblRightsFields [][] = new String [4][2];

       // ID_RIGHTS 
       // DESCRIPTION
       // ENTITLEMENT 
       // ENTITLEMENT2 

       static
         {

            tblRightsFields [0][0]="ID_RIGHTS ";
            tblRightsFields [0][1]= i + nn + pk;
            tblRightsFields [1][0]="DESCRIPTION ";
            tblRightsFields [1][1]=  v + "(40) " + cp ;
            tblRightsFields [2][0]="ENTITLEMENT";
            tblRightsFields [2][1]=  i ;
            tblRightsFields [3][0]="ENTITLEMENT2";
            tblRightsFields [3][1]=  i ;


         }

       //Menu

       public static  String tblMenu  = "tblmenu";
       /**
        * STATUS here is INT, not CHAR(2) as in the customer tables, so status values for menus are
        * numbers.
        */
       public static String tblMenuFields [][] = new String [5][2];

       //   ID_MENU 
       //   ID_DESCRIPTION
       //   VALID_FROM     
       //   VALID_TO       
       //   STATUS         


       static
         {

            tblMenuFields [0][0]="ID_MENU ";
            tblMenuFields [0][1]= i + nn + pk;
            tblMenuFields [1][0]="ID_DESCRIPTION";
            tblMenuFields [1][1]=  i ;
            tblMenuFields [2][0]="VALID_FROM";
            tblMenuFields [2][1]=   d ;
            tblMenuFields [3][0]="VALID_TO";
            tblMenuFields [3][1]=  d  ;
            tblMenuFields [4][0]="STATUS";
            tblMenuFields [4][1]=  i ;
         }

       //Item menu Group

       public static  String tblMenuGroup  = "tblmenugroup";
       /**
        * The key column is named ID with six trailing spaces; a caller matching names must trim it
        * before comparing.
        */
       public static String tblMenuGroupFields [][] = new String [3][2];

       // ID             
       // ID_DESCRIPTION 
       // POS            

       static
         {

            tblMenuGroupFields [0][0]="ID      ";
            tblMenuGroupFields [0][1]= i + nn + pk;
            tblMenuGroupFields [1][0]="ID_DESCRIPTION";
            tblMenuGroupFields [1][1]=  i ;
            tblMenuGroupFields [2][0]="POS";
            tblMenuGroupFields [2][1]=  i ;
         }

       //Room

       public static  String tblRoom  = "tblroom";
       /**
        * Eight rows; ID_RESTAURANT at index 1 and ID_ROOMTYPE at index 3 are the columns
        * tblRoomKeys constrains.
        */
       public static String tblRoomFields [][] = new String [8][2];

       //  ID_ROOM 
       //  ID_RESTAURANT  
       //  ID_DESCRIPTION 
       //  ID_ROOMTYPE    
       //  ROOM_NUMBER    
       //  FLOOR          
       //  BUILDING       
       //  IMAGE          


       static
         {
            tblRoomFields [0][0]="ID_ROOM ";
            tblRoomFields [0][1]= i + nn + pk;
            tblRoomFields [1][0]="ID_RESTAURANT ";
            tblRoomFields [1][1]= i  ;
            tblRoomFields [2][0]="ID_DESCRIPTION  ";
            tblRoomFields [2][1]=  i ;
            tblRoomFields [3][0]="ID_ROOMTYPE  ";
            tblRoomFields [3][1]=  i ;
            tblRoomFields [4][0]="ROOM_NUMBER";
            tblRoomFields [4][1]=  v + "(100) " + cp ;
            tblRoomFields [5][0]="FLOOR";
            tblRoomFields [5][1]=  v + "(100) " + cp ;
            tblRoomFields [6][0]="BUILDING";
            tblRoomFields [6][1]= v + "(100) " + cp ;
            tblRoomFields [7][0]="IMAGE";
            tblRoomFields [7][1]= v + "(100) " + cp ;

   }

        /**
         * First clause constrains row 1 against the restaurant key, second constrains row 3
         * against the room-type key; index 2, ID_DESCRIPTION, gets no constraint.
         */
        public static String tblRoomKeys = " , " +  fk + " (" + tblRoomFields [1][0] + ") " +  ref + tblRestaurant + " ( " + tblRestaurantFields [0][0] +  " ) ,  "
                                          +  fk + " (" + tblRoomFields [3][0] + ") " +  ref + tblRoomType + " ( " + tblRoomTypeFields [0][0] +  " ) " ;

       //Stores allowed for employee

       public static  String tblStoresAllowed  = "tblStoresAllowed";
       /**
        * Neither row carries NOT NULL or PRIMARY KEY, so this table has no key of its own.
        */
       public static String tblStoresAllowedFields [][] = new String [2][2];

       //  ID_EMPLOYEE 
       //  ID_STORE    


       static
         {
            tblStoresAllowedFields [0][0]="ID_EMPLOYEE ";
            tblStoresAllowedFields [0][1]= i  ;
            tblStoresAllowedFields [1][0]="ID_STORE ";
            tblStoresAllowedFields [1][1]= i  ;


   }

        /**
         * Constrains ID_EMPLOYEE against the employee key and ID_STORE against
         * tblRoomFields[0][0], the room key.
         */
        public static String tblStoresAllowedKeys = " , " +  fk + " (" + tblStoresAllowedFields [0][0] + ") " +  ref + tblEmployee + " ( " + tblEmployeeFields [0][0] +  " ) ,  "
                                          +  fk + " (" + tblStoresAllowedFields [1][0] + ") " +  ref + tblRoom + " ( " + tblRoomFields [0][0] + " ) " ;


       //rooms allowed for employee

       public static  String tblRoomsAllowed  = "tblRoomsAllowed";
       /**
        * Same two-column layout as tblStoresAllowedFields, built independently; changing one array
        * does not change the other.
        */
       public static String tblRoomsAllowedFields [][] = new String [2][2];

       //  ID_EMPLOYEE 
       //  ID_STORE    


       static
         {
            tblRoomsAllowedFields [0][0]="ID_EMPLOYEE ";
            tblRoomsAllowedFields [0][1]= i  ;
            tblRoomsAllowedFields [1][0]="ID_STORE ";
            tblRoomsAllowedFields [1][1]= i  ;


   }

        /**
         * Same clause shape as tblStoresAllowedKeys, but every name comes from
         * tblRoomsAllowedFields, so the two strings can be edited separately.
         */
        public static String tblRoomsAllowedKeys = " , " +  fk + " (" + tblRoomsAllowedFields [0][0] + ") " +  ref + tblEmployee + " ( " + tblEmployeeFields [0][0] +  " ) ,  "
                                          +  fk + " (" + tblRoomsAllowedFields [1][0] + ") " +  ref + tblRoom + " ( " + tblRoomFields [0][0] +  " ) " ;


       //user menu deny

       public static  String tblUserMenuDeny  = "TBL_USER_MENU_DENY";
       /**
        * The table name is upper case with underscores, unlike most tbl names above; the Keys text
        * uses it exactly as written.
        */
       public static String tblUserMenuDenyFields [][] = new String [2][2];

       //  ID_EMPLOYEE 
       //  ID_MENU     


       static
         {
            tblUserMenuDenyFields [0][0]="ID_EMPLOYEE ";
            tblUserMenuDenyFields [0][1]= i  ;
            tblUserMenuDenyFields [1][0]="ID_MENU ";
            tblUserMenuDenyFields [1][1]= i  ;


     }

        /**
         * Constrains ID_EMPLOYEE against the employee key and ID_MENU against the menu key; both
         * referenced arrays are filled above.
         */
        public static String tblUserMenuDenyKeys = " , " +  fk + " (" + tblUserMenuDenyFields [0][0] + ") " +  ref + tblEmployee + " ( " + tblEmployeeFields [0][0] +  " ) ,  "
                                          +  fk + " (" + tblUserMenuDenyFields [1][0] + ") " +  ref + tblMenu + " ( " + tblMenuFields [0][0] +  " ) " ;


       //Suppiler

       public static  String tblSuppiler  = "tblSuppiler";
       /**
        * Twenty-four rows, indices 0 to 23; the order of rows does not follow the order of the
        * comment list above for ICO and VAT_ID, which sit at 22 and 23.
        */
       public static String tblSuppilerFields [][] = new String [24][2];

     //   ID_Suppiler  
     //   COMPANY      
     //   ADRESS       
     //   CITY         
     //   ZIP          
     //   POST_ADRESS  
     //   POST_CITY    
   //   POST_ZIP     
   //   BANK_ACCOUNT 
   //   BANK_NAME    
   //   NAME         
   //   SURNAME      
   //   TITLE        
   //   PHONE        
   //   FAX          
   //   EMAIL        
   //   WEB          
   //   TOTAL_INVOICED
   //   TOTAL_CHANGE_INVOICED
   //   DEBT                 
   //   STATUS               
   //   TOTAL_OF_BILL        
   //   ICO          
   //   VAT_ID       
     

     static
       {

          // The key name mixes case, "ID_Suppiler ", and tblItemOfStoreKeys copies it into its
          // REFERENCES clause as written.
          tblSuppilerFields [0][0]="ID_Suppiler ";
          tblSuppilerFields [0][1]= i + nn + pk;
          tblSuppilerFields [1][0]="COMPANY  ";
          tblSuppilerFields [1][1]= v + "(150) " + cp  ;
          tblSuppilerFields [2][0]="ADRESS  ";
          tblSuppilerFields [2][1]=  v + "(300) " + cp ;
          tblSuppilerFields [3][0]="CITY  ";
          tblSuppilerFields [3][1]=  v + "(100) " + cp ;
          tblSuppilerFields [4][0]="ZIP  ";
          tblSuppilerFields [4][1]=  v + "(50) " + cp ;
          tblSuppilerFields [5][0]="POST_ADRESS  ";
          tblSuppilerFields [5][1]= v + "(300) " + cp ;
          tblSuppilerFields [6][0]="POST_CITY  ";
          tblSuppilerFields [6][1]= v + "(100) " + cp ;
          tblSuppilerFields [7][0]="POST_ZIP  ";
          tblSuppilerFields [7][1]=  v + "(50) " + cp  ;
          tblSuppilerFields [8][0]="BANK_ACCOUNT  ";
          tblSuppilerFields [8][1]=  v + "(200) " + cp ;
          tblSuppilerFields [9][0]="BANK_NAME  ";
          tblSuppilerFields [9][1]=  v + "(200) " + cp  ;
          tblSuppilerFields [10][0]="NAME  ";
          tblSuppilerFields [10][1]=  v + "(35) " + cp ;
          tblSuppilerFields [11][0]="SURNAME  ";
          tblSuppilerFields [11][1]= v + "(50) " + cp ;
          tblSuppilerFields [12][0]="TITLE  ";
          tblSuppilerFields [12][1]= v + "(10) " + cp  ;
          tblSuppilerFields [13][0]="PHONE  ";
          tblSuppilerFields [13][1]= v + "(100) " + cp ;
          tblSuppilerFields [14][0]="FAX  ";
          tblSuppilerFields [14][1]=  v + "(100) " + cp  ;
          tblSuppilerFields [15][0]="EMAIL  ";
          tblSuppilerFields [15][1]=  v + "(100) " + cp  ;
          tblSuppilerFields [16][0]="WEB  ";
          tblSuppilerFields [16][1]=  v + "(100) " + cp  ;

          // Rows 17 to 21 hold the money and status columns; each money column is NUMERIC(15,2),
          // with up to thirteen whole digits.
          tblSuppilerFields [17][0]="TOTAL_INVOICED";
          tblSuppilerFields [17][1]=  n + "(15,2) " ;
          tblSuppilerFields [18][0]="TOTAL_CHANGE_INVOICED";
          tblSuppilerFields [18][1]=  n + "(15,2) "  ;
          tblSuppilerFields [19][0]="DEBT";
          tblSuppilerFields [19][1]=  n + "(15,2) " ;
          tblSuppilerFields [20][0]="STATUS";
          tblSuppilerFields [20][1]= ch + "(2) " + cp ;
          tblSuppilerFields [21][0]="TOTAL_OF_BILL";
          tblSuppilerFields [21][1]=  n + "(15,2) " ;

          tblSuppilerFields [22][0]="ICO  ";
          tblSuppilerFields [22][1]=  v + "(100) " + cp  ;
          tblSuppilerFields [23][0]="VAT_ID  ";
          tblSuppilerFields [23][1]=  v + "(100) " + cp  ;

       }



       //Item of store

       public static  String tblItemOfStore  = "tblitemofstore";
       /**
        * Nineteen rows, indices 0 to 18; row 0 ID_STORENUMBER is the key that products, materials,
        * menu items, order items, moves, balances and stocking rows reference.
        */
       public static String tblItemOfStoreFields [][] = new String [19][2];

       // ID_STORENUMBER
       //   ID_SUPPILER 
       //   VAT_ID      
       //   TYPEOF      
       //   ID_DESCRIPTION
       //   UNIT        
       //   EAN         
       //   SEL_PRICE   
       //   MIN_RATE    
       //   STOCK_PRICE 
       //   BUY_PRICE   
       //   MINIMUM     
       //   WEIGHT      
       //   VAT_ID_INC  
       //   PER_PRICE   
       //   SPEC_PRICE  
       //   DESCR       
       //   ID_TYPE1    
       //   ID_TYPE2 

       static
         {

            // Key name without trailing space, so every Keys clause reading it writes "(
            // ID_STORENUMBER )" with single spaces from the surrounding text.
            tblItemOfStoreFields [0][0]="ID_STORENUMBER";
            tblItemOfStoreFields [0][1]= i + nn + pk;
            tblItemOfStoreFields [1][0]="ID_SUPPILER";
            tblItemOfStoreFields [1][1]= i  ;
            tblItemOfStoreFields [2][0]="VAT_ID  ";
            tblItemOfStoreFields [2][1]=  i  ;
            tblItemOfStoreFields [3][0]="TYPEOF  ";
            tblItemOfStoreFields [3][1]=  i  ;
            tblItemOfStoreFields [4][0]="ID_DESCRIPTION ";
            tblItemOfStoreFields [4][1]= i  ;
            tblItemOfStoreFields [5][0]="UNIT  ";
            tblItemOfStoreFields [5][1]=  v + "(20) " + cp  ;
            tblItemOfStoreFields [6][0]="EAN  ";
            tblItemOfStoreFields [6][1]=  v + "(200) " + cp ;
            tblItemOfStoreFields [7][0]="SEL_PRICE";
            tblItemOfStoreFields [7][1]= n + "(15,2) " ;
            tblItemOfStoreFields [8][0]="MIN_RATE";
            tblItemOfStoreFields [8][1]= n + "(15,2) "  ;
            tblItemOfStoreFields [9][0]="STOCK_PRICE";
            tblItemOfStoreFields [9][1]= n + "(15,2) " ;
            tblItemOfStoreFields [10][0]="BUY_PRICE";
            tblItemOfStoreFields [10][1]= n + "(15,2) " ;
            tblItemOfStoreFields [11][0]="MINIMUM";
            tblItemOfStoreFields [11][1]=  n + "(15,2) " ;
            tblItemOfStoreFields [12][0]="WEIGHT";
            tblItemOfStoreFields [12][1]=  n + "(15,2) "  ;
            tblItemOfStoreFields [13][0]="VAT_ID_INC  ";
            tblItemOfStoreFields [13][1]=  i   ;
            tblItemOfStoreFields [14][0]="PER_PRICE";
            tblItemOfStoreFields [14][1]= n + "(15,2) "  ;
            tblItemOfStoreFields [15][0]="SPEC_PRICE";
            tblItemOfStoreFields [15][1]= n + "(15,2) " ;
            tblItemOfStoreFields [16][0]="DESCR  ";
            // VARCHAR(4000) is the widest text length used in this class, shared with the TXT,
            // DESC and similar columns further down.
            tblItemOfStoreFields [16][1]= v + "(4000) " + cp  ;
            tblItemOfStoreFields [17][0]="ID_TYPE1  ";
            tblItemOfStoreFields [17][1]= i   ;
            tblItemOfStoreFields [18][0]="ID_TYPE2  ";
            tblItemOfStoreFields [18][1]= i   ;
            
         }

         /**
          * One clause: ID_SUPPILER at index 1 references the supplier key, so the supplier block
          * must keep running before this line.
          */
         public static String tblItemOfStoreKeys = " , " +  fk + " (" + tblItemOfStoreFields [1][0] + ") " +  ref + tblSuppiler + " ( " + tblSuppilerFields [0][0] +  " ) " ;


       /**
        * tblItemType and tblItemType2 both pair with the single array below, so the two names
        * share one column layout; editing the array changes both.
        */
       public static String tblItemType  = "tblItemType";
       public static String tblItemType2  = "tblItemType2";
       /**
        * Three rows: key, an INT ID_DESCR and a 200-character DESCR.
        */
       public static String tblItemTypeFields [][] = new String [3][2];

       // ID_TYPE
       //   ID_DESCR
       //   DESCR

       static
         {

            tblItemTypeFields [0][0]="ID_TYPE";
            tblItemTypeFields [0][1]= i + nn + pk;
            tblItemTypeFields [1][0]="ID_DESCR";
            tblItemTypeFields [1][1]= i  ;
            tblItemTypeFields [2][0]="DESCR  ";
            tblItemTypeFields [2][1]= v + "(200) " + cp  ;
            
         }

       //Product

       public static  String tblProduct  = "tblproduct";
       /**
        * Four INT rows; only the key has NOT NULL, so the other three may hold null.
        */
       public static String tblProductFields [][] = new String [4][2];

       // ID_PRODUCT     
       // ID_PRODUCT_TYPE
       // ID_STORENUMBER 
       // COOKING_TIME   

       static
         {

            tblProductFields [0][0]="ID_PRODUCT";
            tblProductFields [0][1]= i + nn + pk;
            tblProductFields [1][0]="ID_PRODUCT_TYPE ";
            tblProductFields [1][1]= i  ;
            tblProductFields [2][0]="ID_STORENUMBER ";
            tblProductFields [2][1]= i  ;
            tblProductFields [3][0]="COOKING_TIME  ";
            tblProductFields [3][1]= i   ;

            
         }

         /**
          * Joined with "), " and no leading space, the text reads "( ID_PRODUCTTYPE ), FOREIGN KEY
          * (ID_STORENUMBER ) REFERENCES tblitemofstore ( ID_STORENUMBER )".
          */
         public static String tblProductKeys = " , " +  fk + " (" + tblProductFields [1][0] + ") " +  ref + tblProductType + " ( " + tblProductTypeFields [0][0] +  " ), " 
                                                    + fk + " (" + tblProductFields [2][0] + ") " +  ref + tblItemOfStore + " ( " + tblItemOfStoreFields [0][0] + " ) " ;


       //Store name

       public static  String tblStoreName  = "tblstorename";
       /**
        * Four rows; ID_STORE at index 0 is the key that tblStoreKeys points at.
        */
       public static String tblStoreNameFields [][] = new String [4][2];

       //  ID_STORE        
       //  ID_RESTAURANT   
       //  ID_DESCRIPTION  
       //  NAME            

       static
         {

            tblStoreNameFields [0][0]="ID_STORE";
            tblStoreNameFields [0][1]= i + nn + pk;
            tblStoreNameFields [1][0]="ID_RESTAURANT ";
            tblStoreNameFields [1][1]= i  ;
            tblStoreNameFields [2][0]="ID_DESCRIPTION  ";
            tblStoreNameFields [2][1]= i   ;
            tblStoreNameFields [3][0]="NAME";
            tblStoreNameFields [3][1]= v + "(200) " + cp  ;

            
         }

      /**
       * ID_RESTAURANT at index 1 references the restaurant key.
       */
      public static String tblStoreNameKeys = " , " +  fk + " (" + tblStoreNameFields [1][0] + ") " +  ref + tblRestaurant + " ( " + tblRestaurantFields [0][0] +  " ) " ;


       //material

       public static  String tblMaterial  = "tblmaterial";
       /**
        * Six rows; TOTAL, PLUS and MINUS all use NUMERIC(15,5).
        */
       public static String tblMaterialFields [][] = new String [6][2];

       // ID_MATERIAL   
       // ID_PRODUCT   
       // ID_STORENUMBER
       // TOTAL          
       // PLUS           
       // MINUS          
  
       

       static
         {

            tblMaterialFields [0][0]="ID_MATERIAL";
            tblMaterialFields [0][1]= i + nn + pk;
            tblMaterialFields [1][0]="ID_PRODUCT ";
            tblMaterialFields [1][1]= i  ;
            tblMaterialFields [2][0]="ID_STORENUMBER ";
            tblMaterialFields [2][1]= i  ;
            tblMaterialFields [3][0]="TOTAL";
            // NUMERIC(15,5) keeps five decimals and ten whole digits, for example
            // 1234567890.12345.
            tblMaterialFields [3][1]=  n + "(15,5) "  ;
            tblMaterialFields [4][0]="PLUS";
            tblMaterialFields [4][1]=  n + "(15,5) "  ;
            tblMaterialFields [5][0]="MINUS";
            tblMaterialFields [5][1]=  n + "(15,5) "  ;
            

            
         }

    /**
     * Two clauses: ID_PRODUCT against the product key and ID_STORENUMBER against the store-item
     * key, separated by "), ".
     */
    public static String tblMaterialKeys = " , " +  fk + " (" + tblMaterialFields [1][0] + ") " +  ref + tblProduct + " ( " + tblProductFields [0][0] +  " ), " 
    + fk + " (" + tblMaterialFields [2][0] + ") " +  ref + tblItemOfStore + " ( " + tblItemOfStoreFields [0][0] + " ) " ;


    //Store

       public static  String tblStore  = "tblStore";
       /**
        * Five rows; ID_STORE at index 1 ties each row to a store name.
        */
       public static String tblStoreFields [][] = new String [5][2];

       //  ID_STORENUMBER     
       //  ID_STORE           
       //  ID_DESCRIPTION     
       //  UNIT               
       //  MINIMUM            
          

       static
         {

            tblStoreFields [0][0]="ID_STORENUMBER";
            tblStoreFields [0][1]= i + nn + pk;
            tblStoreFields [1][0]="ID_STORE ";
            tblStoreFields [1][1]= i  ;
            tblStoreFields [2][0]="ID_DESCRIPTION  ";
            tblStoreFields [2][1]= i   ;
            tblStoreFields [3][0]="UNIT";
            tblStoreFields [3][1]= v + "(20) " + cp  ;
            tblStoreFields [4][0]="MINIMUM";
            tblStoreFields [4][1]= n + "(15,2) "  ;
            

            
         }

   /**
    * Reads tblStoreNameFields[0][0], filled in the store-name block higher up, so that block must
    * stay above this line.
    */
   public static String tblStoreKeys = " , " +  fk + " (" + tblStoreFields [1][0] + ") " +  ref + tblStoreName + " ( " + tblStoreNameFields [0][0] +  " ) " ;


       //Work room

    public static  String tblWorkRoom  = "tblworkroom";
    /**
     * Three INT rows; ID_ROOM at index 1 is the constrained column.
     */
    public static String tblWorkRoomFields [][] = new String [3][2];

    //  ID_WORKROOM     
    //  ID_ROOM         
    //  ID_DESCRIPTION  

    static
      {

         tblWorkRoomFields [0][0]="ID_WORKROOM";
         tblWorkRoomFields [0][1]= i + nn + pk;
         tblWorkRoomFields [1][0]="ID_ROOM ";
         tblWorkRoomFields [1][1]= i  ;
         tblWorkRoomFields [2][0]="ID_DESCRIPTION ";
         tblWorkRoomFields [2][1]= i   ;

         
      }


   /**
    * ID_ROOM references the room key.
    */
   public static String tblWorkRoomKeys = " , " +  fk + " (" + tblWorkRoomFields [1][0] + ") " +  ref + tblRoom + " ( " + tblRoomFields [0][0] +  " ) " ;

    //Work product

    public static  String tblWorkProduct  = "tblworkproduct";
    /**
     * No key row; both columns are plain INT that may hold null.
     */
    public static String tblWorkProductFields [][] = new String [2][2];

    //   ID_WORKROOM    
    //  ID_PRODUCT     

    static
      {

         tblWorkProductFields [0][0]="ID_WORKROOM";
         tblWorkProductFields [0][1]= i   ;
         tblWorkProductFields [1][0]="ID_PRODUCT ";
         tblWorkProductFields [1][1]= i   ;
     }

   /**
    * Two clauses tie ID_WORKROOM to the work-room key and ID_PRODUCT to the product key; the
    * work-room block runs just above.
    */
   public static String tblWorkProductKeys = " , " +  fk + " (" + tblWorkProductFields [0][0] + ") " +  ref + tblWorkRoom + " ( " + tblWorkRoomFields [0][0] +  " ) ,  " 
                                             + fk + " (" + tblWorkProductFields [1][0] + ") " +  ref + tblProduct + " ( " + tblProductFields [0][0] +  " ) " ;


    //Location

    public static  String tblLocation  = "tbllocation";
    /**
     * Three INT rows; ID_STORENUMBER and ID_ROOM are both constrained by tblLocationKeys.
     */
    public static String tblLocationFields [][] = new String [3][2];

    //   ID_LOCATION    
    //  ID_STORENUMBER 
    //  ID_ROOM        

    static
      {

         tblLocationFields [0][0]="ID_LOCATION";
         tblLocationFields [0][1]= i + nn + pk;
         tblLocationFields [1][0]="ID_STORENUMBER";
         tblLocationFields [1][1]= i    ;
         tblLocationFields [2][0]="ID_ROOM ";
         tblLocationFields [2][1]= i   ;

         
     }

   /**
    * ID_STORENUMBER references tblStore, not tblitemofstore, because the clause reads tblStore and
    * tblStoreFields[0][0].
    */
   public static String tblLocationKeys = " , " +  fk + " (" + tblLocationFields [1][0] + ") " +  ref + tblStore + " ( " + tblStoreFields [0][0] +  " ) ,  " 
                                             + fk + " (" + tblLocationFields [2][0] + ") " +  ref + tblRoom + " ( " + tblRoomFields [0][0] +  " ) " ;



    //Paytype

public static  String tblPayType  = "tblpaytype";
/**
 * Four rows; row 0 ID_TYPE is the key referenced from cash, bill and partial-pay rows.
 */
public static String tblPayTypeFields [][] = new String [4][2];

//   ID_TYPE          
//   ID_DESCRIPTION   
//   NAME             
//  STATUS            

static
  {

     tblPayTypeFields [0][0]="ID_TYPE";
     tblPayTypeFields [0][1]= i + nn + pk;
     tblPayTypeFields [1][0]="ID_DESCRIPTION ";
     tblPayTypeFields [1][1]= i    ;
     tblPayTypeFields [2][0]="NAME  ";
     tblPayTypeFields [2][1]= v + "(50) " + cp   ;
     tblPayTypeFields [3][0]="STATUS ";
     tblPayTypeFields [3][1]= i   ;

     
 }


//Restaurent Menu

public static  String tblRestaurantMenu  = "tblrestaurantmenu";
/**
 * Four rows; the key name carries a double T, "ID_RESTAURANTTMENU", and must be matched exactly as
 * written.
 */
public static String tblRestaurantMenuFields [][] = new String [4][2];

//   ID_RESTAURANTTMENU  
//   ID_RESTAURANT      
//    ID_MENU           
//   DATED              

static
  {

     tblRestaurantMenuFields [0][0]="ID_RESTAURANTTMENU";
     tblRestaurantMenuFields [0][1]= i + nn + pk;
     tblRestaurantMenuFields [1][0]="ID_RESTAURANT";
     tblRestaurantMenuFields [1][1]= i    ;
     tblRestaurantMenuFields [2][0]="ID_MENU ";
     tblRestaurantMenuFields [2][1]= i    ;
     tblRestaurantMenuFields [3][0]="DATED";
     tblRestaurantMenuFields [3][1]= d    ;
     

     
 }


/**
 * ID_RESTAURANT references the restaurant key and ID_MENU the menu key.
 */
public static String tblRestaurantMenuKeys = " , " +  fk + " (" + tblRestaurantMenuFields [1][0] + ") " +  ref + tblRestaurant + " ( " + tblRestaurantFields [0][0] +  " ) ,  " 
                                       + fk + " (" + tblRestaurantMenuFields [2][0] + ") " +  ref + tblMenu + " ( " + tblMenuFields [0][0] +  " ) " ;


//Discount type

public static  String tblDisType  = "tbldistype";
/**
 * Three rows: key, an INT description link and a 2000-character FORMULA text.
 */
public static String tblDisTypeFields [][] = new String [3][2];

//   ID_DISTYPE       
//   ID_DESCRIPTION   
//   FORMULA          
              

static
  {

     tblDisTypeFields [0][0]="ID_DISTYPE";
     tblDisTypeFields [0][1]= i + nn + pk;
     tblDisTypeFields [1][0]="ID_DESCRIPTION ";
     tblDisTypeFields [1][1]= i    ;
     tblDisTypeFields [2][0]="FORMULA  ";
     tblDisTypeFields [2][1]= v + "(2000) " + cp   ;
     
     
 }


      

//Discount

    public static  String tblDiscount  = "tbldiscount";
    /**
     * Seven rows; DISC_VALUE and TURNOVER are NUMERIC(15,2), STATUS and ID_GROUP are INT.
     */
    public static String tblDiscountFields [][] = new String [7][2];

    //   ID_DIS        
    //   ID_DISTYPE    
    //   ID_DESCRIPTION
    //   DISC_VALUE    
    //   TURNOVER      
    //   STATUS
    //   ID_GROUP

    static
      {

         tblDiscountFields [0][0]="ID_DIS";
         tblDiscountFields [0][1]= i + nn + pk;
         tblDiscountFields [1][0]="ID_DISTYPE";
         tblDiscountFields [1][1]= i    ;
         tblDiscountFields [2][0]="ID_DESCRIPTION ";
         tblDiscountFields [2][1]= i    ;
         tblDiscountFields [3][0]="DISC_VALUE";
         tblDiscountFields [3][1]= n + "(15,2) "    ;
         tblDiscountFields [4][0]="TURNOVER";
         tblDiscountFields [4][1]= n + "(15,2) "    ;
         tblDiscountFields [5][0]="STATUS ";
         tblDiscountFields [5][1]= i    ;
         tblDiscountFields [6][0]="ID_GROUP";
         tblDiscountFields [6][1]= i    ;
         
         
     } 

/**
 * ID_DISTYPE references the discount-type key.
 */
public static String tblDiscountKeys = " , " +  fk + " (" + tblDiscountFields [1][0] + ") " +  ref + tblDisType + " ( " + tblDisTypeFields [0][0] +  " ) " ;



//Item of Discount 

      public static  String tblItemOfDiscount  = "tblitemofdiscount";
      /**
       * TIME_FROM and TIME_TO are DATE columns here, while the reservation and order tables keep
       * their times in CHAR(10).
       */
      public static String tblItemOfDiscountFields [][] = new String [4][2];

      //   ID_DISCOUNT
      //   ID_DIS
      //   TIME_FROM
      //   TIME_TO

      static
        {

           tblItemOfDiscountFields [0][0]="ID_DISCOUNT";
           tblItemOfDiscountFields [0][1]= i + nn + pk;
           tblItemOfDiscountFields [1][0]="ID_DIS";
           tblItemOfDiscountFields [1][1]= i    ;
           tblItemOfDiscountFields [2][0]="TIME_FROM";
           tblItemOfDiscountFields [2][1]= d    ;
           tblItemOfDiscountFields [3][0]="TIME_TO";
           tblItemOfDiscountFields [3][1]= d    ;
        
       }

     /**
      * ID_DIS references the discount key, tblDiscountFields[0][0].
      */
     public static String tblItemOfDiscountKeys = " , " +  fk + " (" + tblItemOfDiscountFields [1][0] + ") " +  ref + tblDiscount + " ( " + tblDiscountFields [0][0] +  " ) " ;


     //Item of menu

           public static  String tblItemOfMenu  = "tblitemofmenu";
           /**
            * Thirteen rows, indices 0 to 12; the last four hold layout numbers and a group link,
            * all INT.
            */
           public static String tblItemOfMenuFields [][] = new String [13][2];

           //   ID_ITEMOFMENU
           //   ID_MENU
           //   ID_DISCOUNT 
           //   ID_STORENUMBER      
           //   IMAGEURL            
           //   PRICE               
           //   STATUS              
           //   TIME_FROM 
           //   TIME_TO           
           //   POSX              
           //   POSY              
           //   WIDTH             
           //   ID_GR  

           static
             {

                tblItemOfMenuFields [0][0]="ID_ITEMOFMENU";
                tblItemOfMenuFields [0][1]= i + nn + pk;
                tblItemOfMenuFields [1][0]="ID_MENU ";
                tblItemOfMenuFields [1][1]= i    ;
                tblItemOfMenuFields [2][0]="ID_DISCOUNT ";
                tblItemOfMenuFields [2][1]= i    ;
                tblItemOfMenuFields [3][0]="ID_STORENUMBER ";
                tblItemOfMenuFields [3][1]= i    ;
                tblItemOfMenuFields [4][0]="IMAGEURL  ";
                tblItemOfMenuFields [4][1]= v + "(200) " + cp ;
                tblItemOfMenuFields [5][0]="PRICE";
                tblItemOfMenuFields [5][1]= n + "(15,2) "    ;
                tblItemOfMenuFields [6][0]="STATUS";
                tblItemOfMenuFields [6][1]= i    ;
                tblItemOfMenuFields [7][0]="TIME_FROM";
                tblItemOfMenuFields [7][1]= d    ;
                tblItemOfMenuFields [8][0]="TIME_TO";
                tblItemOfMenuFields [8][1]= d    ;
                tblItemOfMenuFields [9][0]="POSX ";
                tblItemOfMenuFields [9][1]= i    ;
                tblItemOfMenuFields [10][0]="POSY ";
                tblItemOfMenuFields [10][1]= i    ;
                tblItemOfMenuFields [11][0]="WIDTH ";
                tblItemOfMenuFields [11][1]= i    ;
                tblItemOfMenuFields [12][0]="ID_GR ";
                tblItemOfMenuFields [12][1]= i    ;
  
            }


  /**
   * Two clauses: ID_MENU against the menu key and ID_STORENUMBER at index 3 against the store-item
   * key; ID_DISCOUNT at index 2 gets no constraint.
   */
  public static String tblItemOfMenuKeys =  " , " +  fk + " (" + tblItemOfMenuFields [1][0] + ") " +  ref + tblMenu + " ( " + tblMenuFields [0][0] +  " ) ,  "
                                                      +  fk  + " (" + tblItemOfMenuFields [3][0] + ") " +  ref + tblItemOfStore + " ( " + tblItemOfStoreFields [0][0] +  " ) ";


//Table

    public static  String tblTable  = "tbltable";
    /**
     * Ten rows; TABLENUMBER is text, while SEATS, STATUS and the position and size columns are
     * INT.
     */
    public static String tblTableFields [][] = new String [10][2];

    //   ID_TABLE   
    //   ID_ROOM    
    //   TABLENUMBER
    //   SEATS      
    //   STATUS     
    //   POSITIONX  
    //   POSITIONY  
    //   SIZEX      
    //   SIZEY      
    //   ICONURL    


    static
      {

         tblTableFields [0][0]="ID_TABLE";
         tblTableFields [0][1]= i + nn + pk;
         tblTableFields [1][0]="ID_ROOM ";
         tblTableFields [1][1]= i    ;
         tblTableFields [2][0]="TABLENUMBER ";
         tblTableFields [2][1]= v + "(50) " + cp  ;
         tblTableFields [3][0]="SEATS ";
         tblTableFields [3][1]= i    ;
         tblTableFields [4][0]="STATUS";
         tblTableFields [4][1]= i   ;
         tblTableFields [5][0]="POSITIONX ";
         tblTableFields [5][1]= i    ;
         tblTableFields [6][0]="POSITIONY ";
         tblTableFields [6][1]= i    ;
         tblTableFields [7][0]="SIZEX ";
         tblTableFields [7][1]= i    ;
         tblTableFields [8][0]="SIZEY ";
         tblTableFields [8][1]= i    ;
         tblTableFields [9][0]="ICONURL ";
         tblTableFields [9][1]= v + "(200) " + cp  ;

   }

  /**
   * ID_ROOM references the room key.
   */
  public static String tblTableKeys = " , " +  fk + " (" + tblTableFields [1][0] + ") " +  ref + tblRoom + " ( " + tblRoomFields [0][0] +  " ) " ;



  //customer

  public static  String tblCustomer  = "tblcustomer";
  /**
   * Forty rows, indices 0 to 39, the largest array in this class.
   */
  public static String tblCustomerFields [][] = new String [40][2];

  //   ID_CUSTOMER           
  //  ID_TYPE               
  //  EXTERNAL_ID            
  //  USERNAME                   
  //  PASS                     
  //  COMPANY_NAME             
  //  ADRESS                   
  //  CITY                     
  //  ZIP                      
  //  POST_ADRESS              
  //  POST_CITY                
  //  POST_ZIP                 
  //  BANK_ACCOUNT             
  //  BANK_NAME                
  //  NAME                     
  //  SURNAME                  
  //  TITLE                    
  //  PHONE                    
  //  FAX                      
  //  EMAIL                    
  //  WEB                      
  //  ICO                      
  //  VAT_ID                  
  //  SEX                      
  //  PASSPORT                 
  //  BIRTH_PLACE              
  //  PERSONAL_ID              
  //  REZERVATION              
  //  STATUS                   
  //  BIRTHDAY                 
  //  REZERVATION_NUM         
  //  TOTAL_INVOICED           
  //  TOTAL_CHANGE_INVOICED    
  //  DEBT                     
  //  DISCOUNT                 
  //  TOTAL_OF_BILL            
  //  DATED                    
  //  DESCRIPTION              
  //  GROUP_ID 
  //  BARCODE

  static
  {
     tblCustomerFields [0][0]="ID_CUSTOMER ";
     tblCustomerFields [0][1]= i + nn + pk;
     tblCustomerFields [1][0]="ID_TYPE ";
     tblCustomerFields [1][1]= i    ;
     tblCustomerFields [2][0]="EXTERNAL_ID ";
     tblCustomerFields [2][1]= i    ;
     tblCustomerFields [3][0]="USERNAME  ";
     tblCustomerFields [3][1]= v + "(50) " + cp  ;
     tblCustomerFields [4][0]="PASS      ";
     tblCustomerFields [4][1]= v + "(50) " + cp  ;
     tblCustomerFields [5][0]="COMPANY_NAME  ";
     tblCustomerFields [5][1]= v + "(150) " + cp  ;
     tblCustomerFields [6][0]="ADRESS  ";
     tblCustomerFields [6][1]= v + "(150) " + cp  ;
     tblCustomerFields [7][0]="CITY  ";
     tblCustomerFields [7][1]= v + "(150) " + cp  ;
     tblCustomerFields [8][0]="ZIP  ";
     tblCustomerFields [8][1]= v + "(20) " + cp  ;
     tblCustomerFields [9][0]="POST_ADRESS  ";
     tblCustomerFields [9][1]= v + "(150) " + cp  ;
     tblCustomerFields [10][0]="POST_CITY  ";
     tblCustomerFields [10][1]= v + "(150) " + cp  ;
     tblCustomerFields [11][0]="POST_ZIP  ";
     tblCustomerFields [11][1]= v + "(150) " + cp  ;
     tblCustomerFields [12][0]="BANK_ACCOUNT  ";
     tblCustomerFields [12][1]= v + "(150) " + cp  ;
     tblCustomerFields [13][0]="BANK_NAME  ";
     tblCustomerFields [13][1]= v + "(150) " + cp  ;
     tblCustomerFields [14][0]="NAME  ";
     tblCustomerFields [14][1]= v + "(150) " + cp  ;
     tblCustomerFields [15][0]="SURNAME  ";
     tblCustomerFields [15][1]= v + "(150) " + cp  ;
     tblCustomerFields [16][0]="TITLE  ";
     tblCustomerFields [16][1]= v + "(20) " + cp  ;
     tblCustomerFields [17][0]="PHONE  ";
     tblCustomerFields [17][1]= v + "(100) " + cp  ;
     tblCustomerFields [18][0]="FAX  ";
     tblCustomerFields [18][1]= v + "(100) " + cp  ;
     tblCustomerFields [19][0]="EMAIL  ";
     tblCustomerFields [19][1]= v + "(150) " + cp  ;
     tblCustomerFields [20][0]="WEB  ";
     tblCustomerFields [20][1]= v + "(150) " + cp  ;
     tblCustomerFields [21][0]="ICO  ";
     tblCustomerFields [21][1]= v + "(50) " + cp  ;
     tblCustomerFields [22][0]="VAT_ID  ";
     tblCustomerFields [22][1]= v + "(50) " + cp  ;
     tblCustomerFields [23][0]="SEX  ";
     // CHAR(1) is fixed width one, narrower than the CHAR(2) SEX column of tblHotelGuestFields.
     tblCustomerFields [23][1]= ch + "(1) " + cp  ;
     tblCustomerFields [24][0]="PASSPORT  ";
     tblCustomerFields [24][1]= v + "(100) " + cp  ;
     tblCustomerFields [25][0]="BIRTH_PLACE  ";
     tblCustomerFields [25][1]= v + "(150) " + cp  ;
     tblCustomerFields [26][0]="PERSONAL_ID  ";
     tblCustomerFields [26][1]= v + "(100) " + cp  ;
     tblCustomerFields [27][0]="REZERVATION  ";
     tblCustomerFields [27][1]= v + "(100) " + cp  ;
     tblCustomerFields [28][0]="STATUS  ";
     tblCustomerFields [28][1]= ch + "(2) " + cp  ;
     tblCustomerFields [29][0]="BIRTHDAY  ";
     tblCustomerFields [29][1]= d ;
     tblCustomerFields [30][0]="REZERVATION_NUM  ";
     tblCustomerFields [30][1]= i ;
     tblCustomerFields [31][0]="TOTAL_INVOICED  ";
     tblCustomerFields [31][1]= n + "(15,2) "  ;
     tblCustomerFields [32][0]="TOTAL_CHANGE_INVOICED  ";
     tblCustomerFields [32][1]= n + "(15,2) "  ;
     tblCustomerFields [33][0]="DEBT  ";
     tblCustomerFields [33][1]= n + "(15,2) "  ;
     tblCustomerFields [34][0]="DISCOUNT  ";
     tblCustomerFields [34][1]= n + "(15,2) "  ;
     tblCustomerFields [35][0]="TOTAL_OF_BILL  ";
     tblCustomerFields [35][1]= n + "(15,2) "  ;
     tblCustomerFields [36][0]="DATED  ";
     tblCustomerFields [36][1]= d ;
     tblCustomerFields [37][0]="DESCRIPTION  ";
     tblCustomerFields [37][1]= v + "(150) " + cp  ;
     tblCustomerFields [38][0]="GROUP_ID ";
     tblCustomerFields [38][1]= i  ;
     tblCustomerFields [39][0]="BARCODE  ";
     tblCustomerFields [39][1]= v + "(200) " + cp ;
    
   
}



//customer group

public static  String tblCustomerGroup  = "tbl_customer_group";
/**
 * Four rows: key, INT STATUS, a 200-character group name and a 2000-character description.
 */
public static String tblCustomerGroupFields [][] = new String [4][2];

//   ID_CUST_GROUP
//  STATUS                   
//  GROUP_NAME               
//  DESCRIPTION

static
{
    tblCustomerGroupFields [0][0]="ID_CUST_GROUP ";
    tblCustomerGroupFields [0][1]= i + nn + pk;
    tblCustomerGroupFields [1][0]="STATUS ";
    tblCustomerGroupFields [1][1]= i    ;
    tblCustomerGroupFields [2][0]="GROUP_NAME   ";
    tblCustomerGroupFields [2][1]= v + "(200) " + cp  ;
    tblCustomerGroupFields [3][0]="DESCRIPTION  ";
    tblCustomerGroupFields [3][1]= v + "(2000) " + cp  ;
  }

//Reservation

    public static  String tblReservation  = "tblReservation";
    /**
     * Thirteen rows, indices 0 to 12; dates are DATE columns and the matching times are
     * fixed-width text.
     */
    public static String tblReservationFields [][] = new String [13][2];

    //   ID_RESERVATION          
    // ID_TABLE            
    // ID_GUEST            
    // SEATS               
    // RESERVATION_FROM    
    // TIME_FROM           
    // RESERVATION_TO      
    // TIME_TO             
    //  DATED              
    //  STATUS             
    //  TYP                
    //  DESCRIPTION        
    //  ID_EMPLOYEE 

    static
      {

         tblReservationFields [0][0]="ID_RESERVATION ";
         tblReservationFields [0][1]= i + nn + pk;
         tblReservationFields [1][0]="ID_TABLE ";
         tblReservationFields [1][1]= i    ;
         tblReservationFields [2][0]="ID_GUEST ";
         tblReservationFields [2][1]= i    ;
         tblReservationFields [3][0]="SEATS ";
         tblReservationFields [3][1]= i    ;
         tblReservationFields [4][0]="RESERVATION_FROM";
         tblReservationFields [4][1]= d    ;
         tblReservationFields [5][0]="TIME_FROM";
         // Under SQL CHAR rules a value shorter than ten characters is stored padded with spaces,
         // so code reading it back may need to trim.
         tblReservationFields [5][1]= ch + "(10) " + cp ;
         tblReservationFields [6][0]="RESERVATION_TO";
         tblReservationFields [6][1]= d    ;
         tblReservationFields [7][0]="TIME_TO";
         tblReservationFields [7][1]= ch + "(10) " + cp ;
         tblReservationFields [8][0]="DATED";
         tblReservationFields [8][1]= d    ;
         tblReservationFields [9][0]="STATUS";
         tblReservationFields [9][1]= i    ;
         tblReservationFields [10][0]="TYP";
         tblReservationFields [10][1]= i    ;
         tblReservationFields [11][0]="DESCRIPTION";
         // CHAR(2000) is fixed width, so every stored description is padded with spaces to 2000
         // characters.
         tblReservationFields [11][1]= ch + "(2000) " + cp  ;
         tblReservationFields [12][0]="ID_EMPLOYEE ";
         tblReservationFields [12][1]= i    ;


   }

  /**
   * Two clauses: ID_TABLE against tblTableFields[0][0] and ID_GUEST against
   * tblCustomerFields[0][0]; both arrays are filled above.
   */
  public static String tblReservationKeys = " , " + 
                                            fk  + " (" + tblReservationFields [1][0] + ") " +  ref + tblTable    + " ( " + tblTableFields [0][0] +      " ) ,  " +
                                            fk  + " (" + tblReservationFields [2][0] + ") " +  ref + tblCustomer + " ( " + tblCustomerFields [0][0] +   " ) ";


//table reservation

  public static  String tblTableReservation  = "tbltablereservation";
  /**
   * Four INT rows; ID_TABLE and ID_RESERVATION are the constrained columns.
   */
  public static String tblTableReservationFields [][] = new String [4][2];

  //   ID_TBLRESERVATION  
  //   ID_TABLE           
  //   ID_RESERVATION     
  //   SEATS              

  static
    {

       tblTableReservationFields [0][0]="ID_TBLRESERVATION ";
       tblTableReservationFields [0][1]= i + nn + pk;
       tblTableReservationFields [1][0]="ID_TABLE ";
       tblTableReservationFields [1][1]= i    ;
       tblTableReservationFields [2][0]="ID_RESERVATION ";
       tblTableReservationFields [2][1]= i    ;
       tblTableReservationFields [3][0]="SEATS ";
       tblTableReservationFields [3][1]= i    ;


 }

/**
 * Two clauses, each built from tblTableReservationFields rows 1 and 2 and the row 0 key of the
 * table named after REFERENCES.
 */
public static String tblTableReservationKeys = " , " + 
         fk  + " (" + tblTableReservationFields [1][0] + ") " +  ref + tblTable       + " ( " + tblTableFields [0][0] +      " ) ,  " +
         fk  + " (" + tblTableReservationFields [2][0] + ") " +  ref + tblCustomer    + " ( " + tblCustomerFields [0][0] +   " ) ";


//Order

  public static  String tblOrder  = "tblorder";
  /**
   * Fourteen rows, indices 0 to 13; two employee columns, several link columns and paired date and
   * time columns.
   */
  public static String tblOrderFields [][] = new String [14][2];

  //   ID_ORDER            
  //   ID_EMPLOYEE_CREATE  
  //   ID_EMPLOYEE_BILL    
  //   ID_TABLE            
  //   ID_RESERVATION      
  //   ID_CUSTOMER         
  //   ID_SEAT             
  //   ID_ISSUE            
  //   ID_BILL             
  //   STATUS              
  //   DATE_FROM           
  //   TIME_FROM           
  //   DATE_TO             
  //   TIME_TO             



  static
    {

       tblOrderFields [0][0]="ID_ORDER ";
       tblOrderFields [0][1]= i + nn + pk;
       tblOrderFields [1][0]="ID_EMPLOYEE_CREATE ";
       tblOrderFields [1][1]= i    ;
       tblOrderFields [2][0]="ID_EMPLOYEE_BILL ";
       tblOrderFields [2][1]= i    ;
       tblOrderFields [3][0]="ID_TABLE ";
       tblOrderFields [3][1]= i    ;
       tblOrderFields [4][0]="ID_RESERVATION ";
       tblOrderFields [4][1]= i   ;
       tblOrderFields [5][0]="ID_CUSTOMER ";
       tblOrderFields [5][1]= i    ;
       tblOrderFields [6][0]="ID_SEAT ";
       tblOrderFields [6][1]= i    ;
       tblOrderFields [7][0]="ID_ISSUE ";
       tblOrderFields [7][1]= i    ;
       tblOrderFields [8][0]="ID_BILL ";
       tblOrderFields [8][1]= i    ;
       tblOrderFields [9][0]="STATUS";
       tblOrderFields [9][1]= i    ;
       tblOrderFields [10][0]="DATE_FROM";
       tblOrderFields [10][1]= d    ;
       tblOrderFields [11][0]="TIME_FROM";
       tblOrderFields [11][1]= ch + "(10) " + cp ;
       tblOrderFields [12][0]="DATE_TO";
       tblOrderFields [12][1]= d    ;
       tblOrderFields [13][0]="TIME_TO";
       tblOrderFields [13][1]= ch + "(10) " + cp ;
       



 }

/**
 * Both clauses reference tblEmployeeFields[0][0]; they differ only in the local column, row 1 then
 * row 2.
 */
public static String tblOrderKeys = " , " +

                                          fk  + " (" + tblOrderFields [1][0] + ") " +  ref + tblEmployee    + " ( " + tblEmployeeFields[0][0] +     " ) ,  " +
                                          fk  + " (" + tblOrderFields [2][0] + ") " +  ref + tblEmployee    + " ( " + tblEmployeeFields[0][0] +   " ) ";

//Seat order

public static  String tblSeatOrder = "tblSeatOrder";
/**
 * No key row; all four columns are plain INT.
 */
public static String tblSeatOrderFields[][] = new String[4][2];

// ID_ORDER        
//  ID_TABLE        
//   ID_RESERVATION  
//    SEATS
 
 static
   {

      tblSeatOrderFields [0][0]="ID_ORDER ";
      tblSeatOrderFields [0][1]= i    ;
      tblSeatOrderFields [1][0]="ID_TABLE ";
      tblSeatOrderFields [1][1]= i    ;
      tblSeatOrderFields [2][0]="ID_RESERVATION ";
      tblSeatOrderFields [2][1]= i    ;
      tblSeatOrderFields [3][0]="SEATS ";
      tblSeatOrderFields [3][1]= i    ;



 }

/**
 * ID_ORDER references the order key and ID_TABLE the table key; ID_RESERVATION gets no constraint.
 */
public static String tblSeatOrderKeys = " , " +  fk + " (" + tblSeatOrderFields [0][0] + ") " +  ref + tblOrder + " ( " + tblOrderFields [0][0] +  " ) ,  " +
        fk + " (" + tblSeatOrderFields [1][0] + ") " +  ref + tblTable + " ( " + tblTableFields [0][0] +  " ) " ;



//Item of order

public static  String tblItemsOfOrder  = "tblItemsOfOrder";
/**
 * Fifteen rows, indices 0 to 14.
 */
public static String tblItemsOfOrderFields [][] = new String [15][2];

//   ID_ITEMOFORDER  
//   ID_ORDER        
//   ID_ITEMOFMENU   
//   ID_ITEMOFSTORE  
//    ID_EMPLOYEE_MAKE
//   NUMBER_OF_ITEM  
//   DATEO           
//   TIMEO           
//   STATUS          
//   PRICE_ORIG      
//   DISCOUNT        
//   PRICE_SEL 
//   ID_DISCOUNT
//   ID_STORE
//   ID_TABLE


static
  {

     tblItemsOfOrderFields [0][0]="ID_ITEMOFORDER ";
     tblItemsOfOrderFields [0][1]= i + nn + pk;
     tblItemsOfOrderFields [1][0]="ID_ORDER ";
     tblItemsOfOrderFields [1][1]= i    ;
     tblItemsOfOrderFields [2][0]="ID_ITEMOFMENU ";
     tblItemsOfOrderFields [2][1]= i    ;
     tblItemsOfOrderFields [3][0]="ID_ITEMOFSTORE ";
     tblItemsOfOrderFields [3][1]= i    ;
     tblItemsOfOrderFields [4][0]="ID_EMPLOYEE_MAKE ";
     tblItemsOfOrderFields [4][1]= i    ;
     tblItemsOfOrderFields [5][0]="NUMBER_OF_ITEM";
     // NUMBER_OF_ITEM is NUMERIC(15,2), so quantities may carry two decimals, for example 0.50.
     tblItemsOfOrderFields [5][1]= n + "(15,2) " ;
     tblItemsOfOrderFields [6][0]="DATEO";
     tblItemsOfOrderFields [6][1]= d    ;
     tblItemsOfOrderFields [7][0]="TIMEO";
     // Written "(10)" without a trailing space; cp starts with a space, so the text is still
     // "CHAR(10) CHARACTER SET NONE".
     tblItemsOfOrderFields [7][1]= ch + "(10)" + cp ;
     tblItemsOfOrderFields [8][0]="STATUS";
     tblItemsOfOrderFields [8][1]= i    ;
     tblItemsOfOrderFields [9][0]="PRICE_ORIG";
     tblItemsOfOrderFields [9][1]= n + "(15,2) " ;
     tblItemsOfOrderFields [10][0]="DISCOUNT";
     tblItemsOfOrderFields [10][1]= n + "(15,2) " ;
     tblItemsOfOrderFields [11][0]="PRICE_SEL";
     tblItemsOfOrderFields [11][1]= n + "(15,2) " ;
     tblItemsOfOrderFields [12][0]="ID_DISCOUNT";
     tblItemsOfOrderFields [12][1]= i    ;
     tblItemsOfOrderFields [13][0]="ID_STORE";
     tblItemsOfOrderFields [13][1]= i    ;
     tblItemsOfOrderFields [14][0]="ID_TABLE";
     tblItemsOfOrderFields [14][1]= i    ;

 

}

/**
 * Three clauses in row order 1, 4, 3: ID_ORDER to the order key, ID_EMPLOYEE_MAKE to the employee
 * key and ID_ITEMOFSTORE to the store-item key.
 */
public static String tblItemsOfOrderKeys = " , " +  fk + " (" + tblItemsOfOrderFields [1][0] + ") " +  ref + tblOrder + " ( " + tblOrderFields [0][0] +  " ) ,  " +
                                       fk + " (" + tblItemsOfOrderFields [4][0] + ") " +  ref + tblEmployee + " ( " + tblEmployeeFields [0][0] +  " ) ,  " +
                                       fk + " (" + tblItemsOfOrderFields [3][0] + ") " +  ref + tblItemOfStore + " ( " + tblItemOfStoreFields [0][0] +  " ) " ;




//cash

public static  String tblCash  = "tblcash";
/**
 * Nine rows; VALUE_CHANGE and BALANCE are NUMERIC(15,2), the rest INT.
 */
public static String tblCashFields [][] = new String [9][2];

//  ID_CASH        
//  ID_CASHORBILL  
//  ID_EMPLOYEE    
//  ID_RESTAURANT  
//  ID_PAYTYPE     
//  ID_PARENT      
//  ID_DESCRIPTION  
//  VALUE_CHANGE    
//  BALANCE         



static
  {

     tblCashFields [0][0]="ID_CASH ";
     tblCashFields [0][1]= i + nn + pk;
     tblCashFields [1][0]="ID_CASHORBILL ";
     tblCashFields [1][1]= i    ;
     tblCashFields [2][0]="ID_EMPLOYEE ";
     tblCashFields [2][1]= i    ;
     tblCashFields [3][0]="ID_RESTAURANT ";
     tblCashFields [3][1]= i    ;
     tblCashFields [4][0]="ID_PAYTYPE ";
     tblCashFields [4][1]= i    ;
     tblCashFields [5][0]="ID_PARENT ";
     tblCashFields [5][1]= i    ;
     tblCashFields [6][0]="ID_DESCRIPTION";
     tblCashFields [6][1]= i ;
     tblCashFields [7][0]="VALUE_CHANGE";
     tblCashFields [7][1]= n + "(15,2) " ;
     tblCashFields [8][0]="BALANCE";
     tblCashFields [8][1]= n + "(15,2) " ;

}

/**
 * Three clauses constrain rows 2, 3 and 4: employee, restaurant and pay type.
 */
public static String tblCashKeys = " , " +  fk + " (" + tblCashFields [2][0] + ") " +  ref + tblEmployee + " ( " + tblEmployeeFields [0][0] +  " ) ,  " +
                                       fk + " (" + tblCashFields [3][0] + ") " +  ref + tblRestaurant + " ( " + tblRestaurantFields [0][0] +  " ) ,  " +
                                       fk + " (" + tblCashFields [4][0] + ") " +  ref + tblPayType + " ( " + tblPayTypeFields [0][0] +  " ) " ;


//bill

 public static  String tblBill  = "tblbill";
 /**
  * Fourteen rows, indices 0 to 13; PRICE is the only money column.
  */
 public static String tblBillFields [][] = new String [14][2];

 //   ID_BILL       
 //   ID_ORDER      
 //   ID_DPH        
 //   ID_PAYTYPE    
 //   ID_CASH       
 //   ID_ISSUE      
 //   ID_EMPLOYEE   
 //   ID_CUST       
 //   ID_RESTAURANT 
 //   PRICE         
 //   DATED         
 //   TIMET         
 //   STATUS        
 //   NUMBER        


 static
   {

      tblBillFields [0][0]="ID_BILL ";
      tblBillFields [0][1]= i + nn + pk;
      tblBillFields [1][0]="ID_ORDER ";
      tblBillFields [1][1]= i    ;
      tblBillFields [2][0]="ID_DPH ";
      tblBillFields [2][1]= i    ;
      tblBillFields [3][0]="ID_PAYTYPE ";
      tblBillFields [3][1]= i    ;
      tblBillFields [4][0]="ID_CASH ";
      tblBillFields [4][1]= i    ;
      tblBillFields [5][0]="ID_ISSUE ";
      tblBillFields [5][1]= i    ;
      tblBillFields [6][0]="ID_EMPLOYEE ";
      tblBillFields [6][1]= i    ;
      tblBillFields [7][0]="ID_CUST ";
      tblBillFields [7][1]= i    ;
      tblBillFields [8][0]="ID_RESTAURANT ";
      tblBillFields [8][1]= i    ;
      tblBillFields [9][0]="PRICE";
      tblBillFields [9][1]= n + "(15,2) " ;
      tblBillFields [10][0]="DATED";
      tblBillFields [10][1]= d    ;
      tblBillFields [11][0]="TIMET";
      // CHAR(6) is fixed width six; shorter values come back padded with spaces.
      tblBillFields [11][1]= ch + "(6) " + cp ;
      tblBillFields [12][0]="STATUS";
      tblBillFields [12][1]= i    ;
      tblBillFields [13][0]="NUMBER";
      tblBillFields [13][1]= ch + "(100) " ;




}

/**
 * Three clauses constrain rows 3, 4 and 6 against pay type, cash and employee; the cash block runs
 * above, so tblCashFields[0][0] is already set.
 */
public static String tblBillKeys = " , " +  fk + " (" + tblBillFields [3][0] + ") " +  ref + tblPayType + " ( " + tblPayTypeFields [0][0] +  " ) ,  " +
                                       fk + " (" + tblBillFields [4][0] + ") " +  ref + tblCash + " ( " + tblCashFields [0][0] +  " ) ,  " +
                                       fk + " (" + tblBillFields [6][0] + ") " +  ref + tblEmployee + " ( " + tblEmployeeFields [0][0] +  " )   ";


//vat    


public static  String tblVat  = "TBLVAT";
/**
 * Six rows; all four amount columns use NUMERIC(15,2).
 */
public static String tblVatFields [][] = new String [6][2];

//  ID          
//  ID_BILL     
//  GROUND      
//  VAT         
//  RATE        
//  COEF        


static
  {

     tblVatFields [0][0]="ID ";
     tblVatFields [0][1]= i  + nn + pk;
     tblVatFields [1][0]="ID_BILL ";
     tblVatFields [1][1]= i    ;
     tblVatFields [2][0]="GROUND ";
     tblVatFields [2][1]= n + "(15,2) " ;
     tblVatFields [3][0]="VAT ";
     tblVatFields [3][1]= n + "(15,2) " ;
     tblVatFields [4][0]="RATE ";
     tblVatFields [4][1]= n + "(15,2) " ;
     tblVatFields [5][0]="COEF  ";
     tblVatFields [5][1]= n + "(15,2) " ;


}

/**
 * ID_BILL references tblBillFields[0][0], so the bill block must stay above this line.
 */
public static String tblVatKeys = " , " +  fk + " (" + tblVatFields [1][0] + ") " +  ref + tblBill + " ( " + tblBillFields [0][0] +  " )   ";


             //----------------------------------------------------------------------------------------- descriptions -------------------------


    //language
     public static  String tblLanguage = "tbllanguage";
     /**
      * Three rows: key, a 150-character language text and a 20-character code-page text.
      */
     public static String tblLanguageFields [][] = new String [3][2];
      
      //  ID_LANGUAGE  
      //   LANGUAGE_SPEC 
      //   LANGUAGE_CP
      
      
      static
        {
      
           tblLanguageFields [0][0]="ID_LANGUAGE ";
           tblLanguageFields [0][1]= i + nn + pk;
           tblLanguageFields [1][0]="LANGUAGE_SPEC  ";
           tblLanguageFields [1][1]= v + "(150) " + cp  ;
           tblLanguageFields [2][0]="LANGUAGE_CP  ";
           tblLanguageFields [2][1]= v + "(20) " + cp  ;
           
      
      
      }


     //Text type


     public static  String tblTextType  = "tbltexttype";
     /**
      * ID_LANGUAGE at index 1 is the constrained column.
      */
     public static String tblTextTypeFields [][] = new String [3][2];
      
      //  ID_TYPE   
      //   ID_LANGUAGE  
      //    SPECIFICATION   
      

      
      static
        {
      
           tblTextTypeFields [0][0]="ID_TYPE ";
           tblTextTypeFields [0][1]= i + nn + pk;
           tblTextTypeFields [1][0]="ID_LANGUAGE ";
           tblTextTypeFields [1][1]= i    ;
           tblTextTypeFields [2][0]="SPECIFICATION  ";
           tblTextTypeFields [2][1]= v + "(150) " + cp  ;
           
      
      
      }

      /**
       * ID_LANGUAGE references the language key.
       */
      public static String tblTextTypeKeys = " , " +  fk + " (" + tblTextTypeFields [1][0] + ") " +  ref + tblLanguage + " ( " + tblLanguageFields [0][0] +  " ) " ;

      
     //Description 


     public static  String tblDescription  = "tblDescription";
     /**
      * Four rows; ID_TYPE and ID_LANG are text columns here.
      */
     public static String tblDescriptionFields [][] = new String [4][2];
      
      //  ID_DESCRIPTION      
      //   ID_TYPE             
      //   ID_LANG             
      //    SPECIFICATION      
    
      

      
      static
        {
      
           tblDescriptionFields [0][0]="ID_DESCRIPTION ";
           tblDescriptionFields [0][1]= i + nn + pk;
           tblDescriptionFields [1][0]="ID_TYPE ";
           // "VARCHAR" + "(10) " without cp yields "VARCHAR(10) ", a ten-character text column
           // with no character-set clause.
           tblDescriptionFields [1][1]= v + "(10) "   ;
           tblDescriptionFields [2][0]="ID_LANG ";
           tblDescriptionFields [2][1]= v + "(10) "   ;
           tblDescriptionFields [3][0]="SPECIFICATION  ";
           tblDescriptionFields [3][1]= v + "(1000) " + cp  ;
           
      
      
      }

      public static String tblDescriptionKeys = "";


    //Text 


       public static  String tblText  = "tbltext";
       /**
        * Five rows, same text columns as tblDescriptionFields plus an INT ID_DESCRIPTION at index
        * 1.
        */
       public static String tblTextFields [][] = new String [5][2];
      
        //  ID_KEY    
        //   ID_DESCRIPTION  
        //   ID_TYPE          
        //    ID_LANG         
       //    SPECIFICATION     
   






        static
        {

        tblTextFields [0][0]="ID_KEY ";
        tblTextFields [0][1]= i + nn + pk;
        tblTextFields [1][0]="ID_DESCRIPTION ";
        tblTextFields [1][1]= i ;
        tblTextFields [2][0]="ID_TYPE ";
        tblTextFields [2][1]= v + "(10) "   ;
        tblTextFields [3][0]="ID_LANG ";
        tblTextFields [3][1]= v + "(10) "   ;
        tblTextFields [4][0]="SPECIFICATION  ";
        tblTextFields [4][1]= v + "(1000) " + cp  ;



        }

        public static String tblTextKeys = "";




      //-----------------------------------------------------------------------------------------


      // move type
    
         public static  String tblMoveType  = "tblmovetype";
         /**
          * Two rows: key and a 200-character DESCRIPTION; row 0 is what tblItemMoveHeadKeys
          * references.
          */
         public static String tblMoveTypeFields [][] = new String [2][2];
           
           //  ID_MOVETYPE    
           //  DESCRIPTION     
         
      

        
        static
          {
        
             tblMoveTypeFields [0][0]="ID_MOVETYPE ";
             tblMoveTypeFields [0][1]= i + nn + pk;
             tblMoveTypeFields [1][0]="DESCRIPTION  ";
             tblMoveTypeFields [1][1]= v + "(200) " + cp  ;
             
        
        
        }

   //Item Move  head

          public static  String tblItemMoveHead = "tblitemmovehead";
          /**
           * Ten rows, indices 0 to 9; TYPEV at index 4 is the constrained link to move types.
           */
          public static String tblItemMoveHeadFields [][] = new String [10][2];

            //   ID_VOUCHER
            //   ID_ROOM
            //  ID_ROOM_FROM
            //   ID_SUPPILER 
            //   TYPEV       
            //   NUMBER      
            //   DATEV       
            //   STATUS      
            //   DESCRIPTION 
            //   TIMET    


         

         static
           {

              tblItemMoveHeadFields [0][0]="ID_VOUCHER ";
              tblItemMoveHeadFields [0][1]= i + nn + pk;
              tblItemMoveHeadFields [1][0]="ID_ROOM ";
              tblItemMoveHeadFields [1][1]= i    ;
              tblItemMoveHeadFields [2][0]="ID_ROOM_FROM ";
              tblItemMoveHeadFields [2][1]= i    ;
              tblItemMoveHeadFields [3][0]="ID_SUPPILER ";
              tblItemMoveHeadFields [3][1]= i    ;
              tblItemMoveHeadFields [4][0]="TYPEV ";
              tblItemMoveHeadFields [4][1]= i    ;
              tblItemMoveHeadFields [5][0]="NUMBER  ";
              tblItemMoveHeadFields [5][1]= v + "(200) " + cp ;
              tblItemMoveHeadFields [6][0]="DATEV  ";
              tblItemMoveHeadFields [6][1]= d    ;
              tblItemMoveHeadFields [7][0]="STATUS ";
              tblItemMoveHeadFields [7][1]= i    ;
              tblItemMoveHeadFields [8][0]="DESCRIPTION ";
              tblItemMoveHeadFields [8][1]= v + "(200) " + cp ;
              tblItemMoveHeadFields [9][0]="TIMET ";
              // NUMERIC(18,0) stores whole numbers of up to eighteen digits with no fraction.
              tblItemMoveHeadFields [9][1]= n + "(18,0) " ;


         }

     /**
      * Constrains ID_ROOM at index 1 against the room key and TYPEV at index 4 against the
      * move-type key; ID_ROOM_FROM and ID_SUPPILER get no constraint.
      */
     public static String tblItemMoveHeadKeys = " , " +  fk + " (" + tblItemMoveHeadFields [1][0] + ") " +  ref + tblRoom + " ( " + tblRoomFields [0][0] +  " ) ,  " +
                                            fk + " (" + tblItemMoveHeadFields [4][0] + ") " +  ref + tblMoveType + " ( " + tblMoveTypeFields [0][0] +  " ) " ;


  //Item move                        
 

     public static  String tblItemMove = "tblitemMove";
     /**
      * Fourteen rows, indices 0 to 13; row 1 ID_VOUCHER ties each row to a move head.
      */
     public static String tblItemMoveFields [][] = new String [14][2];
           
     // ID_ROW        
   //  ID_VOUCHER    
   //  ID_STORENUMBER
   //  ID_ROOM       
   //  ID_ROOM_FROM  
   //  QUANTITY      
   //  PRICE         
   //  PRICE_ORIG    
   //  DISCOUNT      
   //  PRICE_SEL     
   //  VAT           
   //  COEF          
   //  STATUS        
   //  ID_ISSUE      



        static
          {

             tblItemMoveFields [0][0]="ID_ROW ";
             tblItemMoveFields [0][1]= i + nn + pk;
             tblItemMoveFields [1][0]="ID_VOUCHER ";
             tblItemMoveFields [1][1]= i    ;
             tblItemMoveFields [2][0]="ID_STORENUMBER ";
             tblItemMoveFields [2][1]= i    ;
             tblItemMoveFields [3][0]="ID_ROOM ";
             tblItemMoveFields [3][1]= i    ;
             tblItemMoveFields [4][0]="ID_ROOM_FROM ";
             tblItemMoveFields [4][1]= i    ;
             tblItemMoveFields [5][0]="QUANTITY  ";
             // NUMERIC(18,5) keeps five decimals and thirteen whole digits.
             tblItemMoveFields [5][1]= n + "(18,5) " ;
             tblItemMoveFields [6][0]="PRICE  ";
             tblItemMoveFields [6][1]= n + "(15,2) " ;
             tblItemMoveFields [7][0]="PRICE_ORIG  ";
             tblItemMoveFields [7][1]= n + "(15,2) " ;
             tblItemMoveFields [8][0]="DISCOUNT  ";
             tblItemMoveFields [8][1]= n + "(15,2) " ;
             tblItemMoveFields [9][0]="PRICE_SEL  ";
             tblItemMoveFields [9][1]= n + "(15,2) " ;
             tblItemMoveFields [10][0]="VAT  ";
             tblItemMoveFields [10][1]= n + "(10,2) " ;
             tblItemMoveFields [11][0]="COEF  ";
             tblItemMoveFields [11][1]= n + "(15,9) " ;
             tblItemMoveFields [12][0]="STATUS  ";
             tblItemMoveFields [12][1]= i ;
             tblItemMoveFields [13][0]="ID_ISSUE  ";
             tblItemMoveFields [13][1]= i ;

   
             
        
        
        }

          /**
           * Three clauses: ID_VOUCHER to the move-head key, ID_STORENUMBER to the store-item key
           * and ID_ROOM to the room key.
           */
          public static String tblItemMoveKeys = " , " +  fk + " (" + tblItemMoveFields [1][0] + ") " +  ref + tblItemMoveHead + " ( " + tblItemMoveHeadFields [0][0] +  " ) ,  " +
                                     fk + " (" + tblItemMoveFields [2][0] + ") " +  ref + tblItemOfStore + " ( " + tblItemOfStoreFields [0][0] +  " ) ,  " +
                                                  fk + " (" + tblItemMoveFields [3][0] + ") " +  ref + tblRoom + " ( " + tblRoomFields [0][0] +  " ) " ;

        //Balancies

          public static  String tblItemBalance = "tblitembalance";
          /**
           * No key row; ID_STORENUMBER and ID_ROOM are plain INT, and three numeric columns
           * follow.
           */
          public static String tblItemBalanceFields [][] = new String [5][2];
            
          // ID_STORENUMBER
          //  ID_ROOM       
          //  QUANTITY      
          //  UNIT_PRICE    
          //  PRICE         
         
       

         static
           {

              tblItemBalanceFields [0][0]="ID_STORENUMBER ";
              tblItemBalanceFields [0][1]= i    ;
              tblItemBalanceFields [1][0]="ID_ROOM ";
              tblItemBalanceFields [1][1]= i    ;
              tblItemBalanceFields [2][0]="QUANTITY ";
              tblItemBalanceFields [2][1]= n + "(15,5) " ;
              tblItemBalanceFields [3][0]="UNIT_PRICE ";
              // UNIT_PRICE keeps six decimals, NUMERIC(15,6), leaving nine whole digits.
              tblItemBalanceFields [3][1]= n + "(15,6) " ;
              tblItemBalanceFields [4][0]="PRICE ";
              tblItemBalanceFields [4][1]= n + "(18,6) " ;


         }

       /**
        * Both columns of this keyless table are constrained: ID_STORENUMBER to the store-item key
        * and ID_ROOM to the room key.
        */
       public static String tblItemBalanceKeys = " , " +  fk + " (" + tblItemBalanceFields [0][0] + ") " +  ref + tblItemOfStore + " ( " + tblItemOfStoreFields [0][0] +  " ) ,  " +
                                                        fk + " (" + tblItemBalanceFields [1][0] + ") " +  ref + tblRoom + " ( " + tblRoomFields [0][0] +  " ) " ;

    //Tbl configurace
       public static String tblConf = "TBLCONF";
       /**
        * Four rows: key, INT STAT, NUMERIC(15,2) NUM and a 1000-character STR.
        */
       public static String tblConfFields [][] = new String [4][2];
           
          // ID
          //  STAT       
          //  NUM      
          //  STR    
         
        

          static
            {

               tblConfFields [0][0]="ID";
               tblConfFields [0][1]= i + nn + pk    ;
               tblConfFields [1][0]="STAT";
               tblConfFields [1][1]= i    ;
               tblConfFields [2][0]="NUM";
               tblConfFields [2][1]= n + "(15,2) ";
               tblConfFields [3][0]="STR";
               tblConfFields [3][1]=v + "(1000) " + cp ;
  
            }
  
//Issuing bands

public static String tblIssuingBandsOldName = "TBLI_SSUING_BANDS";
/**
 * tblIssuingBandsFields describes the layout under this name; the string above holds a different
 * spelling and no array or Keys string here reads it.
 */
public static String tblIssuingBands = "TBL_ISSUING_BANDS";
/**
 * Two rows: key and an INT VOUCHER_ID.
 */
public static String tblIssuingBandsFields [][] = new String [2][2];
    
   // ID
   //  VOUCHER_ID       
 

   static
     {

        tblIssuingBandsFields [0][0]="ID";
        tblIssuingBandsFields [0][1]= i + nn + pk    ;
        tblIssuingBandsFields [1][0]="VOUCHER_ID";
        tblIssuingBandsFields [1][1]= i    ;
      
     }


   //Bill bands 

   public static String tblBillBands = "TBL_BILL_BANDS";
   /**
    * Two rows: key ID and an INT VOUCHER_ROW_ID.
    */
   public static String tblBillBandsFields [][] = new String [2][2];
       
      // ID
      //  VOUCHER_ROW_ID       

     static
       {

          tblBillBandsFields [0][0]="ID";
          tblBillBandsFields [0][1]= i + nn + pk    ;
          tblBillBandsFields [1][0]="VOUCHER_ROW_ID";
          tblBillBandsFields [1][1]= i    ;
        
       }

       /**
        * First clause ties VOUCHER_ROW_ID to the item-move key; second ties the key column ID
        * itself to tblItemsOfOrderFields[0][0]; the first part ends ") , " with no space before
        * its closing parenthesis.
        */
       public static String tblBillBandsKeys = " , " +  fk + " (" + tblBillBandsFields [1][0] + ") " +  ref + tblItemMove + " ( " + tblItemMoveFields [0][0] +  ") , " 
                                                 + fk + " (" + tblBillBandsFields [0][0] + ") " + ref + tblItemsOfOrder + " ( " + tblItemsOfOrderFields [0][0] +  " ) " ;

   

  //Stocking

   public static String tblStocking = "TBL_STOCKING";
   /**
    * Seven rows; DATE_STC is a DATE and TIMET a NUMERIC(18,0).
    */
   public static String tblStockingFields [][] = new String [7][2];
       
      // ID_STC           
      //  ID_STORE         
      //  STATUS           
      //  DATE_STC         
      //  DESCRIPTION      
      //  TIMET    
      //  IS_WEIGHT        
     

     static
       {

          tblStockingFields [0][0]="ID_STC";
          tblStockingFields [0][1]= i + nn + pk    ;
          tblStockingFields [1][0]="ID_STORE";
          tblStockingFields [1][1]= i    ;
          tblStockingFields [2][0]="STATUS";
          tblStockingFields [2][1]= i    ;
          tblStockingFields [3][0]="DATE_STC";
          tblStockingFields [3][1]= d    ;
          tblStockingFields [4][0]="DESCRIPTION ";
          tblStockingFields [4][1]= v + "(400) "  + cp;
          tblStockingFields [5][0]="TIMET ";
          tblStockingFields [5][1]= n + "(18,0) " ;
          tblStockingFields [6][0]="IS_WEIGHT";
          tblStockingFields [6][1]= i    ;     

       }


       //Stocking items 

  public static String tblStockingItems = "TBL_STOCKING_ITEMS";
  /**
   * Ten rows, indices 0 to 9; WEIGHT and CAPACITY use NUMERIC(18,6).
   */
  public static String tblStockingItemsFields [][] = new String [10][2];
  
      
      // ID_STI                       
      //       ID_STC                       
      //       ID_ITEM                      
      //       ID_MOVE                      
      //       STATUS                       
      //       QUANTITY                     
      //       DESCRIPTION       
      //       WEIGHT
      //       ID_PACK
      //       CAPACITY 
     

    static
      {

         tblStockingItemsFields [0][0]="ID_STI";
         tblStockingItemsFields [0][1]= i + nn + pk    ;
         tblStockingItemsFields [1][0]="ID_STC";
         tblStockingItemsFields [1][1]= i    ;
         tblStockingItemsFields [2][0]="ID_ITEM";
         tblStockingItemsFields [2][1]= i    ;
         tblStockingItemsFields [3][0]="ID_MOVE";
         tblStockingItemsFields [3][1]= i    ;
         tblStockingItemsFields [4][0]="STATUS";
         tblStockingItemsFields [4][1]= i    ;
         tblStockingItemsFields [5][0]="QUANTITY  ";
         tblStockingItemsFields [5][1]= n + "(15,2) " ;
         tblStockingItemsFields [6][0]="DESCRIPTION ";
         tblStockingItemsFields [6][1]= v + "(400) "  + cp;
         tblStockingItemsFields [7][0]="WEIGHT ";
         tblStockingItemsFields [7][1]= n + "(18,6) ";
         tblStockingItemsFields [8][0]="ID_PACK";
         tblStockingItemsFields [8][1]= i    ;
         tblStockingItemsFields [9][0]="CAPACITY ";
         tblStockingItemsFields [9][1]= n + "(18,6) ";

      }

    /**
     * ID_STC references the stocking key and ID_ITEM the store-item key, so both stocking and
     * store-item blocks must run first.
     */
    public static String tblStockingItemsKeys = " , " +  fk + " (" + tblStockingItemsFields [1][0] + ") " +  ref + tblStocking + " ( " + tblStockingFields [0][0] +  ") , " 
                                                    + fk + " (" + tblStockingItemsFields [2][0] + ") " + ref + tblItemOfStore + " ( " + tblItemOfStoreFields [0][0] +  " ) " ;



   // Archive - log table
          
    public static String tblStockingArchive = "TBL_STOCKING_ARCHIVE";
    /**
     * Ten rows; ID_STC1 at index 1 is the constrained stocking link, while ID_STC at index 4 has
     * no constraint.
     */
    public static String tblStockingArchiveFields [][] = new String [10][2];
        
       
       // ID_STA    
        //      ID_STC1    
        //      ID_ITEM    
        //      ID_MOVE    
        //      ID_STC     
        //      STATUS     
        //      Q_BEFORE   
        //      P_BEFORE   
        //      Q_CHANGE   
        //      P_CHANGE    
      

     static
       {

          tblStockingArchiveFields [0][0]="ID_STA";
          tblStockingArchiveFields [0][1]= i + nn + pk    ;
          tblStockingArchiveFields [1][0]="ID_STC1";
          tblStockingArchiveFields [1][1]= i    ;
          tblStockingArchiveFields [2][0]="ID_ITEM";
          tblStockingArchiveFields [2][1]= i    ;
          tblStockingArchiveFields [3][0]="ID_MOVE";
          tblStockingArchiveFields [3][1]= i    ;
          tblStockingArchiveFields [4][0]="ID_STC";
          tblStockingArchiveFields [4][1]= i    ;
          tblStockingArchiveFields [5][0]="STATUS";
          tblStockingArchiveFields [5][1]= i    ;
          tblStockingArchiveFields [6][0]="Q_BEFORE";
          tblStockingArchiveFields [6][1]= n + "(15,2) " ;
          tblStockingArchiveFields [7][0]="P_BEFORE";
          tblStockingArchiveFields [7][1]= n + "(15,2) " ;
          tblStockingArchiveFields [8][0]="Q_CHANGE";
          tblStockingArchiveFields [8][1]= n + "(15,2) " ;
          tblStockingArchiveFields [9][0]="P_CHANGE";
          tblStockingArchiveFields [9][1]= n + "(15,2) " ;

       }

       /**
        * ID_STC1 references the stocking key and ID_ITEM the store-item key.
        */
       public static String tblStockingArchiveKeys = " , " +  fk + " (" + tblStockingArchiveFields [1][0] + ") " +  ref + tblStocking + " ( " + tblStockingFields [0][0] +  ") , " 
                                                     + fk + " (" + tblStockingArchiveFields [2][0] + ") " + ref + tblItemOfStore + " ( " + tblItemOfStoreFields [0][0] +  " ) " ;
  
  
     


  //Logins  log

  
  public static String tblLogins = "TBL_LOGINS";
  /**
   * No key row; TIMEL at index 0 is NUMERIC(18,0), the rest are text columns and an INT STATUS.
   */
  public static String tblLoginsFields [][] = new String [7][2];
      
     // TIMEL    
     // USERL   
     // LOGIN_NAME
     // LOGIN_PASSWORD 
     // OS
     // TXT
     // STATUS
    
   

   static
     {

        tblLoginsFields [0][0]="TIMEL";
        tblLoginsFields [0][1]= n + "(18,0) " ;
        tblLoginsFields [1][0]="USERL";
        tblLoginsFields [1][1]=  v + "(100) " + cp ;
        tblLoginsFields [2][0]="LOGIN_NAME";
        tblLoginsFields [2][1]=  v + "(100) "  + cp;
        tblLoginsFields [3][0]="LOGIN_PASSWORD";
        tblLoginsFields [3][1]=  v + "(100) "  + cp ;
        tblLoginsFields [4][0]="OS";
        tblLoginsFields [4][1]=  v + "(200) " + cp ;
        tblLoginsFields [5][0]="TXT";
        tblLoginsFields [5][1]=  v + "(400) "  + cp;
        tblLoginsFields [6][0]="STATUS";
        tblLoginsFields [6][1]= i    ;


     }


  //Pack

  public static String tblPack = "TBLPACK";
  /**
   * Three rows; CAPACITY is NUMERIC(18,4), fourteen whole digits and four decimals.
   */
  public static String tblPackFields [][] = new String [3][2];
      
     // ID_PACK    
     // NAME      
     // CAPACITY     
  
   

   static
     {
         tblPackFields [0][0]="ID_PACK";
         tblPackFields [0][1]= i + nn + pk    ;
         tblPackFields [1][0]="NAME";
         tblPackFields [1][1]= v +  "(50) " + cp  ;
         tblPackFields [2][0]="CAPACITY";
         tblPackFields [2][1]= n + "(18,4) "  ;

     }

  //Weight 

  public static String tblWeight = "TBLWEIGHT";
  /**
   * Five rows; ID_STORENUMBER and ID_PACK carry NOT NULL without PRIMARY KEY.
   */
  public static String tblWeightFields [][] = new String [5][2];
      
     // ID
     //  ID_STORENUMBER        
      //  FULL_PACK         
      //  EMPTY_PACK       
      //  ID_PACK  
      
    

   static
     {
         tblWeightFields [0][0]="ID";
         tblWeightFields [0][1]= i + nn + pk    ;
         tblWeightFields [1][0]="ID_STORENUMBER";
         // i + nn gives "INT NOT NULL ", so inserts must supply this column.
         tblWeightFields [1][1]= i +    nn   ;
         tblWeightFields [2][0]="FULL_PACK";
         tblWeightFields [2][1]=  n + "(18,4) " ;
         tblWeightFields [3][0]="EMPTY_PACK";
         tblWeightFields [3][1]=  n + "(18,4) "   ;
         tblWeightFields [4][0]="ID_PACK";
         tblWeightFields [4][1]= i + nn;


     }

   //Currencies

   public static String tblCurrency = "TBLCURRNECY";
   /**
    * Two rows: key and NAME; row 0 is referenced three times, twice by exchange rates and once by
    * partial payments, and once more by invoice payments.
    */
   public static String tblCurrencyFields [][] = new String [2][2];
       
       
       // ID 
       //  NAME        
       
       
      
   
      static
        {
          tblCurrencyFields [0][0]="ID";
          tblCurrencyFields [0][1]= i + nn + pk    ;
          tblCurrencyFields [1][0]="NAME";
          // VARCHAR(5) keeps names to five characters.
          tblCurrencyFields [1][1]= v + "(5) " + cp ;
          
          
   
        }


   //Exchange rate

    public static String tblExchangeRate = "TBLEXCHANGERATE";
    /**
     * Eight rows; DATUM is NUMERIC(18,0) rather than DATE.
     */
    public static String tblExchangeRateFields [][] = new String [8][2];
        
        
       // ID                              
       //  IDCURRENCY1                     
       //  IDCURRENCY2                     
       //  TYP                             
       //  QUANTITY                        
       //  RATE                            
       //  DATUM                           
       //  ACTUAL 
         
        
       
    
       static
         {
           tblExchangeRateFields [0][0]="ID";
           tblExchangeRateFields [0][1]= i + nn + pk    ;
           tblExchangeRateFields [1][0]="IDCURRENCY1";
           tblExchangeRateFields [1][1]= i   ;
           tblExchangeRateFields [2][0]="IDCURRENCY2";
           tblExchangeRateFields [2][1]= i   ;
           tblExchangeRateFields [3][0]="TYP";
           tblExchangeRateFields [3][1]= i    ;
           tblExchangeRateFields [4][0]="QUANTITY";
            tblExchangeRateFields [4][1]= i    ;
           tblExchangeRateFields [5][0]="RATE";
           tblExchangeRateFields [5][1]= n + "(18,4) ";
           tblExchangeRateFields [6][0]="DATUM";
           tblExchangeRateFields [6][1]= n + "(18,0) "  ;
           tblExchangeRateFields [7][0]="ACTUAL";
           tblExchangeRateFields [7][1]= i   ;
           
           
    
         }

       /**
        * Both clauses reference tblCurrencyFields[0][0]; they differ only in the local column,
        * IDCURRENCY1 then IDCURRENCY2.
        */
       public static String tblExchangeRateKeys = " , " +  fk + " (" + tblExchangeRateFields [1][0] + ") " +  ref + tblCurrency + " ( " + tblCurrencyFields [0][0] +  ") , " 
                                                     + fk + " (" + tblExchangeRateFields [2][0] + ") " + ref + tblCurrency + " ( " + tblCurrencyFields [0][0] +  " ) " ;


  //Partial pay

  public static String tblPartialPay = "TBL_PARTIAL_PAY";
  /**
   * Twelve rows, indices 0 to 11; PRICE_ORIG and PRICE have the trailing spaces "PRICE  ".
   */
  public static String tblPartialPayFields [][] = new String [12][2];
      
     // ID                                                                                   
      // ID_CASH_ROW                                                                          
      //  ID_CURRENCY                                                                         
      //  ID_CASH                                                                             
      //  ID_PAY_TYPE                                                                         
      //  STATUS                                                                              
      //  PRICE                                                                               
      //  RATE                                                                                
      //  DATUM                                                                                
      //  TXT 
      //  PRICE_ORIG
      // ID_EXCHANGE

      

      static
        {
          tblPartialPayFields [0][0]="ID";
          tblPartialPayFields [0][1]= i + nn + pk    ;
          tblPartialPayFields [1][0]="ID_CASH_ROW";
          tblPartialPayFields [1][1]= i  ;
          tblPartialPayFields [2][0]="ID_CURRENCY";
          tblPartialPayFields [2][1]= i  ;
          tblPartialPayFields [3][0]="ID_CASH";
          tblPartialPayFields [3][1]= i   ;
          tblPartialPayFields [4][0]="ID_PAY_TYPE";
          tblPartialPayFields [4][1]= i   ;
          tblPartialPayFields [5][0]="STATUS";
           tblPartialPayFields [5][1]= i  ;
          tblPartialPayFields [6][0]="PRICE  ";
          tblPartialPayFields [6][1]= n + "(15,2) " ;
          tblPartialPayFields [7][0]="RATE";
          tblPartialPayFields [7][1]= n + "(18,4) ";
          tblPartialPayFields [8][0]="DATUM";
          tblPartialPayFields [8][1]= n + "(18,0) "  ;
          tblPartialPayFields [9][0]="TXT";
          tblPartialPayFields [9][1]=  v + "(400) " + cp ;
          tblPartialPayFields [10][0]="PRICE_ORIG  ";
          tblPartialPayFields [10][1]= n + "(15,2) " ;
          tblPartialPayFields [11][0]="ID_EXCHANGE";
          tblPartialPayFields [11][1]= i    ;
      
      }

   /**
    * Four clauses: ID_CASH_ROW to the bill key, ID_CURRENCY to the currency key, ID_CASH to the
    * cash key and ID_PAY_TYPE to the pay-type key; each piece ends ")" and then " , " except the
    * last.
    */
   public static String tblPartialPayKeys = " , " +  fk + " (" + tblPartialPayFields [1][0] + ") " +  ref + tblBill + " ( " + tblBillFields [0][0] +  ")" +  " , " +
                                                    fk + " (" + tblPartialPayFields [2][0] + ") " +  ref + tblCurrency + " ( " + tblCurrencyFields [0][0] +  ")" +  " , " +
                                                    fk + " (" + tblPartialPayFields [3][0] + ") " +  ref + tblCash + " ( " + tblCashFields [0][0] +  ")" + " , " + 
                                                    fk + " (" + tblPartialPayFields [4][0] + ") " +  ref + tblPayType + " ( " + tblPayTypeFields [0][0] +  ")" +  " ";
   
 //sequence 

   public static String tblSequence = "TBL_SEQUENCE";
   /**
    * Ten rows; six carry NOT NULL, and STATUS also carries a default.
    */
   public static String tblSequenceFields [][] = new String [10][2];
       
      // ID_SEQUENCE                 
       //  SEQ_TYPE                    
       //  STATUS                      
       //  NUMBER_PREFIX               
       //  NUMBER_SUFFIX               
       //  NUMBER_DECIMAL_PLACES       
       //  INUMERO                     
       //  STEP                        
       //  SHORT_DESC                  
       //  LONG_DESC

      
       

       static
         {
          tblSequenceFields [0][0]="ID_SEQUENCE";
          tblSequenceFields [0][1]= i + nn + pk    ;
          tblSequenceFields [1][0]="SEQ_TYPE";
          tblSequenceFields [1][1]= i + nn   ;
          tblSequenceFields [2][0]="STATUS";
          // The text is "INT  DEFAULT 0 NOT NULL ", so an insert that omits STATUS gets 0 and does
          // not fail on NOT NULL.
          tblSequenceFields [2][1]= i + " DEFAULT 0 " + nn   ;
          tblSequenceFields [3][0]="NUMBER_PREFIX";
          tblSequenceFields [3][1]= v + "(50) " + cp  ;
          tblSequenceFields [4][0]="NUMBER_SUFFIX";
          tblSequenceFields [4][1]=  v + "(50) " + cp ;
          tblSequenceFields [5][0]="NUMBER_DECIMAL_PLACES";
          tblSequenceFields [5][1]= i + nn   ;
          tblSequenceFields [6][0]="INUMERO";
          tblSequenceFields [6][1]= i + nn   ;
          tblSequenceFields [7][0]="STEP";
          tblSequenceFields [7][1]=  i  + nn ;
          tblSequenceFields [8][0]="SHORT_DESC";
          tblSequenceFields [8][1]= v +  "(50) " + cp  ;
          tblSequenceFields [9][0]="LONG_DESC";
          tblSequenceFields [9][1]= v + "(4000) " + cp  ;
      
      }
// ----------------------- invoices  ------------------------------
 
//  Invoice types

   public static String tblInvoiceType = "TBL_INVOICE_TYPE";
   /**
    * Eight rows; STATUS and PAY_INTERVAL both default to 0 and are NOT NULL.
    */
   public static String tblInvoiceTypeFields [][] = new String [8][2];
       
    // ID_TYPE                     
     //  ID_SEQUENCE                 
     //  STATUS                      
     //  TYPE_NAME                   
     //  HEAD_TEXT                    
     //  LONG_DESC                   
     //  ID_REFUND                   
     //  PAY_INTERVAL                

    
     
    
     static
       {
        tblInvoiceTypeFields [0][0]="ID_TYPE";
        tblInvoiceTypeFields [0][1]= i + nn + pk    ;
        tblInvoiceTypeFields [1][0]="ID_SEQUENCE";
        tblInvoiceTypeFields [1][1]= i + nn   ;
        tblInvoiceTypeFields [2][0]="STATUS";
        tblInvoiceTypeFields [2][1]= i + " DEFAULT 0 " + nn   ;
        tblInvoiceTypeFields [3][0]="TYPE_NAME";
        tblInvoiceTypeFields [3][1]= v + "(150) " + cp  ;
        tblInvoiceTypeFields [4][0]="HEAD_TEXT";
        tblInvoiceTypeFields [4][1]=  v + "(150) " + cp ;
        tblInvoiceTypeFields [5][0]="LONG_DESC";
        tblInvoiceTypeFields [5][1]= v + "(4000) " + cp   ;
        tblInvoiceTypeFields [6][0]="ID_REFUND";
        tblInvoiceTypeFields [6][1]= i  ;
        tblInvoiceTypeFields [7][0]="PAY_INTERVAL";
        tblInvoiceTypeFields [7][1]=  i + " DEFAULT 0 " + nn ;
     
    
    }
   
  //Refund types 

    public static String tblRefundType = "TBL_REFUND_TYPE";
    /**
     * Three rows; STATUS defaults to 0.
     */
    public static String tblRefundTypeFields [][] = new String [3][2];
        
     // ID_REFUND_TYPE 
      //  STATUS         
      //  REFUND_NAME    
 
        
       
 
        static
          {
           tblRefundTypeFields [0][0]="ID_REFUND_TYPE";
           tblRefundTypeFields [0][1]= i + nn + pk    ;
           tblRefundTypeFields [1][0]="STATUS";
           tblRefundTypeFields [1][1]= i + " DEFAULT 0 " + nn   ;
           tblRefundTypeFields [2][0]="REFUND_NAME";
           tblRefundTypeFields [2][1]= v + "(50) " + cp  ;
       
       
       
       }


     //Invoices

      public static String tblInvoice = "TBL_INVOICE";
      /**
       * Twenty-one rows, indices 0 to 20; all date columns are NUMERIC(18,0).
       */
      public static String tblInvoiceFields [][] = new String [21][2];
          
       // ID_IVNOICE                       
        //  ID_PAYTYPE                       
        //  ID_CUSTOMER                      
        //  ID_EMPL_MAKE                     
        //  ID_EMPL_LAST                     
        //  ID_CURRENCY                      
        //  ID_SEQUENCE                      
        //  STATUS                           
        //  INVOICE_NUMBER                   
        //  INVOICE_NUMBER_DECIMAL_PLACES    
        //  INVOICE_NUMBER_SUFFIX            
        //  ID_INVOICETYPE                   
        //  TXT                              
        //  DATE_ISSUE                       
        //  DATE_PAYMENT                     
        //  DATE_TAX_FILL                    
        //  DATE_REFUNDL                     
        //  DATE_INSERTED                    
        //  DATE_MODIFIED                    
        //  DESCRIPTION 
        //  ID_BANK_ACCOUNT
        
  
        static
          {
           
           tblInvoiceFields [0][0]="ID_IVNOICE";
           tblInvoiceFields [0][1]= i + nn + pk    ;
           tblInvoiceFields [1][0]="ID_PAYTYPE";
           tblInvoiceFields [1][1]= i + nn   ;
           tblInvoiceFields [2][0]="ID_CUSTOMER";
           tblInvoiceFields [2][1]= i + nn   ;
           tblInvoiceFields [3][0]="ID_EMPL_MAKE";
           tblInvoiceFields [3][1]= i + nn    ;
           tblInvoiceFields [4][0]="ID_EMPL_LAST";
           tblInvoiceFields [4][1]= i + nn   ;
           tblInvoiceFields [5][0]="ID_CURRENCY";
           tblInvoiceFields [5][1]=  i  + nn ;
           
           tblInvoiceFields [6][0]="ID_SEQUENCE";
           tblInvoiceFields [6][1]= i + nn   ;
           tblInvoiceFields [7][0]="STATUS";
           tblInvoiceFields [7][1]= i + " DEFAULT 0 " + nn   ;
            tblInvoiceFields [8][0]="INVOICE_NUMBER";
            tblInvoiceFields [8][1]= v + "(50) " + cp  ;
            tblInvoiceFields [9][0]="INVOICE_NUMBER_DECIMAL_PLACES";
            tblInvoiceFields [9][1]=  i  + nn ;
           tblInvoiceFields [10][0]="INVOICE_NUMBER_SUFFIX";
           tblInvoiceFields [10][1]= i + " DEFAULT 0 " + nn   ;
          
           tblInvoiceFields [11][0]="ID_INVOICETYPE";
           // Defaults to 1 rather than 0, so an insert that omits ID_INVOICETYPE gets type 1.
           tblInvoiceFields [11][1]= i + " DEFAULT 1 " + nn   ;
           tblInvoiceFields [12][0]="TXT";
           tblInvoiceFields [12][1]=v + "(4000) " + cp   ;
           tblInvoiceFields [13][0]="DATE_ISSUE";
           tblInvoiceFields [13][1]= n + "(18,0) "  ;
           tblInvoiceFields [14][0]="DATE_PAYMENT";
           tblInvoiceFields [14][1]= n + "(18,0) "  ;
           tblInvoiceFields [15][0]="DATE_TAX_FILL";
           tblInvoiceFields [15][1]= n + "(18,0) "  ;
           tblInvoiceFields [16][0]="DATE_REFUNDL";
           tblInvoiceFields [16][1]= n + "(18,0) "  ;
           tblInvoiceFields [17][0]="DATE_INSERTED";
           tblInvoiceFields [17][1]= n + "(18,0) "  ;
           tblInvoiceFields [18][0]="DATE_MODIFIED";
           tblInvoiceFields [18][1]= n + "(18,0) "  ;
           tblInvoiceFields [19][0]="DESCRIPTION";
           tblInvoiceFields [19][1]=v + "(4000) " + cp   ;
           tblInvoiceFields [20][0]="ID_BANK_ACCOUNT";
           tblInvoiceFields [20][1]= i + nn   ;
           

  
        } 

  /**
   * Two column names held apart from the arrays; INVOICE_NUMBER_PREFIX appears in no array of this
   * class, while ID_SEQUENCE is also row 6 of tblInvoiceFields.
   */
  public static String[] oldFields = {"INVOICE_NUMBER_PREFIX","ID_SEQUENCE"};      

  /**
   * Only ID_EMPL_MAKE and ID_EMPL_LAST are constrained, both against the employee key; the other
   * link columns of the invoice get no clause.
   */
  public static String tblInvoiceKeys = 
         
                                        " , " +  fk + " (" + tblInvoiceFields [3][0] + ") " +  ref + tblEmployee + " ( " + tblEmployeeFields [0][0] +  ")" +  " , " +
                                                fk + " (" + tblInvoiceFields [4][0] + ") " +  ref + tblEmployee + " ( " + tblEmployeeFields [0][0] +  ")" +  " " ;
 
  

   
   //Invoice row types

   public static String tblInvoiceRow = "TBL_INVOICE_ROW";
   /**
    * Thirteen rows, indices 0 to 12; every column before TXT is INT NOT NULL.
    */
   public static String tblInvoiceRowFields [][] = new String [13][2];
       
    //  ID_IVNOICE_ROW  
      //  ID_IVNOICE      
      //  ID_VOUCHER_ROW  
      //  STATUS          
      //  TXT             
      //  UNIT            
      //  EAN             
      //  QUANTITY        
      //  PRICE_ORIG      
      //  DISCOUNT        
      //  PRICE_SEL
      //  VAT
      // COEF
 
    
     
    
     static
       {
        tblInvoiceRowFields [0][0]="ID_IVNOICE_ROW";
        tblInvoiceRowFields [0][1]= i + nn + pk    ;
        tblInvoiceRowFields [1][0]="ID_IVNOICE";
        tblInvoiceRowFields [1][1]= i + nn   ;
        tblInvoiceRowFields [2][0]="ID_VOUCHER_ROW";
        tblInvoiceRowFields [2][1]= i + nn   ;
        tblInvoiceRowFields [3][0]="STATUS";
        tblInvoiceRowFields [3][1]= i + nn   ;
        tblInvoiceRowFields [4][0]="TXT";
        tblInvoiceRowFields [4][1]= v + "(4000) " + cp  ;
        tblInvoiceRowFields [5][0]="UNIT";
        tblInvoiceRowFields [5][1]=  v + "(20) " + cp ;
         tblInvoiceRowFields [6][0]="EAN  ";
         tblInvoiceRowFields [6][1]=  v + "(200) " + cp ;
        tblInvoiceRowFields [7][0]="QUANTITY  ";
        tblInvoiceRowFields [7][1]= n + "(18,5) " ;
        tblInvoiceRowFields [8][0]="PRICE_ORIG  ";
        tblInvoiceRowFields [8][1]= n + "(15,2) " ;
        tblInvoiceRowFields [9][0]="DISCOUNT  ";
        tblInvoiceRowFields [9][1]= n + "(15,2) " ;
        tblInvoiceRowFields [10][0]="PRICE_SEL  ";
        tblInvoiceRowFields [10][1]= n + "(15,2) " ;
        tblInvoiceRowFields [11][0]="VAT  ";
        tblInvoiceRowFields [11][1]= n + "(10,2) " ;
        tblInvoiceRowFields [12][0]="COEF  ";
        tblInvoiceRowFields [12][1]= n + "(15,9) " ;        
     
    
    }
       
       
     /**
      * ID_IVNOICE references tblInvoiceFields[0][0], "ID_IVNOICE", spelled the same way in both
      * arrays.
      */
     public static String tblInvoiceRowKeys = 
              
                                             " , " +  fk + " (" + tblInvoiceRowFields [1][0] + ") " +  ref + tblInvoice + " ( " + tblInvoiceFields[0][0] +  ")" +  " " ;

 
    //Invoice payments

      public static String tblInvPayment = "TBL_INVOICE_PAYMENT";
      /**
       * Fifteen rows, indices 0 to 14; eight INT columns carry NOT NULL.
       */
      public static String tblInvPaymentFields [][] = new String [15][2];
          
       //  ID_IVNOICE_PAY 
        //  ID_IVNOICE     
        //  ID_CURR        
        //  ID_TYPE        
        //  ID_ACCOUNT     
        //  ID_EMPL_MAKE   
        //  ID_EMPL_LAST   
        //  STATUS         
        //  PAY_DATE       
        //  PAY_VOUCHER    
        //  AMOUNT         
        //  AMOUNT_CURR    
        //  TXT            
        //  DATE_INSERTED  
        //  DATE_MODIFIED  
       
  
        
     
       
        static
          {
           tblInvPaymentFields [0][0]="ID_IVNOICE_PAY";
           tblInvPaymentFields [0][1]= i + nn + pk    ;
           tblInvPaymentFields [1][0]="ID_IVNOICE";
           tblInvPaymentFields [1][1]= i + nn   ;
           tblInvPaymentFields [2][0]="ID_CURR";
           tblInvPaymentFields [2][1]= i + nn   ;
           tblInvPaymentFields [3][0]="ID_TYPE";
           tblInvPaymentFields [3][1]= i + nn    ;
           tblInvPaymentFields [4][0]="ID_ACCOUNT";
           tblInvPaymentFields [4][1]= i + nn   ;
           tblInvPaymentFields [5][0]="ID_EMPL_MAKE";
           tblInvPaymentFields [5][1]=  i  + nn ;
           tblInvPaymentFields [6][0]="ID_EMPL_LAST";
           tblInvPaymentFields [6][1]= i + nn   ;
           tblInvPaymentFields [7][0]="STATUS";
           tblInvPaymentFields [7][1]= i + nn   ;
           tblInvPaymentFields [8][0]="PAY_DATE";
           tblInvPaymentFields [8][1]= n + "(18,0) "  ;
           tblInvPaymentFields [9][0]="PAY_VOUCHER";
           tblInvPaymentFields [9][1]= v + "(200) " + cp  ;
           tblInvPaymentFields [10][0]="AMOUNT";
           tblInvPaymentFields [10][1]= n + "(15,2) " ;
           tblInvPaymentFields [11][0]="AMOUNT_CURR";
           tblInvPaymentFields [11][1]= n + "(15,2) " ;
           tblInvPaymentFields [12][0]="TXT";
           tblInvPaymentFields [12][1]=  v + "(4000) " + cp ;
           tblInvPaymentFields [13][0]="DATE_INSERTED";
           tblInvPaymentFields [13][1]= n + "(18,0) " ;
           tblInvPaymentFields [14][0]="DATE_MODIFIED";
           tblInvPaymentFields [14][1]= n + "(18,0) " ;
           
           

     
          }

       /**
        * Four clauses: invoice, currency and the two employee columns; ID_TYPE and ID_ACCOUNT get
        * no constraint.
        */
       public static String tblInvPaymentKeys = 

                                             " , " +  fk + " (" + tblInvPaymentFields [1][0] + ") " +  ref + tblInvoice + " ( " + tblInvoiceFields[0][0] +  ")" +  " , " +
                                                      fk + " (" + tblInvPaymentFields [2][0] + ") " +  ref + tblCurrency + " ( " + tblCurrencyFields[0][0] +  ")" +  " , " +
                                                      fk + " (" + tblInvPaymentFields [5][0] + ") " +  ref + tblEmployee + " ( " + tblEmployeeFields[0][0] +  ")" +  " , " +
                                                      fk + " (" + tblInvPaymentFields [6][0] + ") " +  ref + tblEmployee + " ( " + tblEmployeeFields[0][0] +  ")" +  " " ;

 
   //Bank account 

   public static String tblBankAccount = "TBL_BANK_ACCOUNT";
   /**
    * Eleven rows, indices 0 to 10.
    */
   public static String tblBankAccountFields [][] = new String [11][2];
       
    //  ID_BANK_ACCOUNT 
      //  SHORT_DESC      
      //  NUMBER          
      //  BANK_NAME       
      //  DESCR           
      //  STATUS          
      //  CITY            
      //  ZIP             
      //  ADR             
      //  CONTACT1        
      //  CONTACT2   
       

      
 
        
     
       
        static
          {
           tblBankAccountFields [0][0]="ID_BANK_ACCOUNT";
           tblBankAccountFields [0][1]= i  + nn + pk    ;
           tblBankAccountFields [1][0]="SHORT_DESC";
           // Here the size has a leading space, giving "VARCHAR (100)  CHARACTER SET NONE"; SQL
           // reads the same type either way.
           tblBankAccountFields [1][1]= v +  " (100) " + cp   ;
           tblBankAccountFields [2][0]="NUMBER";
           tblBankAccountFields [2][1]=  v + " (500) " + cp  ;
           tblBankAccountFields [3][0]="BANK_NAME";
           tblBankAccountFields [3][1]= v + " (500) " + cp ;
           tblBankAccountFields [4][0]="DESCR";
           tblBankAccountFields [4][1]= v + "(4000) " + cp   ;
           tblBankAccountFields [5][0]="STATUS";
           tblBankAccountFields [5][1]= i  + nn   ;
           tblBankAccountFields [6][0]="CITY";
           tblBankAccountFields [6][1]=  v + " (50) " + cp  ;
           tblBankAccountFields [7][0]="ZIP";
           tblBankAccountFields [7][1]= v  + " (10) "  ;
           tblBankAccountFields [8][0]="ADR";
           tblBankAccountFields [8][1]= v + " (100) "  + cp ;
           tblBankAccountFields [9][0]="CONTACT1";
           tblBankAccountFields [9][1]= v + " (100) "  + cp  ;
           tblBankAccountFields [10][0]="CONTACT2";
           tblBankAccountFields [10][1]=  v + " (100) "  + cp  ;
                    
           

       }
  

   //-----------------------------------------------------------------------------------------------------------

   public static String tmpTblMovesBefore = "TMP_TBL_MOVES_BEFORE";
   public static String tmpTblIncomesThru = "TMP_TBL_INCOMES_THRU";
   public static String tmpTblIssuesThru = "TMP_TBL_ISSUES_THRU";
   /**
    * One array serves all three temporary names above; editing it changes the layout of each.
    */
   public static String tmpMovesFields [][] = new String [5][2];
       
       
       // ID       
       //  QUANTITY    
      //  PRICE       
      //  TYPEV    
      //  EMPLOYEE    

  static
    {
        tmpMovesFields [0][0]="ID";
        tmpMovesFields [0][1]= i   ;
        tmpMovesFields [1][0]="QUANTITY  ";
        tmpMovesFields [1][1]= n + "(18,5) "  ;
        tmpMovesFields [2][0]="PRICE     ";
        tmpMovesFields [2][1]= n + "(15,2) "  ;
        tmpMovesFields [3][0]="TYPEV ";
        tmpMovesFields [3][1]= i   ;
        tmpMovesFields [4][0]="EMPLOYEE ";
        tmpMovesFields [4][1]= v + "(40)" + cp  ;
    }

      public static String tmpTblProposal = "TMP_TBL_PRODANO";
      /**
       * Six rows; QUANTITY uses the DOUBLE PRECISION text, PRICE uses NUMERIC(18,6).
       */
      public static String tmpProposalFields [][] = new String [6][2];
          
          
//       ID_STORENUMBER       
//       QUANTITY             
//       UNIT                 
//       ID_SUPPILER          
//       SPECIFICATION        
//       PRICE                



  static
    {
        tmpProposalFields [0][0]="ID_STORENUMBER";
        tmpProposalFields [0][1]= i   ;
        tmpProposalFields [1][0]="QUANTITY";
        // doub is a complete type text by itself, " DOUBLE PRECISION ", so nothing else is
        // appended.
        tmpProposalFields [1][1]= doub   ;
        tmpProposalFields [2][0]="UNIT";
        tmpProposalFields [2][1]= v  + "(30) " + cp  ;
        tmpProposalFields [3][0]="ID_SUPPILER";
        tmpProposalFields [3][1]=  i   ;
        tmpProposalFields [4][0]="SPECIFICATION";
        tmpProposalFields [4][1]=  v + "(1000) " + cp  ;
        tmpProposalFields [5][0]="PRICE";
        tmpProposalFields [5][1]= n + "(18,6) "  ;


      
    }
  


  public static String tmpTblExport = "TMP_TBL_EXPORT";
  /**
   * Five rows, the same as tmpProposalFields without ID_SUPPILER and with a shorter UNIT.
   */
  public static String tmpExportFields [][] = new String [5][2];
      
//             ID_STORENUMBER       
//             QUANTITY             
//             UNIT                 
//             SPECIFICATION        
//             PRICE                
    
       
       
 

  static
    {
        tmpExportFields [0][0]="ID_STORENUMBER";
        tmpExportFields [0][1]= i   ;
        tmpExportFields [1][0]="QUANTITY";
        tmpExportFields [1][1]= doub   ;
        tmpExportFields [2][0]="UNIT";
        tmpExportFields [2][1]= v  + "(20) "  + cp ;
        tmpExportFields [3][0]="SPECIFICATION";
        tmpExportFields [3][1]=  v + "(1000) " + cp  ;
        tmpExportFields [4][0]="PRICE";
        tmpExportFields [4][1]= n + "(18,6) "  ;


      
    }
  


    // order item text
      public static String tblOrderItemText = "TBL_ORDER_TXT";
      /**
       * Two rows with no key: ORDER_ID as INT and TXT as VARCHAR(4000) without a character-set
       * clause.
       */
      public static String tblOrderItemTextFields [][] = new String [2][2];
          
         
         
        // ORDER_ID  
        //  TXT       
        
         
           static
             {
            
                tblOrderItemTextFields [0][0]="ORDER_ID";
                tblOrderItemTextFields [0][1]= i   ;
                tblOrderItemTextFields [1][0]="TXT";
                tblOrderItemTextFields [1][1]= v + "(4000) " ;
            
               
            }

       /**
        * ORDER_ID references tblItemsOfOrderFields[0][0], the order-item key, not the order key.
        */
       public static String tblOrderItemTextKeys = 

                                             " , " +  fk + " (" + tblOrderItemTextFields [0][0] + ") " +  ref + tblItemsOfOrder + " ( " + tblItemsOfOrderFields[0][0] +  ")" +  " " ;

 
  



     //user discount deny

     public static  String tblUserDiscountDeny = "TBL_USER_DISCOUNT_DENY";
     /**
      * No key row; both columns are plain INT.
      */
     public static String tblUserDiscountDenyFields [][] = new String [2][2];

//       ID_EMPLOYEE 
//       ID_DISCOUNT 

     static
       {
          tblUserDiscountDenyFields [0][0]="ID_EMPLOYEE ";
          tblUserDiscountDenyFields [0][1]= i  ;
          tblUserDiscountDenyFields [1][0]="ID_DISCOUNT ";
          tblUserDiscountDenyFields [1][1]= i  ;


   }

    /**
     * ID_EMPLOYEE references the employee key and ID_DISCOUNT the discount key; the field name
     * uses a lower-case d, unlike the table name field.
     */
    public static String tblUserdiscountDenyKeys = " , " +   fk + " (" + tblUserDiscountDenyFields [0][0] + ") " +  ref + tblEmployee + " ( " + tblEmployeeFields [0][0] +   " ) ,  "
                                                              +   fk + " (" + tblUserDiscountDenyFields [1][0] + ") " +  ref + tblDiscount + " ( " + tblDiscountFields [0][0] +  " ) " ;



     
            //Balancies
      
        
            public static String tmpSumBalancies = "TMP_TBL_BALANCIES";
                /**
                 * Three rows, no key: two numeric columns and an INT STORE_ID.
                 */
                public static String tmpMovesSumFields [][] = new String [3][2];
                    
                
                // QUANTITY               
                //  PRICE                  
               //   STORE_ID                     
               
             
             
            
              static
                {
                    tmpMovesSumFields [0][0]="QUANTITY  ";
                    tmpMovesSumFields [0][1]= n + "(18,5) "  ;
                    tmpMovesSumFields [1][0]="PRICE     ";
                    tmpMovesSumFields [1][1]= n + "(15,2) "     ;
                    tmpMovesSumFields [2][0]="STORE_ID  "; 
                    tmpMovesSumFields [2][1]= i    ;
               
                  
                
                }
                                            

                //Hourly Plan


                    public static String tmpHourlyPlan = "TMP_TBL_HOURLY_PLAN";
                    /**
                     * Nine rows, indices 0 to 8: two numeric columns, a DATE, a CHAR(6) time and
                     * five INT columns.
                     */
                    public static String tmpHourlyPlanFields [][] = new String [9][2];
                        
                    
                    // QUANTITY    
                    //  PRICE       
                    //  DATED       
                    //  TIMET       
                    //  C1          
                   //   C2          
                   //   C3          
                   //   C4          
                   //   C5          
                   
                 
                 
                
                  static
                    {
                        tmpHourlyPlanFields [0][0]="QUANTITY  ";
                        tmpHourlyPlanFields [0][1]= n + "(18,5) "  ;
                        tmpHourlyPlanFields [1][0]="PRICE     ";
                        tmpHourlyPlanFields [1][1]= n + "(15,2) "     ;
                        tmpHourlyPlanFields [2][0]="DATED"; 
                        tmpHourlyPlanFields [2][1]= d   ;
                        tmpHourlyPlanFields [3][0]="TIMET"; 
                        tmpHourlyPlanFields [3][1]= ch + "(6) " + cp    ;
                        tmpHourlyPlanFields [4][0]="C1 "; 
                        tmpHourlyPlanFields [4][1]= i   ;
                        tmpHourlyPlanFields [5][0]="C2 "; 
                        tmpHourlyPlanFields [5][1]= i   ;
                        tmpHourlyPlanFields [6][0]="C3 "; 
                        tmpHourlyPlanFields [6][1]= i   ;
                        tmpHourlyPlanFields [7][0]="C4 "; 
                        tmpHourlyPlanFields [7][1]= i   ;
                        tmpHourlyPlanFields [8][0]="C5 "; 
                        tmpHourlyPlanFields [8][1]= i   ;

                       
                    
                    }   

 
   //  Database object names
    //**********************************************************
         
 
          String W_STORE_INCOMES = "STORE_INCOMES";
          /**
           * The W_ and G_ strings have no static modifier and no access modifier, unlike every
           * other member of this class. Each one is an instance field, so reading it needs a
           * TablesDefinition object, and only classes in com.torvabex.gxgastro.services can see it.
           * The comment lines call the G_ group generators.
           */
          String W_STORE_OUTCOMES = "STORE_OUTCOMES";
          /**
           * Unlike the table members, these values are built from no fragments and are set each
           * time an instance is constructed, after static initialization of the class has
           * finished.
           */
          String W_STORE_OUTCOMES_TR = "STORE_OUTCOMES_TRANSFERS";
          String W_STORE_LAST_OUT = "STORE_LAST_OUT";
          String W_MENU_ICONS = "MENU_ICONS";
          String W_TXT = "TEXTS";
    
   //	Generators
 //**************************
   
    
    //Order
    String G_ORDER = "GEN_ORDER";

    //Order row

    String G_ORDER_ROW = "GEN_ORDER_ROW";

    //Receipt
    String G_VOUCHER = "GEN_VOUCHER";

    //Receipt row
    String G_VOUCHER_ROW = "GEN_VOUCHER_ROW";

   
           
     //Partial pay

     String G_PARTIAL_PAY = "GEN_PARTIAL_PAY";

     //INVOICES

     String G_INVOICE = "GEN_INVOICE";

     //Invoice sequence   
     
      String G_SEQUENCE = "GEN_SEQUENCE";

    //Invoice type

      String G_INV_TYPE = "GEN_INV_TYPE";
      
    //Refunds

      String G_REFUNDS = "GEN_REFUND_TYPES";

    //Invoice row

      String G_INV_ROW = "GEN_INVOICE_ROW";

 
    //Bank accounts

      String G_BANK_ACCOUNT = "GEN_BANK_ACCOUNT";

     //Invoice payments

      String G_INV_PAYMENT = "GEN_INVOICE_PAYMENT";


      //Bills

      String G_BILL = "GEN_BILLS";

}
