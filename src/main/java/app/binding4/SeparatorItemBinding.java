package app.binding4;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.features2.ViewIds;
import k8.a_2;
import k8.b_2;

public final class SeparatorItemBinding implements a_2 {
  private final LinearLayout rootView;

  public final View separatorView;

  public final TextView titleText;

  private SeparatorItemBinding(LinearLayout rootView,
      View separatorView, TextView titleText) {
    this.rootView = rootView;
    this.separatorView = separatorView;
    this.titleText = titleText;
  }

  public static SeparatorItemBinding bind(View rootView) {
    // Each lookup breaks out on the first missing child, whose ID is then reported.
    int id;
    missingId: {
      id = ViewIds.separatorView;
      // There is no cast, so a view of any class under this ID is accepted.
      View separatorView = b_2.a(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      TextView titleText = (TextView) b_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws after both lookups have passed.
      return new SeparatorItemBinding((LinearLayout) rootView, separatorView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
