/*
 * Binds a LinearLayout root to one required TextView found by ViewIds.singleTitleText through
 * k8.b_2.a; a null result makes bind() throw NullPointerException with that id's resource name.
 */
package app.ui.binding6;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.resources.ViewIds;

public final class SingleTextBinding implements k8.a_2 {
  private final LinearLayout rootView;

  public final TextView titleText;

  private SingleTextBinding(LinearLayout rootView, TextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  public static SingleTextBinding bind(View rootView) {
    // Breaks out to report the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.singleTitleText;
      TextView titleText = (TextView) k8.b_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast only after the title is found, so a root that is not a LinearLayout
      // throws ClassCastException.
      return new SingleTextBinding((LinearLayout) rootView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
