package com.zalmefen.obriLioImpl.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.R;

/**
 * View binding of the influencer landing's activity layout (activity_obri_lio): its close button.
 */
public final class ActivityBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView closeButton;

  private ActivityBinding(@NonNull View rootView, @NonNull ImageView closeButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBinding bind(@NonNull View rootView) {
    int id = R.id.closeButton;
    ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
    if (closeButton != null) {
      return new ActivityBinding(rootView, closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
