// Stand-in for the Google Mobile Ads SDK's internal task that creates a native ad-loader builder
// (obfuscated).
package d.d.b.b.a.c0.a;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbvh;

public class n {
    public n(t clientApi, Context context, String adUnitId, zzbvh adapterCreator) {
    }

    /** Returns the loader builder. */
    public Object d(Context context, boolean remote) {
        return new a3();
    }
}
