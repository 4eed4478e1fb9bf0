/*
 * Shows one fixed release notes web page in a WebView, loaded once in onCreate, and turns on the
 * up button.
 */
package com.gardadex.playservicesupdate.releasenotes;

import android.os.Bundle;
import android.webkit.WebView;

import com.gardadex.playservicesupdate.R;

import app.base.BaseActivity;

public class ReleaseNoteActivity  extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_note);

        WebView mWebView = (WebView) findViewById(R.id.webview);
        mWebView.loadUrl("https://developers.google.com/android/guides/releases");

        setDisplayHomeAsUp(true);
    }
}
