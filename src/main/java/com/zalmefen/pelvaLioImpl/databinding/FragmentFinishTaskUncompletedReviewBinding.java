/*
 * Binds a subtitle, a text field, two buttons and a container under one root. bind collects the
 * five ids in array order and throws on the first one missing; otherwise it returns the instance,
 * whose getRoot is the root it was given.
 */
package com.zalmefen.pelvaLioImpl.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.pelvaLioImpl.R;

public final class FragmentFinishTaskUncompletedReviewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView textField;

  @NonNull
  public final Button divider;

  @NonNull
  public final Button titleView;

  @NonNull
  public final View container;

  private FragmentFinishTaskUncompletedReviewBinding(@NonNull View rootView, @NonNull TextView subtitleView, @NonNull TextView textField, @NonNull Button divider, @NonNull Button titleView, @NonNull View container) {
    this.rootView = rootView;
    this.subtitleView = subtitleView;
    this.textField = textField;
    this.divider = divider;
    this.titleView = titleView;
    this.container = container;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFinishTaskUncompletedReviewBinding bind(@NonNull View rootView) {
    // Index order here feeds the casts below: divider is views[2] and titleView is views[3], both
    // cast to Button.
    int[] ids = {R.id.subtitleView, R.id.textField, R.id.divider, R.id.titleView, R.id.container};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // The view with id divider must therefore be a Button, or this line throws ClassCastException;
    // container is passed as a plain View.
    return new FragmentFinishTaskUncompletedReviewBinding(rootView, (TextView) views[0], (TextView) views[1], (Button) views[2], (Button) views[3], views[4]);
  }
}
