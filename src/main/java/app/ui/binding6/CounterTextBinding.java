/*
 * Binds a LinearLayout root to its single required label TextView, found with
 * ViewBindings.findChildViewById, which yields null when no descendant has the id; getRoot()
 * returns the stored root as ViewBinding requires.
 */
package app.ui.binding6;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.resources.ViewIds;

public final class CounterTextBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView labelText;

  private CounterTextBinding(LinearLayout rootView, TextView labelText) {
    this.rootView = rootView;
    this.labelText = labelText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CounterTextBinding bind(View rootView) {
    // Breaks out to report the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The label is found before the root is cast, so a root that is not a LinearLayout fails
      // with ClassCastException rather than the missing-view message.
      return new CounterTextBinding((LinearLayout) rootView, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
