package app.packages;

import android.view.View;

import com.common.packages.PackageListBaseAdapter;

/**
 * Passes the clicked package name to the adapter.
 */
public class PackageClickListener implements View.OnClickListener {

    public final PackageListBaseAdapter packageListBaseAdapter;

    public final AppInfo appInfo;

    public PackageClickListener(PackageListBaseAdapter packageListBaseAdapter, AppInfo appInfo) {
        this.packageListBaseAdapter = packageListBaseAdapter;
        this.appInfo = appInfo;
    }

    @Override
    public void onClick(View v) {
        // The query write and onChanged() run under the adapter's lock, so other code synchronized on the
        // same adapter sees both together.
        synchronized (packageListBaseAdapter) {
            packageListBaseAdapter.searchQuery = appInfo.packageName;
            packageListBaseAdapter.onChanged();
        }
    }
}
