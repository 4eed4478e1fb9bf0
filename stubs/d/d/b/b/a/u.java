// Stand-in for the Google Mobile Ads SDK's VideoOptions under its obfuscated name.
package d.d.b.b.a;

import com.google.android.gms.ads.VideoOptions;

public class u extends VideoOptions {
    public u(a builder) {
        super(builder);
    }

    public static class a extends VideoOptions.Builder {
    }
}
