package lib.app.main;

import com.gardadex.playservicesupdate.MainActivity;

/** Opens the details of Google Play services and the Play Store. */
public class DetailsAction {
    public final MainActivity activity;

    public DetailsAction(MainActivity activity) {
        this.activity = activity;
    }

    public void execute() {
        activity.openDetails();
    }
}
