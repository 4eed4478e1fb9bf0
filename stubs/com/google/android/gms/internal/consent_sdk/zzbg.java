// Stand-in for the User Messaging Platform's form-loaded listener (it would show the form).
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import d.d.b.d.b_2;

public class zzbg {
    public final Activity activity;
    public final b_2.a listener;

    public zzbg(Activity activity, b_2.a listener) {
        this.activity = activity;
        this.listener = listener;
    }
}
