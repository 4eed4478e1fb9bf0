package app.consent.ui;

import c.z.t0;

import com.google.android.gms.internal.consent_sdk.zzbg;
import com.google.android.gms.internal.consent_sdk.zzbh;
import com.google.android.gms.internal.consent_sdk.zzbq;
import com.google.android.gms.internal.consent_sdk.zzc;
import com.google.android.gms.internal.consent_sdk.zzct;
import com.google.android.gms.internal.consent_sdk.zzl;

import app.consent.prefs.ConsentPrefs;

/**
 * Called when the consent information state was successfully updated.
 */
public class ConsentInfoUpdateListener implements d.d.b.d.c_2.b_2 {
    public final ConsentActivity activity;

    public ConsentInfoUpdateListener(ConsentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        zzl cmpConsentInfo = (zzl) t0.c0(activity);
        int formStatus = cmpConsentInfo.getConsentStatus();
        // Status 2 is stored and falls through to the form; any other status except 1 falls
        // through unstored.
        if (formStatus == 2) {
            ConsentPrefs.putInt(activity, "CmpConsentStatus", formStatus);
        } else if (formStatus == 1){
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
        if (zzc.zza(activity).zzb().canRequestAds()) {
            callback.a(null);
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
