package app.layout;

import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gardadex.playservicesupdate.ad.RectangleNativeAdCardView;

/**
 * Holds every view of the details screen; each constructor argument is stored unchanged in its own
 * field.
 */
public final class DetailsLayoutBinding {
  public final ConstraintLayout rootView;
  public final CardView headerCard;
  public final TextView titleText;
  public final CardView descriptionCard;
  /**
   * adView and adViewBottom share a type, so the compiler cannot catch them being swapped.
   */
  public final RectangleNativeAdCardView adView;
  public final CardView infoCard;
  public final ScrollView scrollView;
  public final CardView ratingCard;
  public final CardView screenshotsCard;
  public final CardView permissionsCard;
  public final TextView versionText;
  public final CardView reviewsCard;
  public final CardView extraCard;
  public final TextView sizeText;

  public final RectangleNativeAdCardView adViewBottom;

  public final CardView footerCard;
  public final TextView footerText;

  /**
   * Many neighbouring parameters share a type (CardView, TextView), so a wrong argument order
   * still compiles.
   */
  public DetailsLayoutBinding(
      ConstraintLayout rootView,
      CardView headerCard,
      TextView titleText,
      CardView descriptionCard,
      RectangleNativeAdCardView adView,
      CardView infoCard,
      ScrollView scrollView,
      CardView ratingCard,
      CardView screenshotsCard,
      CardView permissionsCard,
      TextView versionText,
      CardView reviewsCard,
      CardView extraCard,
      TextView sizeText,
      RectangleNativeAdCardView adViewBottom,
      CardView footerCard,
      TextView footerText) {
    this.rootView = rootView;
    this.headerCard = headerCard;
    this.titleText = titleText;
    this.descriptionCard = descriptionCard;
    this.adView = adView;
    this.infoCard = infoCard;
    this.scrollView = scrollView;
    this.ratingCard = ratingCard;
    this.screenshotsCard = screenshotsCard;
    this.permissionsCard = permissionsCard;
    this.versionText = versionText;
    this.reviewsCard = reviewsCard;
    this.extraCard = extraCard;
    this.sizeText = sizeText;
    this.adViewBottom = adViewBottom;
    this.footerCard = footerCard;
    this.footerText = footerText;
  }

}
