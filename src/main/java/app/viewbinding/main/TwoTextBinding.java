package app.viewbinding.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.res.refs.ScreenIds;

import k8.a_2;
import k8.b_2;

/**
 * Two required TextViews under a LinearLayout root.
 */
public final class TwoTextBinding implements a_2 {
  private final LinearLayout rootView;

  public final TextView firstText;

  public final TextView secondText;

  private TwoTextBinding(LinearLayout rootView, TextView firstText,
      TextView secondText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  /**
   * firstText is checked first, so if both are absent only firstText is named. A root that is not
   * a LinearLayout throws ClassCastException at construction.
   */
  public static TwoTextBinding bind(View rootView) {
    // Leaves the block with id set to the first child view that is missing.
    int id;
    missingId: {
      id = ScreenIds.firstText;
      TextView firstText = (TextView) b_2.a(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ScreenIds.secondText;
      TextView secondText = (TextView) b_2.a(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      return new TwoTextBinding((LinearLayout) rootView, firstText, secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
