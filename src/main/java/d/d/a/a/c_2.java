/*
 * Load callback that forwards a failure, with the adapter, to listener b. On success it stores the
 * loaded ad in adapter.mInterstitialAd and attaches a d_2 so later open and close events reach the
 * same listener. Only then does it report the load.
 */
package d.d.a.a;

import com.google.ads.mediation.AbstractAdViewAdapter;

import d.d.b.b.a.e0.m;
import d.d.b.b.a.l;

public final class c_2 extends d.d.b.b.a.d0.b_2 {

    public final AbstractAdViewAdapter a;
    public final m b;

    public c_2(final AbstractAdViewAdapter adapter,
               m listener) {
        this.a = adapter;
        this.b = listener;
    }

    @Override
    public final void onAdFailedToLoad(l loadAdError) {
        b.onAdFailedToLoad(a, loadAdError);
    }

    @Override
    public final void onAdLoaded(Object ad) {
        d.d.b.b.a.d0.a interstitialAd = (d.d.b.b.a.d0.a) ad;
        AbstractAdViewAdapter adapter = a;
        adapter.mInterstitialAd = interstitialAd;
        interstitialAd.setFullScreenContentCallback(new d_2(adapter, b));
        b.onAdLoaded(a);
    }

}
