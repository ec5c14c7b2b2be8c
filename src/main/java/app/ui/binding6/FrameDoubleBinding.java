/*
 * Binds a FrameLayout root to two FrameLayout children, leftLayout from ViewIds.leftLayout and
 * rightLayout from ViewIds.contentLayout, both found through k8.b_2.a. bind() returns the binding
 * once both are non-null. Otherwise it throws NullPointerException naming the first id that came
 * back null.
 */
package app.ui.binding6;

import android.view.View;
import android.widget.FrameLayout;

import app.ui.resources.ViewIds;

public final class FrameDoubleBinding implements k8.a_2 {
  private final FrameLayout rootView;

  public final FrameLayout leftLayout;

  public final FrameLayout rightLayout;

  private FrameDoubleBinding(FrameLayout rootView, FrameLayout leftLayout,
      FrameLayout rightLayout) {
    this.rootView = rootView;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
  }

  public static FrameDoubleBinding bind(View rootView) {
    // Breaks out to report the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.leftLayout;
      FrameLayout leftLayout = (FrameLayout) k8.b_2.a(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = ViewIds.contentLayout;
      FrameLayout rightLayout = (FrameLayout) k8.b_2.a(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      return new FrameDoubleBinding((FrameLayout) rootView, leftLayout, rightLayout);
    }
    // If only the second lookup fails, id is ViewIds.contentLayout, so the message names that
    // resource even though the field is called rightLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
