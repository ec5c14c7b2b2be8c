/*
 * Binds a ConstraintLayout root for a rating item: a title, a checkbox in its own container, a
 * subtitle, a YoudoRatingBar, a second checkbox with its container, and a footer. Only the static
 * bind method builds it. It runs eight lookups through b_2.a in a fixed order and returns a
 * binding only when every one is non-null, so each public field can be used without null checks.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalmefen.designSystem.view.YoudoRatingBar;

import pelvaLio.navigation.ViewIds;
import k8.a_2;
import k8.b_2;

public final class RatingItemBinding implements a_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final YoudoRatingBar ratingBar;

  @NonNull
  public final AppCompatCheckBox secondCheckBox;

  @NonNull
  public final ConstraintLayout secondContainer;

  @NonNull
  public final TextView footer;

  private RatingItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleView,
      @NonNull AppCompatCheckBox checkBox, @NonNull ConstraintLayout container,
      @NonNull TextView subtitle, @NonNull YoudoRatingBar ratingBar,
      @NonNull AppCompatCheckBox secondCheckBox, @NonNull ConstraintLayout secondContainer,
      @NonNull TextView footer) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.checkBox = checkBox;
    this.container = container;
    this.subtitle = subtitle;
    this.ratingBar = ratingBar;
    this.secondCheckBox = secondCheckBox;
    this.secondContainer = secondContainer;
    this.footer = footer;
  }

  @NonNull
  public static RatingItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.title;
      TextView titleView = (TextView) b_2.a(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.checkBox;
      AppCompatCheckBox checkBox = (AppCompatCheckBox) b_2.a(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // The container is cast to ConstraintLayout, so the view under ViewIds.checkBoxContainer
      // must be one, not just any ViewGroup. A mismatch throws ClassCastException, not the
      // missing-view error.
      id = ViewIds.checkBoxContainer;
      ConstraintLayout container = (ConstraintLayout) b_2.a(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.subtitle;
      TextView subtitle = (TextView) b_2.a(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewIds.ratingBar;
      YoudoRatingBar ratingBar = (YoudoRatingBar) b_2.a(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // The second checkbox and its container have ids of their own, distinct from the first
      // pair's, and both are required just like the first pair.
      id = ViewIds.secondCheckBox;
      AppCompatCheckBox secondCheckBox = (AppCompatCheckBox) b_2.a(rootView, id);
      if (secondCheckBox == null) {
        break missingId;
      }

      id = ViewIds.secondCheckBoxContainer;
      ConstraintLayout secondContainer = (ConstraintLayout) b_2.a(rootView, id);
      if (secondContainer == null) {
        break missingId;
      }

      id = ViewIds.footer;
      TextView footer = (TextView) b_2.a(rootView, id);
      if (footer == null) {
        break missingId;
      }

      return new RatingItemBinding((ConstraintLayout) rootView, titleView, checkBox, container,
          subtitle, ratingBar, secondCheckBox, secondContainer, footer);
    }
    // The order of lookups decides what is reported. With the title and first checkbox present but
    // checkBoxContainer missing, the message names the checkBoxContainer resource even if later
    // views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
