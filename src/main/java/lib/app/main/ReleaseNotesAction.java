package lib.app.main;

import com.gardadex.playservicesupdate.MainActivity;

/** Opens the release notes of Google Play services. */
public class ReleaseNotesAction {
    public final MainActivity activity;

    public ReleaseNotesAction(MainActivity activity) {
        this.activity = activity;
    }

    public void execute() {
        activity.openReleaseNotes();
    }
}
