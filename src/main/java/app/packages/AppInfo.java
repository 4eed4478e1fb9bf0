/*
 * Collects display data for one installed app from a launcher ResolveInfo. Package name, label and
 * icon come from the resolve entry. Version name and first install time come from PackageInfo, and
 * the APK size comes from ConfigLibrary.
 */
package app.packages;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

import shared.config.ConfigLibrary;

/**
 * Class to provide information about installed app.
 */
public class AppInfo {

    public String packageName;

    public String label;

    public Drawable icon;

    public String versionName;

    public long firstInstallTime;

    public long apkSize;

    public AppInfo(PackageManager packageManager, ResolveInfo resolveInfo) {

        packageName = resolveInfo.activityInfo.packageName;
        label = resolveInfo.loadLabel(packageManager).toString();
        icon = resolveInfo.loadIcon(packageManager);

        PackageInfo packageInfo;
        // If the package can't be found, the version becomes an empty string and the install time
        // 0. In ascending install-date order such apps sort first.
        try {
            packageInfo = packageManager.getPackageInfo(packageName, 0);
            versionName = packageInfo.versionName;
            firstInstallTime = packageInfo.firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "";
            firstInstallTime = 0;
        }

        apkSize = ConfigLibrary.getApkSize(packageManager, packageName);
    }
}
