/*
 * Starts the Oppo OTA entry activity as a new task only on SDK level 23. isSupported reports
 * exactly that level, and any other level makes openUpdateSettings a no-op.
 */
package app.systemupdate.vendors;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import app.systemupdate.UpdateLauncher;

public class OppoUpdateLauncher implements UpdateLauncher {
    @Override
    public void openUpdateSettings(Context context, int sdkInt) {
        if(sdkInt == 23){
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(ComponentName.unflattenFromString("com.oppo.ota/.activity.EntryActivity"));
            context.startActivity(intent);
        }
    }

    @Override
    public boolean isSupported(int sdkInt) {
        return sdkInt==23;
    }
}
