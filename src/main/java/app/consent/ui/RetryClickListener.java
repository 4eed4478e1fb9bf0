/*
 * Retry button handler for the internet-error dialog. While the activity's retryCount is below
 * three, it re-requests consent info and increments the count; at three it ends the flow instead.
 */
package app.consent.ui;

import android.content.DialogInterface;

public class RetryClickListener implements DialogInterface.OnClickListener {
    public final ConsentInfoFailureListener owner;

    public RetryClickListener(ConsentInfoFailureListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (owner.activity.retryCount >= 3) {
            owner.activity.finishFlow();
            owner.activity.finish();
        } else {
            owner.activity.requestConsentUpdate(null);
            owner.activity.retryCount++;
        }
    }
}
