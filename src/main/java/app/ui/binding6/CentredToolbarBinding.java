/*
 * Holds the views of a LinearLayout-rooted layout with a CentringToolbar and three TextViews.
 * bind() checks each required child through k8.b_2.a in a fixed order and builds the binding only
 * when none is null. The first null ends the labelled block and becomes a NullPointerException
 * naming that id's resource. The root itself serves as bodyLayout, so bodyLayout is never looked
 * up.
 */
package app.ui.binding6;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.resources.ViewIds;

import com.zalmefen.designSystem.view.CentringToolbar;

public final class CentredToolbarBinding implements k8.a_2 {
  private final LinearLayout rootView;

  public final TextView titleText;

  public final LinearLayout bodyLayout;

  public final TextView subtitleText;

  public final TextView captionText;

  public final CentringToolbar toolbar;

  private CentredToolbarBinding(LinearLayout rootView, TextView titleText,
      LinearLayout bodyLayout, TextView subtitleText,
      TextView captionText, CentringToolbar toolbar) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.bodyLayout = bodyLayout;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.toolbar = toolbar;
  }

  public static CentredToolbarBinding bind(View rootView) {
    // Breaks out to report the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.centredTitleText;
      TextView titleText = (TextView) k8.b_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // This is a cast, not a lookup: if the root is not a LinearLayout it throws
      // ClassCastException after the title has already been found, instead of the missing-view
      // error.
      LinearLayout bodyLayout = (LinearLayout) rootView;

      id = ViewIds.captionText;
      TextView subtitleText = (TextView) k8.b_2.a(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.subtitleText;
      TextView captionText = (TextView) k8.b_2.a(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      CentringToolbar toolbar = (CentringToolbar) k8.b_2.a(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new CentredToolbarBinding((LinearLayout) rootView, titleText, bodyLayout,
          subtitleText, captionText, toolbar);
    }
    // Reached only by a break, so id holds the last value set before the failed lookup; for
    // example, with the title found and ViewIds.captionText returning null, the message ends with
    // the captionText resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
