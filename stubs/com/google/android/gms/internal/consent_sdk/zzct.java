// Stand-in for the User Messaging Platform's main-thread check.
package com.google.android.gms.internal.consent_sdk;

import android.os.Looper;

public class zzct {
    public static void zza() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called from the main thread.");
        }
    }
}
