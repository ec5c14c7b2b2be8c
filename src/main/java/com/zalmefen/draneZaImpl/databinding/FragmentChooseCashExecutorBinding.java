/*
 * Holds typed references to a cash payment screen's FrameLayout root and six children. The
 * children are two TextViews, an ImageView, two plain Views and a MainButtonWithBubbleView. bind
 * looks them up in field order and returns the binding only when all six are found. Otherwise it
 * throws naming the first id that was not found. getRoot returns the root passed to bind.
 */
package com.zalmefen.draneZaImpl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.R;
import com.zalmefen.designSystem.view.MainButtonWithBubbleView;

/** The view binding of layout payments_fragment_choose_cash_executor. */
public final class FragmentChooseCashExecutorBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView label6;

  public final TextView label4;

  public final ImageView icon4;

  public final View divider4;

  /**
   * This field is typed only as View, though it is found by R.id.payments_cash_progress, so
   * callers get only View methods without a cast.
   */
  public final View container;

  public final MainButtonWithBubbleView actionButton;

  /**
   * The constructor is private, so each instance comes from bind with all six views already
   * non-null.
   */
  private FragmentChooseCashExecutorBinding(FrameLayout rootView, TextView label6, TextView label4,
      ImageView icon4, View divider4, View container, MainButtonWithBubbleView actionButton) {
    this.rootView = rootView;
    this.label6 = label6;
    this.label4 = label4;
    this.icon4 = icon4;
    this.divider4 = divider4;
    this.container = container;
    this.actionButton = actionButton;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentChooseCashExecutorBinding bind(View rootView) {
    // This holds the id of the lookup in progress, so after a break it names the missing view.
    int id;
    // The first null lookup breaks to the throw, and the rest are skipped. For example, if the
    // price, hint and hint icon are found but the divider is not, id is
    // R.id.payments_cash_hint_divider.
    missingId: {
      id = R.id.payments_cash_price;
      TextView label6 = ViewBindings.findChildViewById(rootView, id);
      if (label6 == null) {
        break missingId;
      }
      id = R.id.payments_cash_hint;
      TextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }
      id = R.id.payments_cash_hint_icon;
      ImageView icon4 = ViewBindings.findChildViewById(rootView, id);
      if (icon4 == null) {
        break missingId;
      }
      id = R.id.payments_cash_hint_divider;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }
      id = R.id.payments_cash_progress;
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      id = R.id.payments_cash_main_button;
      MainButtonWithBubbleView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      // The root is cast unchecked, so it must be a FrameLayout; any other type throws
      // ClassCastException here.
      return new FragmentChooseCashExecutorBinding((FrameLayout) rootView, label6, label4, icon4,
          divider4, container, actionButton);
    }
    // getResourceName turns the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
