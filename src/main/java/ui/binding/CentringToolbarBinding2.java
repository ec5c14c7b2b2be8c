/*
 * Holds typed references to a FrameLayout root, its content container and its CentringToolbar, so
 * callers look them up by ID only once. The static bind method is the only way to build one. It
 * resolves each child in turn and either returns the filled binding or throws, naming the first ID
 * it could not find.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import app.registration4.ViewIds;
import com.zalmefen.designSystem.view.CentringToolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CentringToolbarBinding2 implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout contentContainer;

  public final CentringToolbar toolbar;

  private CentringToolbarBinding2(FrameLayout rootView,
      FrameLayout contentContainer, CentringToolbar toolbar) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.toolbar = toolbar;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static CentringToolbarBinding2 bind(View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block, past the return, to the error path
    // below, and id still holds the ID that failed.
    missingId: {
      id = ViewIds.content_container;
      FrameLayout contentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      CentringToolbar toolbar = (CentringToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new CentringToolbarBinding2((FrameLayout) rootView, contentContainer, toolbar);
    }
    // getResourceName turns the numeric ID into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
