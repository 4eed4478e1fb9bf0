package app.update.ui;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Toast;

import app.ads.AdGate;
import app.consent.ConsentCallback;

import com.gardadex.playservicesupdate.R;

/**
 * Handles a user click to open the Google Play system update screen.
 * This checks the device's SDK before showing a relevant advertisement and opening Play Store settings.
 */
public class PlayStoreSettingsListener implements View.OnClickListener {

    public final UpdateFragment fragment;

    public PlayStoreSettingsListener(final UpdateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        boolean storeExists = false;
        Toast toast;

        // The Google Play system update screen is offered only on SDK 29 and up. Older devices get
        // the version toast, and no ad is shown or loaded.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            final Context context = UpdateFragment.getPlayStoreCheckContext(fragment);
            ApplicationInfo ai = null;
            // A missing Play Store package throws NameNotFoundException, which leaves ai null and
            // leads to the not-installed toast.
            try {
                ai = context.getPackageManager().getApplicationInfo("com.android.vending", 0);
            } catch (PackageManager.NameNotFoundException e) {
            }
            storeExists = ai != null;

            if (storeExists) {
                final ConsentCallback callback = new PlayStoreSettingsCallback(this);

                // Show ad if one is loaded, otherwise continue right away
                AdGate.isAllowed();
                // Both ad branches return early, so the shared toast.show() below runs only for
                // the two error toasts, and toast is assigned on every path that reaches it.
                if (fragment.systemUpdateAd != null) {
                    fragment.systemUpdateAd.setFullScreenContentCallback(new PlayStoreAdCallback(fragment, callback));
                    fragment.systemUpdateAd.show(fragment.activity);
                    return;
                }
                callback.onComplete();
                AdGate.isAllowed();
                fragment.loadSystemUpdateAd();
                return;
            } else {
                toast = Toast.makeText(fragment.activity, fragment.getString(R.string.toast_google_play_store_not_installed), Toast.LENGTH_LONG);
            }
        } else {
            toast = Toast.makeText(UpdateFragment.getPlayStoreVersionToastContext(fragment), fragment.getString(R.string.toast_google_play_system_update_supported_version), Toast.LENGTH_LONG);
        }

        toast.show();
    }

    /**
     * Open Play Store settings on the device.
     * This just opens the Security Entry point activity in Play Store.
     */
    public void openPlayStoreSettings() {
        // The Play Store entry point is tried first. Only ActivityNotFoundException falls back to
        // the module update settings action; any other exception goes straight to the toast.
        try {
            final Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setComponent(new ComponentName("com.android.vending", "com.google.android.finsky.systemupdateactivity.SettingsSecurityEntryPoint"));
            fragment.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            // Play Store activity isn't found.
            // Try the module update settings screen
            try {
                // If this fallback also fails, the same logged-out toast is shown as for other
                // Play Store errors.
                Intent i = new Intent("android.settings.MODULE_UPDATE_SETTINGS");
                fragment.startActivity(i);
            } catch (Exception ex1) {
                // Neither screen could be opened
                Toast.makeText(UpdateFragment.getModuleSettingsErrorContext(fragment), fragment.getString(R.string.toast_google_play_store_logged_out), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            // Any other failure while opening the Play Store activity.
            Toast.makeText(UpdateFragment.getPlayStoreErrorContext(fragment), fragment.getString(R.string.toast_google_play_store_logged_out), Toast.LENGTH_LONG).show();
        }
    }
}
