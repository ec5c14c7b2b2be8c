/*
 * Binds a FrameLayout root to one required ImageView found by ViewIds.frameImage through k8.b_2.a;
 * if that lookup returns null, bind() throws NullPointerException carrying the resource name of
 * ViewIds.frameImage.
 */
package app.ui.binding6;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.ui.resources.ViewIds;

public final class ImageFrameBinding implements k8.a_2 {
  private final FrameLayout rootView;

  public final ImageView imageView;

  private ImageFrameBinding(FrameLayout rootView, ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  public static ImageFrameBinding bind(View rootView) {
    // Breaks out to report the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.frameImage;
      ImageView imageView = (ImageView) k8.b_2.a(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root is cast only after the image is found, so a wrong root type shows up as
      // ClassCastException, not as a missing view.
      return new ImageFrameBinding((FrameLayout) rootView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
