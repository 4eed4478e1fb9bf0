package lib.app.main;

import com.gardadex.playservicesupdate.MainActivity;

/** Runs the PlayServicesUpdateAction after its interstitial, then loads the next one. */
public class PlayServicesUpdateAdCallback extends ActionAdCallback {
    public PlayServicesUpdateAdCallback(MainActivity activity, PlayServicesUpdateAction action) {
        super(() -> {
            activity.updateAd = null;
            action.execute();
            activity.loadUpdateAd();
        });
    }
}
