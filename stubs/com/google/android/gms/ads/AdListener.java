// Stand-in for the Google Mobile Ads SDK's AdListener: banner and native loads report here.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
