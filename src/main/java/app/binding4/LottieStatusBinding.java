/*
 * Binds a ConstraintLayout status root to seven required descendants: title, subtitle, price and
 * date TextViews, a FrameLayout progress container, a LottieAnimationView and a footer TextView.
 * bind resolves them in that order and throws NullPointerException with the resource name of the
 * first one it cannot find, so a returned binding has every field set.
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

public final class LottieStatusBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LottieAnimationView animationView;

  public final FrameLayout progressContainer;

  /**
   * Filled from the view with ID ViewIds.captionText, not from an ID named after this field.
   */
  public final TextView footerText;

  public final TextView priceText;

  public final TextView subtitleText;

  public final TextView titleText;

  public final TextView dateText;

  /**
   * Five TextView parameters sit among the arguments, so a reordered call still compiles; the
   * order here matches the argument list in bind.
   */
  private LottieStatusBinding(ConstraintLayout rootView, TextView titleText, TextView subtitleText,
      TextView priceText, TextView dateText, FrameLayout progressContainer,
      LottieAnimationView animationView, TextView footerText) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.progressContainer = progressContainer;
    this.footerText = footerText;
    this.priceText = priceText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.dateText = dateText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @SuppressLint("ResourceType")
  @NonNull
  public static LottieStatusBinding bind(@NonNull final View rootView) {
    int i;
    missingId: {
      i = ViewIds.statusTitle;
      final TextView titleText;
      titleText = ViewBindings.findChildViewById(rootView, i);
      if (titleText == null) {
        break missingId;
      }
      i = ViewIds.statusSubtitle;
      final TextView subtitleText;
      subtitleText = ViewBindings.findChildViewById(rootView, i);
      if (subtitleText == null) {
        break missingId;
      }
      i = ViewIds.statusPrice;
      final TextView priceText;
      priceText = ViewBindings.findChildViewById(rootView, i);
      if (priceText == null) {
        break missingId;
      }
      i = ViewIds.statusDate;
      final TextView dateText;
      dateText = ViewBindings.findChildViewById(rootView, i);
      if (dateText == null) {
        break missingId;
      }
      // ViewIds.progressContainer and ViewIds.animationView are the same constants
      // LottieCardBinding looks up, so renaming either ID in a layout affects both bindings.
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
      i = ViewIds.captionText;
      final TextView footerText;
      footerText = ViewBindings.findChildViewById(rootView, i);
      if (footerText == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root of the wrong type shows up as
      // ClassCastException only when all seven children exist; otherwise the missing-view error
      // comes first.
      return new LottieStatusBinding((ConstraintLayout) rootView, titleText, subtitleText, priceText,
          dateText, progressContainer, animationView, footerText);
    }
    String resourceName = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
