/*
 * Binds a review screen's two texts, two buttons and a progress view under one root. bind searches
 * the five ids in array order and throws a NullPointerException naming the first absent one.
 * Otherwise it builds the instance, whose getRoot returns the root it was given.
 */
package com.zalmefen.pelvaLioImpl.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.pelvaLioImpl.R;

public final class FragmentEvlaViaReviewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView reviewText;

  @NonNull
  public final TextView helpText;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final View progress;

  private FragmentEvlaViaReviewBinding(@NonNull View rootView, @NonNull TextView reviewText, @NonNull TextView helpText, @NonNull Button primaryButton, @NonNull Button secondaryButton, @NonNull View progress) {
    this.rootView = rootView;
    this.reviewText = reviewText;
    this.helpText = helpText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.progress = progress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEvlaViaReviewBinding bind(@NonNull View rootView) {
    // Positions here map to constructor arguments: primaryButton at index 2, secondaryButton at 3,
    // progress at 4.
    int[] ids = {R.id.reviewText, R.id.helpText, R.id.primaryButton, R.id.secondaryButton, R.id.progress};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // Only the first four views are cast; progress is passed as a View, so its widget type is not
    // checked.
    return new FragmentEvlaViaReviewBinding(rootView, (TextView) views[0], (TextView) views[1], (Button) views[2], (Button) views[3], views[4]);
  }
}
