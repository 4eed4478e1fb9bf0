package app.update.ui;

import android.content.Intent;
import android.view.View;

import app.ads.AdGate;
import app.consent.ConsentCallback;

import com.gardadex.playservicesupdate.details.DetailsActivity;

/**
 * Handles a user click to open details.
 * This shows an advertisement relevant to details before opening details.
 */
public class DetailsListener implements View.OnClickListener {

    public final UpdateFragment fragment;

    public DetailsListener(final UpdateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        final ConsentCallback callback = new DetailsCallback(this);

        // Show ad if one is loaded, otherwise continue right away
        AdGate.isAllowed();
        // With a loaded ad, details wait for its callback. With none, they open at once and an ad
        // is requested for the next click.
        if (fragment.playServicesDetailsAd != null) {
            fragment.playServicesDetailsAd.setFullScreenContentCallback(new DetailsAdCallback(fragment, callback));
            fragment.playServicesDetailsAd.show(fragment.activity);
        } else {
            callback.onComplete();
            AdGate.isAllowed();
            fragment.loadPlayServicesDetailsAd();
        }
    }

    /**
     * Open details about system updates.
     * This opens {@link DetailsActivity}.
     */
    public void openDetails() {
        // This is reached from the callback, so the details screen opens only after the ad has
        // ended or when none was loaded.
        final Intent detailsIntent = new Intent(UpdateFragment.getDetailsContext(fragment), DetailsActivity.class);
        fragment.startActivity(detailsIntent);
    }
}
