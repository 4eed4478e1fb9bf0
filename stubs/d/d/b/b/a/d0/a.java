// Stand-in for the Google Mobile Ads SDK's InterstitialAd under its obfuscated name; its load
// answers "no fill" on the main looper.
package d.d.b.b.a.d0;

import android.content.Context;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import d.d.b.b.a.f_2;
import d.d.b.b.a.l;

public class a extends InterstitialAd {
    /** load(Context, String, AdRequest, InterstitialAdLoadCallback) */
    public static void a(Context context, String adUnitId, f_2 request, b_2 loadCallback) {
        l.noFill(loadCallback::onAdFailedToLoad);
    }
}
