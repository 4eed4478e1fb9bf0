// Stand-in for the Google Mobile Ads SDK's LoadAdError under its obfuscated name (field b is the
// message). There is no ad server here, so every load ends in noFill.
package d.d.b.b.a;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.LoadAdError;

import java.util.function.Consumer;

public class l extends LoadAdError {
    public static final int ERROR_CODE_NO_FILL = 3;

    /** getMessage() */
    public final String b;

    public l(int code, String message) {
        super(code, message);
        this.b = message;
    }

    /** Reports "no fill" to a load callback on the main looper, as the SDK reports its results. */
    public static void noFill(Consumer<? super l> callback) {
        new Handler(Looper.getMainLooper()).post(
                () -> callback.accept(new l(ERROR_CODE_NO_FILL, "No ad config.")));
    }
}
