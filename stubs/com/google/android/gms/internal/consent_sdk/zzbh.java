// Stand-in for the User Messaging Platform's form-load failure listener: it reports the error to
// the dismissed listener.
package com.google.android.gms.internal.consent_sdk;

import com.google.android.ump.ConsentForm;

public class zzbh {
    public final ConsentForm.OnConsentFormDismissedListener listener;

    public zzbh(ConsentForm.OnConsentFormDismissedListener listener) {
        this.listener = listener;
    }
}
