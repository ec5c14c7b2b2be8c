/*
 * Binds a text label and two FrameLayouts, frameFirst and frameThird, under a root view, and
 * requires each to exist before the binding is created.
 */
package com.zalmefen.finishTaskImpl.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.finishTaskImpl.R;

public final class FragmentSelroLioBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView textLabel;

  @NonNull
  public final FrameLayout frameFirst;

  @NonNull
  public final FrameLayout frameThird;

  /**
   * Called only from bind, with views already found and cast.
   */
  private FragmentSelroLioBinding(@NonNull View rootView, @NonNull TextView textLabel, @NonNull FrameLayout frameFirst, @NonNull FrameLayout frameThird) {
    this.rootView = rootView;
    this.textLabel = textLabel;
    this.frameFirst = frameFirst;
    this.frameThird = frameThird;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelroLioBinding bind(@NonNull View rootView) {
    // Index 0 is the TextView label and indices 1 and 2 are the two FrameLayouts, matching the
    // casts in the return.
    int[] ids = {R.id.textLabel, R.id.frameFirst, R.id.frameThird};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      // A null here stops binding at the first absent view and reports its id by resource name.
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    return new FragmentSelroLioBinding(rootView, (TextView) views[0], (FrameLayout) views[1], (FrameLayout) views[2]);
  }
}
