// Stand-in for the User Messaging Platform's ConsentInformation. There is no consent server: a
// request succeeds on the main looper with "not required", or "required" when its debug settings
// ask for the EEA. Only a test's own call to failRequestsWith makes requests fail.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import d.d.b.d.c_2;
import d.d.b.d.d_2;
import d.d.b.d.e_2;

public class zzl implements c_2 {
    private int consentStatus = STATUS_UNKNOWN;
    private int failureCode;

    public void requestConsentInfoUpdate(Activity activity, d_2 params, c_2.b_2 onSuccess,
                                         c_2.a onFailure) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        if (failureCode != 0) {
            e_2 error = new e_2(failureCode, "Consent information could not be updated.");
            mainHandler.post(() -> onFailure.onConsentInfoUpdateFailure(error));
            return;
        }
        d.d.b.d.a debug = params.debugSettings;
        boolean eea = debug != null && debug.debugGeography == d.d.b.d.a.DEBUG_GEOGRAPHY_EEA;
        consentStatus = eea ? STATUS_REQUIRED : STATUS_NOT_REQUIRED;
        mainHandler.post(onSuccess::onConsentInfoUpdateSuccess);
    }

    public boolean canRequestAds() {
        return consentStatus == STATUS_NOT_REQUIRED || consentStatus == STATUS_OBTAINED;
    }

    public int getConsentStatus() {
        return consentStatus;
    }

    /** Test hook: later requests fail with this form error code (0 lets them succeed again). */
    public void failRequestsWith(int errorCode) {
        failureCode = errorCode;
    }
}
