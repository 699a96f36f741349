/*
 * Print greetings; hallo also returns the text length, e.g. 5 for "Zombi".
 */
package added;

public class Work {
    public static int hallo(String txt){
        System.out.println("Hallo " + txt);
        return txt.length();
    }

    public static void auchHallo(String txt){
        System.out.println("Halodele " + txt);
    }
}
