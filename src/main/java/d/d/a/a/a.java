/*
 * Copies each getter result of the given i, plus zza(), into fields inherited from t. It also sets
 * the inherited flags m and n to true.
 */
package d.d.a.a;

import d.d.b.b.a.e0.t;
import d.d.b.b.a.x.i;

public final class a extends t {

    public a(final i unifiedNativeAd){
        a = unifiedNativeAd.getHeadline();
        b = unifiedNativeAd.getImages();
        c = unifiedNativeAd.getBody();
        d = unifiedNativeAd.getIcon();
        e = unifiedNativeAd.getCallToAction();
        f = unifiedNativeAd.getAdvertiser();
        g = unifiedNativeAd.getStarRating();
        h = unifiedNativeAd.getStore();
        i = unifiedNativeAd.getPrice();
        k = unifiedNativeAd.zza();
        m = true;
        n = true;
        j = unifiedNativeAd.getVideoController();
    }

}
