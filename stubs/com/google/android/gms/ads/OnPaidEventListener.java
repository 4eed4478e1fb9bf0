// Stand-in for the Google Mobile Ads SDK's OnPaidEventListener. No ad is ever paid for here, so
// it reports nothing.
package com.google.android.gms.ads;

public interface OnPaidEventListener {
}
