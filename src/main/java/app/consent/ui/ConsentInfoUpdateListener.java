package app.consent.ui;

import shared.config.ConfigLibrary;

import com.google.android.gms.internal.consent_sdk.zzbg;
import com.google.android.gms.internal.consent_sdk.zzbh;
import com.google.android.gms.internal.consent_sdk.zzbq;
import com.google.android.gms.internal.consent_sdk.zzc;
import com.google.android.gms.internal.consent_sdk.zzct;
import com.google.android.ump.ConsentInformation;

import app.consent.prefs.ConsentPrefs;

/**
 * Called when the consent information state was successfully updated.
 */
public class ConsentInfoUpdateListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final ConsentActivity activity;

    public ConsentInfoUpdateListener(ConsentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        ConsentInformation cmpConsentInfo = ConfigLibrary.getConsentInformation(activity);
        int formStatus = cmpConsentInfo.getConsentStatus();
        // REQUIRED is stored and falls through to the form; other statuses but NOT_REQUIRED fall
        // through unstored.
        if (formStatus == ConsentInformation.ConsentStatus.REQUIRED) {
            ConsentPrefs.putInt(activity, "CmpConsentStatus", formStatus);
        } else if (formStatus == ConsentInformation.ConsentStatus.NOT_REQUIRED){
            // consent not required: close without showing a form
            ConsentPrefs.putInt(activity, "CmpConsentStatus", formStatus);
            activity.finishFlow();
            activity.finish();
            return;
        }

        // show the consent form unless ads can already be requested
        ConsentFormCallback callback = new ConsentFormCallback(this);
        // A null error takes the success path, which stores status 3 and finishes, or returns and
        // leaves the activity open.
        if (ConfigLibrary.getConsentInformation(activity).canRequestAds()) {
            callback.onConsentFormDismissed(null);
        } else {
            // Both load listeners wrap the same callback, so it decides the outcome whether the
            // form loads or not.
            zzbq consentService = zzc.zza(activity).zzc();
            zzct.zza();
            zzbg onConsentFormLoadSuccessListener = new zzbg(activity, callback);
            zzbh onConsentFormLoadFailureListener = new zzbh(callback);
            consentService.zzb(onConsentFormLoadSuccessListener, onConsentFormLoadFailureListener);
        }
    }
}
