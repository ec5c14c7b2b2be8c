/*
 * Binds a FrameLayout root to its RadioButton and subtitle TextView, found by ID below the root
 * through AndroidX ViewBindings. bind checks the radio button first, then the subtitle. It throws
 * with the resource name of whichever is missing first, or else returns a binding whose fields are
 * all non-null.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import app.registration4.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RadioButtonBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final RadioButton radioButton;

  public final TextView subtitleTextView;

  private RadioButtonBinding(FrameLayout rootView, RadioButton radioButton,
      TextView subtitleTextView) {
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.subtitleTextView = subtitleTextView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static RadioButtonBinding bind(View rootView) {
    int id;
    // A break leaves id at the failed lookup, so a missing subtitle reports subtitle_text_view
    // even though radio_button was found.
    missingId: {
      id = ViewIds.radio_button;
      RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = ViewIds.subtitle_text_view;
      TextView subtitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      // The root cast runs last and throws ClassCastException if the root is not a FrameLayout.
      return new RadioButtonBinding((FrameLayout) rootView, radioButton, subtitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
