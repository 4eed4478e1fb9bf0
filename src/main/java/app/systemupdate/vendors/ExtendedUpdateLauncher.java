/*
 * Overrides both PixelUpdateLauncher methods, so only SDK levels 29 and 30 open the system-update
 * settings action, and the parent's levels are not supported here.
 */
package app.systemupdate.vendors;

import android.content.Context;
import android.content.Intent;

public class ExtendedUpdateLauncher extends PixelUpdateLauncher{
    @Override
    public void openUpdateSettings(Context context, int sdkInt) {
        if(sdkInt == 29 || sdkInt==30){
            Intent intent = new Intent("android.settings.SYSTEM_UPDATE_SETTINGS");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public boolean isSupported(int sdkInt) {
        return sdkInt==29 || sdkInt==30;
    }
}
