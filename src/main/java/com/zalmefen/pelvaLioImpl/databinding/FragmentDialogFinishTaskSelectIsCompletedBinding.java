/*
 * Holds typed references to one dialog's close icon, description text and two answer buttons,
 * found once under the root view given to bind. bind returns an instance with all four views or
 * throws, so no field is null, and getRoot returns that same root.
 */
package com.zalmefen.pelvaLioImpl.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.pelvaLioImpl.R;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public final class FragmentDialogFinishTaskSelectIsCompletedBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final Button completedButton;

  @NonNull
  public final Button uncompletedButton;

  private FragmentDialogFinishTaskSelectIsCompletedBinding(@NonNull View rootView, @NonNull ImageView closeImageView, @NonNull TextView descriptionTextView, @NonNull Button completedButton, @NonNull Button uncompletedButton) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.descriptionTextView = descriptionTextView;
    this.completedButton = completedButton;
    this.uncompletedButton = uncompletedButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogFinishTaskSelectIsCompletedBinding bind(@NonNull View rootView) {
    // Array order fixes the casts below: completedButton is third, so views[2] is cast to Button,
    // and changing one order without the other misplaces a view or fails a cast.
    int[] ids = {R.id.closeImageView, R.id.descriptionTextView, R.id.completedButton, R.id.uncompletedButton};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      // The first missing id ends the search; later ids are never looked up, and the message names
      // only that one.
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    return new FragmentDialogFinishTaskSelectIsCompletedBinding(rootView, (ImageView) views[0], (TextView) views[1], (Button) views[2], (Button) views[3]);
  }
}
