/*
 * Base activity for a consent flow. On creation it shows a progress indicator. It then either ends
 * early based on a status stored in preferences, or asks the UMP SDK for fresh consent
 * information. Results arrive in ConsentInfoUpdateListener or ConsentInfoFailureListener, which,
 * together with ConsentFormCallback and RetryClickListener, use mainView, progressBar and
 * retryCount and end the flow by calling finishFlow and then finish. Subclasses decide what
 * finishFlow does.
 */
package app.consent.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import shared.config.ConfigLibrary;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;

import app.R;
import app.base.BaseActivity;
import app.consent.prefs.ConsentPrefs;

/** Activity that requests the consent information and shows the Google CMP consent form.
 */
public abstract class ConsentActivity extends BaseActivity {
    public View mainView;
    public ProgressBar progressBar;
    /**
     * RetryClickListener gives up once this reaches 3. Starting at 1, that allows at most two
     * retries after the first request.
     */
    public int retryCount = 1;

    /**
     * Subclass hook, called immediately before finish() when the flow ends.
     */
    abstract public void finishFlow();

    public void requestConsentUpdate(String testDeviceHash) {
        int consentStatus = ConsentPrefs.getInt(this, "CmpConsentStatus");
        if (consentStatus != -1) {// -1: nothing stored
            // A NOT_REQUIRED status stored by an earlier run ends the flow without any network
            // request.
            if (consentStatus == ConsentInformation.ConsentStatus.NOT_REQUIRED) {
                finishFlow();
                finish();
                return;
            }
            if (consentStatus == ConsentInformation.ConsentStatus.OBTAINED) {
                long storedTime = getSharedPreferences("AppData", Context.MODE_PRIVATE).getLong("ObtainedTime", -1);
                // Whole days since consent was obtained, truncated by integer division. A missing
                // ObtainedTime reads as -1, which yields a period far above 396.
                long period = (System.currentTimeMillis() - storedTime) / (1000 * 60 * 60 * 24);
                // More than 396 full days, for example 397, forces a fresh consent request.
                boolean secondComplianceRequired = period > 396;
                if (!secondComplianceRequired) {
                    int previousCount = ConsentPrefs.getInt(this, "ObtainedExecutionNums");
                    // A negative stored count restarts the counter at 1.
                    int executionNums = (previousCount < 0) ? 1 : previousCount + 1;
                    ConsentPrefs.putInt(this, "ObtainedExecutionNums", executionNums);
                    // Only every 50th run within the period re-requests consent info: counts 1 to
                    // 49 finish here, 50 falls through, and 51 finishes again.
                    if (executionNums % 50 != 0) {
                        finishFlow();
                        finish();
                        return;
                    }
                } else {
                    // Removes CmpConsentStatus and ObtainedTime from the AppData preferences, each
                    // with its own synchronous commit, then falls through to a new request.
                    SharedPreferences.Editor editor = getSharedPreferences("AppData", Context.MODE_PRIVATE).edit();
                    editor.remove("CmpConsentStatus");
                    editor.commit();
                    editor = getSharedPreferences("AppData", Context.MODE_PRIVATE).edit();
                    editor.remove("ObtainedTime");
                    editor.commit();
                }
            }
        }

        ConsentRequestParameters params;
        // A non-empty test device hash sets the EEA debug geography for that device; onCreate and
        // retries pass null, so they use plain parameters.
        if (!TextUtils.isEmpty(testDeviceHash)) {
            ConsentDebugSettings.Builder debugSettingsBuilder = new ConsentDebugSettings.Builder(this);
            debugSettingsBuilder.setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA);
            debugSettingsBuilder.addTestDeviceHashedId(testDeviceHash);
            ConsentDebugSettings debugSettings = debugSettingsBuilder.build();

            ConsentRequestParameters.Builder paramsBuilder = new ConsentRequestParameters.Builder();
            paramsBuilder.setConsentDebugSettings(debugSettings);
            params = paramsBuilder.build();
        } else {
            ConsentRequestParameters.Builder paramsBuilder = new ConsentRequestParameters.Builder();
            params = paramsBuilder.build();
        }

        ConsentInformation consentInfo = ConfigLibrary.getConsentInformation(this);
        ConsentInfoUpdateListener clientSuccessListener = new ConsentInfoUpdateListener(this);
        ConsentInfoFailureListener clientFailureListener = new ConsentInfoFailureListener(this);

        // Returns at once; the outcome arrives later in one of the two listeners, which both hold
        // this activity.
        consentInfo.requestConsentInfoUpdate(
                this,
                params,
                clientSuccessListener,
                clientFailureListener
        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cmp);

        mainView = findViewById(R.id.main_view);
        progressBar = findViewById(R.id.progress_bar);
        // The progress indicator stays up during the request; ConsentInfoFailureListener and
        // ConsentFormCallback hide it again.
        ConfigLibrary.showProgress(getApplicationContext(), mainView, progressBar, true);
        requestConsentUpdate(null);
    }
}
