/*
 * Resolves five required views under a root of any type and stores them with the root: a label,
 * two FrameLayouts, a ProgressBar and a hint. getRoot returns that same root.
 */
package com.zalmefen.finishTaskImpl.databinding;

import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.finishTaskImpl.R;

public final class FragmentFinishingByCreatorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final FrameLayout footer;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ProgressBar animation;

  @NonNull
  public final TextView hint;

  private FragmentFinishingByCreatorBinding(@NonNull View rootView, @NonNull TextView label, @NonNull FrameLayout footer, @NonNull FrameLayout container, @NonNull ProgressBar animation, @NonNull TextView hint) {
    this.rootView = rootView;
    this.label = label;
    this.footer = footer;
    this.container = container;
    this.animation = animation;
    this.hint = hint;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFinishingByCreatorBinding bind(@NonNull View rootView) {
    // The order here fixes the casts in the return. Indices 1 and 2 are footer and container, both
    // FrameLayout, and index 3 is the ProgressBar named animation; swapping two ids swaps which
    // field each view lands in.
    int[] ids = {R.id.label, R.id.footer, R.id.container, R.id.animation, R.id.hint};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      // The first missing id ends the loop with an exception, so no partial binding is ever
      // returned.
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    return new FragmentFinishingByCreatorBinding(rootView, (TextView) views[0], (FrameLayout) views[1], (FrameLayout) views[2], (ProgressBar) views[3], (TextView) views[4]);
  }
}
