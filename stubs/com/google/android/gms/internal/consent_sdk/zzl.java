// Stand-in for the User Messaging Platform's ConsentInformation. There is no consent server: a
// request succeeds on the main looper with "not required", or "required" when its debug settings
// ask for the EEA. Only a test's own call to failRequestsWith makes requests fail.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;

public class zzl implements ConsentInformation {
    private int consentStatus = ConsentStatus.UNKNOWN;
    private int failureCode;

    @Override
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                         OnConsentInfoUpdateSuccessListener onSuccess,
                                         OnConsentInfoUpdateFailureListener onFailure) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        if (failureCode != 0) {
            FormError error = new FormError(failureCode, "Consent information could not be updated.");
            mainHandler.post(() -> onFailure.onConsentInfoUpdateFailure(error));
            return;
        }
        ConsentDebugSettings debug = params.debugSettings;
        boolean eea = debug != null
                && debug.debugGeography == ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA;
        consentStatus = eea ? ConsentStatus.REQUIRED : ConsentStatus.NOT_REQUIRED;
        mainHandler.post(onSuccess::onConsentInfoUpdateSuccess);
    }

    @Override
    public boolean canRequestAds() {
        return consentStatus == ConsentStatus.NOT_REQUIRED || consentStatus == ConsentStatus.OBTAINED;
    }

    @Override
    public int getConsentStatus() {
        return consentStatus;
    }

    /** Test hook: later requests fail with this form error code (0 lets them succeed again). */
    public void failRequestsWith(int errorCode) {
        failureCode = errorCode;
    }
}
