/*
 * Binds a FrameLayout root to seven views below it: two LinearLayouts, a RecyclerView, a
 * MultilineTextFieldView, two TextViews and a FrameLayout. bind walks an id array in order, throws
 * on the first id that has no view, and casts each element by position at the return. The private
 * constructor keeps everything in final fields, so the binding does not change after bind.
 */
package com.zalmefen.taskCardImpl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.designSystem.view.MultilineTextFieldView;
import com.zalmefen.taskCardImpl.R;

public final class FragmentTaskComplaintBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout formRow;

  @NonNull
  public final MultilineTextFieldView multilineField;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * The constructor takes eight arguments: the root, then the seven children in the id array's
   * order. container and formRow are both LinearLayouts, so swapping them compiles and mixes up
   * the two fields.
   */
  private FragmentTaskComplaintBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout container,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout formRow,
      @NonNull MultilineTextFieldView multilineField, @NonNull TextView captionText,
      @NonNull TextView titleText, @NonNull FrameLayout frameContainer) {
    this.rootView = rootView;
    this.container = container;
    this.recyclerView = recyclerView;
    this.formRow = formRow;
    this.multilineField = multilineField;
    this.captionText = captionText;
    this.titleText = titleText;
    this.frameContainer = frameContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskComplaintBinding bind(@NonNull View rootView) {
    // The positions fix the casts. Index 0 is container, 1 recyclerView, 2 formRow, 3
    // multilineField, 4 captionText, 5 titleText and 6 frameContainer.
    int[] ids = {R.id.container, R.id.recyclerView, R.id.formRow, R.id.multilineField,
        R.id.captionText, R.id.titleText, R.id.frameContainer};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      // The first null ends bind. With formRow and titleText both missing, the message names
      // formRow, at index 2.
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // The type checks happen only here, because views is a View[]. A child of the wrong class at
    // any index, or a root that is not a FrameLayout, throws ClassCastException after all seven
    // lookups succeeded.
    return new FragmentTaskComplaintBinding((FrameLayout) rootView, (LinearLayout) views[0],
        (RecyclerView) views[1], (LinearLayout) views[2], (MultilineTextFieldView) views[3],
        (TextView) views[4], (TextView) views[5], (FrameLayout) views[6]);
  }
}
