/*
 * Binds a FrameLayout root to the view under content_container and a CentringToolbar under
 * toolbar. It uses the same IDs and classes as CentringToolbarBinding2 and
 * ToolbarContainerBinding, so the same layout fits all three. bind checks the container first,
 * then the toolbar. It throws a NullPointerException naming the first ID it cannot find.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import app.registration4.ViewIds;
import com.zalmefen.designSystem.view.CentringToolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarLayoutBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * The field is named checkinNavigationLayout but holds whatever FrameLayout carries the
   * content_container ID.
   */
  public final FrameLayout checkinNavigationLayout;

  public final CentringToolbar centringToolbar;

  private ToolbarLayoutBinding(FrameLayout rootView,
      FrameLayout checkinNavigationLayout, CentringToolbar centringToolbar) {
    this.rootView = rootView;
    this.checkinNavigationLayout = checkinNavigationLayout;
    this.centringToolbar = centringToolbar;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ToolbarLayoutBinding bind(View rootView) {
    int id;
    // A break leaves id at the lookup that returned null. So a missing toolbar reports the toolbar
    // ID even though content_container was found.
    missingId: {
      id = ViewIds.content_container;
      FrameLayout checkinNavigationLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (checkinNavigationLayout == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      CentringToolbar centringToolbar = (CentringToolbar) ViewBindings.findChildViewById(rootView, id);
      if (centringToolbar == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after both children exist.
      return new ToolbarLayoutBinding((FrameLayout) rootView, checkinNavigationLayout,
          centringToolbar);
    }
    // An ID unknown to the resources would make getResourceName throw Resources.NotFoundException
    // before this message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
