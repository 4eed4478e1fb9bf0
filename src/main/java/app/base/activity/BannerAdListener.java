package app.base.activity;

import android.view.View;

import app.base.BaseActivity;

import d.d.b.b.a.c_2;
import d.d.b.b.a.l;

/**
 * Hides a screen's banner when its ad fails to load, so no empty slot is left.
 */
public class BannerAdListener extends c_2 {
    public final BaseActivity activity;

    public BannerAdListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(l loadAdError) {
        activity.bannerAdView.setVisibility(View.GONE);
    }
}
