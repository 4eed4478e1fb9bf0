package lib.app.main;

import com.gardadex.playservicesupdate.MainActivity;

/** Runs the ModuleLicensesAction after its interstitial, then loads the next one. */
public class ModuleLicensesAdCallback extends ActionAdCallback {
    public ModuleLicensesAdCallback(MainActivity activity, ModuleLicensesAction action) {
        super(() -> {
            activity.systemModulesAd = null;
            action.execute();
            activity.loadSystemModulesAd();
        });
    }
}
