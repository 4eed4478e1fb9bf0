// Stand-in for the Google Mobile Ads SDK's internal client singleton (obfuscated): f is the
// instance, b its client API.
package d.d.b.b.a.c0.a;

public class v {
    public static final v f = new v();

    public final t b = new t();
}
