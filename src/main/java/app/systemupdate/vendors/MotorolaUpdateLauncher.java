/*
 * Picks a different Motorola OTA activity for each SDK level: CheckUpdate on 24, SettingsActivity
 * on 31, and nothing on any other level.
 */
package app.systemupdate.vendors;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import app.systemupdate.UpdateLauncher;

public class MotorolaUpdateLauncher implements UpdateLauncher {
    @Override
    public void openUpdateSettings(Context context, int sdkInt) {
        // The switch has no default, so unlisted levels skip the launch. A new level needs both a
        // case here and a match in isSupported.
        switch (sdkInt) {
            case 24: {
                Intent intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The leading dot resolves .ui.CheckUpdate relative to com.motorola.ccc.ota,
                // whereas the level-31 case gives the full class name.
                intent.setComponent(ComponentName.unflattenFromString("com.motorola.ccc.ota/.ui.CheckUpdate"));
                context.startActivity(intent);
                break;
            }
            case 31: {
                Intent intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setComponent(ComponentName.unflattenFromString("com.motorola.ccc.ota/com.motorola.ccc.ota.ui.SettingsActivity"));
                context.startActivity(intent);
                break;
            }
        }
    }

    @Override
    public boolean isSupported(int sdkInt) {
        return sdkInt == 24 || sdkInt == 31;
    }
}
