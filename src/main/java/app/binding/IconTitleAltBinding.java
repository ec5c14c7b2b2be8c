/*
 * Binds a ConstraintLayout holding an icon, a badge image and a text view, checking the three
 * children in that order.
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

public final class IconTitleAltBinding implements a_2 {
  private final ConstraintLayout rootView;

  public final ImageView iconTitleInsuranceIcon;

  public final ImageView iconTitleInsuranceIconBadge;

  public final TextView iconTitleInsuranceTextView;

  private IconTitleAltBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconTitleInsuranceIcon,
      @NonNull ImageView iconTitleInsuranceIconBadge,
      @NonNull TextView iconTitleInsuranceTextView) {
    this.rootView = rootView;
    this.iconTitleInsuranceIcon = iconTitleInsuranceIcon;
    this.iconTitleInsuranceIconBadge = iconTitleInsuranceIconBadge;
    this.iconTitleInsuranceTextView = iconTitleInsuranceTextView;
  }

  @NonNull
  public static IconTitleAltBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first missing child:
    // with the icon present but no badge, the message names ViewIds.iconBadge.
    missingId: {
      id = ViewIds.iconTitleInsuranceIcon;
      ImageView iconTitleInsuranceIcon = (ImageView) b_2.a(rootView, id);
      if (iconTitleInsuranceIcon == null) {
        break missingId;
      }

      // The badge field is filled from the shared iconBadge id, the same id IconTitleBinding and
      // ConstraintCardBinding look up; only the field name carries the insurance prefix.
      id = ViewIds.iconBadge;
      ImageView iconTitleInsuranceIconBadge = (ImageView) b_2.a(rootView, id);
      if (iconTitleInsuranceIconBadge == null) {
        break missingId;
      }

      id = ViewIds.iconTitleInsuranceTextView;
      TextView iconTitleInsuranceTextView = (TextView) b_2.a(rootView, id);
      if (iconTitleInsuranceTextView == null) {
        break missingId;
      }

      // The root cast runs only after all three children are found, so a wrongly typed root
      // surfaces as ClassCastException, not as a missing id.
      return new IconTitleAltBinding((ConstraintLayout) rootView, iconTitleInsuranceIcon,
          iconTitleInsuranceIconBadge, iconTitleInsuranceTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
