/*
 * Binds a ConstraintLayout-rooted layout holding three TextViews. It implements the androidx
 * ViewBinding interface, so getRoot returns the root that bind cast. The static bind looks up
 * firstText, secondText and thirdText in that order with ViewBindings.findChildViewById, which
 * searches the root's descendants. It stops at the first null with a NullPointerException naming
 * that id. When all three exist, the private constructor stores them with the root.
 */
package ui.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.modules.ViewResourceIds;

public final class ConstraintTextsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView firstText;

  public final TextView secondText;

  public final TextView thirdText;

  private ConstraintTextsBinding(ConstraintLayout rootView, TextView firstText,
      TextView secondText, TextView thirdText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  /**
   * Each lookup must return a TextView or the cast throws ClassCastException. The root must be a
   * ConstraintLayout, and that cast happens only after all three texts are found.
   */
  public static ConstraintTextsBinding bind(View rootView) {
    // Leaves the block at the first missing view; id then names it in the error.
    int id;
    // This block is left only by a break, because its last statement returns.
    missingId: {
      id = ViewResourceIds.firstText;
      TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ViewResourceIds.secondText;
      TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = ViewResourceIds.thirdText;
      TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      return new ConstraintTextsBinding((ConstraintLayout) rootView, firstText, secondText,
          thirdText);
    }
    // If the third text is missing, id holds ViewResourceIds.thirdText, and getResourceName gives
    // its package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
