/*
 * Binds a FrameLayout root with an inner LinearLayout and a Lottie animation. bind finds both
 * children, throwing for the first one missing, and casts the root only when both exist.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import resources.R;

public final class LottieFrameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Filled from the child with id linear_footer.
   */
  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Filled from the child with id progress_animation.
   */
  @NonNull
  public final LottieAnimationView loadingAnimation;

  private LottieFrameBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull LottieAnimationView loadingAnimation) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.loadingAnimation = loadingAnimation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LottieFrameBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The inner layout is checked first, so if both children are missing the message names
      // linear_footer.
      id = R.id.linear_footer;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.progress_animation;
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      // Unlike the card bindings, the root is cast to FrameLayout, so a LinearLayout root fails
      // here with ClassCastException.
      return new LottieFrameBinding((FrameLayout) rootView, contentLayout, loadingAnimation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
