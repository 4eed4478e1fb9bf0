// Stand-in for the Google Mobile Ads SDK's AdSize under its obfuscated name.
package d.d.b.b.a;

import android.content.Context;

public class g_2 {
    public final int width;
    public final int height;

    public g_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** getCurrentOrientationAnchoredAdaptiveBannerAdSize: full width, height 50 to 90 dp. */
    public static g_2 a(Context context, int widthDp) {
        return new g_2(widthDp, Math.max(50, Math.min(90, widthDp / 8)));
    }
}
