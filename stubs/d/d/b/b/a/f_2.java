// Stand-in for the Google Mobile Ads SDK's AdRequest under its obfuscated name.
package d.d.b.b.a;

import com.google.android.gms.ads.AdRequest;

public class f_2 extends AdRequest {
}
