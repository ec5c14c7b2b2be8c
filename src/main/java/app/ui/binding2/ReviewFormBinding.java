/*
 * Binds a ConstraintLayout root for a review form: a CloudMessageView, a title, two
 * checkbox-and-container pairs, a subtitle, a YoudoRatingBar, a comment text, a RecyclerView and a
 * footer. The static bind method looks up eleven ids through b_2.a one after another. The first
 * null ends the search and becomes a NullPointerException naming that id, while eleven hits
 * produce a binding whose fields are all non-null. The ids follow RatingItemBinding's order, with
 * the cloud message, comment and list lookups inserted.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmefen.designSystem.view.CloudMessageView;
import com.zalmefen.designSystem.view.YoudoRatingBar;

import pelvaLio.navigation.ViewIds;
import k8.a_2;
import k8.b_2;

public final class ReviewFormBinding implements a_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CloudMessageView cloudMessage;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final YoudoRatingBar ratingBar;

  @NonNull
  public final TextView comment;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatCheckBox secondCheckBox;

  @NonNull
  public final ConstraintLayout secondContainer;

  @NonNull
  public final TextView footer;

  private ReviewFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull CloudMessageView cloudMessage, @NonNull TextView title,
      @NonNull AppCompatCheckBox checkBox, @NonNull ConstraintLayout container,
      @NonNull TextView subtitle, @NonNull YoudoRatingBar ratingBar, @NonNull TextView comment,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatCheckBox secondCheckBox,
      @NonNull ConstraintLayout secondContainer, @NonNull TextView footer) {
    this.rootView = rootView;
    this.cloudMessage = cloudMessage;
    this.title = title;
    this.checkBox = checkBox;
    this.container = container;
    this.subtitle = subtitle;
    this.ratingBar = ratingBar;
    this.comment = comment;
    this.recyclerView = recyclerView;
    this.secondCheckBox = secondCheckBox;
    this.secondContainer = secondContainer;
    this.footer = footer;
  }

  @NonNull
  public static ReviewFormBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The cloud message is checked first, so a layout lacking it is reported by that id even
      // when every other view is also absent.
      id = ViewIds.cloudMessage;
      CloudMessageView cloudMessage = (CloudMessageView) b_2.a(rootView, id);
      if (cloudMessage == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = (TextView) b_2.a(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.checkBox;
      AppCompatCheckBox checkBox = (AppCompatCheckBox) b_2.a(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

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

      // The comment and list lookups sit between the rating bar and the second checkbox. Moving
      // them changes which id a partly broken layout reports, but not the result for a complete
      // one.
      id = ViewIds.comment;
      TextView comment = (TextView) b_2.a(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = ViewIds.recyclerView;
      RecyclerView recyclerView = (RecyclerView) b_2.a(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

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

      // Arguments go to the constructor in the same order as its parameters. Several share a type
      // (four TextViews, two checkboxes, two containers), so swapping two would still compile but
      // bind the wrong views.
      return new ReviewFormBinding((ConstraintLayout) rootView, cloudMessage, title, checkBox,
          container, subtitle, ratingBar, comment, recyclerView, secondCheckBox, secondContainer,
          footer);
    }
    // id still holds the value set just before the failing lookup, for example ViewIds.comment
    // when the rating bar was found but the comment was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
