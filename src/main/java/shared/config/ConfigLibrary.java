package shared.config;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.gardadex.playservicesupdate.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.messaging.FirebaseMessaging;

import app.consent.prefs.ConsentPrefs;
import app.packages.AppInfo;
import app.packages.AppSortComparator;
import app.systemupdate.UpdateLauncher;
import app.systemupdate.vendors.AndroidUpdaterLauncher;
import app.systemupdate.vendors.ExtendedUpdateLauncher;
import app.systemupdate.vendors.LenovoUpdateLauncher;
import app.systemupdate.vendors.LgUpdateLauncher;
import app.systemupdate.vendors.MotorolaUpdateLauncher;
import app.systemupdate.vendors.OppoUpdateLauncher;
import app.systemupdate.vendors.PixelUpdateLauncher;
import app.systemupdate.vendors.SettingsUpdateLauncher;
import app.systemupdate.vendors.SoftwareUpdateLauncher;
import app.systemupdate.vendors.SystemUpdateLauncher;
import app.systemupdate.vendors.TeclastUpdateLauncher;
import app.tasks.NoOpCompleteListener;

import java.io.File;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * The app's static helpers. Store platforms: 1 is Google Play (the store of this build), 2 ONE
 * store, 3 Galaxy Store.
 */
public class ConfigLibrary {

    /** Android versions of API levels 21 to 35. */
    private static final String[] ANDROID_VERSIONS = {"5.0", "5.1", "6.0", "7.0", "7.1", "8.0",
            "8.1", "9", "10", "11", "12", "12L", "13", "14", "15"};

    /** A new ad request. */
    public static AdRequest createAdRequest() {
        return new AdRequest.Builder().build();
    }

    /** Whether the platform is Google Play. */
    public static boolean isGooglePlay(int platform) {
        return platform == 1;
    }

    /** Whether the platform is ONE store. */
    public static boolean isOneStore(int platform) {
        return platform == 2;
    }

    /** Whether the platform is Galaxy Store. */
    public static boolean isGalaxyStore(int platform) {
        return platform == 3;
    }

    /** The popup telling that no store app could be opened. */
    public static void showStorePopup(Context context) {
        new AlertDialog.Builder(context)
                .setMessage(R.string.store_not_available)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /** Opens the package's Google Play page: the Play Store app, else the web page, else the popup. */
    public static void openPlayStore(Context context, String packageName) {
        openStore(context, "market://details?id=" + packageName,
                "https://play.google.com/store/apps/details?id=" + packageName);
    }

    /** Opens the first of the store links that some app can show, else shows the popup. */
    public static void openStore(Context context, String... links) {
        for (String link : links) {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                return;
            } catch (ActivityNotFoundException e) {
                // try the next link
            }
        }
        showStorePopup(context);
    }

    /** Whether the manufacturer has an update launcher that supports this API level. */
    public static boolean isUpdateLauncherSupported(String manufacturer, int sdkInt) {
        UpdateLauncher launcher = getUpdateLauncher(manufacturer.toLowerCase().trim());
        return launcher != null && launcher.isSupported(sdkInt);
    }

    /** The OS update launcher for a lower-cased manufacturer name, or null. */
    public static UpdateLauncher getUpdateLauncher(String manufacturer) {
        switch (manufacturer) {
            case "google":
                return new PixelUpdateLauncher();
            case "hmd global":
                return new ExtendedUpdateLauncher();
            case "oneplus":
                return new SystemUpdateLauncher();
            case "xiaomi":
                return new AndroidUpdaterLauncher();
            case "lenovo":
                return new LenovoUpdateLauncher();
            case "lge":
                return new LgUpdateLauncher();
            case "motorola":
                return new MotorolaUpdateLauncher();
            case "oppo":
                return new OppoUpdateLauncher();
            case "samsung":
                return new SettingsUpdateLauncher();
            case "sony":
                return new SoftwareUpdateLauncher();
            case "teclast":
                return new TeclastUpdateLauncher();
            default:
                return null;
        }
    }

    /** The Android version of an API level, for example "Android 14 (API 34)". */
    public static CharSequence getAndroidVersionName(int sdkInt) {
        int index = sdkInt - 21;
        if (index < 0 || index >= ANDROID_VERSIONS.length) {
            return "API " + sdkInt;
        }
        return "Android " + ANDROID_VERSIONS[index] + " (API " + sdkInt + ")";
    }

    /** Size in bytes of the package's APK, 0 when it is not installed. */
    public static long getApkSize(PackageManager packageManager, String packageName) {
        try {
            return new File(packageManager.getApplicationInfo(packageName, 0).sourceDir).length();
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** The apps with a launcher entry, in the given order. */
    @SuppressWarnings("unchecked")
    public static List<AppInfo> getPackageList(PackageManager packageManager, AppSortComparator.SortOrder order) {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        List<AppInfo> apps = new ArrayList<>();
        for (ResolveInfo info : packageManager.queryIntentActivities(launcher, 0)) {
            apps.add(new AppInfo(packageManager, info));
        }
        Collections.sort(apps, new AppSortComparator(order));
        return apps;
    }

    /** The saved grid column count; by default one column per 80 dp of screen width, at least 3. */
    public static int getSpanSize(Context context) {
        int spanSize = ConsentPrefs.getInt(context, "PrefSpanSize");
        if (spanSize != -1) {
            return spanSize;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.max(3, (int) (metrics.widthPixels / metrics.density / 80));
    }

    /** Subscribes to the FCM topic; the completion is ignored. */
    public static void subscribeToTopic(Context context, String topic) {
        FirebaseMessaging.getInstance().subscribeToTopic(topic)
                .addOnCompleteListener(new NoOpCompleteListener(topic, context));
    }

    /** A date and time in the default format, for API levels below 24. */
    public static String formatDateTime(long millis) {
        return DateFormat.getDateTimeInstance().format(new Date(millis));
    }

    /** dp to px. */
    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    /** Shows either the progress view or the content view. */
    public static void showProgress(Context context, View content, View progress, boolean showProgress) {
        content.setVisibility(showProgress ? View.GONE : View.VISIBLE);
        progress.setVisibility(showProgress ? View.VISIBLE : View.GONE);
    }

    /** The consent information of the User Messaging Platform. */
    public static ConsentInformation getConsentInformation(Context context) {
        return UserMessagingPlatform.getConsentInformation(context);
    }

    /** The name of a consent form error code. */
    public static String getFormErrorName(int formErrorCode) {
        switch (formErrorCode) {
            case FormError.ErrorCode.INTERNAL_ERROR:
                return "INTERNAL_ERROR";
            case FormError.ErrorCode.INTERNET_ERROR:
                return "INTERNET_ERROR";
            case FormError.ErrorCode.INVALID_OPERATION:
                return "INVALID_OPERATION";
            case FormError.ErrorCode.TIME_OUT:
                return "TIME_OUT";
            default:
                return "UNKNOWN_ERROR(" + formErrorCode + ")";
        }
    }

    /** The reference, or a NullPointerException with the message when it is null. */
    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    /** Fails unless the operation got the expected number of arguments. */
    public static void checkArgumentCount(String name, int expected, List<?> args) {
        if (args.size() != expected) {
            throw new IllegalArgumentException(String.format("%s operation requires %d parameters found %d",
                    name, expected, args.size()));
        }
    }
}
