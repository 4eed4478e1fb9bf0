// Stand-in for the Firebase Installations Utils: only the singleton and the wall-clock reading
// that RetryPolicy calls.
package com.google.firebase.installations;

public class Utils {
    private static Utils instance;

    public static synchronized Utils getInstance() {
        if (instance == null) {
            instance = new Utils();
        }
        return instance;
    }

    public long currentTimeInMillis() {
        return System.currentTimeMillis();
    }
}
