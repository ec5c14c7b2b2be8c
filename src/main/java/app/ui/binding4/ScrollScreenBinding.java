/*
 * Binds a FrameLayout-rooted screen to eight typed children, among them a NestedScrollView, a
 * RecyclerView, a CloudMessageView, a loading animation and a toolbar. Only bind constructs it.
 * rootView and each ViewIds id go to b_2.a in turn, and every result is cast and null-checked. A
 * complete set reaches the private constructor. The first null aborts binding with a
 * NullPointerException whose message holds that id's resource name, so no instance with an empty
 * field is ever created.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.zalmefen.designSystem.view.CentringToolbar;
import com.zalmefen.designSystem.view.CloudMessageView;

import k8.a_2;
import k8.b_2;
import resource.ViewIds;

public final class ScrollScreenBinding implements a_2 {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final View overlayView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CloudMessageView messageView;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final CentringToolbar toolbar;

  /**
   * Only bind calls this, after all eight lookups returned non-null views.
   */
  private ScrollScreenBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull View overlayView, @NonNull NestedScrollView scrollView,
      @NonNull FrameLayout bottomContainer, @NonNull RecyclerView recyclerView,
      @NonNull CloudMessageView messageView, @NonNull LottieAnimationView loadingAnimation,
      @NonNull CentringToolbar toolbar) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.overlayView = overlayView;
    this.scrollView = scrollView;
    this.bottomContainer = bottomContainer;
    this.recyclerView = recyclerView;
    this.messageView = messageView;
    this.loadingAnimation = loadingAnimation;
    this.toolbar = toolbar;
  }

  /**
   * Unlike the ConstraintLayout screens, the final cast requires rootView to be a FrameLayout; any
   * other root throws ClassCastException after the children were found.
   */
  @NonNull
  public static ScrollScreenBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.contentLayout;
      LinearLayout contentLayout = (LinearLayout) b_2.a(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // overlayView is a plain View, so it needs no cast, and any view type under ViewIds.overlay
      // is accepted.
      id = ViewIds.overlay;
      View overlayView = b_2.a(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = ViewIds.scrollView;
      NestedScrollView scrollView = (NestedScrollView) b_2.a(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // bottomContainer is taken from ViewIds.container, the same id other screens bind as
      // containerLayout; only the id decides which view lands in the field.
      id = ViewIds.container;
      FrameLayout bottomContainer = (FrameLayout) b_2.a(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = ViewIds.recyclerView;
      RecyclerView recyclerView = (RecyclerView) b_2.a(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.messageView;
      CloudMessageView messageView = (CloudMessageView) b_2.a(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = ViewIds.loadingAnimation;
      LottieAnimationView loadingAnimation = (LottieAnimationView) b_2.a(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      CentringToolbar toolbar = (CentringToolbar) b_2.a(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ScrollScreenBinding((FrameLayout) rootView, contentLayout, overlayView, scrollView,
          bottomContainer, recyclerView, messageView, loadingAnimation, toolbar);
    }
    // Example: with ViewIds.recyclerView absent, the contentLayout, overlay, scrollView and
    // container lookups pass, id is left at ViewIds.recyclerView, and the exception names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
