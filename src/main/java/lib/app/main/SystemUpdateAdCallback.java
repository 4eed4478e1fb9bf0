package lib.app.main;

import com.gardadex.playservicesupdate.MainActivity;

/** Runs the SystemUpdateAction after its interstitial, then loads the next one. */
public class SystemUpdateAdCallback extends ActionAdCallback {
    public final MainActivity activity;
    public final SystemUpdateAction action;

    public SystemUpdateAdCallback(MainActivity activity, SystemUpdateAction action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onAdEnded() {
        activity.systemUpdateAd = null;
        action.execute();
        activity.loadSystemUpdateAd();
    }
}
