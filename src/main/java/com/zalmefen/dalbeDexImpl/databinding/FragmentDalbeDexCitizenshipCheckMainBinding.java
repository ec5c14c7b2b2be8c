/*
 * Binds the citizenship main page. bind checks three children in a fixed order and returns them as
 * non-null fields of one immutable binding, so page code can set up the toolbar and both texts
 * right after inflating.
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
 * View binding of the citizenship check's main page (fragment_doc_validation_citizenship_check_main): the toolbar, the chosen country, the submit label.
 */
public final class FragmentDalbeDexCitizenshipCheckMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView disclosureView;

  @NonNull
  public final TextView titleText;

  private FragmentDalbeDexCitizenshipCheckMainBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView disclosureView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.disclosureView = disclosureView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDalbeDexCitizenshipCheckMainBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run toolbar, disclosureView, titleText, and the first one not found stops the rest.
    // With toolbar and titleText both absent, the error names only toolbar.
    missingId: {
      id = R.id.toolbar;
      // findChildViewById searches the views under the root rather than the root itself, and
      // returns null instead of throwing when no view has this id.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.disclosureView;
      TextView disclosureView = ViewBindings.findChildViewById(rootView, id);
      if (disclosureView == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only once all three views were found, and the root is cast to LinearLayout.
      return new FragmentDalbeDexCitizenshipCheckMainBinding((LinearLayout) rootView, toolbar, disclosureView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
