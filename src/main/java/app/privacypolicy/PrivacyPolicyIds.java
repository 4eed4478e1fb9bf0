package app.privacypolicy;

import com.gardadex.playservicesupdate.R;

/** View ids of the privacy policy screen. */
public class PrivacyPolicyIds {
    public static final int webview = R.id.webview;
    public static final int ad_container = R.id.ad_container;
}
