/*
 * Ends a consent form round: it hides the progress indicator, logs any form error by name, and on
 * success records OBTAINED consent. Recording means storing the status, a run counter reset to 1
 * and the current time, which ConsentActivity.requestConsentUpdate later reads to decide whether
 * to skip or repeat the request. It reaches the activity through the host update listener.
 */
package app.consent.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import shared.config.ConfigLibrary;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import app.consent.prefs.ConsentPrefs;
import app.util.Utils;

// Called when the consent form has been dismissed or could not be shown.
public class ConsentFormCallback implements ConsentForm.OnConsentFormDismissedListener {

    public final ConsentInfoUpdateListener host;

    public ConsentFormCallback(ConsentInfoUpdateListener host) {
        this.host = host;
    }

    @Override
    public void onConsentFormDismissed(FormError formError) {
        final Context context = host.activity.getApplicationContext();
        ConfigLibrary.showProgress(context, host.activity.mainView, host.activity.progressBar, false);
        if (formError != null) {
            Log.w("Consent", Utils.newBuilder(
                    "onConsentFormDismissed, formError: ").append(
                    ConfigLibrary.getFormErrorName(formError.getErrorCode())).toString()
            );
        } else {
            ConfigLibrary.getConsentInformation(host.activity).canRequestAds();
            int status = ConfigLibrary.getConsentInformation(host.activity).getConsentStatus();
            // Only an obtained consent is stored and closes the activity
            if (status != ConsentInformation.ConsentStatus.OBTAINED) {
                // Returning here leaves the activity open, with the progress hidden and finishFlow
                // not called.
                return;
            }
            ConsentPrefs.putInt(host.activity, "CmpConsentStatus", status);
            // Because the counter restarts at 1, the next run stores 2, and the 50-count check in
            // ConsentActivity next re-requests on the run that stores 50.
            ConsentPrefs.putInt(host.activity, "ObtainedExecutionNums", 1);
            long currentTimeMillis = System.currentTimeMillis();
            SharedPreferences.Editor editor = host.activity.getSharedPreferences("AppData", Context.MODE_PRIVATE).edit();
            editor.putLong("ObtainedTime", currentTimeMillis);
            // commit writes synchronously, so the time is stored before the activity finishes
            // below.
            editor.commit();
        }
        // A form error also ends the flow here, the same as a recorded consent.
        host.activity.finishFlow();
        host.activity.finish();
    }
}
