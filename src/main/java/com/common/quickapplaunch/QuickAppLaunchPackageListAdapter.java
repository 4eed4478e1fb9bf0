/*
 * Sets the ad layout of the app grid: at most 6 native ads, the first at position 4 and then one
 * every 12 rows. loadItems fills items from ConfigLibrary.getPackageList in the current sortOrder
 * and then updates filteredItems on the UI thread. onChanged opens a PackageChooserFragment for
 * packageName unless it is already showing. The adapter observes the process lifecycle, and its
 * generated lifecycle adapter dispatches the ON_CREATE and ON_DESTROY events.
 */
package com.common.quickapplaunch;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.chooser.PackageChooserFragment;

import shared.config.ConfigLibrary;

import com.gardadex.playservicesupdate.R;

import java.util.ArrayList;
import java.util.List;

public class QuickAppLaunchPackageListAdapter extends QuickAppLaunchPackageListBaseAdapter
        implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    public final PackageChooserFragment appsDialog;

    public QuickAppLaunchPackageListAdapter(Context context) {
        super(context);

        appsDialog = new PackageChooserFragment(context,
                context.getString(R.string.admob_ad_unit_qal_apps_dialog_banner_id));

        // ProcessLifecycleOwner reports the lifecycle of the whole app process, not of one
        // activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @Override
    public int getMaxAdCount() {
        return 6;
    }

    @Override
    public int getFirstAdPosition() {
        return 4;
    }

    @Override
    public int getAdInterval() {
        return 12;
    }

    @Override
    public int getAdLayoutId() {
        return R.layout.package_list_native_ad_item;
    }

    @Override
    public synchronized void onChanged() {
        // Skips when the chooser is already on screen, since showing it twice would throw.
        if (appsDialog.isAdded()) {
            return;
        }

        // The chooser dialog receives the current packageName before it is shown.
        appsDialog.updatePackageInfo(packageName);
        appsDialog.show(host.getSupportFragmentManager(), appsDialog.getTag());
    }

    @Override
    synchronized public void loadItems() {
        // items is replaced within this synchronized method, on the loading thread.
        items.clear();
        items.addAll(ConfigLibrary.getPackageList(context.getPackageManager(), sortOrder));

        // The grid reads filteredItems on the UI thread, so the copy is made there, with the notice.
        List<Object> loaded = new ArrayList<>(items);
        host.runOnUiThread(() -> {
            filteredItems.clear();
            filteredItems.addAll(loaded);
            notifyDataSetChanged();
        });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
    }
}
