package lib.app.main;

import com.gardadex.playservicesupdate.MainActivity;

/** Runs the DetailsAction after its interstitial, then loads the next one. */
public class DetailsAdCallback extends ActionAdCallback {
    public DetailsAdCallback(MainActivity activity, DetailsAction action) {
        super(() -> {
            activity.detailsAd = null;
            action.execute();
            activity.loadDetailsAd();
        });
    }
}
