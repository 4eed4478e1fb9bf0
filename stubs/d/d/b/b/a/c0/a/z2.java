// Stand-in for the Google Mobile Ads SDK's internal built ad loader (obfuscated).
package d.d.b.b.a.c0.a;

public class z2 {
    public final a3 loader;

    public z2(a3 loader) {
        this.loader = loader;
    }
}
