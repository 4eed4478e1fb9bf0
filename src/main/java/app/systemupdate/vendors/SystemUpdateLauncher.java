/*
 * Sends the system-update settings action as a new task only on SDK level 33, matching
 * isSupported; on any other level the call does nothing.
 */
package app.systemupdate.vendors;

import android.content.Context;
import android.content.Intent;

import app.systemupdate.UpdateLauncher;

public class SystemUpdateLauncher implements UpdateLauncher {
    @Override
    public void openUpdateSettings(Context context, int sdkInt) {
        if(sdkInt == 33){
            Intent intent = new Intent("android.settings.SYSTEM_UPDATE_SETTINGS");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public boolean isSupported(int sdkInt) {
        return sdkInt==33;
    }
}
