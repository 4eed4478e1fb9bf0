package app.update.ui;

import android.view.View;

import app.ads.AdGate;
import app.consent.ConsentCallback;
import app.util.AppInfoOpener;

/**
 * Handles a user click to open the GMS app settings.
 * This shows a relevant advertisement before the settings are opened.
 */
public class GmsAppDetailsListener implements View.OnClickListener {

    public final UpdateFragment fragment;

    public GmsAppDetailsListener(final UpdateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        final ConsentCallback callback = new GmsAppDetailsCallback(this);

        // Show ad if one is loaded, otherwise continue right away
        AdGate.isAllowed();
        // With a loaded ad, the app details wait for its callback. With none, they open at once
        // and an ad is requested for the next click.
        if (fragment.playServicesUpdateAd != null) {
            fragment.playServicesUpdateAd.setFullScreenContentCallback(new GmsAdCallback(fragment, callback));
            fragment.playServicesUpdateAd.show(fragment.activity);
        } else {
            callback.onComplete();
            AdGate.isAllowed();
            fragment.loadPlayServicesUpdateAd();
        }
    }

    /**
     * Open GMS app details on the device.
     */
    public void openGmsAppDetails() {
        // The fixed package name targets Google Play services.
        AppInfoOpener.openAppInfo(UpdateFragment.getGmsDetailsContext(fragment), "com.google.android.gms");
    }
}
