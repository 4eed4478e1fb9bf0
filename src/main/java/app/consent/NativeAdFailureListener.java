package app.consent;

import android.view.View;

import com.common.commonlib.ad.NativeAdCardView;

import d.d.b.b.a.l;

public class NativeAdFailureListener extends d.d.b.b.a.c_2 {
    public final NativeAdCardView adCardView;

    public NativeAdFailureListener(NativeAdCardView adCardView) {
        this.adCardView = adCardView;
    }

    /**
     * Hides the whole ad layout on failure, so no empty card is left on screen.
     */
    @Override
    public void onAdFailedToLoad(l error) {
        adCardView.adLayout.setVisibility(View.GONE);
    }
}
