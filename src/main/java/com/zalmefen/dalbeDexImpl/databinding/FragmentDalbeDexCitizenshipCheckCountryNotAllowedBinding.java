/*
 * Binds the country-not-allowed page's inflated LinearLayout root and looks up its one required
 * text view. A missing view makes bind fail at once, so no binding with a null field is ever
 * built.
 */
package com.zalmefen.dalbeDexImpl.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.dalbeDexImpl.R;

/**
 * View binding of the citizenship check's country-not-allowed page (fragment_doc_validation_citizenship_check_country_not_allowed): its close label.
 */
public final class FragmentDalbeDexCitizenshipCheckCountryNotAllowedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  private FragmentDalbeDexCitizenshipCheckCountryNotAllowedBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDalbeDexCitizenshipCheckCountryNotAllowedBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup break out to one shared error path, and id still
    // holds the id that was tried.
    missingId: {
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when titleText was found, and the root must be a LinearLayout for the cast to
      // succeed.
      return new FragmentDalbeDexCitizenshipCheckCountryNotAllowedBinding((LinearLayout) rootView, titleText);
    }
    // getResourceName turns the numeric id into the package:type/entry form shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
