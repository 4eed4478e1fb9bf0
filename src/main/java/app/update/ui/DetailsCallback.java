package app.update.ui;

import app.consent.ConsentCallback;

/**
 * The callback fired once the details advertisement flow finished.
 */
public final class DetailsCallback implements ConsentCallback {

    public final DetailsListener listener;

    public DetailsCallback(final DetailsListener listener) {
        this.listener = listener;
    }

    /**
     * Opens details once any loaded ad has ended, or straight away when no ad was loaded.
     */
    @Override
    public final void onComplete() {
        listener.openDetails();
    }
}
