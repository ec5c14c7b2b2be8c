/*
 * Resolves a list screen whose root is a FrameLayout: a leading view, a title, a content frame, a
 * RecyclerView, a LottieAnimationView and a bottom TextView. bind looks each one up below the root
 * in that order and stops at the first one missing, throwing a NullPointerException that names its
 * ID. Only after all six are found does it cast the root to FrameLayout and store everything in
 * final fields for callers to read.
 */
package app.binding4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import app.features2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LottieEmptyListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView titleText;

  /**
   * titleText sits second in this parameter list but last among the fields. titleText and
   * emptyText are both TextView, so swapping them at the call still compiles.
   */
  private LottieEmptyListBinding(@NonNull FrameLayout rootView, @NonNull View divider,
      @NonNull TextView titleText, @NonNull FrameLayout contentFrame, @NonNull RecyclerView list,
      @NonNull LottieAnimationView loadingAnimation, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.divider = divider;
    this.contentFrame = contentFrame;
    this.list = list;
    this.loadingAnimation = loadingAnimation;
    this.emptyText = emptyText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LottieEmptyListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // divider is typed as plain View, so any view found under ViewIds.leadingView passes this
      // step whatever its class.
      id = ViewIds.leadingView;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.listTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // The list is the RecyclerView itself; no adapter or layout manager is set here.
      id = ViewIds.itemList;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = ViewIds.loadingAnimation;
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      // emptyText is bound to ViewIds.bottomText, so renaming the field leaves the looked-up ID
      // unchanged.
      id = ViewIds.bottomText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      return new LottieEmptyListBinding((FrameLayout) rootView, divider, titleText, contentFrame,
          list, loadingAnimation, emptyText);
    }
    // Only the first missing ID is reported; views later in the order are never checked once a
    // break occurs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
