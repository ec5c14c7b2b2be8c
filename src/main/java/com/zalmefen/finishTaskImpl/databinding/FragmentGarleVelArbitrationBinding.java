/*
 * Pairs a root view with one ImageView and three TextViews (icon, value, title and subtitle), each
 * required and found by id in bind.
 */
package com.zalmefen.finishTaskImpl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.finishTaskImpl.R;

public final class FragmentGarleVelArbitrationBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView value;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  private FragmentGarleVelArbitrationBinding(@NonNull View rootView, @NonNull ImageView icon, @NonNull TextView value, @NonNull TextView title, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.icon = icon;
    this.value = value;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGarleVelArbitrationBinding bind(@NonNull View rootView) {
    // The index order icon, value, title, subtitle matches the constructor's parameter order,
    // which the return relies on.
    int[] ids = {R.id.icon, R.id.value, R.id.title, R.id.subtitle};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      // On the first missing id the loop throws with that id's resource name, so nothing is
      // returned for a partly matching layout.
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // Index 0 is cast to ImageView and indices 1 to 3 to TextView; a view of the wrong class
    // throws ClassCastException.
    return new FragmentGarleVelArbitrationBinding(rootView, (ImageView) views[0], (TextView) views[1], (TextView) views[2], (TextView) views[3]);
  }
}
