/*
 * Wraps a LinearLayout root with a MultilineTextFieldView and a descriptionText label found below
 * it. bind looks up both ids in array order, throws on the first missing one, and casts only once
 * both are found.
 */
package com.zalmefen.taskCardImpl.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.designSystem.view.MultilineTextFieldView;
import com.zalmefen.taskCardImpl.R;

public final class FragmentDranoFenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MultilineTextFieldView multilineField;

  @NonNull
  public final TextView descriptionText;

  private FragmentDranoFenBinding(@NonNull LinearLayout rootView,
      @NonNull MultilineTextFieldView multilineField, @NonNull TextView descriptionText) {
    this.rootView = rootView;
    this.multilineField = multilineField;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDranoFenBinding bind(@NonNull View rootView) {
    // Index 0 must be the MultilineTextFieldView and index 1 the TextView. The casts at the return
    // rely on these positions.
    int[] ids = {R.id.multilineField, R.id.descriptionText};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      // The first null ends bind. If both views are absent, only multilineField's resource name
      // appears in the message.
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // views is typed View[], so the type checks happen here. A view of the wrong class, or a root
    // that is not a LinearLayout, throws ClassCastException at this point.
    return new FragmentDranoFenBinding((LinearLayout) rootView, (MultilineTextFieldView) views[0],
        (TextView) views[1]);
  }
}
