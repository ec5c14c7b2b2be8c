/*
 * Binds a LinearLayout-rooted fragment layout to cancel, save and hint TextViews and a
 * TextFieldView from the design system. bind looks up the four ids beneath the root in that order,
 * returning a full binding or throwing NullPointerException for the first missing id.
 */
package com.zalmefen.addOfferImpl.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.R;
import com.zalmefen.designSystem.view.TextFieldView;

public final class FragmentEditDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final TextView hintText;

  /**
   * Typed as the design-system TextFieldView, so the view under add_offer_description_field must
   * be that class or a subclass; otherwise bind throws ClassCastException while assigning it.
   */
  @NonNull
  public final TextFieldView textField;

  private FragmentEditDescriptionBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelButton, @NonNull TextView saveButton, @NonNull TextView hintText, @NonNull TextFieldView textField) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.saveButton = saveButton;
    this.hintText = hintText;
    this.textField = textField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditDescriptionBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the code after it can read the last id tried and
    // report it in the exception.
    int id;
    missingId: {
      id = R.id.add_offer_description_cancel;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.add_offer_description_save;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.add_offer_description_hint;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.add_offer_description_field;
      TextFieldView textField = ViewBindings.findChildViewById(rootView, id);
      if (textField == null) {
        break missingId;
      }

      // The root cast is the last check and throws ClassCastException if the root is not a
      // LinearLayout.
      return new FragmentEditDescriptionBinding((LinearLayout) rootView, cancelButton, saveButton, hintText, textField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
