package app.consent;

import android.view.View;

import com.gardadex.playservicesupdate.ad.RectangleNativeAdCardView;

import d.d.b.b.a.l;

public class NativeAdFailureListener extends d.d.b.b.a.c_2 {
    public final RectangleNativeAdCardView adCardView;

    public NativeAdFailureListener(RectangleNativeAdCardView adCardView) {
        this.adCardView = adCardView;
    }

    /**
     * Hides the whole ad layout on failure, so no empty card is left on screen.
     */
    @Override
    public void onAdFailedToLoad(l error) {
        adCardView.setVisibility(View.GONE);
    }
}
