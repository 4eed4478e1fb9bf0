// Stand-in for the Google Mobile Ads SDK's AdLoader and its Builder under their obfuscated names.
package d.d.b.b.a;

import android.content.Context;

import com.google.android.gms.ads.AdLoader;

import d.d.b.b.a.c0.a.a4;
import d.d.b.b.a.c0.a.z2;

public class e_2 extends AdLoader {
    public e_2(Context context, z2 loader, a4 requestFactory) {
        super(context, loader, requestFactory);
    }

    /** loadAd(AdRequest) */
    public void a(f_2 request) {
        loadAd(request);
    }

    public static class a extends AdLoader.Builder {
        public a(Context context, String adUnitId) {
            super(context, adUnitId);
        }

        /** forNativeAd */
        public a b(d.d.b.b.a.f0.b_2.c_2 listener) {
            loader.nativeListener = listener;
            return this;
        }

        /** withAdListener */
        public a c(c_2 listener) {
            withAdListener(listener);
            return this;
        }

        /** build() */
        public e_2 a() {
            return new e_2(context, loader.zze(), a4.a);
        }
    }
}
