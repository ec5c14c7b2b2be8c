/*
 * Holds a FrameLayout-rooted option made of a RadioButton and its label: bind finds both by ID, in
 * that order, and returns them with the root, which getRoot exposes, or throws naming the first
 * missing ID.
 */
package app.binding5;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import finishtask.R;

public final class RadioOptionBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final RadioButton radioButton;

  public final TextView label;

  private RadioOptionBinding(FrameLayout rootView, RadioButton radioButton,
      TextView label) {
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.label = label;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static RadioOptionBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.radioButton;
      RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // The label comes from R.id.radioLabel.
      id = R.id.radioLabel;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new RadioOptionBinding((FrameLayout) rootView, radioButton, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
