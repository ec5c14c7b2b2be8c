/*
 * Binds a FrameLayout root containing a CloudMessageView, a FrameLayout, a RecyclerView and a
 * Lottie animation view, requiring all four and reporting the first missing one by resource name.
 */
package app.binding4;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.features2.ViewIds;

import com.airbnb.lottie.LottieAnimationView;
import com.zalmefen.designSystem.view.CloudMessageView;

public final class CloudRecyclerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CloudMessageView cloudMessage;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final LottieAnimationView animationView;

  private CloudRecyclerBinding(@NonNull FrameLayout rootView,
      @NonNull CloudMessageView cloudMessage, @NonNull FrameLayout frame,
      @NonNull RecyclerView listView, @NonNull LottieAnimationView animationView) {
    this.rootView = rootView;
    this.cloudMessage = cloudMessage;
    this.frame = frame;
    this.listView = listView;
    this.animationView = animationView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Searches cloudMessage, frameContainer, recyclerView and lottieView in that order. For example,
   * a missing recyclerView stops the search there, so lottieView is not checked and the message
   * names recyclerView's ID.
   */
  @NonNull
  public static CloudRecyclerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      id = ViewIds.cloudMessage;
      CloudMessageView cloudMessage = ViewBindings.findChildViewById(rootView, id);
      if (cloudMessage == null) {
        break missingId;
      }

      // The field frame is filled from ViewIds.frameContainer; the result is cast to FrameLayout,
      // so a different view type under that ID throws ClassCastException.
      id = ViewIds.frameContainer;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = ViewIds.recyclerView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = ViewIds.lottieView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // Every argument here is non-null, which is what lets the fields carry @NonNull.
      return new CloudRecyclerBinding((FrameLayout) rootView, cloudMessage, frame, listView,
          animationView);
    }
    // Converts the numeric ID kept in id into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
