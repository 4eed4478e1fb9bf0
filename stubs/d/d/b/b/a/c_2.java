// Stand-in for the Google Mobile Ads SDK's AdListener under its obfuscated name.
package d.d.b.b.a;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public abstract class c_2 extends AdListener {
    public void onAdFailedToLoad(l error) {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        onAdFailedToLoad((l) error);
    }
}
