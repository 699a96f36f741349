/*
 * Enforces, over the database's default connection, a cap on ZOM students: for subject ZOM in any
 * case, it counts matching Studi rows and throws SQLState 30000 at two or more.
 */
package added;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class Trigger {
    public static void nurZweiZombiologen(String fach)throws SQLException{
        System.out.println("Trigger gestartet: " + fach);
        // Other subjects return without querying; a null subject throws NullPointerException.
        if (!fach.toUpperCase().equals("ZOM"))
            return;
        // die Default-Connection gehört der Datenbank und bleibt offen
        Connection con = DriverManager.getConnection("jdbc:default:connection");
        try (Statement stmt = con.createStatement()) {
            System.out.println("Connection genutzt");
            ResultSet rs = stmt.executeQuery("SELECT COUNT(*) FROM Studi WHERE UPPER(Studi.Fach) = 'ZOM'");
            rs.next();
            System.out.println("Anzahl ZOM: " + rs.getInt(1));
            // Example: a count of 2 throws, 1 passes.
            if (rs.getInt(1) >= 2)
            {
                throw new SQLException("schon zu viele Zombiologen", "30000");
            }
        }

    }
}
