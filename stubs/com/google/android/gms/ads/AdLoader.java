// Stand-in for the Google Mobile Ads SDK's native AdLoader. Every load answers "no fill" through
// the ad listener given to the builder, posted on the main looper.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

import d.d.b.b.a.c0.a.a3;
import d.d.b.b.a.c0.a.a4;
import d.d.b.b.a.c0.a.l0;
import d.d.b.b.a.c0.a.z2;

public class AdLoader {
    public final Context context;
    private final z2 loader;

    public AdLoader(Context context, z2 loader, a4 requestFactory) {
        this.context = context;
        this.loader = loader;
    }

    public void loadAd(AdRequest request) {
        AdListener listener = loader.loader.listener;
        if (listener != null) {
            LoadAdError.noFill(listener::onAdFailedToLoad);
        }
    }

    public static class Builder {
        public final Context context;
        public final a3 loader = new a3();
        /** The internal loader builder, under its obfuscated name. */
        public final l0 b = loader;

        public Builder(Context context, String adUnitId) {
            this.context = context;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            loader.nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            loader.listener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(context, loader.zze(), a4.a);
        }
    }
}
