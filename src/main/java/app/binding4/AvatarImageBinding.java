/*
 * Wraps a view that is itself a ShapeableImageView and exposes it as both the root and the image
 * field. bind only casts the given view and does no child lookup.
 */
package app.binding4;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class AvatarImageBinding implements ViewBinding {
  @NonNull
  private final ShapeableImageView rootView;

  @NonNull
  public final ShapeableImageView image;

  private AvatarImageBinding(@NonNull final ShapeableImageView rootView,
      @NonNull final ShapeableImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ShapeableImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarImageBinding bind(@NonNull final View rootView) {
    // A cast of null succeeds in Java, so without this check a null root would be stored without
    // any error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    final ShapeableImageView image = (ShapeableImageView) rootView;

    return new AvatarImageBinding((ShapeableImageView) rootView, image);
  }
}
