/*
 * Holds direct references to sixteen children of a LinearLayout root, among them an AvatarView and
 * a Guideline, so callers reach them without repeated lookups. bind looks each one up by id in a
 * fixed chain of nested null checks. It then passes all of them to the private constructor or
 * throws, naming the first missing id. Several ids are shared with ProfileHeaderBinding3 but bound
 * here to fields with other names or classes.
 */
package app.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.features2.R;

import com.zalmefen.designSystem.view.AvatarView;

public final class ProfileDetailsBinding2 implements ViewBinding {
  /**
   * Cast to LinearLayout only after all sixteen lookups succeed, so a root of another class fails
   * with a ClassCastException, not the missing-view message.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LinearLayout headerRow;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout actionRow;

  @NonNull
  public final TextView detailLabel;

  @NonNull
  public final LinearLayout detailsRow;

  @NonNull
  public final TextView detailValue;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final ImageView chevronIcon;

  @NonNull
  public final LinearLayout footerRow;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView valueText;

  /**
   * Arguments are positional and many share a type; bind passes them in this declared order, not
   * its lookup order, and a swapped pair of ImageViews or TextViews would compile yet bind the
   * wrong views.
   */
  private ProfileDetailsBinding2(@NonNull LinearLayout rootView, @NonNull AvatarView avatar,
      @NonNull ImageView iconImage, @NonNull Guideline guideline, @NonNull LinearLayout headerRow,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView nameText,
      @NonNull TextView subtitleText, @NonNull LinearLayout actionRow, @NonNull TextView detailLabel,
      @NonNull LinearLayout detailsRow, @NonNull TextView detailValue, @NonNull ImageView actionIcon,
      @NonNull ImageView chevronIcon, @NonNull LinearLayout footerRow,
      @NonNull ImageView statusIcon, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.iconImage = iconImage;
    this.guideline = guideline;
    this.headerRow = headerRow;
    this.contentLayout = contentLayout;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
    this.actionRow = actionRow;
    this.detailLabel = detailLabel;
    this.detailsRow = detailsRow;
    this.detailValue = detailValue;
    this.actionIcon = actionIcon;
    this.chevronIcon = chevronIcon;
    this.footerRow = footerRow;
    this.statusIcon = statusIcon;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A lookup that finds a view of another class than its local variable fails at that assignment
   * with a ClassCastException.
   */
  @NonNull
  public static ProfileDetailsBinding2 bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so when a lookup returns null it names exactly that
    // view for the error message below.
    int id;
    id = R.id.details_icon;
    ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
    if (iconImage != null) {
      // ProfileHeaderBinding3 reads the same avatar id as its first lookup.
      id = R.id.avatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar != null) {
        // A Guideline is found by id like any other child and must exist, or bind throws.
        id = R.id.details_guideline;
        Guideline guideline = ViewBindings.findChildViewById(rootView, id);
        if (guideline != null) {
          // Read here as a LinearLayout stored in headerRow, while ProfileHeaderBinding3 reads
          // top_container as a FrameLayout, so each binding relies on its own layout to give the
          // view that class.
          id = R.id.top_container;
          LinearLayout headerRow = ViewBindings.findChildViewById(rootView, id);
          if (headerRow != null) {
            id = R.id.details_content;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout != null) {
              id = R.id.details_name;
              TextView nameText = ViewBindings.findChildViewById(rootView, id);
              if (nameText != null) {
                id = R.id.details_subtitle;
                TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                if (subtitleText != null) {
                  // end_icon is stored as statusIcon here; ProfileHeaderBinding3 stores the same
                  // id as trailingIcon.
                  id = R.id.end_icon;
                  ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
                  if (statusIcon != null) {
                    id = R.id.details_value;
                    TextView valueText = ViewBindings.findChildViewById(rootView, id);
                    if (valueText != null) {
                      id = R.id.details_row;
                      LinearLayout detailsRow = ViewBindings.findChildViewById(rootView, id);
                      if (detailsRow != null) {
                        id = R.id.details_label;
                        TextView detailLabel = ViewBindings.findChildViewById(rootView, id);
                        if (detailLabel != null) {
                          id = R.id.details_info_value;
                          TextView detailValue = ViewBindings.findChildViewById(rootView, id);
                          if (detailValue != null) {
                            // accessory_icon is stored as actionIcon here, while
                            // ProfileHeaderBinding3 stores it as chevronIcon.
                            id = R.id.accessory_icon;
                            ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
                            if (actionIcon != null) {
                              id = R.id.details_action_row;
                              LinearLayout actionRow = ViewBindings.findChildViewById(rootView, id);
                              if (actionRow != null) {
                                id = R.id.details_chevron;
                                ImageView chevronIcon = ViewBindings.findChildViewById(rootView, id);
                                if (chevronIcon != null) {
                                  // bottom_container is read as a LinearLayout into footerRow;
                                  // ProfileHeaderBinding3 reads it as a FrameLayout.
                                  id = R.id.bottom_container;
                                  LinearLayout footerRow = ViewBindings.findChildViewById(rootView, id);
                                  if (footerRow != null) {
                                    return new ProfileDetailsBinding2((LinearLayout) rootView,
                                        avatar, iconImage, guideline, headerRow, contentLayout,
                                        nameText, subtitleText, actionRow, detailLabel,
                                        detailsRow, detailValue, actionIcon, chevronIcon,
                                        footerRow, statusIcon, valueText);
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
    // Resolves the failing id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // When several views are missing, only the first in lookup order appears in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
