/*
 * Binds a LinearLayout root to a toolbar container FrameLayout, a CentringToolbar and a divider
 * View, each found by id through b_2.a. bind resolves them in that order and throws a
 * NullPointerException naming the first id that returns null. The root is cast only when the
 * binding is built. The class implements a_2 and keeps the root private.
 */
package app.binding4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.zalmefen.designSystem.view.CentringToolbar;

import app.features2.ViewIds;
import k8.a_2;
import k8.b_2;

public final class ToolbarBinding implements a_2 {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final CentringToolbar toolbar;

  @NonNull
  public final View dividerView;

  private ToolbarBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull CentringToolbar toolbar, @NonNull View dividerView) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.toolbar = toolbar;
    this.dividerView = dividerView;
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // A missing child breaks out to the error below with its id.
    int id;
    missingId: {
      id = ViewIds.toolbarContainer;
      FrameLayout frameLayout = (FrameLayout) b_2.a(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // The toolbar is searched only after its container was found. A layout missing both reports
      // toolbarContainer.
      id = ViewIds.toolbar;
      CentringToolbar toolbar = (CentringToolbar) b_2.a(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.toolbarDivider;
      // The divider is kept as a plain View with no cast, so any view type under toolbarDivider is
      // accepted.
      View dividerView = b_2.a(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // All three children are present here. A root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new ToolbarBinding((LinearLayout) rootView, frameLayout, toolbar, dividerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
