/*
 * Binds a loaded native ad's headline, body and icon into the details screen's ad view, then
 * attaches the ad and shows its card. If the activity is closing or being recreated, the ad is
 * destroyed unused.
 */
package app.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.gardadex.playservicesupdate.R;
import com.gardadex.playservicesupdate.details.DetailsActivity;

import com.google.android.gms.ads.nativead.NativeAd;

public class NativeAdLoadedListener
    implements NativeAd.OnNativeAdLoadedListener {

  public final DetailsActivity activity;

  public NativeAdLoadedListener(DetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onNativeAdLoaded(NativeAd nativeAd) {
    // Destroying releases the ad, which would otherwise be bound to the views of an activity that
    // is going away.
    if (activity.isDestroyed() || activity.isFinishing()
        || activity.isChangingConfigurations()) {
      nativeAd.destroy();
      return;
    }
    NativeAdView adView = activity.nativeAdView;

    // The asset views are registered before setNativeAd below, so the ad is linked to views that
    // are already filled.
    adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
    adView.setBodyView(adView.findViewById(R.id.ad_body));
    adView.setIconView(adView.findViewById(R.id.ad_app_icon));

    ((TextView) activity.nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
    // A missing body is INVISIBLE and keeps its space, while a missing icon is GONE and collapses.
    if (nativeAd.getBody() == null) {
      activity.nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
    } else {
      activity.nativeAdView.getBodyView().setVisibility(View.VISIBLE);
      ((TextView) activity.nativeAdView.getBodyView()).setText(nativeAd.getBody());
    }
    if (nativeAd.getIcon() == null) {
      activity.nativeAdView.getIconView().setVisibility(View.GONE);
    } else {
      ((ImageView) activity.nativeAdView.getIconView()).setImageDrawable(
          nativeAd.getIcon().getDrawable()
      );
      activity.nativeAdView.getIconView().setVisibility(View.VISIBLE);
    }

    activity.nativeAdView.setNativeAd(nativeAd);
    activity.cardNativeAd.setVisibility(View.VISIBLE);
  }
}
