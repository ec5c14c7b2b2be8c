/*
 * Binds a LinearLayout root to three TextViews found by ViewIds.firstText, ViewIds.secondText and
 * ViewIds.thirdText through k8.b_2.a, with contentLayout taken from the root itself. bind() stops
 * at the first null lookup and throws NullPointerException naming that id's resource. Otherwise it
 * builds the binding with the root in both rootView and contentLayout.
 */
package app.ui.binding6;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.resources.ViewIds;

public final class TripleTextBinding implements k8.a_2 {
  private final LinearLayout rootView;

  public final TextView firstText;

  public final LinearLayout contentLayout;

  public final TextView secondText;

  public final TextView thirdText;

  private TripleTextBinding(LinearLayout rootView, TextView firstText,
      LinearLayout contentLayout, TextView secondText,
      TextView thirdText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.contentLayout = contentLayout;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  public static TripleTextBinding bind(View rootView) {
    // Breaks out to report the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.firstText;
      TextView firstText = (TextView) k8.b_2.a(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ViewIds.secondText;
      TextView secondText = (TextView) k8.b_2.a(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // The root cast falls between the second and third lookups, so a non-LinearLayout root
      // throws ClassCastException only after two texts are found, and thirdText is never checked.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = ViewIds.thirdText;
      TextView thirdText = (TextView) k8.b_2.a(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      return new TripleTextBinding((LinearLayout) rootView, firstText, contentLayout, secondText,
          thirdText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
