/*
 * Binds a ConstraintLayout card root to six required descendants: title, subtitle and price
 * TextViews, a FrameLayout progress container, a LottieAnimationView and a footer TextView. bind
 * looks them up one at a time in that order and stops at the first one that is absent, throwing
 * with that view's resource name. The root is cast and the binding built only when all six are
 * found.
 */
package app.binding4;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import app.features2.ViewIds;

public final class LottieCardBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LottieAnimationView animationView;

  public final FrameLayout progressContainer;

  public final TextView footerText;

  public final TextView priceText;

  public final TextView subtitleText;

  public final TextView titleText;

  /**
   * Arguments are positional and four of them are TextViews, so swapping two in a call still
   * compiles but binds the wrong views; bind passes them in the order declared here.
   */
  private LottieCardBinding(ConstraintLayout rootView, TextView titleText, TextView subtitleText,
      TextView priceText, FrameLayout progressContainer, LottieAnimationView animationView,
      TextView footerText) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.progressContainer = progressContainer;
    this.footerText = footerText;
    this.priceText = priceText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @SuppressLint("ResourceType")
  @NonNull
  public static LottieCardBinding bind(@NonNull final View rootView) {
    int i;
    // i is reassigned before each lookup, so when the block is left early it names exactly the
    // view that failed. For example, if the subtitle and footer are both missing, the message
    // names only the resource for ViewIds.cardSubtitle.
    missingId: {
      i = ViewIds.cardTitle;
      final TextView titleText;
      titleText = ViewBindings.findChildViewById(rootView, i);
      if (titleText == null) {
        break missingId;
      }
      i = ViewIds.cardSubtitle;
      final TextView subtitleText;
      subtitleText = ViewBindings.findChildViewById(rootView, i);
      if (subtitleText == null) {
        break missingId;
      }
      i = ViewIds.cardPrice;
      final TextView priceText;
      priceText = ViewBindings.findChildViewById(rootView, i);
      if (priceText == null) {
        break missingId;
      }
      i = ViewIds.progressContainer;
      final FrameLayout progressContainer;
      progressContainer = ViewBindings.findChildViewById(rootView, i);
      if (progressContainer == null) {
        break missingId;
      }
      i = ViewIds.animationView;
      final LottieAnimationView animationView;
      animationView = ViewBindings.findChildViewById(rootView, i);
      if (animationView == null) {
        break missingId;
      }
      i = ViewIds.footerText;
      final TextView footerText;
      footerText = ViewBindings.findChildViewById(rootView, i);
      if (footerText == null) {
        break missingId;
      }

      // findChildViewById searches the root's descendants, and each typed assignment above adds a
      // cast, so a child of the wrong class throws ClassCastException at its lookup instead of
      // returning null.
      return new LottieCardBinding((ConstraintLayout) rootView, titleText, subtitleText, priceText,
          progressContainer, animationView, footerText);
    }
    String resourceName = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
