/*
 * Binds a LinearLayout root holding two TextViews, looked up by the labelText and valueText ids,
 * and exposes them as final fields. bind either returns a fully set binding or throws.
 */
package ui.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.modules.ViewResourceIds;

public final class LinearTwoTextBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView firstText;

  public final TextView secondText;

  private LinearTwoTextBinding(LinearLayout rootView, TextView firstText, TextView secondText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LinearTwoTextBinding bind(View rootView) {
    int id;
    // Lookups run labelText first, then valueText. A null result breaks out with id still set to
    // the failed id, so the message names that view, for example valueText when only the label
    // exists.
    missingId: {
      id = ViewResourceIds.labelText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ViewResourceIds.valueText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // Reached only when both children exist; a root of any type other than LinearLayout throws a
      // ClassCastException at this cast.
      return new LinearTwoTextBinding((LinearLayout) rootView, firstText, secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
