package com.adlib.dialog;

import android.app.Activity;

import shared.config.ConfigLibrary;

/**
 * The exit dialog's buttons. Review opens this app's page in the store of the platform (ONE store
 * pages by the app's ONE store id), and closes the screen too when finishOnReview is set; Quit
 * closes the screen.
 */
public class RatingDialogCallback {
    public final boolean finishOnReview;
    public final Activity context;
    public final int platform;
    public final String oneStoreAppId;
    public final Activity activity;

    public RatingDialogCallback(boolean finishOnReview, Activity context, int platform,
                                String oneStoreAppId, Activity activity) {
        this.finishOnReview = finishOnReview;
        this.context = context;
        this.platform = platform;
        this.oneStoreAppId = oneStoreAppId;
        this.activity = activity;
    }

    public void onReview() {
        String packageName = context.getPackageName();
        if (ConfigLibrary.isGooglePlay(platform)) {
            ConfigLibrary.openPlayStore(context, packageName);
        } else if (ConfigLibrary.isOneStore(platform)) {
            ConfigLibrary.openStore(context, "onestore://common/product/" + oneStoreAppId,
                    "https://m.onestore.co.kr/mobilepoc/apps/appsDetail.omp?prodId=" + oneStoreAppId);
        } else if (ConfigLibrary.isGalaxyStore(platform)) {
            ConfigLibrary.openStore(context, "samsungapps://ProductDetail/" + packageName,
                    "https://apps.samsung.com/appquery/appDetail.as?appId=" + packageName);
        }
        if (finishOnReview) {
            activity.finish();
        }
    }

    public void onQuit() {
        activity.finish();
    }
}
