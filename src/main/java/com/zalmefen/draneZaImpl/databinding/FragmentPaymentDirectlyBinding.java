/*
 * Holds a typed reference to a payment screen's FrameLayout root and its single
 * MainButtonWithBubbleView. bind returns the binding when that view is found and otherwise throws
 * naming its id.
 */
package com.zalmefen.draneZaImpl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.R;
import com.zalmefen.designSystem.view.MainButtonWithBubbleView;

/** The view binding of layout payments_fragment_payment_directly. */
public final class FragmentPaymentDirectlyBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final MainButtonWithBubbleView paymentView;

  /**
   * The constructor is private, so the only instances are those bind builds after finding the
   * button.
   */
  private FragmentPaymentDirectlyBinding(FrameLayout rootView, MainButtonWithBubbleView paymentView) {
    this.rootView = rootView;
    this.paymentView = paymentView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentPaymentDirectlyBinding bind(View rootView) {
    int id;
    missingId: {
      // This is the one required lookup. If it returns null, the break leads to the throw naming
      // R.id.payments_directly_main_button.
      id = R.id.payments_directly_main_button;
      MainButtonWithBubbleView paymentView = ViewBindings.findChildViewById(rootView, id);
      if (paymentView == null) {
        break missingId;
      }
      // The cast requires the root passed to bind to be a FrameLayout; other view types throw
      // ClassCastException here.
      return new FragmentPaymentDirectlyBinding((FrameLayout) rootView, paymentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
