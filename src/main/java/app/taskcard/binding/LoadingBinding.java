/*
 * Binds a LinearLayout root with eight required children: a header View, a title TextView, a
 * content LinearLayout, a FrameLayout container, a RecyclerView list, a LottieAnimationView, a
 * ConstraintLayout and a CentringToolbar. bind looks each up in a fixed order, breaks out of the
 * labeled block at the first null, and then throws NullPointerException carrying the resource name
 * of that id. The root is cast to LinearLayout only once every child is present.
 */
package app.taskcard.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di.registrar.RegionIds;
import com.airbnb.lottie.LottieAnimationView;
import com.zalmefen.designSystem.view.CentringToolbar;

public final class LoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View header;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout content;

  /**
   * Filled from RegionIds.loadingContainerId, not from RegionIds.containerId.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  /**
   * Filled from RegionIds.containerId, so the view with that id must be a ConstraintLayout in this
   * layout.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CentringToolbar toolbar;

  private LoadingBinding(@NonNull LinearLayout rootView, @NonNull View header,
      @NonNull TextView title, @NonNull LinearLayout content, @NonNull FrameLayout container,
      @NonNull RecyclerView list, @NonNull LottieAnimationView loadingAnimation,
      @NonNull ConstraintLayout contentLayout, @NonNull CentringToolbar toolbar) {
    this.rootView = rootView;
    this.header = header;
    this.title = title;
    this.content = content;
    this.container = container;
    this.list = list;
    this.loadingAnimation = loadingAnimation;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      id = RegionIds.headerId;
      // header is kept as a plain View, so any view class with this id is accepted.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = RegionIds.titleId;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = RegionIds.contentId;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Two different ids feed the two container-like fields: this one gives the FrameLayout, and
      // the later containerId lookup gives the ConstraintLayout.
      id = RegionIds.loadingContainerId;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = RegionIds.listId;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = RegionIds.loadingAnimationId;
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = RegionIds.containerId;
      // The assignment casts the found view to the declared type, so a view of another class under
      // containerId throws ClassCastException here rather than breaking out.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = RegionIds.toolbarId;
      CentringToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new LoadingBinding((LinearLayout) rootView, header, title, content, container, list,
          loadingAnimation, contentLayout, toolbar);
    }
    // Example: with header, title and content present but the loading container absent, id equals
    // RegionIds.loadingContainerId and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
