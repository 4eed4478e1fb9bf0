// Stand-in for the Google Mobile Ads SDK's FullScreenContentCallback (interstitial and app-open
// ads), and the one place where the stand-in full-screen ads report being shown (or not, without
// an activity).
package com.google.android.gms.ads;

import android.app.Activity;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void onAdShowedFullScreenContent() {
    }

    public static void show(FullScreenContentCallback callback, Activity activity) {
        if (callback == null) {
            return;
        }
        if (activity == null) {
            callback.onAdFailedToShowFullScreenContent(new AdError(4, "The ad can't be shown without an activity."));
        } else {
            callback.onAdShowedFullScreenContent();
        }
    }
}
