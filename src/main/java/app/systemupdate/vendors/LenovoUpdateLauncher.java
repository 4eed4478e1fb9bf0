/*
 * Launches the Lenovo OTA activity named by a flattened component string on SDK levels 27 and 30.
 * isSupported mirrors the same check, and other levels are a no-op.
 */
package app.systemupdate.vendors;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import app.systemupdate.UpdateLauncher;

public class LenovoUpdateLauncher implements UpdateLauncher {
    @Override
    public void openUpdateSettings(Context context, int sdkInt) {
        if(sdkInt == 27 || sdkInt == 30){
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // unflattenFromString splits the string at the slash into the package name and the
            // full class name.
            intent.setComponent(ComponentName.unflattenFromString("com.lenovo.ota/com.lenovo.row.ota.core.d.ui.MainActivity"));
            context.startActivity(intent);
        }
    }

    @Override
    public boolean isSupported(int sdkInt) {
        return sdkInt==27 || sdkInt == 30;
    }
}
