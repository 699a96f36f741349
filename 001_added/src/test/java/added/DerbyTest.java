/*
 * Tests SQL functions, a procedure and an insert rule from a script, against one in-memory Derby
 * database that every test shares. The script runs once before any test. Each test sends
 * System.out into its own buffer, so text printed inside the database can be checked.
 */
package added;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.sql.*;

import org.apache.derby.tools.ij;
import org.junit.jupiter.api.*;

class DerbyTest {
	static Connection con;
	ByteArrayOutputStream out = new ByteArrayOutputStream();

	@BeforeAll
	static void studiDB() throws Exception {
		// create=true makes Derby build the database on first connect; it exists only in this JVM.
		con = DriverManager.getConnection("jdbc:derby:memory:studiDB;create=true");
		// runScript returns the number of failed statements, so zero means the whole script
		// applied.
		assertEquals(0, ij.runScript(con, DerbyTest.class.getResourceAsStream("/studi.sql"), "UTF-8", System.out, "UTF-8"));
	}

	@BeforeEach
	void captureOut() {
		System.setOut(new PrintStream(out, true));
	}

	/**
	 * Binds every parameter as a string and returns the result set already on its first row, or
	 * null when the statement yields none.
	 */
	static ResultSet run(String sql, String... values) throws SQLException {
		PreparedStatement ps = con.prepareStatement(sql);
		for (int i = 0; i < values.length; i++)
			ps.setString(i + 1, values[i]);
		ps.execute();
		ResultSet rs = ps.getResultSet();
		if (rs != null) rs.next();
		return rs;
	}

	@Test
	void hallo() throws SQLException {
		assertEquals(5, run("VALUES hallo(?)", "Zombi").getInt(1));
		assertTrue(out.toString().contains("Hallo Zombi"));
	}

	@Test
	void auchHallo() throws SQLException {
		run("CALL auchHallo(?)", "Welt");
		assertTrue(out.toString().contains("Halodele Welt"));
	}

	@Test
	void nurZweiZombiologen() throws SQLException {
		String insert = "INSERT INTO Studi VALUES (?, ?)";
		run(insert, "Anna", "ZOM");
		run(insert, "Ben", "ZOM");
		out.reset();
		run(insert, "Carl", "INF");
		assertFalse(out.toString().contains("Anzahl"));
		// SQLException iterates over its chain, so the state is searched in nested exceptions too.
		SQLException e = assertThrows(SQLException.class, () -> run(insert, "Dora", "ZOM"));
		String states = "";
		for (Throwable t : e)
			if (t instanceof SQLException) states += ((SQLException) t).getSQLState() + " ";
		assertTrue(states.contains("30000"), states);
		assertEquals(2, run("SELECT COUNT(*) FROM Studi WHERE Fach = ?", "ZOM").getInt(1));
	}
}
