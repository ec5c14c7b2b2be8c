/*
 * Wraps a header layout whose root is a ConstraintLayout with two ImageViews and a title TextView.
 * The root also serves as container, so rootView, container and getRoot() all refer to one object.
 * bind looks up the first image, the second image and the title in turn, and reports the first
 * missing one in a NullPointerException.
 */
package app.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.features2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TwoImageHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final TextView title;

  /**
   * firstImage and secondImage share a type, so swapping them here or at the call compiles but
   * exchanges the two images.
   */
  private TwoImageHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView firstImage, @NonNull ConstraintLayout container,
      @NonNull ImageView secondImage, @NonNull TextView title) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.container = container;
    this.secondImage = secondImage;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoImageHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches below the root and never matches the root itself,
      // which is why container is obtained by a cast instead of a lookup.
      id = ViewIds.headerFirstImage;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = ViewIds.headerSecondImage;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      // The root layout doubles as the container.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The title is looked up after the root has already been cast to container, so a root that
      // is not a ConstraintLayout fails with ClassCastException before the title is checked.
      id = ViewIds.headerTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new TwoImageHeaderBinding((ConstraintLayout) rootView, firstImage, container,
          secondImage, title);
    }
    // id still holds the ID of the lookup that broke out of the block, so the message names
    // exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
