/*
 * Binds a FrameLayout root holding a RadioButton and a TextView: bind looks up radioButton, then
 * radioLabel, builds an instance only when both exist, and otherwise throws NullPointerException
 * with the first missing ID's resource name.
 */
package app.binding5;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import finishtask.R;

public final class RadioRowBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final RadioButton radioButton;

  public final TextView label;

  private RadioRowBinding(FrameLayout rootView, RadioButton radioButton,
      TextView label) {
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.label = label;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static RadioRowBinding bind(View rootView) {
    int id;
    // A null from either lookup breaks here, with id still holding the ID just tried.
    missingId: {
      id = R.id.radioButton;
      RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.radioLabel;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails on this cast with ClassCastException.
      return new RadioRowBinding((FrameLayout) rootView, radioButton, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
