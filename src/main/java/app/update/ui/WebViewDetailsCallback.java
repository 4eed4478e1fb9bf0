package app.update.ui;

import app.consent.ConsentCallback;

/**
 * The callback fired once the WebView details advertisement flow finished.
 */
public final class WebViewDetailsCallback implements ConsentCallback {

    public final WebViewDetailsListener listener;

    public WebViewDetailsCallback(final WebViewDetailsListener listener) {
        this.listener = listener;
    }

    /**
     * Opens WebView app details once any loaded ad has ended, or straight away when no ad was
     * loaded.
     */
    @Override
    public final void onComplete() {
        listener.openWebViewDetails();
    }
}
