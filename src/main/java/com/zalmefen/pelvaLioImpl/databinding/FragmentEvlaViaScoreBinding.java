/*
 * Binds nine views of a scoring screen beneath the root given to bind, among them a comment text,
 * a rating bar, a list, two check boxes with their containers and a CloudMessageView. bind fills
 * an array in id order and stops at the first id it cannot find. Otherwise it casts each entry to
 * its field's type and returns the instance, and getRoot gives back that root.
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
import androidx.recyclerview.widget.RecyclerView;
import com.zalmefen.designSystem.view.CloudMessageView;

public final class FragmentEvlaViaScoreBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView comment;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View container;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final View secondContainer;

  @NonNull
  public final CheckBox secondCheckBox;

  @NonNull
  public final Button title;

  @NonNull
  public final CloudMessageView cloudMessage;

  private FragmentEvlaViaScoreBinding(@NonNull View rootView, @NonNull TextView comment, @NonNull RatingBar ratingBar, @NonNull RecyclerView recyclerView, @NonNull View container, @NonNull CheckBox checkBox, @NonNull View secondContainer, @NonNull CheckBox secondCheckBox, @NonNull Button title, @NonNull CloudMessageView cloudMessage) {
    this.rootView = rootView;
    this.comment = comment;
    this.ratingBar = ratingBar;
    this.recyclerView = recyclerView;
    this.container = container;
    this.checkBox = checkBox;
    this.secondContainer = secondContainer;
    this.secondCheckBox = secondCheckBox;
    this.title = title;
    this.cloudMessage = cloudMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEvlaViaScoreBinding bind(@NonNull View rootView) {
    // Nine ids, nine array slots, nine views in the constructor call: an id added here needs a
    // field, a constructor argument and an index below.
    int[] ids = {R.id.comment, R.id.ratingBar, R.id.recyclerView, R.id.container, R.id.checkBox, R.id.secondContainer, R.id.secondCheckBox, R.id.title, R.id.cloudMessage};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // container and secondContainer stay plain Views; title is cast to Button, so a view with that
    // id must be a Button or this line throws ClassCastException.
    return new FragmentEvlaViaScoreBinding(rootView, (TextView) views[0], (RatingBar) views[1], (RecyclerView) views[2], views[3], (CheckBox) views[4], views[5], (CheckBox) views[6], (Button) views[7], (CloudMessageView) views[8]);
  }
}
