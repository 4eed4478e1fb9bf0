package app.ads;

import com.gardadex.playservicesupdate.ad.AppOpenManager;

import d.d.b.b.a.k;

public class AppOpenCallback extends k {
  public final AppOpenManager manager;

  public AppOpenCallback(AppOpenManager manager) {
    this.manager = manager;
  }

  @Override
  public void a() {
    // Drop the dismissed ad and load the next one.
    manager.appOpenAd = null;
    // Static flag shared across all managers; set in c() and cleared here.
    AppOpenManager.isShowingAd = false;
    manager.loadAd();
  }

  @Override
  public void b(d.d.b.b.a.a adError){}

  @Override
  public void c(){
    // Mark the app open ad as showing.
    AppOpenManager.isShowingAd = true;
  }
}
