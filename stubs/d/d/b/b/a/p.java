// Stand-in for the Google Mobile Ads SDK's OnPaidEventListener under its obfuscated name. No ad
// is ever paid for here, so it reports nothing.
package d.d.b.b.a;

public interface p {
}
