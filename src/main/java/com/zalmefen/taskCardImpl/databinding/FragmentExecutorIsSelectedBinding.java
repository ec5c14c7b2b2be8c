/*
 * Binds a LinearLayout root to a CentringToolbar and seven text views found below it. bind walks
 * an id array in order, throws on the first id without a view, and then casts each element by its
 * position. The private constructor stores the results in final fields, so the binding is fixed
 * once bind returns.
 */
package com.zalmefen.taskCardImpl.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.designSystem.view.CentringToolbar;
import com.zalmefen.taskCardImpl.R;

public final class FragmentExecutorIsSelectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CentringToolbar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final TextView fourthLabel;

  @NonNull
  public final TextView bodyText;

  /**
   * The constructor takes nine arguments: the root, the toolbar and seven TextViews. Seven of them
   * share a type, so a swap among them compiles and attaches the wrong label to a field.
   */
  private FragmentExecutorIsSelectedBinding(@NonNull LinearLayout rootView,
      @NonNull CentringToolbar toolbar, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull TextView firstLabel, @NonNull TextView secondLabel, @NonNull TextView thirdLabel,
      @NonNull TextView fourthLabel, @NonNull TextView bodyText) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.bodyText = bodyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExecutorIsSelectedBinding bind(@NonNull View rootView) {
    // This array has eight ids. Index 0 is the toolbar, and indices 1 to 7 follow the listed
    // order: index 3 is firstLabel and index 7 is bodyText.
    int[] ids = {R.id.toolbar, R.id.titleText, R.id.subtitleText, R.id.firstLabel, R.id.secondLabel,
        R.id.thirdLabel, R.id.fourthLabel, R.id.bodyText};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      // The lookup halts at the first missing id. With secondLabel and bodyText both absent, the
      // message names secondLabel, at index 4.
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // Casts happen only here, after all eight lookups succeeded. A view of the wrong class under
    // any id, or a root that is not a LinearLayout, throws ClassCastException.
    return new FragmentExecutorIsSelectedBinding((LinearLayout) rootView, (CentringToolbar) views[0],
        (TextView) views[1], (TextView) views[2], (TextView) views[3], (TextView) views[4],
        (TextView) views[5], (TextView) views[6], (TextView) views[7]);
  }
}
