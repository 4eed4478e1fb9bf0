// Stand-in for the User Messaging Platform's form-load failure listener: it reports the error to
// the dismissed listener.
package com.google.android.gms.internal.consent_sdk;

import d.d.b.d.b_2;

public class zzbh {
    public final b_2.a listener;

    public zzbh(b_2.a listener) {
        this.listener = listener;
    }
}
