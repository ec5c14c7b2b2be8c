/*
 * Gives typed access to the views of an inflated layout whose root is a LinearLayout: two text
 * views and three lists. bind looks them up below the root in field order and builds the binding
 * only when all five are found. Otherwise it throws, naming the first missing id.
 */
package com.zalmefen.balanceImpl.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.R;

public final class DialogBalancePeriodDateSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final RecyclerView primaryList;

  @NonNull
  public final RecyclerView secondaryList;

  @NonNull
  public final RecyclerView detailList;

  @NonNull
  public final TextView statusText;

  private DialogBalancePeriodDateSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emptyMessage, @NonNull RecyclerView primaryList,
      @NonNull RecyclerView secondaryList, @NonNull RecyclerView detailList,
      @NonNull TextView statusText) {
    this.rootView = rootView;
    this.emptyMessage = emptyMessage;
    this.primaryList = primaryList;
    this.secondaryList = secondaryList;
    this.detailList = detailList;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBalancePeriodDateSelectionBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves the block with id at the failed lookup. For example, with the days and months
    // lists found but no years list, the message names payments_period_years and the confirm view
    // is not searched.
    missingId: {
      // Field names and layout ids differ. emptyMessage is the payments_period_title view, and the
      // three lists are payments_period_days, payments_period_months and payments_period_years in
      // that order. statusText is payments_period_confirm.
      id = R.id.payments_period_title;
      TextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.payments_period_days;
      RecyclerView primaryList = ViewBindings.findChildViewById(rootView, id);
      if (primaryList == null) {
        break missingId;
      }

      id = R.id.payments_period_months;
      RecyclerView secondaryList = ViewBindings.findChildViewById(rootView, id);
      if (secondaryList == null) {
        break missingId;
      }

      id = R.id.payments_period_years;
      RecyclerView detailList = ViewBindings.findChildViewById(rootView, id);
      if (detailList == null) {
        break missingId;
      }

      id = R.id.payments_period_confirm;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException for any other.
      return new DialogBalancePeriodDateSelectionBinding((LinearLayout) rootView, emptyMessage,
          primaryList, secondaryList, detailList, statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
