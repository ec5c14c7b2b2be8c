/*
 * Binds a LinearLayout root to a FrameLayout container and a CentringToolbar, each obtained by
 * passing the root and its ID to b_2.a. A null result for either stops bind and raises a
 * NullPointerException naming that ID's resource. The container is checked first, so it is the one
 * reported when both come back null.
 */
package app.binding4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.features2.ViewIds;
import com.zalmefen.designSystem.view.CentringToolbar;
import k8.a_2;
import k8.b_2;

public final class ToolbarLayoutBinding implements a_2 {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CentringToolbar toolbar;

  private ToolbarLayoutBinding(@NonNull final LinearLayout rootView,
      @NonNull final FrameLayout container, @NonNull final CentringToolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ToolbarLayoutBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = ViewIds.container;
      final FrameLayout container = b_2.a(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      final CentringToolbar toolbar = b_2.a(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast comes last, after both checks pass.
      return new ToolbarLayoutBinding((LinearLayout) rootView, container, toolbar);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
