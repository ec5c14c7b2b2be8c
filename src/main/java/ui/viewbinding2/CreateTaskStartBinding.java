/*
 * Holds typed references to twelve views under a FrameLayout root, including a MotionLayout, a
 * placeholder, a list, a hint, a Lottie animation and a toolbar with its images. bind looks each
 * one up by id in a fixed order and throws a NullPointerException naming the first id it does not
 * find. Only when all twelve exist does it build the binding.
 */
package ui.viewbinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.zalmefen.createTaskImpl.telroVanCreating.android.TelroVanCreatingPlaceholderView;
import createtask.R;

public final class CreateTaskStartBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * Filled from R.id.toolbarIcon, not from an id named after the field.
   */
  public final ImageView backImage;

  public final ImageView closeImage;

  public final FrameLayout contentFrame;

  public final View divider;

  public final LottieAnimationView animationView;

  public final TextView hintView;

  public final MotionLayout motionLayout;

  public final TelroVanCreatingPlaceholderView placeholderView;

  /**
   * Filled from R.id.startList.
   */
  public final RecyclerView recyclerView;

  public final View separator;

  public final Toolbar toolbar;

  /**
   * Filled from R.id.startTitle.
   */
  public final TextView titleView;

  private CreateTaskStartBinding(FrameLayout rootView, ImageView backImage,
      ImageView closeImage, FrameLayout contentFrame, View divider,
      LottieAnimationView animationView, TextView hintView,
      MotionLayout motionLayout,
      TelroVanCreatingPlaceholderView placeholderView,
      RecyclerView recyclerView, View separator, Toolbar toolbar,
      TextView titleView) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.closeImage = closeImage;
    this.contentFrame = contentFrame;
    this.divider = divider;
    this.animationView = animationView;
    this.hintView = hintView;
    this.motionLayout = motionLayout;
    this.placeholderView = placeholderView;
    this.recyclerView = recyclerView;
    this.separator = separator;
    this.toolbar = toolbar;
    this.titleView = titleView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static CreateTaskStartBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The twelve lookups run in a different order from the fields and the constructor
      // parameters. divider is checked first, so a layout missing both divider and toolbar reports
      // divider.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.motionLayout;
      MotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }

      id = R.id.placeholderView;
      // findChildViewById is generic, so the view it returns is cast to
      // TelroVanCreatingPlaceholderView on assignment. A view of another class under this id
      // throws ClassCastException instead of the missing-view error; the same holds for every
      // typed lookup here.
      TelroVanCreatingPlaceholderView placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.startTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.closeImage;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.toolbarIcon;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.startList;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.hintView;
      TextView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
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

      // Reached only after all twelve checks pass. The root cast needs a FrameLayout.
      return new CreateTaskStartBinding((FrameLayout) rootView, backImage, closeImage, contentFrame,
          divider, animationView, hintView, motionLayout, placeholderView, recyclerView, separator,
          toolbar, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
