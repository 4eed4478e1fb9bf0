// Stand-in for the Firebase Messaging topic calls (obfuscated, merged with an app date helper):
// o() subscribes to a topic, s() unsubscribes; both are recorded here, as no FCM server exists.
// b() formats a date and time for API levels below 24.
package d.d.d.a0;

import android.content.Context;

import app.tasks.NoOpCompleteListener;

import com.google.android.gms.tasks.Task;

import java.text.DateFormat;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Set;

public class n0 {
    public static final Set<String> subscribedTopics = new LinkedHashSet<>();
    public static final Set<String> unsubscribedTopics = new LinkedHashSet<>();

    public static void o(Context context, String topic) {
        subscribedTopics.add(topic);
        unsubscribedTopics.remove(topic);
        new Task<Void>().addOnCompleteListener(new NoOpCompleteListener(topic, context));
    }

    public static void s(String topic) {
        unsubscribedTopics.add(topic);
        subscribedTopics.remove(topic);
    }

    public static String b(long millis) {
        return DateFormat.getDateTimeInstance().format(new Date(millis));
    }
}
