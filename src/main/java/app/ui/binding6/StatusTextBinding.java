/*
 * Binds a LinearLayout root to its one required TextView, looked up by ViewIds.statusTitleText
 * through k8.b_2.a; when that lookup yields null, bind() throws NullPointerException naming the
 * resource.
 */
package app.ui.binding6;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.resources.ViewIds;

public final class StatusTextBinding implements k8.a_2 {
  private final LinearLayout rootView;

  public final TextView titleText;

  private StatusTextBinding(LinearLayout rootView, TextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  public static StatusTextBinding bind(View rootView) {
    // Breaks out to report the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.statusTitleText;
      TextView titleText = (TextView) k8.b_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The title is checked before the root is cast, so a root of another layout type surfaces as
      // ClassCastException.
      return new StatusTextBinding((LinearLayout) rootView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
