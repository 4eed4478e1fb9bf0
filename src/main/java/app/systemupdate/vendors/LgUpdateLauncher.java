/*
 * Opens the LG update client's DmFotaMenu screen on eight listed SDK levels: 21, 24 and 26 through
 * 31. isSupported repeats the same list, so both must be edited together.
 */
package app.systemupdate.vendors;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import app.systemupdate.UpdateLauncher;

public class LgUpdateLauncher implements UpdateLauncher {

    @Override
    public void openUpdateSettings(Context context, int sdkInt) {
        if (sdkInt == 21 || sdkInt == 24 || sdkInt == 26 || sdkInt == 27 || sdkInt == 28 || sdkInt == 29 || sdkInt == 30 || sdkInt == 31) {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The leading dot after the slash makes the class name relative to the
            // com.lge.lgdmsclient package.
            intent.setComponent(ComponentName.unflattenFromString("com.lge.lgdmsclient/.ui.DmFotaMenu"));
            context.startActivity(intent);
        }
    }

    @Override
    public boolean isSupported(int sdkInt) {
        return sdkInt == 21 || sdkInt == 24 || sdkInt == 26 || sdkInt == 27 || sdkInt == 28 || sdkInt == 29 || sdkInt == 30 || sdkInt == 31;
    }
}
