/*
 * Binds the feed layout: a FrameLayout root with a header TextView and an empty-state TextView, an
 * items RecyclerView, a Lottie loading animation and three containers. bind resolves seven ids in
 * sequence through k8.b_2.a. The first null result aborts with a NullPointerException naming that
 * id, so only a fully resolved layout produces an instance.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import app.registration4.ViewIds;

public final class FeedBinding implements k8.a_2 {
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final FrameLayout topContainer;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final RecyclerView itemsRecycler;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final FrameLayout bottomContainer;

  /**
   * The parameter order differs from both the field declaration order and the lookup order in
   * bind. Only the parameter names tie each argument to its field.
   */
  private FeedBinding(@NonNull FrameLayout rootView, @NonNull TextView headerText,
      @NonNull LinearLayout linearContainer, @NonNull FrameLayout topContainer,
      @NonNull RecyclerView itemsRecycler, @NonNull TextView emptyText,
      @NonNull LottieAnimationView loadingAnimation, @NonNull FrameLayout bottomContainer) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.linearContainer = linearContainer;
    this.topContainer = topContainer;
    this.itemsRecycler = itemsRecycler;
    this.emptyText = emptyText;
    this.loadingAnimation = loadingAnimation;
    this.bottomContainer = bottomContainer;
  }

  @NonNull
  public static FeedBinding bind(@NonNull View rootView) {
    // This variable records the id of the lookup in progress, so the failure message after the
    // block names the view that came back null.
    int id;
    missingId: {
      id = ViewIds.header_text;
      TextView headerText = (TextView) k8.b_2.a(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // topContainer is read from main_container and bottomContainer from frame_container. The
      // field names do not match the ids they come from.
      id = ViewIds.main_container;
      FrameLayout topContainer = (FrameLayout) k8.b_2.a(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = ViewIds.linear_container;
      LinearLayout linearContainer = (LinearLayout) k8.b_2.a(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }

      id = ViewIds.frame_container;
      FrameLayout bottomContainer = (FrameLayout) k8.b_2.a(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = ViewIds.items_recycler;
      RecyclerView itemsRecycler = (RecyclerView) k8.b_2.a(rootView, id);
      if (itemsRecycler == null) {
        break missingId;
      }

      id = ViewIds.empty_text;
      TextView emptyText = (TextView) k8.b_2.a(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // loading_animation is the last lookup, so its absence is reported only when all six earlier
      // views were found.
      id = ViewIds.loading_animation;
      LottieAnimationView loadingAnimation = (LottieAnimationView) k8.b_2.a(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      // headerText and emptyText are both TextViews, and topContainer and bottomContainer are both
      // FrameLayouts. Because the arguments are positional, keep this call in the constructor's
      // order or those pairs swap without a compile error.
      return new FeedBinding((FrameLayout) rootView, headerText, linearContainer, topContainer,
          itemsRecycler, emptyText, loadingAnimation, bottomContainer);
    }
    // If both header_text and a later id are missing, this reports header_text, because the block
    // breaks at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
