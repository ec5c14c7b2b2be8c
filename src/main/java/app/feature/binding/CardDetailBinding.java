/*
 * Wraps an inflated card-detail layout so callers reach its sixteen required child views through
 * typed final fields instead of repeated lookups. The static bind method is the only way to build
 * an instance. It searches the given root for each id in a fixed order and stops at the first one
 * that is absent. It then either returns a binding holding every view or throws with that id's
 * resource name. getRoot hands back the same root FrameLayout that was passed in, so the binding
 * and the caller share one view tree.
 */
package app.feature.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import feature.R;

public final class CardDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a FrameLayout, the type
   * that bind casts the incoming root to.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final FrameLayout badgeContainer;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView footerTitleView;

  @NonNull
  public final TextView footerValueView;

  @NonNull
  public final TextView footerNoteView;

  @NonNull
  public final CardView bottomCardView;

  /**
   * Private, so every instance comes from bind, which passes only views it has already checked for
   * null; the fields are assigned once and never change.
   */
  private CardDetailBinding(@NonNull FrameLayout rootView, @NonNull CardView cardView,
      @NonNull TextView titleView, @NonNull TextView subtitleView,
      @NonNull FrameLayout imageContainer, @NonNull TextView labelView,
      @NonNull TextView priceView, @NonNull TextView dateView, @NonNull LinearLayout infoLayout,
      @NonNull TextView statusView, @NonNull TextView detailView,
      @NonNull FrameLayout badgeContainer, @NonNull LinearLayout footerLayout,
      @NonNull TextView footerTitleView, @NonNull TextView footerValueView,
      @NonNull TextView footerNoteView, @NonNull CardView bottomCardView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.imageContainer = imageContainer;
    this.labelView = labelView;
    this.priceView = priceView;
    this.dateView = dateView;
    this.infoLayout = infoLayout;
    this.statusView = statusView;
    this.detailView = detailView;
    this.badgeContainer = badgeContainer;
    this.footerLayout = footerLayout;
    this.footerTitleView = footerTitleView;
    this.footerValueView = footerValueView;
    this.footerNoteView = footerNoteView;
    this.bottomCardView = bottomCardView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException naming the first absent id. It throws ClassCastException if the
   * root is not a FrameLayout or a found view has the wrong class. A root that is not a ViewGroup
   * has no children to search, so it takes the missing-id path on the first lookup.
   */
  @NonNull
  public static CardDetailBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so when the block is left early it still holds the id that
    // failed. For example, if card and cardTitle are found but cardSubtitle is not, id equals
    // R.id.cardSubtitle at the throw.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path
    // below; the block itself can only end in that return.
    missingId: {
      id = R.id.card;
      // findChildViewById searches the root's descendants, not the root itself. The result is cast
      // to the declared type at this assignment, so a view with this id but another class fails
      // with ClassCastException rather than the missing-view error.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cardTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.cardSubtitle;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.cardLabel;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.price;
      TextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      // The date field is bound to the view with id subtitle, while subtitleView above uses
      // cardSubtitle.
      id = R.id.subtitle;
      TextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.info;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.status;
      TextView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.cardDetail;
      TextView detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      // The badge container is looked up under the generic id container; if several descendants
      // share that id, the first match found is the one bound.
      id = R.id.container;
      FrameLayout badgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (badgeContainer == null) {
        break missingId;
      }

      id = R.id.cardFooter;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.footerTitle;
      TextView footerTitleView = ViewBindings.findChildViewById(rootView, id);
      if (footerTitleView == null) {
        break missingId;
      }

      id = R.id.footerValue;
      TextView footerValueView = ViewBindings.findChildViewById(rootView, id);
      if (footerValueView == null) {
        break missingId;
      }

      id = R.id.footerNote;
      TextView footerNoteView = ViewBindings.findChildViewById(rootView, id);
      if (footerNoteView == null) {
        break missingId;
      }

      id = R.id.bottomCard;
      CardView bottomCardView = ViewBindings.findChildViewById(rootView, id);
      if (bottomCardView == null) {
        break missingId;
      }

      // The root cast happens only after all sixteen lookups succeed, so a layout that both lacks
      // an id and has a non-FrameLayout root reports the missing id.
      return new CardDetailBinding((FrameLayout) rootView, cardView, titleView, subtitleView,
          imageContainer, labelView, priceView, dateView, infoLayout, statusView, detailView,
          badgeContainer, footerLayout, footerTitleView, footerValueView, footerNoteView,
          bottomCardView);
    }
    // Converts the numeric id into its package:type/entry resource name so the exception message
    // is readable; lookups after the failing one are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
