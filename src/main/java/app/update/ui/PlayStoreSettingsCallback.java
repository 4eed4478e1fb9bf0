package app.update.ui;

import app.consent.ConsentCallback;

/**
 * The callback fired once the Play Store advertisement flow finished.
 */
public final class PlayStoreSettingsCallback implements ConsentCallback {

    public final PlayStoreSettingsListener listener;

    public PlayStoreSettingsCallback(final PlayStoreSettingsListener listener) {
        this.listener = listener;
    }

    /**
     * Opens Play Store settings once any loaded ad has ended, or straight away when no ad was
     * loaded.
     */
    @Override
    public final void onComplete() {
        listener.openPlayStoreSettings();
    }
}
