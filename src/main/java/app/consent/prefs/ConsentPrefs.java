package app.consent.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Int values in the app's "AppData" preferences; a missing value reads as -1.
 */
public class ConsentPrefs {
    public static int getInt(Context context, String key) {
        return prefs(context).getInt(key, -1);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).commit();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("AppData", Context.MODE_PRIVATE);
    }
}
