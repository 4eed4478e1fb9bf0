/*
 * Opens the com.android.updater main activity as a new task on SDK levels 30, 31 and 33, which is
 * the same set isSupported reports; other levels do nothing.
 */
package app.systemupdate.vendors;

import android.content.Context;
import android.content.Intent;

import app.systemupdate.UpdateLauncher;

public class AndroidUpdaterLauncher implements UpdateLauncher {

    @Override
    public void openUpdateSettings(Context context, int sdkInt) {
        if (sdkInt == 30 || sdkInt == 31 || sdkInt == 33) {
            Intent intent = new Intent();
            // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a Context that is not an
            // Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setClassName("com.android.updater", "com.android.updater.MainActivity");
            context.startActivity(intent);
        }
    }

    @Override
    public boolean isSupported(int sdkInt) {
        return sdkInt == 30 || sdkInt == 31 || sdkInt == 33;
    }
}
