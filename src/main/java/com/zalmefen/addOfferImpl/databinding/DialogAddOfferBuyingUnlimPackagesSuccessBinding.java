/*
 * Maps an inflated dialog layout with a LinearLayout root to typed fields for its description text
 * and close button. bind searches the root's descendants for the two ids in turn and either
 * returns a complete binding or throws, so a caller never gets one with a missing view.
 */
package com.zalmefen.addOfferImpl.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.R;

public final class DialogAddOfferBuyingUnlimPackagesSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final Button closeButton;

  private DialogAddOfferBuyingUnlimPackagesSuccessBinding(@NonNull LinearLayout rootView, @NonNull TextView descriptionText, @NonNull Button closeButton) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddOfferBuyingUnlimPackagesSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_offer_unlim_success_description;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.add_offer_unlim_success_close_button;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; a root of any other type makes it
      // throw ClassCastException even though both children were found.
      return new DialogAddOfferBuyingUnlimPackagesSuccessBinding((LinearLayout) rootView, descriptionText, closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
