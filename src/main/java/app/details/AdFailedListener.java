/*
 * Hides the details screen's native ad card when its ad fails to load.
 */
package app.details;

import android.view.View;

import com.gardadex.playservicesupdate.details.DetailsActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class AdFailedListener extends AdListener {
    public final DetailsActivity activity;

    public AdFailedListener(DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // The whole card is hidden, not only the ad view inside it, so no empty frame stays.
        activity.cardNativeAd.setVisibility(View.GONE);
    }
}
