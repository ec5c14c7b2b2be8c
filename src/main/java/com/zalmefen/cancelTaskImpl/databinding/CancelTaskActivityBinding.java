/*
 * Binds the cancel task activity's toolbar and fragment container under a root kept as a plain
 * View. bind walks an ID array in order and throws a NullPointerException on the first missing
 * view, naming its resource.
 */
package com.zalmefen.cancelTaskImpl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.cancelTaskImpl.R;

public final class CancelTaskActivityBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout fragmentContainer;

  private CancelTaskActivityBinding(@NonNull View rootView, @NonNull Toolbar toolbar,
      @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelTaskActivityBinding bind(@NonNull View rootView) {
    // The order in ids fixes the indexes used below: views[0] is cast to Toolbar and views[1] to
    // FrameLayout, so changing one order means changing the other.
    int[] ids = {R.id.toolbar, R.id.fragmentContainer};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // The root is not cast, so any view type works as the root here.
    return new CancelTaskActivityBinding(rootView, (Toolbar) views[0], (FrameLayout) views[1]);
  }
}
