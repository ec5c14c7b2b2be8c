/*
 * Wraps the included progress layout's FrameLayout root with no child references; the change-card
 * bindings create it through bind.
 */
package com.zalmefen.changeCardImpl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PaymentsProgressLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private PaymentsProgressLayoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentsProgressLayoutBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView before the FrameLayout
    // cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new PaymentsProgressLayoutBinding((FrameLayout) rootView);
  }
}
