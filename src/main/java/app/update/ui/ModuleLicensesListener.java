/*
 * On Android 10 (Q) and later, a click shows the fragment's loaded systemModulesAd with a
 * ModuleLicensesAdCallback, which clears that field, runs the completion callback and requests a
 * new ad after dismissal or failure. With no ad loaded, the callback runs at once and a load is
 * requested. The callback ends in openModuleLicenses, which starts ModuleLicensesActivity. Older
 * versions only get a toast.
 */
package app.update.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.ads.AdGate;
import app.consent.ConsentCallback;

import com.arumcomm.mainlineupdater.modules.ModuleLicensesActivity;
import com.gardadex.playservicesupdate.R;

/**
 * Handles a user click to open system module licenses.
 * This checks the SDK of the device to show a relevant advertisement and open licenses.
 */
public class ModuleLicensesListener implements View.OnClickListener {

    public final UpdateFragment fragment;

    public ModuleLicensesListener(final UpdateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Toast toast;

        // Below Q, no ad is shown and licenses never open.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            final ConsentCallback callback = new ModuleLicensesCallback(this);

            // Show ad if one is loaded, otherwise continue right away
            AdGate.isAllowed();
            if (fragment.systemModulesAd != null) {
                fragment.systemModulesAd.setFullScreenContentCallback(new ModuleLicensesAdCallback(fragment, callback));
                fragment.systemModulesAd.show(fragment.activity);
            } else {
                // Licenses open first, then a new ad is requested so a later click can show one.
                callback.onComplete();
                AdGate.isAllowed();
                fragment.loadSystemModulesAd();
            }
        } else {
            toast = Toast.makeText(UpdateFragment.getModuleLicensesVersionToastContext(fragment), fragment.getString(R.string.toast_google_play_system_update_supported_version), Toast.LENGTH_LONG);

            toast.show();
        }
    }

    /**
     * Opens system module licenses.
     */
    public void openModuleLicenses() {
        // Any exception from building or starting the intent becomes a toast instead of a crash.
        try {
            final Intent detailsIntent = new Intent(UpdateFragment.getModuleLicensesContext(fragment), ModuleLicensesActivity.class);
            fragment.startActivity(detailsIntent);
        } catch (Exception e) {
            Toast.makeText(UpdateFragment.getModuleLicensesErrorContext(fragment), fragment.getString(R.string.toast_google_play_system_update_not_supported), Toast.LENGTH_LONG).show();
        }
    }
}
