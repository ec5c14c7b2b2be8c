/*
 * Binds a layout whose root is a FrameLayout to two typed fields: the FrameLayout for
 * ViewIds.content_container, stored as toolbarFrame, and the CentringToolbar for ViewIds.toolbar.
 * The constructor is private, so the static bind method is the only way to get an instance.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.zalmefen.designSystem.view.CentringToolbar;

import app.registration4.ViewIds;

public final class CentringToolbarContainerBinding implements k8.a_2 {
  private final FrameLayout rootView;

  @NonNull
  public final CentringToolbar centringToolbar;

  @NonNull
  public final FrameLayout toolbarFrame;

  private CentringToolbarContainerBinding(@NonNull FrameLayout rootView,
      @NonNull CentringToolbar centringToolbar, @NonNull FrameLayout toolbarFrame) {
    this.rootView = rootView;
    this.centringToolbar = centringToolbar;
    this.toolbarFrame = toolbarFrame;
  }

  @NonNull
  public static CentringToolbarContainerBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When a lookup returns null and control breaks out of
    // the labeled block, the error message then names exactly that id.
    int id;
    missingId: {
      id = ViewIds.content_container;
      // The result of k8.b_2.a is cast before the null check. A non-null view of another class
      // throws ClassCastException here and never reaches the message below.
      FrameLayout toolbarFrame = (FrameLayout) k8.b_2.a(rootView, id);
      if (toolbarFrame == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      CentringToolbar centringToolbar = (CentringToolbar) k8.b_2.a(rootView, id);
      if (centringToolbar == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed. A root that is not a FrameLayout
      // therefore fails with ClassCastException, not with the missing-view error.
      return new CentringToolbarContainerBinding((FrameLayout) rootView, centringToolbar,
          toolbarFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
