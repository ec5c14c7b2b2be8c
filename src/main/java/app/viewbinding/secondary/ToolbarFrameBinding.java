/*
 * Binds a LinearLayout root holding a content FrameLayout and a CentringToolbar, found by id with
 * ViewBindings.findChildViewById, content first. The first missing view makes bind throw a
 * NullPointerException naming its resource; otherwise getRoot returns the root that was passed in.
 */
package app.viewbinding.secondary;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.draneZa.IdResources;

import com.zalmefen.designSystem.view.CentringToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarFrameBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout contentFrame;

  public final CentringToolbar toolbar;

  private ToolbarFrameBinding(LinearLayout rootView, FrameLayout contentFrame,
      CentringToolbar toolbar) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ToolbarFrameBinding bind(View rootView) {
    // Leaves the block with id set to the first child view that is missing.
    int id;
    missingId: {
      id = IdResources.contentFrame;
      // findChildViewById looks beneath rootView and not at rootView itself, so the root cannot
      // satisfy this lookup.
      FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = IdResources.toolbar;
      CentringToolbar toolbar = (CentringToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ToolbarFrameBinding((LinearLayout) rootView, contentFrame, toolbar);
    }
    // getResourceName throws Resources.NotFoundException instead if the id is unknown to
    // rootView's resources, so that exception replaces the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
