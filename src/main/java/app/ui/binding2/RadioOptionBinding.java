/*
 * Binds a FrameLayout root holding a radio button and its text label, exposing both as final
 * fields. The static bind method looks up ViewIds.radioButton and then ViewIds.label through
 * b_2.a. It either returns a complete binding or throws a NullPointerException naming the first id
 * that came back null.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import pelvaLio.navigation.ViewIds;
import k8.a_2;
import k8.b_2;

public final class RadioOptionBinding implements a_2 {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView labelView;

  private RadioOptionBinding(@NonNull FrameLayout rootView, @NonNull RadioButton radioButton,
      @NonNull TextView labelView) {
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.labelView = labelView;
  }

  @NonNull
  public static RadioOptionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.radioButton;
      RadioButton radioButton = (RadioButton) b_2.a(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = ViewIds.label;
      TextView labelView = (TextView) b_2.a(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      return new RadioOptionBinding((FrameLayout) rootView, radioButton, labelView);
    }
    // If both views are missing, only the radio button's id is reported, because the lookups stop
    // at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
