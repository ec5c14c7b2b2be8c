/*
 * Exposes a FrameLayout root's content frame, RecyclerView and Lottie animation view. bind looks
 * them up in that order and throws a NullPointerException with the resource name of the first
 * missing id, so it never returns a partial binding.
 */
package ui.viewbinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import createtask.R;

public final class FrameRecyclerLottieBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * Filled from R.id.contentFrame, not from an id called content.
   */
  public final FrameLayout content;

  public final RecyclerView recyclerView;

  public final LottieAnimationView animationView;

  private FrameRecyclerLottieBinding(FrameLayout rootView, FrameLayout content,
      RecyclerView recyclerView, LottieAnimationView animationView) {
    this.rootView = rootView;
    this.content = content;
    this.recyclerView = recyclerView;
    this.animationView = animationView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FrameRecyclerLottieBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.contentFrame;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Checked last, so a missing animation view is reported only when the frame and the list
      // were both found.
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new FrameRecyclerLottieBinding((FrameLayout) rootView, content, recyclerView,
          animationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
