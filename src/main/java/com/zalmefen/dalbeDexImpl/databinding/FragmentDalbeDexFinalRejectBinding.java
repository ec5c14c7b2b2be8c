/*
 * Binds the final reject page. bind looks up toolbar, subtitleText and titleText in that order
 * beneath the root, and builds one binding holding all three as final fields only when every one
 * exists.
 */
package com.zalmefen.dalbeDexImpl.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.dalbeDexImpl.R;

/**
 * View binding of the documents check's final reject page (fragment_doc_validation_final_reject): the toolbar, the reason, the support label.
 */
public final class FragmentDalbeDexFinalRejectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * subtitleText and titleText are both TextViews and differ only by resource id, so swapping the
   * ids in the layout would swap the views the two fields hold.
   */
  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private FragmentDalbeDexFinalRejectBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDalbeDexFinalRejectBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup shares one exit: a null result breaks to the throw with id still set to that
    // lookup's id.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The LinearLayout cast on the root comes after all three lookups, so it is reached only
      // when every child exists.
      return new FragmentDalbeDexFinalRejectBinding((LinearLayout) rootView, toolbar, subtitleText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message ends in the package:type/entry name of the first view that was not
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
