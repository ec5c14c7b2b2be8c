/*
 * Binds a ConstraintLayout holding an icon, a badge image and a text view, returning them as typed
 * fields or throwing with the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resourceids.ViewIds;
import k8.a_2;
import k8.b_2;

public final class IconTitleBinding implements a_2 {
  private final ConstraintLayout rootView;

  public final ImageView iconTitleIcon;

  public final ImageView iconTitleIconBadge;

  public final TextView iconTitleTextView;

  private IconTitleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconTitleIcon,
      @NonNull ImageView iconTitleIconBadge, @NonNull TextView iconTitleTextView) {
    this.rootView = rootView;
    this.iconTitleIcon = iconTitleIcon;
    this.iconTitleIconBadge = iconTitleIconBadge;
    this.iconTitleTextView = iconTitleTextView;
  }

  @NonNull
  public static IconTitleBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup so that the shared error path after the block reports
    // the view that was actually missing.
    missingId: {
      id = ViewIds.iconTitleIcon;
      ImageView iconTitleIcon = (ImageView) b_2.a(rootView, id);
      if (iconTitleIcon == null) {
        break missingId;
      }

      id = ViewIds.iconBadge;
      ImageView iconTitleIconBadge = (ImageView) b_2.a(rootView, id);
      if (iconTitleIconBadge == null) {
        break missingId;
      }

      // iconTitleTextView is read from the labelText id rather than an id of its own name;
      // changing the layout id means changing this line, not the field.
      id = ViewIds.labelText;
      TextView iconTitleTextView = (TextView) b_2.a(rootView, id);
      if (iconTitleTextView == null) {
        break missingId;
      }

      return new IconTitleBinding((ConstraintLayout) rootView, iconTitleIcon, iconTitleIconBadge,
          iconTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
