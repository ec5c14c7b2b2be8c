/*
 * Binds a view tree rooted in a ConstraintLayout to typed references for seven child views,
 * including a Lottie animation view and two shapeable images. The static bind method looks up each
 * child by id in a fixed order and builds the holder only when all seven are found. Otherwise it
 * throws a NullPointerException that names the first id whose lookup came back null. getRoot
 * returns the same root view that was passed to bind.
 */
package app.binding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;

import finishtask.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AnimatedAvatarBinding implements ViewBinding {
  /**
   * Set once from the view passed to bind, which casts that view to ConstraintLayout; a root of
   * any other type fails with ClassCastException before a holder exists.
   */
  private final ConstraintLayout root;

  public final ImageView imageFirst;

  public final ImageView imageSecond;

  public final TextView textLabel;

  public final ShapeableImageView shapeFirst;

  public final ImageView imageThird;

  public final LottieAnimationView animationView;

  public final ShapeableImageView shapeSecond;

  /**
   * Private, so bind is the only way to build a holder, and bind passes in only views it has
   * already checked for null.
   */
  private AnimatedAvatarBinding(ConstraintLayout root, ImageView imageFirst, ImageView imageSecond,
      TextView textLabel, ShapeableImageView shapeFirst, ImageView imageThird,
      LottieAnimationView animationView, ShapeableImageView shapeSecond) {
    this.root = root;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.textLabel = textLabel;
    this.shapeFirst = shapeFirst;
    this.imageThird = imageThird;
    this.animationView = animationView;
    this.shapeSecond = shapeSecond;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static AnimatedAvatarBinding bind(View rootView) {
    // Overwritten before every lookup so that after a break it still holds the id that was
    // missing. For example, if leadingImage and trailingImage are found but captionText is not,
    // the message names captionText's resource.
    int id;
    missingId: {
      id = ViewIds.leadingImage;
      // ViewBindings.findChildViewById searches the root's descendants and returns null when none
      // matches; the cast throws ClassCastException if the matching view has a different type.
      ImageView imageFirst = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = ViewIds.trailingImage;
      ImageView imageSecond = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = ViewIds.captionText;
      TextView textLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      id = ViewIds.firstShapeImage;
      ShapeableImageView shapeFirst = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (shapeFirst == null) {
        break missingId;
      }

      id = ViewIds.centerImage;
      ImageView imageThird = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageThird == null) {
        break missingId;
      }

      id = ViewIds.animationView;
      LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = ViewIds.secondShapeImage;
      ShapeableImageView shapeSecond = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (shapeSecond == null) {
        break missingId;
      }

      return new AnimatedAvatarBinding((ConstraintLayout) rootView, imageFirst, imageSecond,
          textLabel, shapeFirst, imageThird, animationView, shapeSecond);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
