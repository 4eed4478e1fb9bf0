// Stand-in for the Google Mobile Ads SDK's internal ad-loader builder (obfuscated): it keeps what
// the app hands to it until the loader is built.
package d.d.b.b.a.c0.a;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.internal.ads.zzbls;
import com.google.android.gms.internal.ads.zzbyr;

public class a3 implements l0 {
    public AdListener listener;
    public Object nativeListener;
    public zzbls options;

    @Override
    public void zzk(zzbyr nativeListener) {
        this.nativeListener = nativeListener.listener;
    }

    @Override
    public void zzo(zzbls options) {
        this.options = options;
    }

    @Override
    public void zzl(s3 adListener) {
        this.listener = adListener.listener;
    }

    @Override
    public z2 zze() {
        return new z2(this);
    }
}
