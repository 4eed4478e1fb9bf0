// Stand-in for the Google Mobile Ads SDK's LoadAdError (the error of a failed ad load). There is
// no ad server here, so every load ends in noFill.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public class LoadAdError extends AdError {
    public static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code, String message) {
        super(code, message);
    }

    /** Reports "no fill" to a load callback on the main looper, as the SDK reports its results. */
    public static void noFill(Consumer<? super LoadAdError> callback) {
        new Handler(Looper.getMainLooper()).post(
                () -> callback.accept(new LoadAdError(ERROR_CODE_NO_FILL, "No ad config.")));
    }
}
