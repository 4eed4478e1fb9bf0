package app.update.ui;

import app.consent.ConsentCallback;

/**
 * The callback fired once the GMS app details advertisement flow finished.
 */
public final class GmsAppDetailsCallback implements ConsentCallback {

    public final GmsAppDetailsListener listener;

    public GmsAppDetailsCallback(final GmsAppDetailsListener listener) {
        this.listener = listener;
    }

    /**
     * Opens GMS app details once any loaded ad has ended, or straight away when no ad was loaded.
     */
    @Override
    public final void onComplete() {
        listener.openGmsAppDetails();
    }
}
