/*
 * Serves a line-based TCP protocol through which a remote client lists tables, logs in, opens
 * orders, adds items, moves or splits items, prints workroom tickets and makes bills against the
 * database behind SqlService. The constructor first sets the static currency sign, then enters
 * startServer, which accepts one client at a time and does not return until a "/halt" line or a
 * socket error. Lines are buffered until one starts with "/get"; action then splits the buffer,
 * picks a handler by command name and sends back a reply, usually rows encoded by encodeVecOfVecs.
 * Most handlers first store the client's user id in the shared sql.userId before calling the
 * order, bill and print helpers.
 */
package com.torvabex.gxgastro.server;

import com.torvabex.gxgastro.gui.bill.BillFunctions;
import com.torvabex.gxgastro.gui.config.ConFunctions;
import com.torvabex.gxgastro.gui.config.Configurator;
import com.torvabex.gxgastro.gui.orders.Blocks;
import com.torvabex.gxgastro.gui.orders.GroupOrders;
import com.torvabex.gxgastro.gui.orders.OrderFunctions;
import com.torvabex.gxgastro.gui.orders.second.ItemSelector;
import com.torvabex.gxgastro.gui.overriden.ResultSetComboBoxModel;
import com.torvabex.gxgastro.gui.stores.moves.ItemMoveFunctions;
import com.torvabex.gxgastro.services.SqlService;
import com.torvabex.gxgastro.services.TreeVector;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

public class Listener {

    /**
     * Shared database service; every handler and every helper built here (OrderFunctions,
     * BillFunctions, Blocks and others) gets this same instance, so its userId, query text and
     * auto-commit state carry over from one request to the next.
     */
    public SqlService sql;

    public ServerSocket server = null;
    public static final int PORT = 3100;
    /**
     * Source of the fallback currency sign and of the texts handed to bill and ticket printing.
     */
    ResourceBundle res = ResourceBundle.getBundle("com/torvabex/gxgastro/AppTexts");

    /**
     * startServer exits the process with status 3 when a read fails while i already equals this
     * value.
     */
    public int COUNT = 20; //if is 20 failures to read from client the server will be exited
    /**
     * Count of failed reads over the whole life of the server; it is never reset, so failures on
     * different clients add up.
     */
    public int i = 0;
    public OrderFunctions of = null;
    public final static ComVariables cv = new ComVariables();

    /**
     * Blocks for the lifetime of the server, since startServer only returns after "/halt" or an
     * I/O error; the currency sign therefore has to be set before it.
     */
    public Listener(SqlService sql) {

        this.sql = sql;
        new OrderFunctions(sql);
        setupDefaultCurrency();
        startServer();
    }

    /**
     * Loads settings from a path relative to the working directory; returns null when the file is
     * missing or cannot be parsed, and setupDefaultCurrency treats that like an absent key.
     */
    public Properties readp() {

        String fname = "../../Main.properties";
        Properties p = new Properties();
        FileInputStream f = null;
        try {

            f = new FileInputStream(fname);

            p.load(f);
            f.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (f != null) {
                try {
                    f.close();
                } catch (IOException e) {
                }
            }
        }

        return p;
    }

    /**
     * Picks SqlService.currencySign from the currency table. Rows are mapped id to name; with no
     * properties or no HOME_CURRENCY key the currency with id 1 is used, otherwise the id stored
     * under that key. Any failed lookup, such as a non-numeric key or an id with no row (names.get
     * gives null and toString throws), falls back to the bundle text "currencySign". Example: key
     * "3" with rows {1=EUR, 3=USD} gives USD.
     */
    private void setupDefaultCurrency() {
        boolean test = true;
        ResultSet rs = sql.exeQuery(sql.getAllCurrenciesStr());
        Properties p = readp();
        Map names = new HashMap();
        try {
            while (rs.next()) {
                names.put(new Integer(rs.getInt(1)), rs.getString(2));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With p null the key counts as missing, so an unreadable file behaves like one without
        // the key.
        Object key = (p == null) ? null : p.get(Configurator.HOME_CURRENCY);
        if (key == null) {
            Object name = names.get(new Integer(1));
            SqlService.currencySign = (name == null) ? res.getString("currencySign") : name.toString();
        } else {
            try {
                SqlService.currencySign = names.get(new Integer(key.toString())).toString();
            } catch (Exception e) {
                SqlService.currencySign = res.getString("currencySign");
                e.printStackTrace();
            }

        }

        if (test) {
            System.out.println("Default currency is :" + SqlService.currencySign);
        }

    }

    /**
     * Each client is served to the end before the next accept, so an idle client that never sends
     * "/quit" holds up all others.
     */
    public void startServer() {
        boolean test = false;

        try {
            server = new ServerSocket();
            SocketAddress addr = new InetSocketAddress(InetAddress.getByName("0.0.0.0"), PORT);
            server.bind(addr);
            if (test) {
                System.out.println("Server is binded ....3100");
            }
            boolean cycle = true;
            while (cycle) {

                Socket client = server.accept();
                PrintStream output = new PrintStream(client.getOutputStream());
                BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream()));

                // Collects the lines of the current request; readLine strips line ends, so lines
                // are joined without separators. Example: "alice#@#pw#@#logIn###" followed by
                // "/get" becomes "alice#@#pw#@#logIn###/get".
                StringWriter sw = new StringWriter();

                while (true) {
                    String message = "";
                    try {

                        message = in.readLine();
                    } catch (Exception e) {
                        System.out.println("message is  " + message);

                        // i starts at 0 and rises once per failed read, so the first twenty
                        // failures only print traces and end this client, and the twenty-first
                        // ends the JVM with status 3.
                        if (i == COUNT) {
                            System.exit(3);
                        }
                        i++;
                        e.printStackTrace();
                        break;

                    }

                    // null means the client closed its side; the connection is then closed below.
                    if (message == null) {
                        break;
                    }

                    if (test) {
                        System.out.println(message);
                    }
                    // Every line, the "/get", "/halt" or "/quit" line included, is appended before
                    // the checks below.
                    sw.write(message);

                    // A "/get" line ends a request: the whole buffer goes to action and a fresh
                    // buffer starts for the next request on the same connection.
                    if (message.startsWith("/get")) {
                        String reply;
                        try {
                            reply = action(sw.toString());
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                            reply = "error ... not valit datagram ...";
                        }
                        output.println(reply);
                        sw = new StringWriter();
                    }

                    // Ends this client and the accept loop, so the server socket is closed in the
                    // finally block and the constructor returns.
                    if (message.startsWith("/halt")) {
                        cycle = false;
                        break;
                    }
                    // Ends only this connection; the outer loop then accepts the next client.
                    if (message.startsWith("/quit")) {
                        break;
                    }

                }
                try {
                    if (test) {
                        System.out.println(".................................." + sw.toString());
                    }

                    // Text still in the buffer without a closing "/get" line is dropped here.
                    output.close();
                    client.close();
                    if (sw != null) {
                        sw.close();
                    }

                } catch (IOException e) {
                    e.printStackTrace();

                }

            }
        } catch (IOException e) {
            e.printStackTrace();

        } finally {
            if (server != null) {
                try {
                    server.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Parses "head###body": the head has three "#@#" fields (name and password for logIn,
     * otherwise the user id in the second field, and the command name in the third); the body
     * holds "#@#"-separated arguments. Command names are tested with indexOf, not equality, and
     * every test runs, so a later match would overwrite an earlier reply. When no name matches,
     * the request text itself goes back.
     */
    public String action(String request) {
        boolean test = false;
        if (test) {
            System.out.println("Action is started.....\n" + request);
        }
        // String.split drops trailing empty strings, so "x#@#1#@#getPayTypes###" alone yields one
        // part and is rejected; the "/get" text joined after "###" is what makes the body part
        // exist.
        String data[] = request.split("###");
        if (data.length != 2) {
            return "error ... not valit datagram on first level ...";
        }
        String head[] = data[0].split("#@#");
        if (head.length != 3) {
            return "error ... not valit datagram on second level ...";
        }
        // A body with fewer fields than a handler reads throws ArrayIndexOutOfBoundsException,
        // which startServer turns into its error reply.
        String data2[] = data[1].split("#@#");

        if (head[2].indexOf("tableMap") >= 0) {
            if (test) {
                System.out.println("Table map is selected....");
            }
            request = getAllTables();
        }
        if (head[2].indexOf("logIn") >= 0) {
            if (test) {
                System.out.println("Login is selected....");
            }
            request = getLogin(head[0], head[1]);
        }

        if (head[2].indexOf("tableUserMap") >= 0) {
            if (test) {
                System.out.println("Table user map  is selected....");
            }
            request = tableUserMap(head[1]);
        }

        if (head[2].indexOf("getButtons") >= 0) {
            if (test) {
                System.out.println("Buttons getting is selected....");
            }
            request = getButtons(head[1]);
        }

        if (head[2].indexOf("getOrder") >= 0) {
            if (test) {
                System.out.println("Open orders on the table or insert new order.......");
            }
            request = getOrders(head[1], data2[0]);
        }
        if (head[2].indexOf("getOrdItems") >= 0) {
            if (test) {
                System.out.println("Get items of order.......");
            }
            request = getOrderItems(data2[0]);
        }

        if (head[2].indexOf("addOrderItem") >= 0) {
            if (test) {
                System.out.println("Add item to order.......");
            }
            // The unsplit body is passed because addOrderItem splits it itself and reads at least
            // seven fields.
            request = addOrderItem(head[1], data[1]);
        }

        if (head[2].indexOf("calcDiscounts") >= 0) {
            if (test) {
                System.out.println("Starting of calculating discount on order......");
            }
            // Body order is order id, table, customer; calcDiscount passes them to calcAllDiscount
            // in reverse order.
            request = calcDiscount(data2[0], data2[1], data2[2]);
        }
        if (head[2].indexOf("makeBill") >= 0) {
            if (test) {
                System.out.println("Start billing and issuing of order.......");
            }
            request = makeBill(head[1], data2[0], data2[1], data2[2]);
        }
        if (head[2].indexOf("getPayTypes") >= 0) {
            if (test) {
                System.out.println("Get list fo pay types ...........");
            }
            request = getPayTypes();
        }

        if (head[2].indexOf("addNextOrder") >= 0) {
            if (test) {
                System.out.println("Add next order to table.......");
            }
            request = addOrder(head[1], data2[0]);
        }
        if (head[2].indexOf("printBons") >= 0) {
            if (test) {
                System.out.println("Will print bons on given order......." + data2.length);
            }
            // Body fields: order id, table id, workroom id, workroom name and printer command.
            request = printBons(head[1], data2[0], data2[1], data2[2], data2[3], data2[4]);
        }
        if (head[2].indexOf("toAnotherTable") >= 0) {
            if (test) {
                System.out.println("Transfer order to another Table......." + data2.length);
            }
            request = toAnotherTable(head[1], data2[0], data2[1]);
        }
        if (head[2].indexOf("uniteOrders") >= 0) {
            if (test) {
                System.out.println("Unite orders in table is selected......." + data2.length);
            }
            request = unite(head[1], data2[0]);
        }
        if (head[2].indexOf("ordItemToAnotherOrder") >= 0) {
            if (test) {
                System.out.println("Transfer item to another order is selected......." + data2.length);
            }
            request = itemToAnotherOrder(head[1], data2[0], data2[1]);
        }
        if (head[2].indexOf("ordItemSplitToAnotherOrder") >= 0) {
            if (test) {
                System.out.println("Transfer item to another order is selected......." + data2.length);
            }
            // Body fields: item id, target order id and the amount to split off.
            request = splitToAnotherOrder(head[1], data2[0], data2[1], data2[2]);
        }

        return request;
    }

    public String getAllTables() {
        boolean test = false;
        // One row per active table, in the order the query returns them.
        Vector tables = sql.resultSetToVectorVectors(sql.getAllTablesActiveOrdered(), true);
        if (test) {
            System.out.println("... tables are ...");
            sql.fg.listVector(tables);
        }
        return encodeVecOfVecs(tables);
    }

    public String getLogin(String name, String pass) {

        // name and pass come from head[0] and head[1]; an unknown user gives an empty result,
        // which encodes to a lone newline.
        ResultSet rs = sql.getUser(sql.fg.toUnicode(name), sql.fg.toUnicode(pass));
        Vector user = sql.resultSetToVectorVectors(rs, true);
        return encodeVecOfVecs(user);
    }

    /**
     * Wire format of every list reply: cells of a row joined by "#@#", rows separated by "###"
     * plus a newline, and a newline after the last row. Example with rows [a, b] and [c, d], where
     * the letters stand for the converted cell texts: "a#@#b###\nc#@#d\n". An empty vector gives
     * "\n", a null cell is written as "null", and println adds one more line end when sending.
     */
    public String encodeVecOfVecs(Vector v) {
        StringWriter w = new StringWriter();
        for (int i = 0; i < v.size(); i++) {
            Vector row = (Vector) v.get(i);
            for (int j = 0; j < row.size(); j++) {
                w.write(sql.fg.toUnicode(row.get(j) + ""));
                if (j < (row.size() - 1)) {
                    w.write("#@#");
                }
            }
            if (i < (v.size() - 1)) {
                w.write("###");
                w.write("\n");
            }

        }
        w.write("\n");
        return w.toString();
    }

    /**
     * Lists the active tables in the rooms for this user. When ConFunctions.isBit(1, 4) holds,
     * rooms come from getAllowedRooms for sql.userId, otherwise from all rooms with tables; getIds
     * gathers column 0 of those rows into the id list passed to getAllTablesActive2.
     */
    public String tableUserMap(Object userId) {
        boolean test = true;
        ResultSetComboBoxModel cbm = null;
        ConFunctions c = new ConFunctions(sql);
        // Ids arrive as text; parsing through BigDecimal accepts "7" or "7.0", and intValue drops
        // any fraction.
        sql.userId = new BigDecimal(userId + "").intValue();
        if (c.isBit(1, 4)) {
            cbm = new ResultSetComboBoxModel(sql.getAllowedRooms(sql.userId, 1), 4);
        } else {
            cbm = new ResultSetComboBoxModel(sql.getAllRoomsWithTables(), 4);
        }
        if (test) {
            // test is true here, so the room data is printed to standard output on every call.
            System.out.println("..." + cbm.data);
        }
        String ids = sql.fg.getIds(cbm.data, 0);

        String query = sql.getAllTablesActive2(ids);
        ResultSet rs = sql.exeQuery(query);
        Vector v = sql.resultSetToVectorVectors(rs, true);
        return encodeVecOfVecs(v);
    }

    public String getButtons(Object userId) {

        boolean test = false;
        // sql.userId is set before ItemSelector is built from the same SqlService; its buttons
        // vector is what the client receives.
        sql.userId = new BigDecimal(userId + "").intValue();
        ItemSelector is = new ItemSelector(sql);
        if (test) {
            System.out.println("");
        }
        if (test) {
            System.out.println("Query for getting buttons \n" + sql.query);
        }
        // Clears the query text left on the shared service.
        sql.query = null;

        return encodeVecOfVecs(is.buttons);
    }

    /**
     * Returns the table's currently open order, creating one when none exists, so the client gets
     * one order row; an unknown table id gets a plain text message instead.
     */
    public String getOrders(Object userId, Object tableId) {

        boolean test = false;
        sql.userId = new BigDecimal(userId + "").intValue();
        int tblId = new BigDecimal(tableId + "").intValue();
        ResultSet rs = sql.getTable(tblId);
        Vector tables = sql.resultSetToVectorVectors(rs, true);
        if (tables.size() == 0) {
            return "Table with this id is not exist....\n";
        }
        rs = sql.getActuallyOpendedOrder(tblId);
        Vector order = sql.resultSetToVectorVectors(rs, true);
        if (test) {
            System.out.println("Order is ..... " + order.size() + " / " + order);
        }
        boolean orderIsNull = (order == null);
        if (order.size() == 0) {
            if (test) {
                System.out.println(".... new order generated ");
            }

            // The template from getNewOrder gets the table id at index 3, is inserted, and the
            // generated id goes into index 0 so the reply carries the real order id; addOrder
            // repeats these steps.
            OrderFunctions of = new OrderFunctions(sql);
            Vector newOrderData = of.getNewOrder();
            newOrderData.set(3, new Integer(tblId));
            int orderId = sql.insertNewOrder(newOrderData);
            newOrderData.set(0, new Integer(orderId));
            order = new Vector();
            order.add(newOrderData);
            if (test) {
                System.out.println("..... " + order);
            }

        }

        return encodeVecOfVecs(order);
    }

    public String getOrderItems(Object orderId) {
        boolean test = false;
        if (test) {
            System.out.println("Order is ..... " + orderId);
        }
        int id = new BigDecimal(orderId + "").intValue();

        // One row per item of the order, encoded by encodeVecOfVecs.
        ResultSet items = sql.getOrderItems(id);
        if (test) {
            System.out.println("Query for geting order items \n" + sql.query);
        }
        sql.query = null;
        Vector v = sql.resultSetToVectorVectors(items, true);

        return encodeVecOfVecs(v);
    }

    public String addOrderItem(Object userId, String data) {
        boolean test = false;
        String d[] = data.split("#@#");

        sql.userId = new BigDecimal(userId + "").intValue();

        OrderFunctions of = new OrderFunctions(sql);
        if (test) {
            Vector vd = sql.fg.toVec(d);
            System.out.println("............. list of addorder data ...." + d.length + " /" + vd);
        }
        // The client's price is replaced by the one derived from the table type before inserting,
        // with d[6] table id, d[4] price, d[1] menu id and d[2] item id.
        d[4] = updatePrice(d[6], d[4], d[1], d[2]);
        Vector v = of.inserOrderItem(d);
        if (test) {
            System.out.println("Adding intem is ... " + v);
        }

        // The row returned by inserOrderItem is wrapped as a one-row list for the reply.
        Vector ret = new Vector();
        ret.add(v);
        return encodeVecOfVecs(ret);

    }

    public String calcDiscount(Object orderId, Object table, Object custom) {
        boolean test = false;
        if (test) {
            System.out.println("Caclucating of discount is started ....");
        }
        OrderFunctions of = new OrderFunctions(sql);

        of.calcAllDiscount(custom, table, orderId);

        // The reply is fixed text, whatever calcAllDiscount does.
        return " ... bill is discounted\n";
    }

    /**
     * Turns an order into a bill. The order sum and order row are read, an issue is generated with
     * auto-commit off, and condition must show that the issue sums cancel the order sums;
     * otherwise the work is rolled back and an error returned. Only after the commit are the sale
     * moves recorded with the pay type, the bill printed and, when AUTOMATIC_ISSUING is set, the
     * issue voucher generated.
     */
    public String makeBill(Object userId, Object orderId, Object payType, String command) {
        boolean test = false;
        if (test) {
            System.out.println("Bill making started ....");
        }
        sql.userId = new BigDecimal(userId + "").intValue();
        BillFunctions bf = new BillFunctions(sql);
        bf.res = res;
        OrderFunctions of = new OrderFunctions(sql);
        Vector order = sql.getSumForOrder(orderId);
        if (test) {
            System.out.println("... order sum is  " + order);
        }
        new ItemMoveFunctions(sql);
        Configurator c = new Configurator();
        if (test) {
            System.out.println("Bill making ended... ....");
        }

        int ordId = new BigDecimal(orderId + "").intValue();
        Vector data = sql.resultSetToVector(sql.getConcreteOrder(ordId), true);
        if (test) {
            System.out.println("Order is ....." + data);
        }
        // A null sum means no such order; nothing has been written at this point.
        if (order == null) {
            System.out.println("Order is null....");
            return "" + "You enered non existing order ....";
        }

        // Opens the transaction around genNewIssue2; it is committed or rolled back right after
        // the sums check.
        sql.setAutoCommit(false);

        Vector issue = of.genNewIssue2(data, order);
        // With a null issue nothing is printed, and only auto-commit is switched back on below.
        if (issue != null) {
            Vector issueSums = of.issueSums;
            if (test) {
                System.out.println("Issue sum is" + issueSums);
            }
            if (!condition(order, issueSums)) {
                if (!(sql.isAutoCommit())) {
                    sql.rollBack();
                }
                sql.setAutoCommit(true);
                return "Error with ... creating bill..";
            } else if (!(sql.isAutoCommit())) {
                sql.commit();
            }
            sql.setAutoCommit(true);

            if (test) {
                System.out.println("Sums are ok ...");
            }
            // payType must be a plain integer string; Integer parsing rejects "2.0".
            Integer iPayType = new Integer(payType + "");
            // Element 0 of the issue is used as the voucher id, here and for automatic issuing.
            ResultSet rs = sql.getRowsOfVoucher((Integer) issue.get(0)); // original set of vouchers
            bf.newMoveSaleAction(issue, rs, iPayType);
            // Command strings of two characters or fewer keep the default printer command.
            if (command.length() > 2) {
                bf.prtComm = command;
            }

            bf.printBill(data, null, true, null);
            if (test) {
                System.out.println("Bill is printed ....");
            }
            if (c.getBoolPar(c.AUTOMATIC_ISSUING)) {
                TreeVector tv = new TreeVector(sql);
                tv.genIssueVoucher4(issue.get(0));
                if (test) {
                    System.out.println("Bill is issued .....");
                }

            }

        }
        sql.setAutoCommit(true);
        return "Bill is generated .......  END\n";
    }

    /**
     * True only when both pairs cancel: order sum plus issue sum is zero, and order discount plus
     * issue discount is zero. Example: order [120.50, 10.00] with issue [x, -120.50, -10.00]
     * passes, with issue [x, -120.00, -10.00] fails. Comparing doubleValue results makes scales
     * such as 0.00 and 0 equal.
     */
    public boolean condition(Vector orSum, Vector issue) {
        BigDecimal os = new BigDecimal(orSum.get(0).toString());
        BigDecimal osDis = new BigDecimal(orSum.get(1).toString());
        BigDecimal iss = new BigDecimal(issue.get(1).toString());
        BigDecimal issDis = new BigDecimal(issue.get(2).toString());
        if (((os.add(iss).doubleValue() == 0) && (osDis.add(issDis)).doubleValue() == 0)) {
            return true;
        }
        return false;
    }

    public String getPayTypes() {
        ResultSet rs = sql.getAllPayTypes();
        Vector payTypes = sql.resultSetToVectorVectors(rs, true);
        return encodeVecOfVecs(payTypes);
    }

    public String addOrder(Object userId, Object tableId) {

        sql.userId = new BigDecimal(userId + "").intValue();
        int tblId = new BigDecimal(tableId + "").intValue();
        OrderFunctions of = new OrderFunctions(sql);
        // Always inserts a new order for the table, even when one is already open, unlike
        // getOrders.
        Vector newOrderData = of.getNewOrder();
        newOrderData.set(3, new Integer(tblId));
        int orderId = sql.insertNewOrder(newOrderData);
        newOrderData.set(0, new Integer(orderId));
        Vector order = new Vector();
        order.add(newOrderData);
        return encodeVecOfVecs(order);

    }

    /**
     * Prints tickets for one workroom: items of the order that belong to it and are not yet
     * printed get their printed flag set and stored, then go to Blocks for printing. Since the
     * flag is written first, a second call for the same workroom finds no rows and prints "No
     * items to print".
     */
    public String printBons(Object userId, Object orderId, Object tblIdObj, Object workRoomId, Object workRoomName,
            String command) {
        boolean test = false;
        if (test) {
            System.out.println("Block printing is started ....");
        }
        sql.userId = new BigDecimal(userId + "").intValue();
        int id = new BigDecimal(orderId + "").intValue();

        int wid = new BigDecimal(workRoomId + "").intValue();
        int tblId = new BigDecimal(tblIdObj + "").intValue();
        String target = workRoomName + "";

        ResultSet items = sql.getOrderItems(id);
        // items must be scrollable, since genWorkroomVec rewinds it with beforeFirst.
        Vector list = genWorkroomVec(items, wid);
        sql.closeRes(items);
        if (test) {
            System.out.println("Query for geting order items \n" + sql.query);
            sql.fg.listVector(list);
        }
        if (test) {
            System.out.println("Printing bons is started .....\n");
        }

        updateBlockStatus(list);
        if (list.size() > 0) {
            Configurator c = new Configurator();
            // Blocks.noDiac is taken from the WORK1_NO_DIA setting on each call.
            boolean noDiac = c.getBoolPar(c.WORK1_NO_DIA);
            Blocks blocks = new Blocks(sql, list, target, wid, tblId, res, c);
            blocks.noDiac = noDiac;
            if (command.length() > 2) {
                if (test) {
                    System.out.println(" ... orig command for printing is ... " + blocks.prtComm);
                }
                blocks.prtComm = command;
                if (test) {
                    System.out.println(" ... new command for printing is ... " + blocks.prtComm);
                }
            }

            blocks.print();
        } else {
            System.out.println("No items to print");
        }

        return "Bons are printed ......2\n";
    }

    /**
     * generate workroom list
     * @param rs of all order items
     * @param workRoom integer index of workroom
     * @return vector of items bit==workroom
     */
    public Vector genWorkroomVec(ResultSet rs, int workRoom) {
        // Rewinds so rows already read are included; an SQLException is only printed and reading
        // continues from the current position. The loop below ends when resultSetToVector returns
        // null.
        try {
            rs.beforeFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        Vector row = sql.resultSetToVector(rs);
        Vector list = new Vector();
        while (row != null) {
            // Column 13 holds workroom bits starting at bit 6, so workroom 2 tests bit 8; bit 1 of
            // column 8 marks an item whose ticket was printed.
            boolean toVector = sql.fg.getBit(row.get(13), 6 + workRoom);
            boolean printed = sql.fg.getBit(row.get(8), 1);
            if (toVector & (!printed)) {
                list.add(row);
            }

            row = sql.resultSetToVector(rs);
        }
        return list;
    }

    public void updateBlockStatus(Vector list) {
        for (int idx = 0; idx < list.size(); idx++) {
            Vector row = (Vector) list.get(idx);
            // The row in the list is changed in place, so Blocks also sees the printed flag, while
            // a copy of it is what gets written.
            row.set(8, sql.fg.setBit(row.get(8), 1, true));
            sql.updateOrderItem(new Vector(row));
        }

    }

    public String toAnotherTable(Object userId, Object orderId, Object table) {
        boolean test = false;
        sql.userId = new BigDecimal(userId + "").intValue();
        // Moves the order to another table with one update built by updateOrderTable; the reply
        // does not report whether a row changed.
        Integer ordId = Integer.valueOf(new BigDecimal(orderId + "").intValue());
        Integer tblId = Integer.valueOf(new BigDecimal(table + "").intValue());
        String update = sql.updateOrderTable(ordId, tblId);
        if (test) {
            System.out.println("Update is ...." + update);
        }
        sql.exeUpdate(update);

        return "Yu have selected transfer to another table ....\n";
    }

    public String unite(Object userId, Object table) {
        boolean test = false;

        int tblId = new BigDecimal(table + "").intValue();
        sql.userId = new BigDecimal(userId + "").intValue();
        // The only action is building GroupOrders for the table once the user id is set; the reply
        // does not depend on its outcome.
        GroupOrders go = new GroupOrders(sql, tblId);
        return "Yu have selected unite orders on table " + table + "....\n";
    }

    public String itemToAnotherOrder(Object userId, Object itemId, Object newOrderId) {
        boolean test = false;

        sql.userId = new BigDecimal(userId + "").intValue();
        Integer itmId = Integer.valueOf(new BigDecimal(itemId + "").intValue());
        Integer ordId = Integer.valueOf(new BigDecimal(newOrderId + "").intValue());
        // Moves the whole item to another order by rewriting its head reference with
        // changeHeadOnItem.
        String update = sql.changeHeadOnItem(itmId, ordId);
        if (test) {
            System.out.println("Update is ..." + update);
        }
        sql.exeUpdate(update);
        return ".. transfer item ... " + itemId + "  to order ...  " + newOrderId + "  ... \n";
    }

    /**
     * Splits a quantity off an item into another order. The original item's quantity is changed by
     * the negated amount, then a copy of its row with id 0 at index 0, the target order at index 1
     * and the amount as quantity at index 5 is inserted. Example: amount 2 sends an increment of
     * -2 to the old row and inserts a new row of quantity 2.
     */
    public String splitToAnotherOrder(Object userId, Object itemId, Object newOrderId, Object amount) {
        boolean test = false;

        sql.userId = new BigDecimal(userId + "").intValue();

        Integer itmId = Integer.valueOf(new BigDecimal(itemId + "").intValue());
        Integer ordId = Integer.valueOf(new BigDecimal(newOrderId + "").intValue());
        BigDecimal qty = new BigDecimal(amount + "");

        Vector itemData = sql.getConcreteOrderItem2(itmId);
        if (test) {
            System.out.println("... selected item is ..   " + itemData);
        }

        BigDecimal neg = qty.negate();
        String update = sql.incOrderItemQuantity(itmId, neg);
        sql.exeUpdate(update);

        if (test) {
            System.out.println(".. update is ... " + update);
        }
        itemData.set(5, qty);
        itemData.set(0, new BigDecimal(0));
        itemData.set(1, ordId);

        if (test) {
            System.out.println("... updated item is ..   " + itemData);
        }
        int id = sql.insertNewItemOfOrder(itemData);

        return ".. you have selected split to another order ...  " + id + "\n";
    }

    /**
     * update price for item according table type
     * @param tableId
     * @param price
     * @param menuId
     * @param itemId
     * @return price of item according table id
     */
    public String updatePrice(Object tableId, Object price, Object menuId, Object itemId) {
        boolean test = false;

        // Unlike the other ids, the table id goes through Integer parsing, so it must be a plain
        // integer string.
        int id = new Integer(tableId + "");
        int type = sql.getTableType(id);
        Integer mnuId = Integer.valueOf(new BigDecimal(menuId + "").intValue());
        Integer itmId = Integer.valueOf(new BigDecimal(itemId + "").intValue());
        // The menu price query is the default; table types other than 1, 2 and 3 keep it.
        String query = sql.getPriceOfItemMenu(mnuId);

        // table type selects employee, special or zero price instead of the menu price
        switch (type) {
            case 1:
                query = sql.getEmployeePriceStr(itmId);
                break;
            case 2:
                query = sql.getSpecialPriceStr(itmId);
                break;
            case 3:
                query = sql.getZeroPriceStr(itmId);
                break;
        }
        // Uses the first column of the first result row.
        BigDecimal p = getPrice(query);

        return p.toString();
    }

    public BigDecimal getPrice(String query) {
        ResultSet rs = sql.exeQuery(query);
        Vector price = sql.resultSetToVector(rs, true);
        // No result row yields a price of 0.
        if (price == null) {
            return new BigDecimal(0);
        }
        BigDecimal p = new BigDecimal(price.get(0) + "");
        return p;

    }

}
