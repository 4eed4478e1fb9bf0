/*
 * Lets the user choose how many columns the app grid has, using a seek bar. The screen width gives
 * both a square icon preview a third of the width and the column range: from 3 up to the largest
 * count that keeps each column at least 24 dp wide. The stored span is the starting value, and the
 * midpoint is used if it is out of range. Apply saves the seek bar value under "PrefSpanSize" and
 * returns it as the "span_size" extra with RESULT_OK; Cancel just finishes. A native ad and a
 * banner are loaded as well, and the banner is requested again on each resume.
 */
package com.common.quickapplaunch;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.gardadex.playservicesupdate.ad.RectangleNativeAdCardView;
import com.google.android.gms.ads.AdRequest;
import com.gardadex.playservicesupdate.R;
import com.xw.repo.BubbleConfigBuilder;
import com.xw.repo.BubbleSeekBar;
import com.xw.repo.BubbleUtils;

import app.ads.AdGate;
import app.consent.prefs.ConsentPrefs;
import app.quicklaunch.SpanSizeChangeListener;
import app.base.BaseActivity;
import app.base.activity.BannerAdListener;
import shared.config.ConfigLibrary;

/**
 * Span size update activity
 */
public class SpanSizeUpdateActivity extends BaseActivity {

  public LinearLayout seekBarAppIconLayout;
  public ImageView seekBarAppIcon;
  public BubbleSeekBar seekBar;
  public RectangleNativeAdCardView nativeAdCardView;
  public CardView cancelCardView;
  public CardView applyCardView;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_span_size_update);
    seekBarAppIconLayout = findViewById(R.id.seekbar_app_icon_layout);
    seekBarAppIcon = findViewById(R.id.seekbar_app_icon);
    seekBar = findViewById(R.id.seekbar);
    nativeAdCardView = findViewById(R.id.native_ad_cardview);
    cancelCardView = findViewById(R.id.cardview_cancel);
    applyCardView = findViewById(R.id.cardview_apply);

    Display display = getWindowManager().getDefaultDisplay();
    DisplayMetrics outMetrics = new DisplayMetrics();
    display.getMetrics(outMetrics);

    DisplayMetrics metrics = getResources().getDisplayMetrics();
    // For example 1080 px at density 3 gives 360 dp.
    float widthDp = (outMetrics.widthPixels / metrics.density);
    // app icon size is 1/3 the width of screen
    float iconSize = ConfigLibrary.dpToPx(this, widthDp) / 3f;

    ViewGroup.LayoutParams iconLayoutParams = seekBarAppIconLayout.getLayoutParams();
    // The preview layout is made square, with height and width both set to the computed size.
    iconLayoutParams.height = iconLayoutParams.width = (int) iconSize;
    seekBarAppIconLayout.setLayoutParams(iconLayoutParams);

    Display display2 = getWindowManager().getDefaultDisplay();
    DisplayMetrics outMetrics2 = new DisplayMetrics();
    display2.getMetrics(outMetrics2);
    // Counts columns up from 3 and stops at the first count where a column would be narrower than
    // 24 dp; the maximum is the count before it. For 360 dp, 360/15 = 24 passes and 360/16 = 22.5
    // stops, so the maximum is 15. If every count up to 64 passes, the loop ends at 65.
    float GRID_ITEM_ICON_MIN_DPI = 24;
    float density = getResources().getDisplayMetrics().density;
    float widthDp2 = (outMetrics2.widthPixels / density);
    int spanCount = 3;
    while (spanCount <= 64) {
      if (widthDp2 / spanCount < GRID_ITEM_ICON_MIN_DPI) {
        break;
      }
      spanCount++;
    }

    // The lower bound is fixed at 3. The upper bound is one below the count where the loop
    // stopped.
    Pair<Integer, Integer> pair = new Pair<>(3, spanCount - 1);
    int minSpan = pair.first;
    int maxSpan = pair.second;
    int span = ConfigLibrary.getSpanSize(this);
    // A stored span outside the range falls back to the midpoint, for example (3 + 15) / 2 = 9
    // with integer division.
    if (span < minSpan || span > maxSpan) {
      span = (minSpan + maxSpan) / 2;
    }

    // The listener gets the screen width in dp.
    seekBar.setOnProgressChangedListener(new SpanSizeChangeListener(this, widthDp));
    BubbleConfigBuilder configBuilder = seekBar.getConfigBuilder();
    // c is set to minSpan here and then overwritten with span two lines down, so span is the value
    // it keeps.
    configBuilder.c = configBuilder.a = minSpan;
    configBuilder.b = maxSpan;
    configBuilder.c = span;
    // The difference of the bounds, for example 15 - 3 = 12.
    configBuilder.l = maxSpan - minSpan;
    configBuilder.q = configBuilder.i = ContextCompat.getColor(this, R.color.gray_color);
    int seekBarColor =
        ContextCompat.getColor(this, R.color.colorPrimary);
    configBuilder.j = seekBarColor;
    configBuilder.k = seekBarColor;
    configBuilder.v = seekBarColor;
    configBuilder.B = seekBarColor;
    configBuilder.k = ContextCompat.getColor(this, R.color.colorPrimary);
    configBuilder.o = true;
    configBuilder.q = ContextCompat.getColor(this, R.color.colorPrimary);
    configBuilder.p = BubbleUtils.sp2px(12);
    configBuilder.t = true;
    int textSize = configBuilder.u = BubbleUtils.sp2px(18);
    configBuilder.G = true;
    configBuilder.m = true;
    configBuilder.z = true;
    configBuilder.y = true;
    configBuilder.r = 2;

    // apply the builder settings to the seek bar
    BubbleSeekBar bar = configBuilder.I;
    // The builder values are copied onto the bar one field at a time. A few bar fields get fixed
    // values instead of copies, and F takes the same textSize stored in u.
    bar.l = configBuilder.a;
    bar.m = configBuilder.b;
    bar.n = configBuilder.c;
    bar.o = configBuilder.d;
    bar.p = configBuilder.e;
    bar.q = configBuilder.f;
    bar.r = configBuilder.g;
    bar.s = configBuilder.h;
    bar.t = configBuilder.i;
    bar.u = configBuilder.j;
    bar.v = configBuilder.k;
    bar.w = configBuilder.l;
    bar.x = true;
    bar.y = configBuilder.n;
    bar.z = configBuilder.o;
    bar.A = configBuilder.p;
    bar.B = configBuilder.q;
    bar.C = 2;
    bar.D = configBuilder.s;
    bar.E = configBuilder.t;
    bar.F = textSize;
    bar.G = configBuilder.v;
    bar.H = configBuilder.w;
    bar.L = configBuilder.x;
    bar.I = true;
    bar.J = true;
    bar.K = configBuilder.A;
    bar.Q = configBuilder.B;
    bar.R = configBuilder.C;
    bar.S = configBuilder.D;
    bar.M = configBuilder.E;
    bar.N = configBuilder.F;
    bar.O = true;
    bar.P = configBuilder.H;
    bar.i();
    bar.f();
    BubbleSeekBar.OnProgressChangedListener progressListener = bar.h0;
    // If the bar holds a listener, it is called once with the starting progress and false as the
    // last argument. This happens only when one is present.
    if (progressListener != null) {
      int progress = bar.getProgress();
      float progressFloat = bar.getProgressFloat();
      progressListener.onProgressChanged(bar, progress, progressFloat, false);
      bar.getProgress();
      bar.getProgressFloat();
    }
    bar.w0 = null;
    bar.requestLayout();

    nativeAdCardView.setBackgroundColor(getResources().getColor(R.color.main_light_color));
    // The native ad card starts hidden.
    nativeAdCardView.setVisibility(View.GONE);
    cancelCardView.setOnClickListener(view -> finish());
    applyCardView.setOnClickListener(this::onApplyClick);
    setupActionBar();
    String admobAdUnitId = getString(R.string.admob_ad_unit_qal_span_size_update_native_id);
    AdGate.isAllowed();
    loadNativeAd(admobAdUnitId, nativeAdCardView);
    loadBannerAd(
        getString(R.string.admob_ad_unit_qal_span_size_update_banner_id),
        R.id.ad_container);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    AdGate.isAllowed();
    // Destroys the ad view held by the card after the activity's own teardown.
    nativeAdCardView.nativeAdView.destroy();
  }

  @Override
  public void onResume() {
    super.onResume();
    AdGate.isAllowed();
    AdRequest adRequest = ConfigLibrary.createAdRequest();
    // Each resume attaches a new listener and sends a new banner request, so the banner reloads
    // whenever the screen comes back into view.
    bannerAdView.setAdListener(new BannerAdListener(this));
    bannerAdView.loadAd(adRequest);
  }

  @Override
  public void setupActionBar() {
    setDisplayHomeAsUp(true);
    setToolbarTitle(getString(R.string.change_column_number));
  }

  public void onApplyClick(View view) {
    // The seek bar's progress is the chosen column count, within minSpan to maxSpan.
    int spanSize = seekBar.getProgress();

    Intent intent = new Intent();
    intent.putExtra("span_size", spanSize);

    // The count is both saved as a preference and returned to the caller, so the caller can
    // relayout right away.
    ConsentPrefs.putInt(this, "PrefSpanSize", spanSize);
    setResult(RESULT_OK, intent);
    finish();
  }

}
