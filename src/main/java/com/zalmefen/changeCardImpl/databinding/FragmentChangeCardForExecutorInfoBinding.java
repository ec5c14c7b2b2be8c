/*
 * Binds the executor's change-card info layout: a FrameLayout root with a change-card button and
 * an included progress view wrapped in PaymentsProgressLayoutBinding. Views are checked in order,
 * button first, and bind builds the binding only when both are present.
 */
package com.zalmefen.changeCardImpl.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.R;

public final class FragmentChangeCardForExecutorInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button changeCardButton;

  @NonNull
  public final PaymentsProgressLayoutBinding progress;

  private FragmentChangeCardForExecutorInfoBinding(@NonNull FrameLayout rootView,
      @NonNull Button changeCardButton, @NonNull PaymentsProgressLayoutBinding progress) {
    this.rootView = rootView;
    this.changeCardButton = changeCardButton;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeCardForExecutorInfoBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves id at the view just sought, so the thrown NullPointerException
    // carries that view's resource name. The progress view is wrapped only after it is known to be
    // non-null.
    missingId: {
      id = R.id.payments_executor_change_card_button;
      Button changeCardButton = ViewBindings.findChildViewById(rootView, id);
      if (changeCardButton == null) {
        break missingId;
      }

      id = R.id.payments_executor_change_card_progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      PaymentsProgressLayoutBinding binding_progress = PaymentsProgressLayoutBinding.bind(progress);

      // The cast requires the layout's root to be a FrameLayout.
      return new FragmentChangeCardForExecutorInfoBinding((FrameLayout) rootView, changeCardButton, binding_progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
