/*
 * Holds a FirebaseAnalytics instance and an event name for use as an ad OnPaidEventListener; the
 * constructor sets both fields.
 */
package app.consent;

import com.google.firebase.analytics.FirebaseAnalytics;

import com.google.android.gms.ads.OnPaidEventListener;

public class AnalyticsLogger implements OnPaidEventListener {

    public String eventName;
    public FirebaseAnalytics analytics;

    public AnalyticsLogger(FirebaseAnalytics analytics, String eventName) {
        this.analytics = analytics;
        this.eventName = eventName;
    }
}
