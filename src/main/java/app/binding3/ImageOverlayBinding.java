/*
 * Pairs a FrameLayout root with the ImageView that bind finds under it by ViewIds2.overlayImage,
 * and getRoot returns that root. If the lookup yields null, bind turns the id into its resource
 * name, a package:type/entry string, and throws a NullPointerException carrying it. Nothing is
 * built unless the view exists and the root casts.
 */
package app.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.registration2.ViewIds2;

public final class ImageOverlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView overlayImage;

  private ImageOverlayBinding(@NonNull FrameLayout rootView, @NonNull ImageView overlayImage) {
    this.rootView = rootView;
    this.overlayImage = overlayImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageOverlayBinding bind(@NonNull View rootView) {
    int id = ViewIds2.overlayImage;
    ImageView overlayImage = ViewBindings.findChildViewById(rootView, id);
    if (overlayImage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ImageOverlayBinding((FrameLayout) rootView, overlayImage);
  }
}
