package app.update.ui;

import android.view.View;

import com.gardadex.playservicesupdate.R;

/**
 * Handles a user click to open more apps.
 */
public class MoreAppsListener implements View.OnClickListener {

    public final UpdateFragment fragment;

    public MoreAppsListener(final UpdateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Unlike the other listeners, this click shows no full-screen ad; only the banner unit id
        // goes to openAllApps.
        final String adUnitId = fragment.getString(R.string.admob_ad_unit_more_apps_main_banner_id);
        UpdateFragment.openAllApps(fragment, adUnitId);
    }
}
