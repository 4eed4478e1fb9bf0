package lib.app.main;

import com.gardadex.playservicesupdate.MainActivity;

/** Runs the ReleaseNotesAction after its interstitial, then loads the next one. */
public class ReleaseNotesAdCallback extends ActionAdCallback {
    public ReleaseNotesAdCallback(MainActivity activity, ReleaseNotesAction action) {
        super(() -> {
            activity.releaseNotesAd = null;
            action.execute();
            activity.loadReleaseNotesAd();
        });
    }
}
