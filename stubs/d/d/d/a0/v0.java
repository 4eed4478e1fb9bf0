// Stand-in for Firebase Messaging's RemoteMessage (obfuscated): l holds the message bundle,
// i() is getData() (every key that is not one of FCM's own), k() getNotification(), whose field
// a is the body.
package d.d.d.a0;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class v0 {
    public final Bundle l;

    public v0(Bundle bundle) {
        this.l = bundle;
    }

    public Map<String, String> i() {
        Map<String, String> data = new HashMap<>();
        for (String key : l.keySet()) {
            Object value = l.get(key);
            if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                    && !key.equals("from") && !key.equals("message_type")
                    && !key.equals("collapse_key")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }

    public a k() {
        String body = l.getString("gcm.notification.body");
        return body != null ? new a(body) : null;
    }

    public static class a {
        /** getBody() */
        public final String a;

        a(String body) {
            this.a = body;
        }
    }
}
