/*
 * Binds a ConstraintLayout root to an ImageView, a RecyclerView and a TextView, and also exposes
 * the root itself as the public container field. The root is cast before any lookup, so a root of
 * the wrong type throws ClassCastException before any child is searched.
 */
package app.binding4;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.features2.ViewIds;

public final class RecyclerLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout container;

  public final ImageView image;

  public final RecyclerView recyclerView;

  /**
   * Filled from the view with ID ViewIds.captionText, the same ID LottieStatusBinding uses for its
   * footer text.
   */
  public final TextView titleText;

  private RecyclerLayoutBinding(ConstraintLayout rootView, ConstraintLayout container,
      ImageView image, RecyclerView recyclerView, TextView titleText) {
    this.rootView = rootView;
    this.container = container;
    this.image = image;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @SuppressLint("ResourceType")
  @NonNull
  public static RecyclerLayoutBinding bind(@NonNull final View rootView) {
    // container and rootView end up as the same object, and the cast on the return line repeats
    // this one.
    final ConstraintLayout container = (ConstraintLayout) rootView;
    int i;
    missingId: {
      i = ViewIds.image;
      final ImageView image;
      image = ViewBindings.findChildViewById(rootView, i);
      if (image == null) {
        break missingId;
      }
      i = ViewIds.recyclerView;
      final RecyclerView recyclerView;
      recyclerView = ViewBindings.findChildViewById(rootView, i);
      if (recyclerView == null) {
        break missingId;
      }
      // A missing caption is reported only if image and recyclerView were both found, because the
      // lookups stop at the first absent view.
      i = ViewIds.captionText;
      final TextView titleText;
      titleText = ViewBindings.findChildViewById(rootView, i);
      if (titleText == null) {
        break missingId;
      }

      return new RecyclerLayoutBinding((ConstraintLayout) rootView, container, image, recyclerView,
          titleText);
    }
    String resourceName = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
