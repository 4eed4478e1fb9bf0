// Stand-in for the User Messaging Platform's consent form loader. No consent form can be loaded
// here: every load reports a form error on the main looper.
package com.google.android.gms.internal.consent_sdk;

import android.os.Handler;
import android.os.Looper;

import com.google.android.ump.FormError;

public class zzbq {
    public void zzb(zzbg onLoaded, zzbh onFailed) {
        FormError error = new FormError(FormError.ErrorCode.INTERNAL_ERROR, "No consent form is available.");
        new Handler(Looper.getMainLooper()).post(() -> onFailed.listener.onConsentFormDismissed(error));
    }
}
