/*
 * Binds a FrameLayout root to a divider View, an ImageView and a TextView found under it, plus the
 * root again as frameLayout. bind looks up the divider first, then casts the root, then finds the
 * image and the label. The first null result sends control to a NullPointerException naming the
 * missing id's resource. getRoot returns the same FrameLayout that frameLayout holds.
 */
package app.binding4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.features2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageFrameBinding2 implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  private ImageFrameBinding2(@NonNull FrameLayout rootView, @NonNull View dividerView,
      @NonNull FrameLayout frameLayout, @NonNull ImageView imageView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageFrameBinding2 bind(@NonNull View rootView) {
    // A missing child breaks out to the error below with its id.
    int id;
    missingId: {
      id = ViewIds.divider;
      // The divider is kept as a plain View, so any view type under that id is accepted without a
      // cast.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // This cast sits after the divider lookup. A missing divider is therefore reported as a
      // missing view before a wrong root type can raise ClassCastException.
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = ViewIds.frameImage;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.label;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The label id is resolved last. Reaching this line means the divider, frameImage and label
      // were all found.
      return new ImageFrameBinding2((FrameLayout) rootView, dividerView, frameLayout, imageView,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
