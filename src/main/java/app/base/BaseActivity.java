package app.base;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import shared.config.ConfigLibrary;

import com.gardadex.playservicesupdate.R;
import com.gardadex.playservicesupdate.ad.RectangleNativeAdCardView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import app.consent.NativeAdFailureListener;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Base of the app's screens: a banner placed into a container view (each screen loads it when it
 * resumes), the up button, the title, a hook for setting up the action bar, and the menu inflater.
 */
public class BaseActivity extends AppCompatActivity {

    public MenuInflater menuInflater;
    public AdView bannerAdView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        menuInflater = getMenuInflater();
    }

    /** Adds the screen's banner for the ad unit to the container view and keeps it as bannerAdView. */
    public void loadBannerAd(String adUnitId, int containerViewId) {
        bannerAdView = addBannerAd(this, adUnitId, findViewById(containerViewId));
    }

    /** Adds an adaptive banner, as wide as the screen, for the ad unit to the container. */
    public static AdView addBannerAd(Context context, String adUnitId, ViewGroup container) {
        AdView adView = new AdView(context);
        adView.setAdUnitId(adUnitId);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, (int) (metrics.widthPixels / metrics.density)));
        container.addView(adView);
        return adView;
    }

    /**
     * Loads a native ad into the card, which is shown once the ad is bound and hidden when the
     * load fails.
     */
    public void loadNativeAd(String adUnitId, RectangleNativeAdCardView card) {
        loadNativeAd(this, adUnitId, card, ConfigLibrary.createAdRequest());
    }

    public static void loadNativeAd(Context context, String adUnitId, RectangleNativeAdCardView card,
                                    AdRequest request) {
        new AdLoader.Builder(context, adUnitId)
                .forNativeAd(ad -> {
                    card.nativeAdView.setHeadlineView(card.nativeAdView.findViewById(R.id.ad_headline));
                    ((TextView) card.nativeAdView.getHeadlineView()).setText(ad.getHeadline());
                    card.nativeAdView.setNativeAd(ad);
                    card.setVisibility(View.VISIBLE);
                })
                .withAdListener(new NativeAdFailureListener(card))
                .build()
                .loadAd(request);
    }

    public void setDisplayHomeAsUp(boolean enabled) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(enabled);
    }

    public void setToolbarTitle(String title) {
        setTitle(title);
    }

    /**
     * Screens that configure their action bar override this and call it from onCreate.
     */
    public void setupActionBar() {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up button closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
