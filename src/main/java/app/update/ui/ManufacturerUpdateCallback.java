package app.update.ui;

import app.consent.ConsentCallback;

/**
 * The callback fired once the manufacturer advertisement flow finished.
 */
public final class ManufacturerUpdateCallback implements ConsentCallback {

    public final ManufacturerUpdateListener listener;

    public ManufacturerUpdateCallback(final ManufacturerUpdateListener listener) {
        this.listener = listener;
    }

    /**
     * Runs the manufacturer update once any loaded ad has ended, or straight away when no ad was
     * loaded.
     */
    @Override
    public final void onComplete() {
        listener.updateForManufacturer();
    }
}
