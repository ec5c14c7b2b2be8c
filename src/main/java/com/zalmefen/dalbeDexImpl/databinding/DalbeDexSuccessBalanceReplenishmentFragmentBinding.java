/*
 * A single-child binding: bind looks up the progress bar by id under the root and either wraps
 * both in a new binding or throws NullPointerException carrying the missing id's resource name.
 */
package com.zalmefen.dalbeDexImpl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.dalbeDexImpl.R;

/**
 * View binding of the documents check's balance replenishment page (doc_validation_success_balance_replenishment_fragment): its progress.
 */
public final class DalbeDexSuccessBalanceReplenishmentFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressView;

  private DalbeDexSuccessBalanceReplenishmentFragmentBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressView) {
    this.rootView = rootView;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DalbeDexSuccessBalanceReplenishmentFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, progressView is the only id that can be reported. A root that is not
      // a FrameLayout fails at the cast on return.
      id = R.id.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      return new DalbeDexSuccessBalanceReplenishmentFragmentBinding((FrameLayout) rootView, progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
