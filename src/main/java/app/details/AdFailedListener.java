package app.details;

import android.view.View;

import com.gardadex.playservicesupdate.details.DetailsActivity;

import d.d.b.b.a.c_2;
import d.d.b.b.a.l;

public class AdFailedListener extends c_2 {
    public final DetailsActivity activity;

    public AdFailedListener(DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(l loadAdError) {
        // A failed load hides the whole card, not just the ad view inside it.
        activity.cardNativeAd.setVisibility(View.GONE);
    }
}
