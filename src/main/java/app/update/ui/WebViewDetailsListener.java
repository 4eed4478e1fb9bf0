package app.update.ui;

import android.view.View;

import app.ads.AdGate;
import app.consent.ConsentCallback;
import app.util.AppInfoOpener;

/**
 * Handles a user click to open the WebView app settings.
 * This shows a relevant advertisement before the settings are opened.
 */
public class WebViewDetailsListener implements View.OnClickListener {

    public final UpdateFragment fragment;

    public WebViewDetailsListener(final UpdateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        final ConsentCallback callback = new WebViewDetailsCallback(this);

        // Show ad if one is loaded, otherwise continue right away
        AdGate.isAllowed();
        // With a loaded ad, the app details wait for its callback. With none, they open at once
        // and an ad is requested for the next click.
        if (fragment.webviewUpdateAd != null) {
            fragment.webviewUpdateAd.setFullScreenContentCallback(new WebViewAdCallback(fragment, callback));
            fragment.webviewUpdateAd.show(fragment.activity);
        } else {
            callback.onComplete();
            AdGate.isAllowed();
            fragment.loadWebviewUpdateAd();
        }
    }

    /**
     * Open WebView app details on the device.
     */
    public void openWebViewDetails() {
        // The fixed package name targets the system WebView app.
        AppInfoOpener.openAppInfo(UpdateFragment.getWebViewDetailsContext(fragment), "com.google.android.webview");
    }
}
