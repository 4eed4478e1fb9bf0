// Stand-in for the Google Mobile Ads SDK's FullScreenContentCallback under its obfuscated name:
// a() dismissed, b(error) failed to show, c() shown.
package d.d.b.b.a;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public abstract class k extends FullScreenContentCallback {
    public void a() {
    }

    public void b(a error) {
    }

    public void c() {
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        a();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        b((a) error);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        c();
    }
}
