package lib.app.main;

import com.gardadex.playservicesupdate.MainActivity;

/** Opens the Google Play system update screen. */
public class SystemUpdateAction {
    public final MainActivity activity;

    public SystemUpdateAction(MainActivity activity) {
        this.activity = activity;
    }

    public void execute() {
        activity.openSystemUpdateSettings();
    }
}
