/*
 * Binds a ConstraintLayout root to the RadioButton and TextView found under the radioButton and
 * radioLabel ids. bind resolves the button first, then the label, and throws a
 * NullPointerException naming the first absent id. Otherwise it builds the binding, and getRoot
 * then returns the root.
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

public final class RadioTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView textView;

  private RadioTextBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton radioButton,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.textView = textView;
  }

  @NonNull
  public static RadioTextBinding bind(@NonNull View rootView) {
    // A missing child breaks out to the error below with its id.
    int id;
    missingId: {
      id = ViewIds.radioButton;
      RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // Reached only when the radio button was found. With both views missing, the error names
      // radioButton.
      id = ViewIds.radioLabel;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after both children are confirmed. A root of another type
      // throws ClassCastException here.
      return new RadioTextBinding((ConstraintLayout) rootView, radioButton, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the ConstraintLayout passed to the constructor, a narrower type than the View declared
   * by ViewBinding.getRoot.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
