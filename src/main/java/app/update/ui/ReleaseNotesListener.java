package app.update.ui;

import android.content.Intent;
import android.view.View;

import app.ads.AdGate;
import app.consent.ConsentCallback;

import com.gardadex.playservicesupdate.releasenotes.ReleaseNoteActivity;

/**
 * Handles a user click to open release notes.
 * This shows an advertisement relevant to release notes before opening release notes.
 */
public class ReleaseNotesListener implements View.OnClickListener {

    public final UpdateFragment fragment;

    public ReleaseNotesListener(final UpdateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        final ConsentCallback callback = new ReleaseNotesCallback(this);

        // Show ad if one is loaded, otherwise continue right away
        AdGate.isAllowed();
        // With a loaded ad, release notes wait for its callback. With none, they open at once and
        // an ad is requested for the next click.
        if (fragment.playServicesReleaseNotesAd != null) {
            fragment.playServicesReleaseNotesAd.setFullScreenContentCallback(new ReleaseNotesAdCallback(fragment, callback));
            fragment.playServicesReleaseNotesAd.show(fragment.activity);
        } else {
            callback.onComplete();
            AdGate.isAllowed();
            fragment.loadPlayServicesReleaseNotesAd();
        }
    }

    /**
     * Open release notes.
     * This opens {@link ReleaseNoteActivity}.
     */
    public void openReleaseNotes() {
        // This is reached from the callback, so release notes open only after the ad has ended or
        // when none was loaded.
        final Intent detailsIntent = new Intent(UpdateFragment.getReleaseNotesContext(fragment), ReleaseNoteActivity.class);
        fragment.startActivity(detailsIntent);
    }
}
