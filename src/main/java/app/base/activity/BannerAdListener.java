package app.base.activity;

import android.view.View;

import app.base.BaseActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Hides a screen's banner when its ad fails to load, so no empty slot is left.
 */
public class BannerAdListener extends AdListener {
    public final BaseActivity activity;

    public BannerAdListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        activity.bannerAdView.setVisibility(View.GONE);
    }
}
