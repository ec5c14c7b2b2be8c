/*
 * Binds a LinearLayout root to three TextViews found by ViewIds.titleText, ViewIds.subtitleText
 * and ViewIds.bottomText through k8.b_2.a, in that order. containerLayout is the root itself, so
 * it and the private rootView are the same object. The first null lookup leads to a
 * NullPointerException naming that id's resource.
 */
package app.ui.binding6;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.resources.ViewIds;

public final class TextTripleBinding implements k8.a_2 {
  private final LinearLayout rootView;

  public final LinearLayout containerLayout;

  public final TextView firstText;

  public final TextView secondText;

  public final TextView thirdText;

  private TextTripleBinding(LinearLayout rootView, LinearLayout containerLayout,
      TextView firstText, TextView secondText, TextView thirdText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  public static TextTripleBinding bind(View rootView) {
    // Breaks out to report the id of the first missing view.
    int id;
    missingId: {
      // The root cast comes before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before id is ever assigned; every break follows an assignment to id, so
      // the error path still compiles.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = ViewIds.titleText;
      TextView firstText = (TextView) k8.b_2.a(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ViewIds.subtitleText;
      TextView secondText = (TextView) k8.b_2.a(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = ViewIds.bottomText;
      TextView thirdText = (TextView) k8.b_2.a(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      return new TextTripleBinding((LinearLayout) rootView, containerLayout, firstText, secondText,
          thirdText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
