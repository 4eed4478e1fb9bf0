/*
 * Hides a rectangle native ad card's ad view when its ad fails to load.
 */
package app.ads;

import android.view.View;

import com.gardadex.playservicesupdate.ad.RectangleNativeAdCardView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class AdLoadFailureListener extends AdListener {
    public final RectangleNativeAdCardView cardView;

    public AdLoadFailureListener(RectangleNativeAdCardView cardView) {
        this.cardView = cardView;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // GONE, unlike INVISIBLE, also frees the space the ad view took in layout.
        this.cardView.nativeAdView.setVisibility(View.GONE);
    }
}
