/*
 * Maps a LinearLayout-rooted card with an icon, a badge image, a text, a card, an inner layout, a
 * guideline and a Lottie animation onto typed fields. bind resolves the seven children in a fixed
 * order. It either returns a fully filled binding or throws, naming the first child it could not
 * find. getRoot hands back the root that bind was given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import resources.R;

public final class CardLottieImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from card_icon, while badgeImage comes from badge_image. Both have the ImageView type,
   * so swapping the two constructor arguments would still compile.
   */
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Filled from the child with id secondary_text.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  private CardLottieImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImage,
      @NonNull Guideline guideline, @NonNull CardView cardView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView titleText,
      @NonNull ImageView badgeImage, @NonNull LottieAnimationView loadingAnimation) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.guideline = guideline;
    this.cardView = cardView;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.badgeImage = badgeImage;
    this.loadingAnimation = loadingAnimation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardLottieImageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // With seven lookups, a layout missing both guideline and badge_image is reported only for
    // guideline, because that check comes first and the jump skips everything after it.
    missingId: {
      id = R.id.card_icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.secondary_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.badge_image;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.loading_animation;
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      // The LinearLayout cast runs only once every child is found, so a wrong root type surfaces
      // as ClassCastException, not as a missing view.
      return new CardLottieImageBinding((LinearLayout) rootView, iconImage, guideline, cardView,
          contentLayout, titleText, badgeImage, loadingAnimation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
