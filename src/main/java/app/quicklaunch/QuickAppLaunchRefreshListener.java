/*
 * Swipe-to-refresh handler that reloads the activity's package list and then stops the spinner.
 */
package app.quicklaunch;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.common.quickapplaunch.QuickAppLaunchActivity;

public class QuickAppLaunchRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final QuickAppLaunchActivity activity;

    public QuickAppLaunchRefreshListener(QuickAppLaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.reloadPackages();
        // Clearing the refreshing flag here hides the indicator as soon as reloadPackages returns.
        activity.swipeRefreshLayout.setRefreshing(false);
    }
}
