/*
 * Gives typed access to a LinearLayout-rooted card whose children are a guideline, a card, an
 * inner layout, a text, a frame and a Lottie animation. bind is the only path to an instance. It
 * looks up the six children in a fixed order and stops at the first one absent; otherwise it
 * passes all of them, with the cast root, to the private constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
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

public final class CardLottieBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Filled from the child with id shadow_frame.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  private CardLottieBinding(@NonNull LinearLayout rootView, @NonNull Guideline guideline,
      @NonNull CardView cardView, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView titleText, @NonNull FrameLayout frameLayout,
      @NonNull LottieAnimationView loadingAnimation) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.cardView = cardView;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.frameLayout = frameLayout;
    this.loadingAnimation = loadingAnimation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardLottieBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // If guideline and card_view are found but content_layout is not, id holds the content_layout
    // id when break jumps past the return, and only that name appears in the message.
    missingId: {
      id = R.id.guideline;
      // findChildViewById is generic, so the declared local type decides the cast. A view with
      // this id that is not a Guideline throws ClassCastException here instead of taking the
      // missing-view path.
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

      id = R.id.shadow_frame;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.loading_animation;
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      return new CardLottieBinding((LinearLayout) rootView, guideline, cardView, contentLayout,
          titleText, frameLayout, loadingAnimation);
    }
    // The id is turned into its resource name for the message; an id absent from these resources
    // makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
