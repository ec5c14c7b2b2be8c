/*
 * Binds a FrameLayout row of one ImageView (id icon) and one TextView (id title). bind looks up
 * the icon first and the title second, each through k8.b_2.a. It either returns a binding with
 * both set or throws a NullPointerException naming the missing id.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.registration4.ViewIds;

public final class IconTitleRowBinding implements k8.a_2 {
  private final FrameLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleText;

  private IconTitleRowBinding(@NonNull FrameLayout rootView, @NonNull ImageView iconView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.titleText = titleText;
  }

  @NonNull
  public static IconTitleRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.icon;
      ImageView iconView = (ImageView) k8.b_2.a(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView titleText = (TextView) k8.b_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast after both lookups. A row whose root is not a FrameLayout fails with
      // ClassCastException only once both children were found.
      return new IconTitleRowBinding((FrameLayout) rootView, iconView, titleText);
    }
    // If both views are missing, id is still ViewIds.icon, because the break happens before title
    // is tried. Only icon is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
