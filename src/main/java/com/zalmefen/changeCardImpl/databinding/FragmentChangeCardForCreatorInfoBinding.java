/*
 * Binds the creator's change-card info layout: a FrameLayout root with a confirm button and an
 * included progress layout, which gets its own PaymentsProgressLayoutBinding. bind is the only way
 * to create it, and it checks each child before building.
 */
package com.zalmefen.changeCardImpl.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.R;

public final class FragmentChangeCardForCreatorInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final PaymentsProgressLayoutBinding progressLayout;

  private FragmentChangeCardForCreatorInfoBinding(@NonNull FrameLayout rootView,
      @NonNull Button confirmButton, @NonNull PaymentsProgressLayoutBinding progressLayout) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.progressLayout = progressLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeCardForCreatorInfoBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being looked up, so breaking out of the labelled block makes the exception
    // name the first missing view. If the button is found but the progress layout is not, the
    // message names payments_change_card_progress_layout.
    missingId: {
      id = R.id.payments_change_card_confirm;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.payments_change_card_progress_layout;
      View progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }
      PaymentsProgressLayoutBinding binding_progressLayout = PaymentsProgressLayoutBinding.bind(progressLayout);

      return new FragmentChangeCardForCreatorInfoBinding((FrameLayout) rootView, confirmButton, binding_progressLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
