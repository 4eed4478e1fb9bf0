/*
 * Sends the platform SYSTEM_UPDATE_SETTINGS action on SDK levels 25, 31, 33 and 34, which is the
 * same set isSupported reports. ExtendedUpdateLauncher subclasses this and replaces both checks.
 */
package app.systemupdate.vendors;

import android.content.Context;
import android.content.Intent;

import app.systemupdate.UpdateLauncher;

public class PixelUpdateLauncher implements UpdateLauncher {

    @Override
    public void openUpdateSettings(Context context, int sdkInt) {
        if(sdkInt == 25 || sdkInt == 31 || sdkInt == 33 || sdkInt == 34){
            Intent intent = new Intent("android.settings.SYSTEM_UPDATE_SETTINGS");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public boolean isSupported(int sdkInt) {
        return sdkInt==25 || sdkInt == 31 || sdkInt == 33 || sdkInt == 34;
    }
}
