/*
 * Contract for opening a device's system-update screen, gated by the Android SDK level passed in.
 */
package app.systemupdate;

import android.content.Context;

public interface UpdateLauncher{

    void openUpdateSettings(Context context, int sdkInt);

    boolean isSupported(int sdkInt);
}
