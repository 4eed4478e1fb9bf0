/*
 * Connects the list's pull-to-refresh gesture to AppListFragment.loadPackages.
 */
package app.apps.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Reloads the package list and ends the refresh indicator.
 */
public class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final AppListFragment fragment;

    public RefreshListener(AppListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadPackages();
        // The spinner stops right after loadPackages returns, before the background reload ends;
        // the fragment's progress view covers the wait.
        fragment.swipeRefresh.setRefreshing(false);
    }
}
