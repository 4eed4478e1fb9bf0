package app.update.ui;

import app.consent.ConsentCallback;

/**
 * The callback fired once the system module licenses advertisement flow finished.
 */
public final class ModuleLicensesCallback implements ConsentCallback {

    public final ModuleLicensesListener listener;

    public ModuleLicensesCallback(final ModuleLicensesListener listener) {
        this.listener = listener;
    }

    /**
     * Opens the module licenses once any loaded ad has ended, or straight away when no ad was
     * loaded.
     */
    @Override
    public final void onComplete() {
        listener.openModuleLicenses();
    }
}
