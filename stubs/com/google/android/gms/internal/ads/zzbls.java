// Stand-in for the Google Mobile Ads SDK's internal NativeAdOptions parcel.
package com.google.android.gms.internal.ads;

import d.d.b.b.a.c0.a.q3;

public class zzbls {
    public final q3 videoOptions;

    public zzbls(int version, boolean returnUrlsForImageAssets, int imageOrientation,
                 boolean shouldRequestMultipleImages, int adChoicesPlacement, q3 videoOptions,
                 boolean customMuteThisAd, int mediaAspectRatio) {
        this.videoOptions = videoOptions;
    }
}
