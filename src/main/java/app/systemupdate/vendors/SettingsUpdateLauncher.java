/*
 * Sends the SYSTEM_UPDATE_SETTINGS action, set through setAction rather than the constructor, as a
 * new task on SDK level 23 only; other levels do nothing.
 */
package app.systemupdate.vendors;

import android.content.Context;
import android.content.Intent;

import app.systemupdate.UpdateLauncher;

public class SettingsUpdateLauncher implements UpdateLauncher {
    @Override
    public void openUpdateSettings(Context context, int sdkInt) {
        if(sdkInt == 23){
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction("android.settings.SYSTEM_UPDATE_SETTINGS");
            context.startActivity(intent);
        }
    }

    @Override
    public boolean isSupported(int sdkInt) {
        return sdkInt==23;
    }
}
