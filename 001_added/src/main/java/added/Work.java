/*
 * Static greeting routines that print to stdout; hallo also returns the text's length.
 */
package added;

public class Work {
	public static int hallo(String txt) {
		System.out.println("Hallo "+txt);
		return txt.length();
	}

	public static void auchHallo(String txt) {
		System.out.println("Halodele "+txt);
	}
}
