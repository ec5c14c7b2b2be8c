/*
 * Binds a LinearLayout root holding a content frame and a CentringToolbar: bind looks both up by
 * ID, content first, and returns an instance whose getRoot gives back the LinearLayout, or throws
 * naming the first ID without a view.
 */
package app.binding5;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zalmefen.designSystem.view.CentringToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import finishtask.R;

public final class ToolbarLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout container;

  public final CentringToolbar toolbar;

  private ToolbarLayoutBinding(LinearLayout rootView, FrameLayout container,
      CentringToolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ToolbarLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      // container is filled from R.id.content.
      id = R.id.content;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // A view under R.id.toolbar that is not a CentringToolbar throws ClassCastException here
      // instead of reaching the missing-ID path.
      CentringToolbar toolbar = (CentringToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ToolbarLayoutBinding((LinearLayout) rootView, container, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
