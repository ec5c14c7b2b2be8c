/*
 * Binds a layout rooted in a FrameLayout to typed references for its CentringToolbar and for the
 * FrameLayout with id content_container, using the androidx ViewBindings helper. bind looks up
 * both views in order. On the first null result it throws a NullPointerException naming the
 * missing id, so it never returns a partial binding.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.zalmefen.designSystem.view.CentringToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.registration4.ViewIds;

public final class CentringToolbarLayoutBinding implements ViewBinding {
  private final FrameLayout rootView;

  @NonNull
  public final CentringToolbar toolbar;

  @NonNull
  public final FrameLayout toolbarContainer;

  private CentringToolbarLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull CentringToolbar toolbar, @NonNull FrameLayout toolbarContainer) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CentringToolbarLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.content_container;
      // ViewBindings.findChildViewById searches the root's children, not the root itself. The root
      // cannot satisfy this lookup even if it carries the same id.
      FrameLayout toolbarContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      CentringToolbar toolbar = (CentringToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new CentringToolbarLayoutBinding((FrameLayout) rootView, toolbar, toolbarContainer);
    }
    // This line is reached only through a break. For example, when the container is found but the
    // toolbar is not, id is still ViewIds.toolbar and the message ends with that id's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
