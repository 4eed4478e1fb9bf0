package app.update.ui;

import app.consent.ConsentCallback;

/**
 * The callback fired once the release notes advertisement flow finished.
 */
public final class ReleaseNotesCallback implements ConsentCallback {

    public final ReleaseNotesListener listener;

    public ReleaseNotesCallback(final ReleaseNotesListener listener) {
        this.listener = listener;
    }

    /**
     * Opens release notes once any loaded ad has ended, or straight away when no ad was loaded.
     */
    @Override
    public final void onComplete() {
        listener.openReleaseNotes();
    }
}
