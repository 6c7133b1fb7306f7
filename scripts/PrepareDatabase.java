/*
 * Part of the start (scripts/start): gives an empty database the program's
 * schema and first data through its own SqlService.resetDB (the same as the
 * login name "reset"); the schema upgrade follows at the program's start.
 * Run from target/classes, so that ../../WorkStation.properties is read.
 */
import com.torvabex.gxgastro.services.SqlReports;
import com.torvabex.gxgastro.services.SqlService;

import java.util.Locale;

public class PrepareDatabase {

    public static void main(String[] args) {
        SqlReports sql = new SqlReports("NONE", new Locale("cs", "CZ"));
        SqlService.connect();
        // without a connection the program's own connection dialog follows at its start
        if (SqlService.getConnection() != null && sql.getConfiguration(6) == null) {
            System.out.println("The database is empty: creating the schema and the first data ...");
            sql.resetDB();
        }
        SqlService.close();
    }
}
