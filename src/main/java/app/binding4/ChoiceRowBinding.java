/*
 * Binds a ConstraintLayout row that holds a radio button and its label, both found by ID under the
 * root. bind checks them in that order and throws a NullPointerException naming the first one
 * missing.
 */
package app.binding4;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.features2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChoiceRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView label;

  private ChoiceRowBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final RadioButton radioButton, @NonNull final TextView label) {
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.label = label;
  }

  @NonNull
  public static ChoiceRowBinding bind(@NonNull final View rootView) {
    // id keeps the ID of the last lookup tried. For example, if the radio button is found but the
    // label is not, the break leaves id at ViewIds.choiceLabel and the message names that
    // resource.
    int id;
    missingId: {
      id = ViewIds.choiceRadioButton;
      final RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = ViewIds.choiceLabel;
      final TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new ChoiceRowBinding((ConstraintLayout) rootView, radioButton, label);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
