/*
 * Binds a LinearLayout panel to five children looked up by ID: a container, title, divider, footer
 * and subtitle. bind searches for them in that order with ViewBindings.findChildViewById. The
 * first null result skips the constructor and ends in a NullPointerException that names the
 * missing resource. A binding is produced only when all five views are found.
 */
package app.binding4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.features2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContentPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView title;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout footer;

  @NonNull
  public final TextView subtitle;

  private ContentPanelBinding(@NonNull final LinearLayout rootView,
      @NonNull final FrameLayout container, @NonNull final TextView title,
      @NonNull final View divider, @NonNull final FrameLayout footer,
      @NonNull final TextView subtitle) {
    this.rootView = rootView;
    this.container = container;
    this.title = title;
    this.divider = divider;
    this.footer = footer;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPanelBinding bind(@NonNull final View rootView) {
    int id;
    // Breaking out of this labeled block is the single route to the error path below, and the
    // return inside is reached only when all five lookups succeeded.
    missingId: {
      id = ViewIds.panelContainer;
      final FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.panelTitle;
      final TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.panelDivider;
      // Typed only as View, so any view type that carries this ID satisfies the lookup.
      final View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.panelFooter;
      final FrameLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = ViewIds.panelSubtitle;
      final TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      return new ContentPanelBinding((LinearLayout) rootView, container, title, divider, footer, subtitle);
    }
    // getResourceName resolves the ID in use at the break into a name of the form
    // package:id/entry.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
