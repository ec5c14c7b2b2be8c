/*
 * Gives typed access to a FrameLayout root with two images, a content frame, a list, a Lottie
 * animation and a toolbar. bind resolves them by id one at a time and stops at the first id it
 * cannot find, throwing a NullPointerException that carries that id's resource name.
 */
package ui.viewbinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import createtask.R;

public final class ImageRecyclerBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView backImage;

  /**
   * Filled from R.id.toolbarIcon. In CreateTaskStartBinding, that same id fills backImage instead.
   */
  public final ImageView closeImage;

  /**
   * Filled from R.id.contentFrame.
   */
  public final FrameLayout frameLayout;

  public final LottieAnimationView animationView;

  public final RecyclerView recyclerView;

  public final Toolbar toolbar;

  private ImageRecyclerBinding(FrameLayout rootView, ImageView backImage,
      ImageView closeImage, FrameLayout frameLayout,
      LottieAnimationView animationView, RecyclerView recyclerView,
      Toolbar toolbar) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.closeImage = closeImage;
    this.frameLayout = frameLayout;
    this.animationView = animationView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ImageRecyclerBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checked first, so a layout missing every view reports backImage.
      id = R.id.backImage;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.toolbarIcon;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.contentFrame;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only once all six views are found. The cast needs a FrameLayout root.
      return new ImageRecyclerBinding((FrameLayout) rootView, backImage, closeImage, frameLayout,
          animationView, recyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
