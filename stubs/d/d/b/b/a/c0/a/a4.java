// Stand-in for the Google Mobile Ads SDK's internal ad-request parcel factory (obfuscated).
package d.d.b.b.a.c0.a;

public class a4 {
    public static final a4 a = new a4();
}
