/*
 * Holds a LinearLayout root with an appcompat Toolbar, a FieldIconDisclosureView and two
 * TextViews. bind() resolves the four children through k8.b_2.a in the order title, disclosure
 * view, toolbar, subtitle. It stops at the first null and throws a NullPointerException with that
 * id's resource name. When all four exist, the root is cast and the binding is built.
 */
package app.ui.binding6;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.ui.resources.ViewIds;

import com.zalmefen.designSystem.view.FieldIconDisclosureView;

public final class FieldDisclosureBinding implements k8.a_2 {
  private final LinearLayout rootView;

  public final FieldIconDisclosureView disclosureView;

  public final TextView subtitleText;

  public final TextView titleText;

  public final Toolbar toolbar;

  private FieldDisclosureBinding(LinearLayout rootView,
      FieldIconDisclosureView disclosureView, TextView subtitleText,
      TextView titleText, Toolbar toolbar) {
    this.rootView = rootView;
    this.disclosureView = disclosureView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  public static FieldDisclosureBinding bind(View rootView) {
    // Breaks out to report the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.fieldTitleText;
      TextView titleText = (TextView) k8.b_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.disclosureView;
      FieldIconDisclosureView disclosureView = (FieldIconDisclosureView) k8.b_2.a(rootView, id);
      if (disclosureView == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = (Toolbar) k8.b_2.a(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.fieldSubtitleText;
      TextView subtitleText = (TextView) k8.b_2.a(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, not the lookup order; subtitleText and titleText
      // are both TextViews, so swapping them would still compile and bind the wrong views.
      return new FieldDisclosureBinding((LinearLayout) rootView, disclosureView, subtitleText, titleText, toolbar);
    }
    // id here is the ViewIds constant assigned last, for example ViewIds.toolbar when the title
    // and disclosure view were found but the toolbar was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
