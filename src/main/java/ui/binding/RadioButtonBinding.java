package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import app.registration4.ViewIds;
import k8.a_2;
import k8.b_2;

/**
 * Wraps a RadioButton and its subtitle. Both are required, and bind throws rather than returning a
 * partial binding.
 */
public final class RadioButtonBinding implements a_2 {
  private final FrameLayout rootView;

  public final RadioButton radioButton;

  public final TextView subtitleTextView;

  private RadioButtonBinding(FrameLayout rootView, RadioButton radioButton,
      TextView subtitleTextView) {
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.subtitleTextView = subtitleTextView;
  }

  public static RadioButtonBinding bind(View rootView) {
    int id;
    missingId: {
      // Checked first, so when both views are absent the error names radio_button.
      id = ViewIds.radio_button;
      RadioButton radioButton = (RadioButton) b_2.a(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = ViewIds.subtitle_text_view;
      TextView subtitleTextView = (TextView) b_2.a(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      return new RadioButtonBinding((FrameLayout) rootView, radioButton, subtitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
