package lib.app.main.mainline;

import com.gardadex.playservicesupdate.MainActivity;
import com.gardadex.playservicesupdate.R;

import lib.app.main.OptionsDialog;

/** The mainline options: 0 the Google Play system update, 1 the system modules. */
public class MainlineDialog extends OptionsDialog {
    public MainlineDialog(MainActivity host, String bannerAdUnitId) {
        super(host, bannerAdUnitId, R.string.main_option_system_update, R.string.main_option_system_modules);
    }
}
