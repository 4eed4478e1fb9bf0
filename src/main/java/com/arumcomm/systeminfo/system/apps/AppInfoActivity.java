/*
 * Looks up the package named by the intent extra and shows either its details or a not-installed
 * notice in one TextView. It enables the up button, which BaseActivity's menu handler turns into
 * closing the screen.
 */
package com.arumcomm.systeminfo.system.apps;

import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.widget.TextView;

import shared.config.ConfigLibrary;

import com.gardadex.playservicesupdate.R;

import app.base.BaseActivity;
import app.common.core.util.DateFormatPatterns;
import app.util.AppInfoOpener;

/**
 * Shows the app given as extra "pkg_name": label, package, version, install and update dates.
 */
public class AppInfoActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String packageName = getIntent().getStringExtra("pkg_name");
        PackageInfo info = AppInfoOpener.getPackageInfo(this, packageName);
        TextView text = new TextView(this);
        int padding = (int) ConfigLibrary.dpToPx(this, 16);
        // The same 16 dp padding is applied on all four sides.
        text.setPadding(padding, padding, padding, padding);
        // getPackageInfo returns null for a package that is not installed, so the name is still
        // shown with a notice instead of failing.
        if (info == null) {
            text.setText(packageName + "\n" + getString(R.string.app_not_installed));
        } else {
            // Both times are epoch milliseconds, each formatted as a long date followed by a time
            // in the device's locale.
            text.setText(getString(R.string.app_info_text,
                    info.applicationInfo.loadLabel(getPackageManager()), packageName, info.versionName,
                    DateFormatPatterns.format(this, info.firstInstallTime),
                    DateFormatPatterns.format(this, info.lastUpdateTime)));
        }
        setContentView(text);
        setDisplayHomeAsUp(true);
    }
}
