/*
 * Checks the subject it is given and, only for ZOM (any case), counts ZOM students through the
 * caller's connection and throws an SQLException once two or more exist.
 */
package added;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class Trigger {

	public static void nurZweiZombiologen(String fach) throws SQLException {
		System.out.println("Trigger gestartet: "+fach);
		// Case-insensitive match; a null fach throws NullPointerException here.
		if (!fach.toUpperCase().equals("ZOM")) return ;
		
		// the default connection belongs to the calling statement and is left open
		Connection con = DriverManager.getConnection("jdbc:default:connection");
		try (
				Statement stmt = con.createStatement();
				) {
			System.out.println("Connection genutzt");
			ResultSet rs = stmt.executeQuery("SELECT COUNT(*) FROM Studi WHERE UPPER(Studi.Fach) = 'ZOM'");
			rs.next();
			System.out.println("Anzahl ZOM: "+ rs.getInt(1));
			// With a count of 2 this throws, and with 1 it returns normally; the exception goes
			// back to the calling statement.
			if (rs.getInt(1)>=2) throw new SQLException("schon zu viele Zombiologen", "30000");
		}
	}
}
