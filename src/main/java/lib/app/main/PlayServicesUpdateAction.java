package lib.app.main;

import com.gardadex.playservicesupdate.MainActivity;

/** Opens Google Play services in the store. */
public class PlayServicesUpdateAction {
    public final MainActivity activity;

    public PlayServicesUpdateAction(MainActivity activity) {
        this.activity = activity;
    }

    public void execute() {
        activity.openGmsInStore();
    }
}
