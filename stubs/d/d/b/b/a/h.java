// Stand-in for the Google Mobile Ads SDK's banner AdView under its obfuscated name.
package d.d.b.b.a;

import android.content.Context;

import com.google.android.gms.ads.AdView;

public class h extends AdView {
    public g_2 adSize;

    public h(Context context) {
        super(context);
    }

    public void setAdSize(g_2 adSize) {
        this.adSize = adSize;
    }

    /** loadAd(AdRequest) */
    public void a(f_2 request) {
        loadAd(request);
    }
}
