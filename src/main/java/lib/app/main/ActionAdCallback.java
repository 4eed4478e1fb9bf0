package lib.app.main;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * The interstitial shown before an action of the main screen: when it is dismissed or cannot be
 * shown, the action runs and the next ad is loaded.
 */
public abstract class ActionAdCallback extends FullScreenContentCallback {
    @Override
    public void onAdDismissedFullScreenContent() {
        onAdEnded();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        onAdEnded();
    }

    public abstract void onAdEnded();
}
