package app.quicklaunch;

import com.common.quickapplaunch.QuickAppLaunchActivity;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

/**
 * Holds the activity it was created for and keeps no other state.
 */
public class QuickAppLaunchSearchCloseListener implements MaterialSearchView.d_2 {

    public final QuickAppLaunchActivity activity;

    public QuickAppLaunchSearchCloseListener(QuickAppLaunchActivity activity) {
        this.activity = activity;
    }
}
