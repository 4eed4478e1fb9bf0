package app.update.ui;

import android.view.View;
import android.widget.Toast;

import app.ads.AdGate;
import app.base.BaseActivity;
import app.consent.ConsentCallback;
import app.systemupdate.UpdateLauncher;
import shared.config.ConfigLibrary;

import com.gardadex.playservicesupdate.R;

/**
 * Handles a user click and starts a system update for the manufacturer.
 * This is done with the manufacturer advertisement.
 */
public class ManufacturerUpdateListener implements View.OnClickListener {

    public final UpdateFragment fragment;

    public ManufacturerUpdateListener(final UpdateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        final ConsentCallback callback = new ManufacturerUpdateCallback(this);

        // Show ad if one is loaded, otherwise continue right away
        AdGate.isAllowed();
        // With a loaded ad, the update waits for its callback. With none, the update runs at once
        // and an ad is requested for the next click.
        if (fragment.osUpdateAd != null) {
            fragment.osUpdateAd.setFullScreenContentCallback(new ManufacturerAdCallback(fragment, callback));
            fragment.osUpdateAd.show(fragment.activity);
        } else {
            callback.onComplete();
            AdGate.isAllowed();
            fragment.loadOsUpdateAd();
        }
    }

    /**
     * Update the device for the manufacturer.
     *
     * This calls {@link UpdateLauncher#openUpdateSettings} on the object returned by
     * {@link ConfigLibrary#getUpdateLauncher(String)}
     */
    public void updateForManufacturer() {
        // Any exception while resolving or launching becomes the "unsupported" toast. A null
        // launcher ends quietly with no toast.
        try {
            final BaseActivity context = UpdateFragment.getManufacturerUpdateActivity(fragment);
            final String manufacturer = android.os.Build.MANUFACTURER;
            final int sdk = android.os.Build.VERSION.SDK_INT;
            // The lookup key is lower-cased and trimmed, so " ABC " becomes "abc".
            final UpdateLauncher launcher = ConfigLibrary.getUpdateLauncher(manufacturer.toLowerCase().trim());

            if (launcher != null) {
                launcher.openUpdateSettings(context, sdk);
            }
        } catch (Exception e) {
            // An error occurred while opening the update settings
            Toast.makeText(UpdateFragment.getManufacturerToastContext(fragment), fragment.getString(R.string.toast_os_update_unsupported), Toast.LENGTH_LONG).show();
        }
    }
}
