// Stand-in for the User Messaging Platform's ConsentDebugSettings (obfuscated): the debug
// geography (1 = EEA) and the test device ids, set through the builder a_2.
package d.d.b.d;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class a {
    public static final int DEBUG_GEOGRAPHY_EEA = 1;

    public final int debugGeography;
    public final List<String> testDeviceHashedIds;

    a(a_2 builder) {
        this.debugGeography = builder.c;
        this.testDeviceHashedIds = new ArrayList<>(builder.a);
    }

    public static class a_2 {
        /** test device hashed ids */
        public final List<String> a = new ArrayList<>();
        /** debug geography */
        public int c;

        public a_2(Context context) {
        }

        /** build() */
        public a a() {
            return new a(this);
        }
    }
}
