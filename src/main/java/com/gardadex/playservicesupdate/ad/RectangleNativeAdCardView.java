/*
 * Card that inflates its own layout, with a NativeAdView and a background view, and exposes both
 * through fields. Background colour and ad visibility calls act on these inner views rather than
 * on the card itself.
 */
package com.gardadex.playservicesupdate.ad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.gardadex.playservicesupdate.R;

public class RectangleNativeAdCardView extends CardView {

    public NativeAdView nativeAdView;
    public View backgroundView;

    public RectangleNativeAdCardView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflate layout
        inflate(context, R.layout.rectangle_native_ad_card_view, this);

        // Find views by IDs.
        nativeAdView = findViewById(R.id.native_ad_view);
        backgroundView = findViewById(R.id.background_view);
    }

    @Override
    public void setBackgroundColor(int color) {
        // Sent to the inner background view, so the card's own background is left unchanged.
        backgroundView.setBackgroundColor(color);
    }

    public void setVisibilityNativeAdView(int visibility) {
        nativeAdView.setVisibility(visibility);
    }

}
