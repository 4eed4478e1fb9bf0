/*
 * Full-screen content callback that maps a() to onAdClosed and c() to onAdOpened on listener b,
 * each passing adapter a.
 */
package d.d.a.a;

import com.google.ads.mediation.AbstractAdViewAdapter;

import d.d.b.b.a.e0.m;
import d.d.b.b.a.k;

public final class d_2 extends k {

    public final AbstractAdViewAdapter a;

    public final m b;

    public d_2(final AbstractAdViewAdapter adapter,
               final m listener) {
        this.a = adapter;
        this.b = listener;
    }

    @Override
    public final void a() {
        b.onAdClosed(a);
    }

    @Override
    public final void c() {
        b.onAdOpened(a);
    }
}
