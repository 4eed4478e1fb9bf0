package app.consent;

import com.google.firebase.analytics.FirebaseAnalytics;

import d.d.b.b.a.p;

/**
 * Holds a Firebase Analytics instance together with one event name.
 */
public class AnalyticsLogger implements p {

    public String eventName;
    public FirebaseAnalytics analytics;

    public AnalyticsLogger(FirebaseAnalytics analytics, String eventName) {
        this.analytics = analytics;
        this.eventName = eventName;
    }
}
