package lib.app.main;

import com.gardadex.playservicesupdate.MainActivity;

/** Runs the ReleaseNotesAction after its interstitial, then loads the next one. */
public class ReleaseNotesAdCallback extends ActionAdCallback {
    public final MainActivity activity;
    public final ReleaseNotesAction action;

    public ReleaseNotesAdCallback(MainActivity activity, ReleaseNotesAction action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onAdEnded() {
        activity.releaseNotesAd = null;
        action.execute();
        activity.loadReleaseNotesAd();
    }
}
