/*
 * Binds two ImageViews, startIcon and endIcon, found below a root view, and returns the root
 * unchanged from getRoot.
 */
package com.zalmefen.finishTaskImpl.databinding;

import android.widget.ImageView;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.finishTaskImpl.R;

public final class FragmentFinishingByCreatorChangeStatusBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView startIcon;

  @NonNull
  public final ImageView endIcon;

  /**
   * Reached only through bind, which passes views it has already checked to be non-null.
   */
  private FragmentFinishingByCreatorChangeStatusBinding(@NonNull View rootView, @NonNull ImageView startIcon, @NonNull ImageView endIcon) {
    this.rootView = rootView;
    this.startIcon = startIcon;
    this.endIcon = endIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFinishingByCreatorChangeStatusBinding bind(@NonNull View rootView) {
    // Position 0 becomes startIcon and position 1 becomes endIcon; both are cast to ImageView when
    // the binding is built.
    int[] ids = {R.id.startIcon, R.id.endIcon};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      // Because binding fails on the first absent id, endIcon is not looked for when startIcon is
      // missing.
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    return new FragmentFinishingByCreatorChangeStatusBinding(rootView, (ImageView) views[0], (ImageView) views[1]);
  }
}
