package app.privacypolicy;

import com.gardadex.playservicesupdate.R;

/** Layout of the privacy policy screen. */
public class PrivacyPolicyLayouts {
    public static final int activity_privacy_policy = R.layout.activity_privacy_policy;
}
