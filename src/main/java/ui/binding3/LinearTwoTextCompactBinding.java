/*
 * Binds a LinearLayout root holding two TextViews, resolved by the labelText and captionText ids,
 * and offers them as fields. The static bind is the sole way to build the binding and throws when
 * a child is missing.
 */
package ui.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.modules.ViewResourceIds;

public final class LinearTwoTextCompactBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView firstText;

  public final TextView secondText;

  private LinearTwoTextCompactBinding(LinearLayout rootView, TextView firstText,
      TextView secondText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LinearTwoTextCompactBinding bind(View rootView) {
    int id;
    // Both lookups share one failure path: break jumps past the return, and id still holds the id
    // last tried. If labelText is found but captionText is not, the exception names captionText.
    missingId: {
      id = ViewResourceIds.labelText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ViewResourceIds.captionText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // The root must really be a LinearLayout, or this cast throws a ClassCastException.
      return new LinearTwoTextCompactBinding((LinearLayout) rootView, firstText, secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
