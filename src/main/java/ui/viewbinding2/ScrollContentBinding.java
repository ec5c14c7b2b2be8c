/*
 * Wraps a ScrollView root and the LinearLayout found under R.id.scrollContent. bind throws a
 * NullPointerException naming that id when the child is missing.
 */
package ui.viewbinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import createtask.R;

public final class ScrollContentBinding implements ViewBinding {
  private final ScrollView rootView;

  public final LinearLayout content;

  private ScrollContentBinding(ScrollView rootView, LinearLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static ScrollContentBinding bind(View rootView) {
    int id = R.id.scrollContent;
    LinearLayout content = ViewBindings.findChildViewById(rootView, id);
    // With a single lookup, the failure path is written inline rather than as a labelled block.
    if (content == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root cast requires a ScrollView.
    return new ScrollContentBinding((ScrollView) rootView, content);
  }
}
