/*
 * Wraps a FrameLayout root and the ImageView found beneath it with id ViewIds2.icon. bind does the
 * lookup once, and getRoot hands back the same root afterwards. If no icon is found, bind throws a
 * NullPointerException carrying that id's resource name. A root that is not a FrameLayout fails
 * the cast with ClassCastException.
 */
package app.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.registration2.ViewIds2;

public final class ImageFrameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView icon;

  private ImageFrameBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.icon = icon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageFrameBinding bind(@NonNull View rootView) {
    int id = ViewIds2.icon;
    ImageView icon = ViewBindings.findChildViewById(rootView, id);
    if (icon == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ImageFrameBinding((FrameLayout) rootView, icon);
  }
}
