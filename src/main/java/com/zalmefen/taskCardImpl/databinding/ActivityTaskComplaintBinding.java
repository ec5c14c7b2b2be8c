/*
 * Binds a layout whose only required child is a CentringToolbar. bind finds it under the root,
 * fails with the id's name if it is absent, and otherwise wraps the root and the toolbar; getRoot
 * returns the root.
 */
package com.zalmefen.taskCardImpl.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.designSystem.view.CentringToolbar;
import com.zalmefen.taskCardImpl.R;

public final class ActivityTaskComplaintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CentringToolbar toolbar;

  private ActivityTaskComplaintBinding(@NonNull LinearLayout rootView, @NonNull CentringToolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskComplaintBinding bind(@NonNull View rootView) {
    // With only one view there is no labeled block: the single null check throws directly, and the
    // root is cast to LinearLayout only after the toolbar is found.
    int id = R.id.toolbar;
    CentringToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
    if (toolbar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ActivityTaskComplaintBinding((LinearLayout) rootView, toolbar);
  }
}
