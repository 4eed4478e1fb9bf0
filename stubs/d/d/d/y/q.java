// Stand-in for the Firebase Installations clock helper (obfuscated name of its Utils class):
// only the singleton and the wall-clock reading that RetryPolicy calls.
package d.d.d.y;

public class q {
    private static q instance;

    /** getInstance() */
    public static synchronized q c() {
        if (instance == null) {
            instance = new q();
        }
        return instance;
    }

    /** currentTimeInMillis() */
    public long a() {
        return System.currentTimeMillis();
    }
}
