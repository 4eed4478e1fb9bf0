package lib.app.main;

import com.gardadex.playservicesupdate.MainActivity;

/** Runs the SystemUpdateAction after its interstitial, then loads the next one. */
public class SystemUpdateAdCallback extends ActionAdCallback {
    public SystemUpdateAdCallback(MainActivity activity, SystemUpdateAction action) {
        super(() -> {
            activity.systemUpdateAd = null;
            action.execute();
            activity.loadSystemUpdateAd();
        });
    }
}
