/*
 * Keeps typed references to the details screen's views in seventeen final fields, each set once
 * from the matching constructor argument. With no lookups or logic of its own, it keeps any null
 * or wrong view exactly as it was passed in.
 */
package app.layout;

import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gardadex.playservicesupdate.ad.RectangleNativeAdCardView;

public final class DetailsLayoutBinding {
  public final ConstraintLayout rootView;
  /**
   * Nine CardView fields share one type, so the constructor cannot catch two of them swapped; this
   * is the same risk noted for the ad cards.
   */
  public final CardView androidOsUpdateCardview;
  /**
   * The four TextView fields can likewise be swapped in the constructor without a compile error.
   */
  public final TextView androidOsVersionTxt;
  public final CardView androidOsView;
  /**
   * bottomNativeAdCardview and topNativeAdCardview share a type, so the compiler cannot catch them
   * being swapped.
   */
  public final RectangleNativeAdCardView bottomNativeAdCardview;
  public final CardView findMoreAppsCardview;
  /**
   * A ScrollView here, unlike the ConstraintLayout mainLayout in ListLayoutBinding, so code
   * written against one binding's mainLayout does not carry over to the other.
   */
  public final ScrollView mainLayout;
  public final CardView playServicesDetailsCardview;
  public final CardView playServicesReleaseNotesCardview;
  public final CardView playServicesUpdateCardview;
  public final TextView playServicesVersionTxt;
  public final CardView systemUpdateCardview;
  public final CardView systemUpdateModulesCardview;
  public final TextView systemUpdateVersionTxt;

  /**
   * Must receive the ad card that was not passed as bottomNativeAdCardview; see the note on that
   * field.
   */
  public final RectangleNativeAdCardView topNativeAdCardview;

  public final CardView webviewUpdateCardview;
  public final TextView webviewVersionTxt;

  /**
   * Arguments are matched by position, in the same order as the fields, and none of them is
   * checked for null.
   */
  public DetailsLayoutBinding(
      ConstraintLayout rootView,
      CardView androidOsUpdateCardview,
      TextView androidOsVersionTxt,
      CardView androidOsView,
      RectangleNativeAdCardView bottomNativeAdCardview,
      CardView findMoreAppsCardview,
      ScrollView mainLayout,
      CardView playServicesDetailsCardview,
      CardView playServicesReleaseNotesCardview,
      CardView playServicesUpdateCardview,
      TextView playServicesVersionTxt,
      CardView systemUpdateCardview,
      CardView systemUpdateModulesCardview,
      TextView systemUpdateVersionTxt,
      RectangleNativeAdCardView topNativeAdCardview,
      CardView webviewUpdateCardview,
      TextView webviewVersionTxt) {
    this.rootView = rootView;
    this.androidOsUpdateCardview = androidOsUpdateCardview;
    this.androidOsVersionTxt = androidOsVersionTxt;
    this.androidOsView = androidOsView;
    this.bottomNativeAdCardview = bottomNativeAdCardview;
    this.findMoreAppsCardview = findMoreAppsCardview;
    this.mainLayout = mainLayout;
    this.playServicesDetailsCardview = playServicesDetailsCardview;
    this.playServicesReleaseNotesCardview = playServicesReleaseNotesCardview;
    this.playServicesUpdateCardview = playServicesUpdateCardview;
    this.playServicesVersionTxt = playServicesVersionTxt;
    this.systemUpdateCardview = systemUpdateCardview;
    this.systemUpdateModulesCardview = systemUpdateModulesCardview;
    this.systemUpdateVersionTxt = systemUpdateVersionTxt;
    this.topNativeAdCardview = topNativeAdCardview;
    this.webviewUpdateCardview = webviewUpdateCardview;
    this.webviewVersionTxt = webviewVersionTxt;
  }

}
