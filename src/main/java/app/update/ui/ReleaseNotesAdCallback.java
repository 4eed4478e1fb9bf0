package app.update.ui;

import android.util.Log;

import app.ads.AdGate;
import app.consent.ConsentCallback;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * The ad callback for the advertisement shown before opening release notes.
 */
public class ReleaseNotesAdCallback extends FullScreenContentCallback {

    public final UpdateFragment fragment;
    public final ConsentCallback callback;

    public ReleaseNotesAdCallback(final UpdateFragment fragment, final ConsentCallback callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when ad is shown.
        Log.d("CommonFragment", "The ad was shown.");
    }

    /**
     * The ad field is cleared first, so a click during this flow takes the no-ad path instead of
     * reusing this ad. The user's action then runs, and only afterwards is a new release notes ad
     * requested.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when ad fails to show.
        fragment.playServicesReleaseNotesAd = null;
        Log.d("CommonFragment", "The ad failed to show.");
        callback.onComplete();
        AdGate.isAllowed();
        fragment.loadPlayServicesReleaseNotesAd();
    }

    /**
     * A dismissal ends the flow the same way as a failure: the field is cleared, the action runs,
     * and a new ad is requested.
     */
    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when ad is dismissed.
        fragment.playServicesReleaseNotesAd = null;
        Log.d("CommonFragment", "The ad was dismissed.");
        callback.onComplete();
        AdGate.isAllowed();
        fragment.loadPlayServicesReleaseNotesAd();
    }
}
