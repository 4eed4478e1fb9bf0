// Stand-in for the Google Mobile Ads SDK's internal AdListener wrapper (obfuscated).
package d.d.b.b.a.c0.a;

import com.google.android.gms.ads.AdListener;

public class s3 {
    public final AdListener listener;

    public s3(AdListener listener) {
        this.listener = listener;
    }
}
