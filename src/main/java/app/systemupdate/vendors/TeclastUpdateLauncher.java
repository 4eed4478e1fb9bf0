/*
 * Opens the GoogleOtaClient activity of the Teclast update package as a new task, only on SDK
 * level 31. isSupported reports that single level, and other levels return without launching.
 */
package app.systemupdate.vendors;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import app.systemupdate.UpdateLauncher;

public class TeclastUpdateLauncher implements UpdateLauncher {

    @Override
    public void openUpdateSettings(Context context, int sdkInt) {
        if(sdkInt == 31){
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(ComponentName.unflattenFromString("com.teclast.update/.GoogleOtaClient"));
            context.startActivity(intent);
        }
    }

    @Override
    public boolean isSupported(int sdkInt) {
        return sdkInt==31;
    }
}
