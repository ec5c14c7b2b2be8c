/*
 * Binds the cancel task fragment's text field, button and progress layout under a FrameLayout
 * root, found by a loop over an ID array that throws a NullPointerException on the first missing
 * view.
 */
package com.zalmefen.cancelTaskImpl.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.cancelTaskImpl.R;

public final class FragmentCancelTaskBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText cancelText;

  @NonNull
  public final Button button;

  @NonNull
  public final FrameLayout progressLayout;

  private FragmentCancelTaskBinding(@NonNull FrameLayout rootView, @NonNull EditText cancelText,
      @NonNull Button button, @NonNull FrameLayout progressLayout) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.button = button;
    this.progressLayout = progressLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCancelTaskBinding bind(@NonNull View rootView) {
    // Array position decides the casts below: index 0 to EditText, 1 to Button, 2 to FrameLayout;
    // a found view of another type fails with ClassCastException rather than the missing-view
    // exception.
    int[] ids = {R.id.cancelText, R.id.button, R.id.progressLayout};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // The root is cast to FrameLayout only after all three lookups succeed.
    return new FragmentCancelTaskBinding((FrameLayout) rootView, (EditText) views[0],
        (Button) views[1], (FrameLayout) views[2]);
  }
}
