// Stand-in for the Google Mobile Ads SDK's internal VideoOptions parcel (obfuscated).
package d.d.b.b.a.c0.a;

import com.google.android.gms.ads.VideoOptions;

public class q3 {
    public final boolean startMuted;

    public q3(VideoOptions options) {
        this.startMuted = options.startMuted;
    }
}
