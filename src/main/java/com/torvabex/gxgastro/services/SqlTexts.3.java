package com.torvabex.gxgastro.services;

import java.util.Vector;

public class SqlTexts
                extends TablesDefinition
{

    
        /**
         * Generates sql text. Returns sql text for selecting all records from table tabName and filtered by record field
         * which name contains string match.
         * 
         * @param table
         *                table name
         * @param fields
         *                array containing field name and filed type as string, ex. { { "customerIID", "integer" } , {
         *                "firstName","varchar"}, ...}
         * @param order
         *                example: {order by `id_1`}
         * @param filter
         *                text to look for in text and date columns
         * @return select query
         */
        public String genericFilterStr( String table, String[][] fields, String order, String filter )
        {
                String fil = " ";
                if ( filter.length() > 0 )
                {
                        filter = quoteLiteral( new FunctionsGastro().toUnicode( filter ) );
                        fil = where;
                        for ( int i = 0; i < fields.length; i++ )
                        {
                                if ( fields[i][1].toUpperCase().indexOf( "CHAR" ) >= 0 )
                                {
                                        if ( fil.length() > 15 )
                                        {
                                                fil += " OR ";
                                        }
                                        fil += " UPPER( " + fields[i][0] + ") LIKE UPPER ('%" + filter + "%' )";
                                }
                                if ( fields[i][1].toUpperCase().indexOf( "DATE" ) >= 0 )
                                {
                                        if ( fil.length() > 15 )
                                        {
                                                fil += " OR ";
                                        }
                                        fil += "  " + fields[i][0] + " LIKE '%" + filter + "%' ";
                                }

                        }
                }
                String sql = "SELECT * FROM " + table + fil + " " + order;
                return sql;
        }

        /**
         * generates a where clause that searches through all text and date type columns of the selected table for
         * matching string.
         * 
         * @param table
         *                eg. tblCust
         * @param fields
         *                array containing field name and filed type as string, ex. { { "customerIID", "integer" } , {
         *                "firstName","varchar"}, ...}
         * @param filter
         *                String to look for, eg. part of the customer name.
         * @return Generated where clause, or an empty string when no column matches the filter
         */
        public String genericFilterStr( String table, String[][] fields, String filter )
        {
                String fil = " ";
                if ( filter.length() > 0 )
                {
                        filter = quoteLiteral( fg.toUnicode( filter ) );
                        fil = where;
                        for ( int i = 0; i < fields.length; i++ )
                        {
                                if ( fields[i][1].toUpperCase().indexOf( "CHAR" ) >= 0 )
                                {
                                        if ( fil.length() > 15 )
                                        {
                                                fil += " OR ";
                                        }
                                        fil += " UPPER( " + table + "." + fields[i][0] + ") LIKE UPPER ('%" + filter + "%' )";
                                }
                                if ( fields[i][1].toUpperCase().indexOf( "DATE" ) >= 0 )
                                {
                                        if ( fil.length() > 15 )
                                        {
                                                fil += " OR ";
                                        }
                                        fil += "  " + table + "." + fields[i][0] + " LIKE '%" + filter + "%' ";
                                }

                        }
                }
                if ( fil.equals( where ) )
                {
                        fil = "";
                }
                return fil;
        }

        /**
         * Selects record where tab[idField]=n.
         * 
         * @param tab
         *                table name
         * @param idField
         *                column containing objects
         * @param n
         *                object to find
         * @return query for select
         */
        protected String selectConcreteIdStr( String tab, String idField, Number n )
        {
                return "SELECT * FROM " + tab + " " + where + idField + " = " + n;
        }

        /**
         * This function returns update text for update whole record in table
         * 
         * @param tbl
         *                - table to be updated
         * @param f
         *                - table fields
         * @param v
         *                - vector of data, with id of modifiedrecord as first element
         * @return - query text for update
         */
        protected String genFullUpdateStr( String tbl, String[][] f, Vector v )
        {
                StringBuffer s = new StringBuffer( updt + tbl + " SET " );
                for ( int i = 1; i < v.size() && i < f.length; i++ )// v.get(0) is only the id of the modified record
                {
                        Object o = v.get( i );
                        if ( o != null )
                        {
                                s.append( f[i][0] + "=" );
                                if ( o instanceof String )
                                {
                                        s.append( " '" + quoteLiteral( new FC().toUnicode( o.toString() ) ) + "' " );
                                } else if ( o instanceof java.util.Date )
                                {
                                        s.append( " '" + o.toString() + "' " );
                                } else if ( o instanceof Number )
                                {
                                        s.append( " " + o.toString() + " " );
                                } else
                                {
                                        s.append( " " + o.toString() + " " );
                                }
                        }
                        if ( i < v.size() - 1 && v.get( i + 1 ) != null && i < f.length - 1 )
                        {
                                s.append( " , " );
                        }

                }
                s.append( where + f[0][0] + " = " + v.get( 0 ).toString() + ";" );
                return s.toString();
        }

        public static String ins = "INSERT INTO ";

        public static String updt = " UPDATE ";

        public static String where = " WHERE ";

        public static String AND = " AND ";

        /**
         * This function generates SQL select all query for Restaurants.
         * 
         * @return Query to get list of all Restaurants.
         */
        protected String getAllRestaurantsStr()
        {
                String query = "SELECT * FROM " + tblRestaurant;
                return query;
        }// getAllRestaurantsStr

        private static String quoteLiteral( String s )
        {
                return s == null ? null : s.replace( "'", "''" );
        }

        private boolean vectorIdTest( Vector v )
        {
                if ( v.isEmpty() )
                {
                        return false;
                }

                if ( v.size() <= 2 )
                {
                        return false;
                }

                if ( ! ( v.get( 0 ) instanceof Integer ) )
                {
                        return false;
                }

                return true;
        }

        protected String getUserStrOld( String name, String pass )
        {
                // quotes are doubled so the values stay inside their SQL literals
                String query = "SELECT * FROM " + tblEmployee + " WHERE " + tblEmployeeFields[2][0] + "= '"
                                + ( name == null ? null : name.replace( "'", "''" ) ) + "' "
                                + AND + tblEmployeeFields[3][0] + "= '" + ( pass == null ? null : pass.replace( "'", "''" ) ) + "';";
                return query;
        }


        /**
         * Query to check user login name and password; the cash register code bit (4) of the employee flags must not be
         * set.
         *
         * @param name
         *                - user name
         * @param pass
         *                - user password
         * @return - query for the matching employee
         */
        protected String getUserStr( String name, String pass )
        {
                // quotes are doubled so the values stay inside their SQL literals
                String query = "SELECT * FROM " + tblEmployee + " WHERE " + tblEmployeeFields[2][0] + "= '"
                                + ( name == null ? null : name.replace( "'", "''" ) ) + "' "
                                + AND + tblEmployeeFields[3][0] + "= '" + ( pass == null ? null : pass.replace( "'", "''" ) ) + "'" + AND + " BIN_AND ( "
                                + tblEmployeeFields[12][0] + ", 4 ) = 0 " + ";";
                return query;
        }

        /**
         * Gets cash register employee code.
         * 
         * @param code
         *                - cash register code
         * @return - sql result should have only one record
         */
        protected String getUserByCodeStr( String code )

        {
                // quotes are doubled so the value stays inside its SQL literal
                String query = "SELECT * FROM " + tblEmployee + " WHERE " + tblEmployeeFields[11][0] + "= '"
                                + ( code == null ? null : code.replace( "'", "''" ) ) + "' "
                                + AND + tblEmployeeFields[11][0] + " <> '' " + AND + tblEmployeeFields[11][0] + " IS NOT NULL ;";
                return query;
        }

        protected String getAllEmployeeStr( String order )
        {
                String query = "SELECT * FROM " + tblEmployee + order;
                return query;
        }

        protected String updateEmployeeStr( Vector v )// v - vector with data to read
        {
                if ( !vectorIdTest( v ) )
                {
                        return null;
                }

                return genFullUpdateStr( tblEmployee, tblEmployeeFields, v );
        }

        /**
         * This function returns SQL string to execute for creation of new ampty employee.
         * 
         * @return - insert query
         */
        protected String insertNewEmployeeStr()
        {
                String sql = ins + tblEmployee + "  VALUES  " + "((SELECT COALESCE(MAX ( " + tblEmployeeFields[0][0] + " ),0)+1 FROM " + tblEmployee + " "
                                + "), 1,'','','','','','1900-01-01','','',0,'',0);";
                return sql;
        }// insertNewEmployeeStr

        protected String deleteEmployeeStr( int id )
        {
                String sql = "DELETE FROM " + tblEmployee + where + tblEmployeeFields[0][0] + "=" + id;
                return sql;
        }

        protected String getAllSuppilersStr( String order )
        {
                String query = "SELECT * FROM " + tblSuppiler + order;
                return query;
        }

        protected String updateSuppilerStr( Vector v )
        {
                if ( !vectorIdTest( v ) )
                {
                        return null;
                }

                return genFullUpdateStr( tblSuppiler, tblSuppilerFields, v );
        }

        /**
         * This function returns SQL string to execute for creation of new empty suppiler.
         * 
         * @return - insert query
         */
        protected String insertNewSuppilerStr()
        {
                String sql = ins + tblSuppiler + "  VALUES  " + "((SELECT COALESCE(MAX ( " + tblSuppilerFields[0][0] + " ),0)+1 FROM " + tblSuppiler + " ),"
                                + " '','','','','','','','','','','','','','','','',0.0,0.0,0.0,'',0.0,'','' );";
                return sql;
        }// insertNewSuppilerStr

        protected String deleteSuppilerStr( int id )
        {
                String sql = "DELETE FROM " + tblSuppiler + where + tblSuppilerFields[0][0] + "=" + id;
                return sql;
        }

        protected String insertNewCustomerNormalStr()
        {
                String sql = ins + tblCustomerNormal + "  VALUES  " + "((SELECT COALESCE(MAX ( " + tblCustomerNormalFields[0][0] + " ),0)+1 FROM " + tblCustomerNormal
                                + " )," + " '','','','','','','1900-01-01');";
                return sql;
        }

        protected String insertNewCustomerNetStr()
        {
                String sql = ins + tblCustomerNet + "  VALUES  " + "((SELECT COALESCE(MAX ( " + tblCustomerNetFields[0][0] + " ),0)+1 FROM " + tblCustomerNet
                                + " ), '','','','','','','','',0.0, 0.0);";
                return sql;
        }

        protected String insertNewHotelGuestStr()
        {
                String sql = ins + tblHotelGuest + "  VALUES  " + "((SELECT COALESCE(MAX ( " + tblHotelGuestFields[0][0] + " ),0)+1 FROM " + tblHotelGuest
                                + " )," + " '','','','','','','" + "    1900-01-01','','','','', 0, 0.0, 0.0, 0.0, '' , 0.0);";
                return sql;
        }

        protected String insertNewCompanyStr()
        {
                String sql = ins + tblCompany + "  VALUES  " + "((SELECT COALESCE(MAX ( " + tblCompanyFields[0][0] + " ),0)+1 FROM " + tblCompany
                                + " )," + " '','','','','','','','','',"
                                + "'','','','','','','','','','','', 0, 0.0, 0.0, 0.0, '' , 0.0, 0.0);";
                return sql;
        }

        protected String insertNewGuestStr( int type, int id )
        {
                String sql = ins + tblGuest + "  VALUES  " + "((SELECT COALESCE(MAX ( " + tblGuestFields[0][0] + " ),0)+1 FROM " + tblGuest
                                + " )," + "    " + type + "  , " + id + "  );";
                return sql;
        }

        protected String insertNewCustomerStr()
        {
                String sql = ins + tblCustomer + "  VALUES  " + "((SELECT COALESCE(MAX ( " + tblCustomerFields[0][0] + " ),0)+1 FROM " + tblCustomer
                                + " )," + " 0, 0, '','','','','','','','','','','','','','','','','','',"
                                + "'','', 'M','','','','','', '1900-1-1',0, 0.0, 0.0, 0.0, 0.00, 0.00"
                                + ", '1900-1-1','', 0, '');";
                return sql;
        }

        protected String getAllCustomersStr( String order )
        {
                String query = "SELECT * FROM " + tblCustomer + order;
                return query;
        }

        protected String updateCustomerStr( Vector v )// v - vector with data to read
        {
                boolean test = false;
                if ( !vectorIdTest( v ) )
                {
                        return null;
                }
                String update = genFullUpdateStr( tblCustomer, tblCustomerFields, v );
                if ( test )
                        System.out.println( "Update is   " + update );
                return update;
        }

        protected String deleteCustomerStr( int id )
        {
                String sql = "DELETE FROM " + tblCustomer + where + tblCustomerFields[0][0] + "=" + id;
                return sql;
        }

        /**
         * This function builds an update that adds a value to customer field i.
         *
         * @param i
         *                - field index
         * @param val
         *                - value to add
         * @param id
         *                - customer id, value
         * @return - update string for sql
         */
        protected String updateCustAmountStr( int i, Object val, Object id )
        {
                boolean test = false;
                if ( i != 31 && i == 32 && i == 33 && i == 34 && i == 35 )
                {
                        return null;
                }

                String update = "UPDATE " + tblCustomer + " CUST " + " SET CUST." + tblCustomerFields[i][0] + " = CUST." + tblCustomerFields[i][0] + " + " + val
                                + " " + where + " CUST." + tblCustomerFields[0][0] + " = " + id + " ";

                return update;
        }

        /**
         * This function is only for changing customer structure by adding columns.
         *
         * @return - str
         */
        protected String modifyCustomerStruct()
        {
                int i = 39;

                String update = "ALTER TABLE " + tblCustomer + " ADD " + tblCustomerFields[i][0] + " " + tblCustomerFields[i][1] + ";" + "  ";
                return update;
        }

        /**
         * This function update customers cust code text in customer table.
         *
         * @param id
         *                - customer ID value, numeric
         * @param code
         *                - customer code
         *
         * @return - sql string
         */
        public String updateCustCode( Object id, Object code )
        {
                boolean test = false;
                String update = updt + tblCustomer + " C SET C." + tblCustomerFields[39][0] + " = '" + quoteLiteral( String.valueOf( code ) ) + "' " + where + " C." + tblCustomerFields[0][0] + " = " + id
                                + " ";
                if ( test )
                {
                        System.out.println( " ...... \n" + update );
                }
                return update;
        }

        /**
         * This function search for records in customer table where the customer code field contains value code.
         *
         * @param code
         *                - code to look for
         * @return - query string
         */
        public String getCustomerByCode( Object code )
        {
                boolean test = false;

                String order = " " + where + " UPPER(" + tblCustomerFields[39][0] + ") LIKE UPPER('%" + quoteLiteral( String.valueOf( code ) ) + "%') " + " ";
                String query = getAllCustomersStr( order );
                if ( test )
                {
                        System.out.println( "Query is .... \n" + query );
                }
                return query;
        }

        /**
         * This function returns SQL string to execute for creation of new empty Room.
         *
         * @return - insert query
         */
        protected String insertNewRoomStr( int rest, int descr, int type )
        {
                String sql = ins + tblRoom + "  VALUES  " + "((SELECT COALESCE(MAX ( " + tblRoomFields[0][0] + " ),0)+1 FROM " + tblRoom + " ), "
                                + rest + "," + descr + "," + type + ", ' ',' ',' ','');";

                return sql;
        }// insertNewRoomStr

        protected String getAllRoomsStr( String order )
        {
                String query = "SELECT * FROM " + tblRoom + order;
                return query;
        }

        /**
         * This function returns list of all rooms which contains at lueast one table. It could be used by POS application to
         * filter rooms which should be shown.
         *
         * @param order
         *                - not used
         * @return - qwery string
         */
        protected String getAllRoomsWithTablesStr( String order )
        {
                String sql =

                        "SELECT  RO." + tblRoomFields[0][0] + " , " +
                        " RO." + tblRoomFields[1][0] + " , " +
                        " RO." + tblRoomFields[2][0] + " , " +
                        " RO." + tblRoomFields[3][0] + " , " +
                        " RO." + tblRoomFields[4][0] + " , " +
                        " RO." + tblRoomFields[5][0] + " , " +
                        " RO." + tblRoomFields[6][0] + " , " +
                        " RO." + tblRoomFields[7][0] + "   " +

                                "FROM " + tblRoom + " RO " +
                                " WHERE COALESCE((SELECT FIRST 1 T." + tblTableFields[0][0] + " FROM " + tblTable + " T " +
                                where +
                                " RO." + tblRoomFields[0][0] + " = " +
                                " T." + tblTableFields[1][0] + " "
                                +
                                ")," + " 0) <> 0 ";

                return sql;
        }

        /**
         * This function return all rooms with allowed check value calculated for user permissions in table with allowed
         * stores for users.
         *
         * @param user
         *                - user id
         * @return - query string
         */
        protected String getAllRoomsAccesStr( int user )
        {
                String sql =
                                "SELECT  R." + tblRoomFields[0][0] + " , R." +
                                                tblRoomFields[1][0] + " , R." +
                                                tblRoomFields[4][0] + " , R." +
                                                tblRoomFields[5][0] + " , R." +
                                                tblRoomFields[6][0] + " , " +

                                                "COALESCE ((SELECT FIRST 1 C." + tblStoresAllowedFields[0][0] + "  FROM " + tblStoresAllowed +
                                                " C WHERE C." + tblStoresAllowedFields[1][0] + " = R."
                                                + tblRoomFields[0][0] + AND + " C." + tblStoresAllowedFields[0][0] + " = " + user +
                                                "), 0)" +

                                                " FROM " + tblRoom + " R";
                return sql;
        }

        /**
         * This function return all rooms with allowed check value calculated for user permissions in table with allowed
         * stores for users.
         *
         * @param user
         *                - user id
         * @return - query string
         */
        public String getAllRoomsAccesStr( int user, String tblStoresAllowed2, String[][] tblStoresAllowedFields2 )
        {
                String sql =
                                "SELECT  R." + tblRoomFields[0][0] + " , R." +
                                                tblRoomFields[1][0] + " , R." +
                                                tblRoomFields[4][0] + " , R." +
                                                tblRoomFields[5][0] + " , R." +
                                                tblRoomFields[6][0] + " , " +

                                                "COALESCE ((SELECT FIRST 1 C." + tblStoresAllowedFields2[0][0] + "  FROM " + tblStoresAllowed2 +
                                                " C WHERE C." + tblStoresAllowedFields2[1][0] + " = R."
                                                + tblRoomFields[0][0] + AND + " C." + tblStoresAllowedFields2[0][0] + " = " + user +
                                                "), 0)" +

                                                " FROM " + tblRoom + " R";
                return sql;
        }

        /**
         * Gets the rooms the user is allowed to access.
         * 
         * @param user
         *                - user id
         * @return - query
         */
        protected String getAllowedRoomsStr( int user )
        {
                String sql =
                                "SELECT * FROM " + tblRoom + " R " +
                                                "INNER JOIN " + tblStoresAllowed + " A " +
                                                " ON R." + tblRoomFields[0][0] + " = A."
                                                + tblStoresAllowedFields[1][0] +
                                                where + " A." + tblStoresAllowedFields[0][0] + " = " + user;

                return sql;
        }

        protected String getAllowedRoomsStr( int user, String tblStoresAllowed2, String[][] tblStoresAllowedFields2 )
        {
                String sql =
                                "SELECT * FROM " + tblRoom + " R " +
                                                "INNER JOIN " + tblStoresAllowed2 + " A " +
                                                " ON R." + tblRoomFields[0][0] + " = A."
                                                + tblStoresAllowedFields2[1][0] +
                                                where + " A." + tblStoresAllowedFields2[0][0] + " = " + user;

                return sql;
        }

        protected String updateRoomStr( Vector v )// v - vector with data to read
        {
                if ( !vectorIdTest( v ) )
                {
                        return null;
                }

                return genFullUpdateStr( tblRoom, tblRoomFields, v );
        }

        protected String deleteRoomStr( int id )
        {
                String sql = "DELETE FROM " + tblRoom + where + tblRoomFields[0][0] + "=" + id;
                return sql;
        }

     
        protected String insertNewRoomTypeStr()
        {
                String sql = ins + tblRoomType + "  VALUES  " + "((SELECT COALESCE(MAX ( " + tblRoomTypeFields[0][0] + " ),0)+1 FROM " + tblRoomType
                                + " ), 0);";
                return sql;
        }// insertNewRoomTypeStr

        public String getAllTablesStr( String order )
        {
                String query = "SELECT * FROM " + tblTable + order;
                return query;
        }

        public String getAllTables2()
        {
                String query =

                                "SELECT  T." + tblTableFields[0][0] + " ," + "T." +
                                                tblTableFields[1][0] + " ," + "T." +
                                                tblTableFields[2][0] + " ," + "T." +
                                                tblTableFields[4][0] + " ," + "T." +
                                                tblTableFields[5][0] + " ," + "T." +
                                                tblTableFields[6][0] + " ," + "T." +
                                                tblTableFields[7][0] + " ," + "T." +
                                                tblTableFields[8][0] + " ," + "T." +
                                                tblTableFields[9][0] + " ," +
                                                "R." + tblRoomFields[4][0] + " " +

                                                "FROM " + tblTable + " T " +

                                                " LEFT JOIN " + tblRoom + " R  ON " +

                                                " T." + tblTableFields[1][0] + " = R."
                                                + tblRoomFields[0][0] + " ";

                return query;
        }

        public String getAllTables2( Object in )
        {
                String query = getAllTables2() + where + "  R." + tblRoomFields[0][0] + " IN (" + in + ")";
                return query;
        }

        public String getAllTablesActive2( Object in )
        {
                // all active table with room filter
                boolean test = false;
                String query = getAllTables2() +
                                where + "  R." + tblRoomFields[0][0]
                                + " IN (" + in + ")" + AND + "  BIN_AND ( " + tblTableFields[4][0] + ", 16 ) = 0 " ;
                if ( test )
                                System.out.println( "Query is ... \n" + query );
                return query;
        }

        /**
         * This function returns SQL string to execute for creation of new empty Table attached to room with room number =
         * room.
         * 
         * @return - insert query
         */
        protected String insertNewTableStr( int room )
        {
                String sql = ins + tblTable + "  VALUES  " + "((SELECT COALESCE(MAX ( " + tblTableFields[0][0] + " ),0)+1 FROM " + tblTable + " ), "
                                + room + " ,'Number', 0 ,0 ,0 ,0 , 0, 0 , '');";
                return sql;
        }


        protected String insertNewTableStr( int room, String number, int stat, int seats, int posx, int posy, int sizex, int sizey ,
                String url )
        {
                String sql = ins + tblTable + "  VALUES  " + "((SELECT COALESCE(MAX ( " + tblTableFields[0][0] + " ),0)+1 FROM " + tblTable + " ), "
                                + room + " ,'" + quoteLiteral( fg.toUnicode( number ) ) + "', " + seats + " , " + stat + ", " + posx + ", " + posy + ", " + sizex + ", " + sizey +
                                ", '" + quoteLiteral( url ) + "');";
                return sql;
        }

        protected String deleteTableStr( int id )
        {
                String sql = "DELETE FROM " + tblTable + where + tblTableFields[0][0] + "=" + id;
                return sql;
        }

        protected String deleteTablesInRoomStr( int id )
        {
                String sql = "DELETE FROM " + tblTable + where + tblTableFields[1][0] + "=" + id;
                return sql;
        }

      
        protected String updateTableStr( Vector v ) // v - vector with data to read
        {
                boolean test = false;
                if ( !vectorIdTest( v ) )
                {
                        return null;
                }
                String update = genFullUpdateStr( tblTable, tblTableFields, v );
                if ( test )
                {
                        System.out.println( "String for update table is ..... \n" + update );
                }
                return update;
        }

        protected String getTableStr( int id )
        {
                String sql = "SELECT * FROM " +
                                tblTable + where +
                                tblTableFields[0][0] + " = " + id;
                return sql;
        }

}
