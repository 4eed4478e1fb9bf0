/*
 * Handles a failed consent info request. It hides the progress indicator and logs the error name.
 * For an internet error on an activity that is not finishing, it shows a dialog whose only button
 * retries through RetryClickListener; any other error, or a finishing activity, ends the flow
 * right away.
 */
package app.consent.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import shared.config.ConfigLibrary;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import app.R;
import app.util.Utils;

/*
 * Failure callback for the consent info update
 */
public class ConsentInfoFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final ConsentActivity activity;
    public ConsentInfoFailureListener(ConsentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        final Context context = activity.getApplicationContext();
        ConfigLibrary.showProgress(context, activity.mainView, activity.progressBar, false);

        final int errorCode = formError.getErrorCode();
        Log.w("Consent", Utils.newBuilder(
                "onConsentInfoUpdateFailure, formError: ").append(
                ConfigLibrary.getFormErrorName(errorCode)).toString()
        );
        String errorMessage;
        // no internet connection: offer a retry
        if (errorCode == FormError.ErrorCode.INTERNET_ERROR && !activity.isFinishing()) {
            errorMessage = activity.getString(R.string.cmp_internet_required);

            // Built only after the isFinishing check above, so no dialog is attached to an
            // activity that is already closing.
            AlertDialog.Builder builder = new MaterialAlertDialogBuilder(activity);
            builder.setMessage(errorMessage);
            // Not cancelable, so neither the back button nor an outside tap dismisses it; the
            // retry button is the only way out.
            builder.setCancelable(false);
            int resIdRetry = R.string.common_retry;
            // The listener keeps this object so it can reach the activity and its retryCount.
            DialogInterface.OnClickListener listener = new RetryClickListener(this);
            builder.setPositiveButton(resIdRetry, listener);
            AlertDialog dialog = builder.create();
            dialog.show();
        } else {
            activity.finishFlow();
            activity.finish();
        }
    }
}
