package com.gardadex.playservicesupdate;

import com.gardadex.playservicesupdate.ad.AppOpenManager;

import com.common.base.core.BaseApplication;

public class MyApplication extends BaseApplication {

    @Override
    public void onCreate() {
        // Calling super first lets the base setup run before the ad manager exists. The manager is
        // kept alive because its constructor registers it with the application and the process
        // lifecycle.
        super.onCreate();

        // Create an AppOpenManager to load and show app open ads.
        new AppOpenManager(this, getString(R.string.admob_ad_unit_app_open_id));
    }

}
