// Stand-in for the Google Mobile Ads SDK's internal native ad-loader builder interface
// (obfuscated): native listener, native options, ad listener, build.
package d.d.b.b.a.c0.a;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbls;
import com.google.android.gms.internal.ads.zzbyr;

public interface l0 {
    void zzk(zzbyr nativeListener) throws RemoteException;

    void zzo(zzbls options) throws RemoteException;

    void zzl(s3 adListener) throws RemoteException;

    z2 zze() throws RemoteException;
}
