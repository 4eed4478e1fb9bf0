// Stand-in for the Google Mobile Ads SDK's internal client API (obfuscated).
package d.d.b.b.a.c0.a;

public class t {
}
