/*
 * Binds a FrameLayout root to its container and CentringToolbar children. bind looks up the
 * container, then the toolbar. The first one missing is named in a NullPointerException, and any
 * later lookup is skipped. The root itself is exposed through getRoot.
 */
package app.ui.webbinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.designSystem.view.CentringToolbar;

import app.resources.ids3.ViewIds;

public final class CentringToolbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutContainer;

  @NonNull
  public final CentringToolbar toolbar;

  private CentringToolbarBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutContainer, @NonNull CentringToolbar toolbar) {
    this.rootView = rootView;
    this.layoutContainer = layoutContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CentringToolbarBinding bind(@NonNull View rootView) {
    // Leaves the block when a required child view is missing.
    int id;
    // id is reassigned before each lookup, so the error message names the view that was actually
    // missing. For example, when the container exists but the toolbar does not, it names
    // ViewIds.toolbar.
    missingId: {
      id = ViewIds.layoutContainer;
      // findChildViewById's result is typed by this assignment, so a view with this id but a
      // different class throws ClassCastException instead of returning null.
      FrameLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      CentringToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a non-FrameLayout root fails only
      // once the lookups succeed.
      return new CentringToolbarBinding((FrameLayout) rootView, layoutContainer, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
