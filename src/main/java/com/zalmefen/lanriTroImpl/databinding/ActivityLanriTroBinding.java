/*
 * Binds the screen's root LinearLayout and its close button in one call. bind looks the button up
 * by id and either returns a binding holding both or throws, naming the id it did not find.
 */
package com.zalmefen.lanriTroImpl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.lanriTroImpl.R;

/**
 * View binding of the executors list screen (activity_lanri_tro): its close button.
 */
public final class ActivityLanriTroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  private ActivityLanriTroBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanriTroBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup jumps out of this labeled block to the shared error path, with id still
    // holding the id that was tried.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityLanriTroBinding((LinearLayout) rootView, closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
