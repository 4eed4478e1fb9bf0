// Stand-in for the Google Mobile Ads SDK's internal AdListener wrapper (obfuscated).
package d.d.b.b.a.c0.a;

import d.d.b.b.a.c_2;

public class s3 {
    public final c_2 listener;

    public s3(c_2 listener) {
        this.listener = listener;
    }
}
