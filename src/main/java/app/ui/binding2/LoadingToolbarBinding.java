/*
 * Binds a ConstraintLayout root to a toolbar row: FrameLayout slots at its start and end, a Lottie
 * animation view, a CentringToolbar and a divider. Only the static bind method creates instances.
 * It looks up five ids through b_2.a in turn, stops at the first that yields null and throws with
 * that id's resource name. A returned binding therefore never holds a null field.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.zalmefen.designSystem.view.CentringToolbar;

import pelvaLio.navigation.ViewIds;
import k8.a_2;
import k8.b_2;

public final class LoadingToolbarBinding implements a_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout startContainer;

  @NonNull
  public final FrameLayout endContainer;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final CentringToolbar toolbar;

  /**
   * The divider is kept as a plain View, so its lookup needs no cast and accepts any view type
   * under ViewIds.toolbarDivider.
   */
  @NonNull
  public final View divider;

  private LoadingToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout startContainer, @NonNull FrameLayout endContainer,
      @NonNull LottieAnimationView animation, @NonNull CentringToolbar toolbar,
      @NonNull View divider) {
    this.rootView = rootView;
    this.startContainer = startContainer;
    this.endContainer = endContainer;
    this.animation = animation;
    this.toolbar = toolbar;
    this.divider = divider;
  }

  @NonNull
  public static LoadingToolbarBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.startContainer;
      FrameLayout startContainer = (FrameLayout) b_2.a(rootView, id);
      if (startContainer == null) {
        break missingId;
      }

      id = ViewIds.endContainer;
      FrameLayout endContainer = (FrameLayout) b_2.a(rootView, id);
      if (endContainer == null) {
        break missingId;
      }

      id = ViewIds.animation;
      // Each cast trusts the layout: a view with the right id but another class throws
      // ClassCastException here rather than the missing-view error below.
      LottieAnimationView animation = (LottieAnimationView) b_2.a(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      CentringToolbar toolbar = (CentringToolbar) b_2.a(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.toolbarDivider;
      View divider = b_2.a(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new LoadingToolbarBinding((ConstraintLayout) rootView, startContainer, endContainer,
          animation, toolbar, divider);
    }
    // This point is reached only through a break, and id then holds the last id tried. For
    // example, it holds ViewIds.animation when both containers exist but the animation does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
