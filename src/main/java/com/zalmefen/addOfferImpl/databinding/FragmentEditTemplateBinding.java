/*
 * Binds the edit-template screen's layout. bind() looks up five required child views by resource
 * id under a LinearLayout root and returns an object that holds them as final fields, and
 * getRoot() returns that root for the host to display. The constructor is private, so bind() is
 * the only way to build one. A missing view aborts with an exception instead of producing a partly
 * filled binding.
 */
package com.zalmefen.addOfferImpl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.R;
import com.zalmefen.designSystem.view.MultilineTextFieldView;
import com.zalmefen.designSystem.view.TextFieldView;

public final class FragmentEditTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameOne;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final FrameLayout secondaryFrame;

  @NonNull
  public final TextFieldView textField;

  @NonNull
  public final MultilineTextFieldView multilineField;

  private FragmentEditTemplateBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameOne, @NonNull TextView captionText, @NonNull FrameLayout secondaryFrame, @NonNull TextFieldView textField, @NonNull MultilineTextFieldView multilineField) {
    this.rootView = rootView;
    this.frameOne = frameOne;
    this.captionText = captionText;
    this.secondaryFrame = secondaryFrame;
    this.textField = textField;
    this.multilineField = multilineField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditTemplateBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before it searches. Breaking out of this labelled block therefore
    // leaves id on the first view, in lookup order, that was not found, and the views after it are
    // never checked.
    missingId: {
      id = R.id.add_offer_edit_template_back;
      FrameLayout frameOne = ViewBindings.findChildViewById(rootView, id);
      if (frameOne == null) {
        break missingId;
      }

      id = R.id.add_offer_edit_template_ready;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.add_offer_edit_template_progress;
      FrameLayout secondaryFrame = ViewBindings.findChildViewById(rootView, id);
      if (secondaryFrame == null) {
        break missingId;
      }

      id = R.id.add_offer_edit_template_name;
      TextFieldView textField = ViewBindings.findChildViewById(rootView, id);
      if (textField == null) {
        break missingId;
      }

      id = R.id.add_offer_edit_template_text;
      MultilineTextFieldView multilineField = ViewBindings.findChildViewById(rootView, id);
      if (multilineField == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the inflated root is not a LinearLayout.
      return new FragmentEditTemplateBinding((LinearLayout) rootView, frameOne, captionText, secondaryFrame, textField, multilineField);
    }
    // For example, if add_offer_edit_template_ready is absent, the message ends with its full
    // resource name in the package:id/add_offer_edit_template_ready form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
