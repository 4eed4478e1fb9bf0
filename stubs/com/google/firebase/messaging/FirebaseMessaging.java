// Stand-in for Firebase Messaging's topic calls: subscriptions are recorded here, as no FCM server
// exists, and the returned tasks are complete.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;

import java.util.LinkedHashSet;
import java.util.Set;

public class FirebaseMessaging {
    private static final FirebaseMessaging instance = new FirebaseMessaging();

    public static final Set<String> subscribedTopics = new LinkedHashSet<>();
    public static final Set<String> unsubscribedTopics = new LinkedHashSet<>();

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    public Task<Void> subscribeToTopic(String topic) {
        subscribedTopics.add(topic);
        unsubscribedTopics.remove(topic);
        return new Task<>();
    }

    public Task<Void> unsubscribeFromTopic(String topic) {
        unsubscribedTopics.add(topic);
        subscribedTopics.remove(topic);
        return new Task<>();
    }
}
