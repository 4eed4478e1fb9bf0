/*
 * Ad listener that sets the given native ad card view to View.GONE when an ad fails to load, so
 * the card takes no layout space; other events keep AdListener defaults.
 */
package app.consent;

import android.view.View;

import com.gardadex.playservicesupdate.ad.RectangleNativeAdCardView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class NativeAdFailureListener extends AdListener {
    public final RectangleNativeAdCardView adCardView;

    public NativeAdFailureListener(RectangleNativeAdCardView adCardView) {
        this.adCardView = adCardView;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        adCardView.setVisibility(View.GONE);
    }
}
