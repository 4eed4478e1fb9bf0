package lib.app.main;

import com.gardadex.playservicesupdate.MainActivity;

/** Runs the DetailsAction after its interstitial, then loads the next one. */
public class DetailsAdCallback extends ActionAdCallback {
    public final MainActivity activity;
    public final DetailsAction action;

    public DetailsAdCallback(MainActivity activity, DetailsAction action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onAdEnded() {
        activity.detailsAd = null;
        action.execute();
        activity.loadDetailsAd();
    }
}
