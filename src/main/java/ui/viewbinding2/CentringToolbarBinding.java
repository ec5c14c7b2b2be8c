/*
 * Gives typed access to a layout whose root is a LinearLayout holding a content frame and a
 * CentringToolbar. bind finds both children by id and throws a NullPointerException that names the
 * first one absent.
 */
package ui.viewbinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.designSystem.view.CentringToolbar;
import createtask.R;

public final class CentringToolbarBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout content;

  public final CentringToolbar toolbar;

  private CentringToolbarBinding(LinearLayout rootView, FrameLayout content,
      CentringToolbar toolbar) {
    this.rootView = rootView;
    this.content = content;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CentringToolbarBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CentringToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the root passed in is a LinearLayout. Any other root type throws
      // ClassCastException here, after both lookups have succeeded.
      return new CentringToolbarBinding((LinearLayout) rootView, content, toolbar);
    }
    // id still holds the last id tried. With content present and toolbar absent, the message
    // carries the resource name of R.id.toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
