/*
 * Binds a LinearLayout-rooted layout to a Toolbar and a Button, found in that order. bind builds
 * the instance only when both exist and otherwise throws NullPointerException with the missing
 * id's resource name.
 */
package com.zalmefen.syvoDorImpl.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.R;

/**
 * View binding of the reminder dialog's layout (syvo_dor_dialog): its toolbar and main button.
 */
public final class SyvoDorDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button mainButton;

  private SyvoDorDialogFragmentBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
      @NonNull Button mainButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.mainButton = mainButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SyvoDorDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and lands on the shared throw below,
    // with id still set to the lookup that failed. Each extra view needs only one assignment, one
    // lookup and one break.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.mainButton;
      Button mainButton = ViewBindings.findChildViewById(rootView, id);
      if (mainButton == null) {
        break missingId;
      }
      return new SyvoDorDialogFragmentBinding((LinearLayout) rootView, toolbar, mainButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
