// Stand-in for the Google Mobile Ads SDK's internal wrapper of a native-ad-loaded listener.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nativead.NativeAd;

public class zzbyr {
    public final NativeAd.OnNativeAdLoadedListener listener;

    public zzbyr(NativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
