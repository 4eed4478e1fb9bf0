// Stand-in for the Google Mobile Ads SDK's internal wrapper of a native-ad-loaded listener.
package com.google.android.gms.internal.ads;

import d.d.b.b.a.f0.b_2;

public class zzbyr {
    public final b_2.c_2 listener;

    public zzbyr(b_2.c_2 listener) {
        this.listener = listener;
    }
}
