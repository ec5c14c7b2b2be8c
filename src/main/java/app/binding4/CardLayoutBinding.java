/*
 * Holds direct references to the nineteen child views of a card whose root is a LinearLayout, so
 * callers reach them without repeated id lookups. Instances come only from the static bind method.
 * It looks up each child of the given root by resource id in a fixed chain. It then either hands
 * every reference to the private constructor or throws, naming the first id it could not find. All
 * references are final and stay tied to that one view tree, which getRoot returns.
 */
package app.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.features2.R;

public final class CardLayoutBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout; bind casts the given view to this type only after
   * every child lookup succeeds, so a root of another class fails with a ClassCastException rather
   * than the missing-view error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView detailText;

  /**
   * Bound from the id info_text, not from an id with the card prefix; TabsScreenBinding reads the
   * same id as counterText, so renaming that id touches both classes.
   */
  @NonNull
  public final TextView footnoteText;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView tertiaryText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView valueText;

  /**
   * Takes its arguments by position, many of the same type, in an order that differs from the
   * lookup order in bind; swapping two TextView arguments still compiles but wires the wrong view
   * to a field.
   */
  private CardLayoutBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout actionLayout,
      @NonNull ConstraintLayout bottomLayout, @NonNull TextView captionText,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView detailText,
      @NonNull TextView footnoteText, @NonNull ConstraintLayout footerLayout,
      @NonNull TextView hintText, @NonNull ImageView iconImage, @NonNull TextView labelText,
      @NonNull TextView primaryText, @NonNull TextView secondaryText, @NonNull TextView statusText,
      @NonNull TextView subtitleText, @NonNull TextView summaryText, @NonNull TextView tertiaryText,
      @NonNull TextView titleText, @NonNull ImageView badgeImage, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.bottomLayout = bottomLayout;
    this.captionText = captionText;
    this.contentLayout = contentLayout;
    this.detailText = detailText;
    this.footnoteText = footnoteText;
    this.footerLayout = footerLayout;
    this.hintText = hintText;
    this.iconImage = iconImage;
    this.labelText = labelText;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
    this.summaryText = summaryText;
    this.tertiaryText = tertiaryText;
    this.titleText = titleText;
    this.badgeImage = badgeImage;
    this.valueText = valueText;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot to LinearLayout so callers can use
   * layout-specific methods without a cast; it returns the same view that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Each required child gets one nested null check, so the constructor runs only when all of them
   * were found; the first null drops control out of every enclosing block to the error path at the
   * end. A view found under an id but of another class fails at its own assignment with a
   * ClassCastException.
   */
  @NonNull
  public static CardLayoutBinding bind(@NonNull View rootView) {
    // Reassigned just before each lookup and never after a success, so when the chain stops it
    // still holds the id that returned null; if card_title and card_content are found but
    // card_subtitle is not, id equals R.id.card_subtitle on the error path.
    int id;
    id = R.id.card_title;
    TextView titleText = ViewBindings.findChildViewById(rootView, id);
    if (titleText != null) {
      id = R.id.card_content;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout != null) {
        id = R.id.card_subtitle;
        TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
        if (subtitleText != null) {
          id = R.id.card_primary;
          TextView primaryText = ViewBindings.findChildViewById(rootView, id);
          if (primaryText != null) {
            id = R.id.card_secondary;
            TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryText != null) {
              id = R.id.card_tertiary;
              TextView tertiaryText = ViewBindings.findChildViewById(rootView, id);
              if (tertiaryText != null) {
                id = R.id.card_label;
                TextView labelText = ViewBindings.findChildViewById(rootView, id);
                if (labelText != null) {
                  id = R.id.card_icon;
                  ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
                  if (iconImage != null) {
                    id = R.id.card_value;
                    TextView valueText = ViewBindings.findChildViewById(rootView, id);
                    if (valueText != null) {
                      id = R.id.card_footer;
                      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
                      if (footerLayout != null) {
                        id = R.id.card_badge;
                        ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
                        if (badgeImage != null) {
                          id = R.id.card_caption;
                          TextView captionText = ViewBindings.findChildViewById(rootView, id);
                          if (captionText != null) {
                            id = R.id.card_action;
                            ConstraintLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
                            if (actionLayout != null) {
                              id = R.id.card_hint;
                              TextView hintText = ViewBindings.findChildViewById(rootView, id);
                              if (hintText != null) {
                                id = R.id.card_status;
                                TextView statusText = ViewBindings.findChildViewById(rootView, id);
                                if (statusText != null) {
                                  id = R.id.card_detail;
                                  TextView detailText = ViewBindings.findChildViewById(rootView, id);
                                  if (detailText != null) {
                                    id = R.id.card_bottom;
                                    ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
                                    if (bottomLayout != null) {
                                      id = R.id.card_summary;
                                      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
                                      if (summaryText != null) {
                                        // Last required lookup; only once it succeeds are all
                                        // nineteen references non-null, matching the @NonNull
                                        // fields.
                                        id = R.id.info_text;
                                        TextView footnoteText = ViewBindings.findChildViewById(rootView, id);
                                        if (footnoteText != null) {
                                          return new CardLayoutBinding((LinearLayout) rootView,
                                              actionLayout, bottomLayout, captionText,
                                              contentLayout, detailText, footnoteText,
                                              footerLayout, hintText, iconImage, labelText,
                                              primaryText, secondaryText, statusText, subtitleText,
                                              summaryText, tertiaryText, titleText, badgeImage,
                                              valueText);
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Turns the numeric id into its full resource name with Resources.getResourceName, so the
    // message names the missing view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning a partial binding; when several views are missing only the
    // first in lookup order is reported, so supplying it may expose the next one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
