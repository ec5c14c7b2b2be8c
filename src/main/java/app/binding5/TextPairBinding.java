/*
 * Binds a FrameLayout root holding two text views: bind finds heading and value by ID and returns
 * them along with the root, or throws naming the first missing ID.
 */
package app.binding5;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import bindingsupport.Binding;
import bindingsupport.BindingViews;

import finishtask.R;

public final class TextPairBinding implements Binding {
  private final FrameLayout rootView;

  public final FrameLayout container;

  public final TextView title;

  public final TextView subtitle;

  private TextPairBinding(FrameLayout rootView, FrameLayout container,
      TextView title, TextView subtitle) {
    this.rootView = rootView;
    this.container = container;
    this.title = title;
    this.subtitle = subtitle;
  }

  public static TextPairBinding bind(View rootView) {
    // This cast runs before any lookup, so a root that is not a FrameLayout fails with
    // ClassCastException even when both children exist.
    FrameLayout container = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.heading;
      TextView title = (TextView) BindingViews.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.value;
      TextView subtitle = (TextView) BindingViews.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The same FrameLayout fills both rootView and container.
      return new TextPairBinding(container, container, title, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
