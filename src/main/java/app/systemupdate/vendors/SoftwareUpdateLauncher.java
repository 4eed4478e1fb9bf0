/*
 * Opens a SoftwareUpdate screen inside com.android.settings on SDK level 23 only. The class name
 * after the slash begins with a dot, so it resolves relative to that package.
 */
package app.systemupdate.vendors;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import app.systemupdate.UpdateLauncher;

public class SoftwareUpdateLauncher implements UpdateLauncher{
    @Override
    public void openUpdateSettings(Context context, int sdkInt) {
        if(sdkInt == 23){
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(ComponentName.unflattenFromString("com.android.settings/.adapt.function.SoftwareUpdate"));
            context.startActivity(intent);
        }
    }


    @Override
    public boolean isSupported(int sdkInt) {
        return sdkInt==23;
    }
}
