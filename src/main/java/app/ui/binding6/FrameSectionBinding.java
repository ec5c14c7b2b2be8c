/*
 * Binds a FrameLayout root to a LinearLayout section child and a FrameLayout content child, looked
 * up through k8.b_2.a in that order. A null for either stops the chain and throws
 * NullPointerException with the resource name of the failing id. The root is cast only after both
 * lookups succeed.
 */
package app.ui.binding6;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.ui.resources.ViewIds;

public final class FrameSectionBinding implements k8.a_2 {
  private final FrameLayout rootView;

  public final LinearLayout sectionLayout;

  public final FrameLayout contentLayout;

  private FrameSectionBinding(FrameLayout rootView, LinearLayout sectionLayout,
      FrameLayout contentLayout) {
    this.rootView = rootView;
    this.sectionLayout = sectionLayout;
    this.contentLayout = contentLayout;
  }

  public static FrameSectionBinding bind(View rootView) {
    // Breaks out to report the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.sectionLayout;
      LinearLayout sectionLayout = (LinearLayout) k8.b_2.a(rootView, id);
      if (sectionLayout == null) {
        break missingId;
      }

      id = ViewIds.contentLayout;
      FrameLayout contentLayout = (FrameLayout) k8.b_2.a(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after both children were
      // found, not the missing-view error.
      return new FrameSectionBinding((FrameLayout) rootView, sectionLayout, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
