package app.quicklaunch;

import android.view.View;

import com.common.quickapplaunch.QuickAppLaunchPackageListBaseAdapter;

import app.packages.AppInfo;

public class QuickAppLaunchClickListener implements View.OnClickListener {

    public final QuickAppLaunchPackageListBaseAdapter packageListBaseAdapter;

    public final AppInfo appInfo;

    public QuickAppLaunchClickListener(QuickAppLaunchPackageListBaseAdapter packageListBaseAdapter, AppInfo appInfo) {
        this.packageListBaseAdapter = packageListBaseAdapter;
        this.appInfo = appInfo;
    }

    @Override
    public void onClick(View v) {
        // The packageName write and onChanged() happen under the adapter's lock, so other code
        // synchronized on the same adapter sees both together.
        synchronized (packageListBaseAdapter) {
            packageListBaseAdapter.packageName = appInfo.packageName;
            packageListBaseAdapter.onChanged();
        }
    }
}
