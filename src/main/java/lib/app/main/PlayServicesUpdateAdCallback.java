package lib.app.main;

import com.gardadex.playservicesupdate.MainActivity;

/** Runs the PlayServicesUpdateAction after its interstitial, then loads the next one. */
public class PlayServicesUpdateAdCallback extends ActionAdCallback {
    public final MainActivity activity;
    public final PlayServicesUpdateAction action;

    public PlayServicesUpdateAdCallback(MainActivity activity, PlayServicesUpdateAction action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onAdEnded() {
        activity.updateAd = null;
        action.execute();
        activity.loadUpdateAd();
    }
}
