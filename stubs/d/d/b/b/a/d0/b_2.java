// Stand-in for the Google Mobile Ads SDK's InterstitialAdLoadCallback under its obfuscated name.
package d.d.b.b.a.d0;

import d.d.b.b.a.l;

public abstract class b_2 {
    public void onAdLoaded(Object interstitialAd) {
    }

    public void onAdFailedToLoad(l error) {
    }
}
