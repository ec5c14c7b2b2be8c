/*
 * Binds a FrameLayout root to a content container and a CentringToolbar. It uses the same IDs and
 * view classes as CentringToolbarBinding2, so a layout that satisfies one satisfies the other.
 * bind looks up the container before the toolbar. It throws a NullPointerException naming the
 * first ID not found, or else returns the binding.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import app.registration4.ViewIds;
import com.zalmefen.designSystem.view.CentringToolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarContainerBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout containerLayout;

  public final CentringToolbar centringToolbar;

  private ToolbarContainerBinding(FrameLayout rootView,
      FrameLayout containerLayout, CentringToolbar centringToolbar) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.centringToolbar = centringToolbar;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ToolbarContainerBinding bind(View rootView) {
    int id;
    // A failed check breaks out of this block, skipping the return, and id still names the missing
    // view.
    missingId: {
      id = ViewIds.content_container;
      FrameLayout containerLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      CentringToolbar centringToolbar = (CentringToolbar) ViewBindings.findChildViewById(rootView, id);
      if (centringToolbar == null) {
        break missingId;
      }

      // The root cast runs after both children were found and throws ClassCastException if the
      // root is not a FrameLayout.
      return new ToolbarContainerBinding((FrameLayout) rootView, containerLayout, centringToolbar);
    }
    // getResourceName turns the failed numeric ID into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
