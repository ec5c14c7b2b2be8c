/*
 * Binds a FrameLayout root to one ImageView under the overlay image ID, obtained by passing the
 * root and that ID to b_2.a. A null result throws a NullPointerException with that ID's resource
 * name.
 */
package app.binding4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.features2.ViewIds;
import k8.a_2;
import k8.b_2;

public final class ImageOverlayBinding implements a_2 {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  private ImageOverlayBinding(@NonNull final FrameLayout rootView, @NonNull final ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @NonNull
  public static ImageOverlayBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = ViewIds.overlayImage;
      final ImageView image = b_2.a(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after the image check passes.
      return new ImageOverlayBinding((FrameLayout) rootView, image);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
