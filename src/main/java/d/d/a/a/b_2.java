/*
 * Forwards ad lifecycle callbacks to the listener m, passing the adapter l with each one. Each of
 * the five overrides calls the matching listener method one-to-one. A load failure also passes its
 * error through.
 */
package d.d.a.a;

import com.google.ads.mediation.AbstractAdViewAdapter;

import d.d.b.b.a.e0.h;
import d.d.b.b.a.l;

public final class b_2 extends d.d.b.b.a.c_2 implements d.d.b.b.a.v.b_2, d.d.b.b.a.c0.a.a {

    public final AbstractAdViewAdapter l;
    public final h m;

    public b_2(final AbstractAdViewAdapter adapter,
               final h listener) {
        this.l = adapter;
        this.m = listener;
    }

    @Override
    public final void onAdClicked() {
        m.onAdClicked(l);
    }

    @Override
    public final void onAdClosed() {
        m.onAdClosed(l);
    }

    @Override
    public final void onAdFailedToLoad(l loadAdError) {
        m.onAdFailedToLoad(this.l, loadAdError);
    }

    @Override
    public final void onAdLoaded() {
        m.onAdLoaded(l);
    }

    @Override
    public final void onAdOpened() {
        m.onAdOpened(l);
    }
}
