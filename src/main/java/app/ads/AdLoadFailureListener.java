package app.ads;

import android.view.View;

import com.gardadex.playservicesupdate.ad.RectangleNativeAdCardView;

import d.d.b.b.a.c_2;
import d.d.b.b.a.l;

public class AdLoadFailureListener extends c_2 {
    public final RectangleNativeAdCardView cardView;

    public AdLoadFailureListener(RectangleNativeAdCardView cardView) {
        this.cardView = cardView;
    }

    @Override
    public void onAdFailedToLoad(l loadAdError) {
        // GONE hides the failed ad and frees its layout space instead of leaving an empty slot.
        this.cardView.nativeAdView.setVisibility(View.GONE);
    }
}
