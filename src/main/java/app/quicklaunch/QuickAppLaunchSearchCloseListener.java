/*
 * Feeds the search text to the activity adapter's Filter on every text change and on submit. The
 * grid therefore narrows as the user types.
 */
package app.quicklaunch;

import com.common.quickapplaunch.QuickAppLaunchActivity;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

/**
 * Filters the quick launch grid by the typed text.
 */
public class QuickAppLaunchSearchCloseListener implements MaterialSearchView.OnQueryTextListener {

    public final QuickAppLaunchActivity activity;

    public QuickAppLaunchSearchCloseListener(QuickAppLaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        activity.adapter.getFilter().filter(query);
        // Returning true marks the event as handled by this listener.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        activity.adapter.getFilter().filter(newText);
        return true;
    }
}
