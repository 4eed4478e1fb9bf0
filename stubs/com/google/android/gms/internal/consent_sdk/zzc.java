// Stand-in for the User Messaging Platform's component holder: one consent information and one
// form loader per application.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

public class zzc {
    private static zzc instance;

    private final Context application;
    private final zzl consentInformation = new zzl();
    private final zzbq formLoader = new zzbq();

    private zzc(Context application) {
        this.application = application;
    }

    public static synchronized zzc zza(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.application != application) {
            instance = new zzc(application);
        }
        return instance;
    }

    public zzl zzb() {
        return consentInformation;
    }

    public zzbq zzc() {
        return formLoader;
    }
}
