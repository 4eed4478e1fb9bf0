// Stand-in for the Google Mobile Ads SDK's AdError under its obfuscated name, and the one place
// where the stand-in full-screen ads report being shown (or not, without an activity).
package d.d.b.b.a;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class a extends AdError {
    public a(int code, String message) {
        super(code, message);
    }

    public static void show(FullScreenContentCallback callback, Activity activity) {
        if (callback == null) {
            return;
        }
        if (activity == null) {
            callback.onAdFailedToShowFullScreenContent(new a(4, "The ad can't be shown without an activity."));
        } else {
            callback.onAdShowedFullScreenContent();
        }
    }
}
