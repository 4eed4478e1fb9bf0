package lib.app.main;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * The interstitial shown before an action of the main screen: when it is dismissed or cannot be
 * shown, the given step runs (clear the ad, run the action, load the next ad).
 */
public abstract class ActionAdCallback extends FullScreenContentCallback {
    private final Runnable onAdEnded;

    protected ActionAdCallback(Runnable onAdEnded) {
        this.onAdEnded = onAdEnded;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        onAdEnded.run();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        onAdEnded.run();
    }
}
