/*
 * Binds a FrameLayout-rooted layout of three TextViews and implements the androidx ViewBinding
 * interface, so getRoot exposes the cast root. The static bind calls
 * ViewBindings.findChildViewById for the label, value and hint ids in turn. It throws a
 * NullPointerException naming the first one not found, and otherwise builds the binding through
 * the private constructor.
 */
package ui.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.modules.ViewResourceIds;

public final class FrameTextsBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * firstText, secondText and thirdText hold the views under ViewResourceIds.labelText, valueText
   * and hintText respectively.
   */
  public final TextView firstText;

  public final TextView secondText;

  public final TextView thirdText;

  private FrameTextsBinding(FrameLayout rootView, TextView firstText,
      TextView secondText, TextView thirdText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  /**
   * All three lookups must succeed and yield TextViews. The root is cast to FrameLayout only at
   * the return, so a missing text is reported even when the root has the wrong type.
   */
  public static FrameTextsBinding bind(View rootView) {
    // Leaves the block at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = ViewResourceIds.labelText;
      TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ViewResourceIds.valueText;
      TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = ViewResourceIds.hintText;
      TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      return new FrameTextsBinding((FrameLayout) rootView, firstText, secondText, thirdText);
    }
    // Reached only through a break, with id set to the label, value or hint id that returned null,
    // whose package:id/entry name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
