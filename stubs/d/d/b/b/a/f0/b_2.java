// Stand-in for the Google Mobile Ads SDK's NativeAd and its OnNativeAdLoadedListener under their
// obfuscated names.
package d.d.b.b.a.f0;

import com.google.android.gms.ads.nativead.NativeAd;

public abstract class b_2 extends NativeAd {
    public interface c_2 {
        void onNativeAdLoaded(b_2 ad);
    }
}
