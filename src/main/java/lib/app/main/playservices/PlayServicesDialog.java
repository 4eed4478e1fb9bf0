package lib.app.main.playservices;

import com.gardadex.playservicesupdate.MainActivity;
import com.gardadex.playservicesupdate.R;

import lib.app.main.OptionsDialog;

/** The Play services options: 0 update in the store, 1 details, 2 release notes. */
public class PlayServicesDialog extends OptionsDialog {
    public PlayServicesDialog(MainActivity host, String bannerAdUnitId) {
        super(host, bannerAdUnitId, R.string.main_option_play_services_update, R.string.main_option_details,
                R.string.main_option_release_notes);
    }
}
