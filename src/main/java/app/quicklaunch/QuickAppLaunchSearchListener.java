/*
 * Search view show and close callback whose two methods do nothing. Opening or closing search
 * therefore changes no state here.
 */
package app.quicklaunch;

import com.common.quickapplaunch.QuickAppLaunchActivity;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

public class QuickAppLaunchSearchListener implements MaterialSearchView.SearchViewListener {

    public final QuickAppLaunchActivity activity;

    public QuickAppLaunchSearchListener(QuickAppLaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSearchViewShown() {
    }

    @Override
    public void onSearchViewClosed() {
    }
}
