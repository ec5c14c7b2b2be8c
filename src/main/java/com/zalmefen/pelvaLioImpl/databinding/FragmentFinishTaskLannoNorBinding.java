/*
 * Binds a rating bar, two check boxes with their containers and a title button found under one
 * root view. bind looks up six ids in array order and throws on the first one absent, naming its
 * resource. With all six found it builds the instance, and getRoot returns the root it received.
 */
package com.zalmefen.pelvaLioImpl.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.pelvaLioImpl.R;
import android.widget.CheckBox;
import android.widget.RatingBar;

public final class FragmentFinishTaskLannoNorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final View container;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final View secondContainer;

  @NonNull
  public final CheckBox secondCheckBox;

  @NonNull
  public final Button titleView;

  private FragmentFinishTaskLannoNorBinding(@NonNull View rootView, @NonNull RatingBar ratingBar, @NonNull View container, @NonNull CheckBox checkBox, @NonNull View secondContainer, @NonNull CheckBox secondCheckBox, @NonNull Button titleView) {
    this.rootView = rootView;
    this.ratingBar = ratingBar;
    this.container = container;
    this.checkBox = checkBox;
    this.secondContainer = secondContainer;
    this.secondCheckBox = secondCheckBox;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFinishTaskLannoNorBinding bind(@NonNull View rootView) {
    // The order here is the index order of the casts below, so ratingBar is views[0] and titleView
    // is views[5].
    int[] ids = {R.id.ratingBar, R.id.container, R.id.checkBox, R.id.secondContainer, R.id.secondCheckBox, R.id.titleView};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // container and secondContainer skip the cast and accept any View; a checkBox id on a view
    // that is not a CheckBox throws ClassCastException.
    return new FragmentFinishTaskLannoNorBinding(rootView, (RatingBar) views[0], views[1], (CheckBox) views[2], views[3], (CheckBox) views[4], (Button) views[5]);
  }
}
