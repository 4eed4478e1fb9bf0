package lib.app.main;

import com.gardadex.playservicesupdate.MainActivity;

/** Runs the ModuleLicensesAction after its interstitial, then loads the next one. */
public class ModuleLicensesAdCallback extends ActionAdCallback {
    public final MainActivity activity;
    public final ModuleLicensesAction action;

    public ModuleLicensesAdCallback(MainActivity activity, ModuleLicensesAction action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onAdEnded() {
        activity.systemModulesAd = null;
        action.execute();
        activity.loadSystemModulesAd();
    }
}
