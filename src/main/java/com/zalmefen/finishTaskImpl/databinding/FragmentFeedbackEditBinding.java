/*
 * Binds a counter text view and a TextAreaView found below a LinearLayout root, failing fast if
 * either is absent; instances come only from bind.
 */
package com.zalmefen.finishTaskImpl.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.designSystem.view.TextAreaView;
import com.zalmefen.finishTaskImpl.R;

public final class FragmentFeedbackEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView counter;

  @NonNull
  public final TextAreaView textArea;

  private FragmentFeedbackEditBinding(@NonNull LinearLayout rootView, @NonNull TextView counter,
      @NonNull TextAreaView textArea) {
    this.rootView = rootView;
    this.counter = counter;
    this.textArea = textArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackEditBinding bind(@NonNull View rootView) {
    // The index in this array decides the casts below: views[0] must be the TextView counter and
    // views[1] the TextAreaView, so reorder both together.
    int[] ids = {R.id.counter, R.id.textArea};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        // getResourceName returns the package:type/entry form, so a missing counter is reported by
        // a name ending in id/counter.
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    return new FragmentFeedbackEditBinding((LinearLayout) rootView, (TextView) views[0],
        (TextAreaView) views[1]);
  }
}
