package app.ads;

import com.gardadex.playservicesupdate.ad.AppOpenManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AppOpenCallback extends FullScreenContentCallback {
  public final AppOpenManager manager;

  public AppOpenCallback(AppOpenManager manager) {
    this.manager = manager;
  }

  @Override
  public void onAdDismissedFullScreenContent() {
    // Drop the dismissed ad and load the next one.
    manager.appOpenAd = null;
    // Static flag shared across all managers; set in onAdShowedFullScreenContent() and cleared
    // here.
    AppOpenManager.isShowingAd = false;
    manager.loadAd();
  }

  @Override
  public void onAdFailedToShowFullScreenContent(AdError adError){}

  @Override
  public void onAdShowedFullScreenContent(){
    // Mark the app open ad as showing.
    AppOpenManager.isShowingAd = true;
  }
}
