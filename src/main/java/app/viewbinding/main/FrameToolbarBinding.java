/*
 * Binds a layout whose LinearLayout root holds a content FrameLayout and a CentringToolbar. bind
 * looks up the content id first and the toolbar id second, and throws a NullPointerException
 * naming the first one absent, so a returned binding has both fields non-null.
 */
package app.viewbinding.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.res.refs.ScreenIds;

import com.zalmefen.designSystem.view.CentringToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FrameToolbarBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout contentFrame;

  public final CentringToolbar toolbar;

  private FrameToolbarBinding(LinearLayout rootView, FrameLayout contentFrame,
      CentringToolbar toolbar) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FrameToolbarBinding bind(View rootView) {
    // Leaves the block with id set to the first child view that is missing.
    int id;
    missingId: {
      // Checked first, so when both views are absent the message names the content id rather than
      // the toolbar id.
      id = ScreenIds.content;
      FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = ScreenIds.toolbar;
      CentringToolbar toolbar = (CentringToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast last, after both children are found, so a root that is not a LinearLayout
      // fails here with ClassCastException.
      return new FrameToolbarBinding((LinearLayout) rootView, contentFrame, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
