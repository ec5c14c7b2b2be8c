/*
 * Binds a LinearLayout root holding two TextViews, found by the labelText and detailText ids, and
 * exposes them as fields. bind is the only way to build the binding, and it fails fast if either
 * child is absent.
 */
package ui.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.modules.ViewResourceIds;

public final class LinearTwoTextAltBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView firstText;

  public final TextView secondText;

  private LinearTwoTextAltBinding(LinearLayout rootView, TextView firstText, TextView secondText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LinearTwoTextAltBinding bind(View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to the shared error path. Because id always
    // holds the id tried last, a found labelText with a missing detailText reports detailText.
    missingId: {
      id = ViewResourceIds.labelText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ViewResourceIds.detailText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // The root is cast, so a root that is not a LinearLayout throws a ClassCastException.
      return new LinearTwoTextAltBinding((LinearLayout) rootView, firstText, secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
