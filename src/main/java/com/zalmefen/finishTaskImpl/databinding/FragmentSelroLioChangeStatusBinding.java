/*
 * Binds two required ImageViews, imageFirst and imageSecond, below a root view and exposes the
 * root through getRoot.
 */
package com.zalmefen.finishTaskImpl.databinding;

import android.widget.ImageView;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.finishTaskImpl.R;

public final class FragmentSelroLioChangeStatusBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  private FragmentSelroLioChangeStatusBinding(@NonNull View rootView, @NonNull ImageView imageFirst, @NonNull ImageView imageSecond) {
    this.rootView = rootView;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same root reference that was passed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentSelroLioChangeStatusBinding bind(@NonNull View rootView) {
    // imageFirst comes from position 0 and imageSecond from position 1; both are cast to ImageView
    // in the return.
    int[] ids = {R.id.imageFirst, R.id.imageSecond};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      // A missing imageFirst throws before imageSecond is looked up, and the exception message
      // carries the id's resource name.
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    return new FragmentSelroLioChangeStatusBinding(rootView, (ImageView) views[0], (ImageView) views[1]);
  }
}
