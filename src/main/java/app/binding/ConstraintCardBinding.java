/*
 * Binds a card laid out in a ConstraintLayout: an arrow image, title and subtitle texts, a toggle
 * image and a barrier, with the root itself doubling as cardRoot. bind looks up each child in a
 * fixed order and throws a NullPointerException naming the first absent id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resourceids.ViewIds;
import k8.a_2;
import k8.b_2;

public final class ConstraintCardBinding implements a_2 {
  private final ConstraintLayout rootView;

  public final ImageView cardArrow;

  public final ConstraintLayout cardRoot;

  public final TextView cardSubtitle;

  public final TextView cardTitle;

  public final ImageView cardToggle;

  public final Barrier cardTop;

  private ConstraintCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cardArrow, @NonNull ConstraintLayout cardRoot,
      @NonNull TextView cardSubtitle, @NonNull TextView cardTitle,
      @NonNull ImageView cardToggle, @NonNull Barrier cardTop) {
    this.rootView = rootView;
    this.cardArrow = cardArrow;
    this.cardRoot = cardRoot;
    this.cardSubtitle = cardSubtitle;
    this.cardTitle = cardTitle;
    this.cardToggle = cardToggle;
    this.cardTop = cardTop;
  }

  @NonNull
  public static ConstraintCardBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so after a break it names the first view not found.
    missingId: {
      id = ViewIds.cardArrow;
      ImageView cardArrow = (ImageView) b_2.a(rootView, id);
      if (cardArrow == null) {
        break missingId;
      }

      // cardRoot is the root itself, not a lookup, so it cannot be missing; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout cardRoot = (ConstraintLayout) rootView;

      id = ViewIds.cardSubtitle;
      TextView cardSubtitle = (TextView) b_2.a(rootView, id);
      if (cardSubtitle == null) {
        break missingId;
      }

      id = ViewIds.cardTitle;
      TextView cardTitle = (TextView) b_2.a(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      // The cardToggle field is filled from the view with id iconBadge; the field name and the id
      // differ, so renaming either one leaves the other unchanged.
      id = ViewIds.iconBadge;
      ImageView cardToggle = (ImageView) b_2.a(rootView, id);
      if (cardToggle == null) {
        break missingId;
      }

      id = ViewIds.cardTop;
      Barrier cardTop = (Barrier) b_2.a(rootView, id);
      if (cardTop == null) {
        break missingId;
      }

      return new ConstraintCardBinding(cardRoot, cardArrow, cardRoot, cardSubtitle,
          cardTitle, cardToggle, cardTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
