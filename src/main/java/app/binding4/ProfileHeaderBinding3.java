/*
 * Holds direct references to the thirty-three children of a LinearLayout root, including an
 * AvatarView, a BadgesView, a HelpButton and three plain Views, so callers reach them without
 * repeated lookups. bind looks each one up by id in a fixed chain of thirty-three nested null
 * checks. It either passes all of them to the private constructor or stops at the first null and
 * throws, naming that id. The lookup order is independent of the field order and the constructor
 * order. The shared id variable, not the position in the chain, decides which view the error
 * names.
 */
package app.binding4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.features2.R;

import com.zalmefen.designSystem.badges.BadgesView;
import com.zalmefen.designSystem.view.AvatarView;
import com.zalmefen.designSystem.view.HelpButton;

public final class ProfileHeaderBinding3 implements ViewBinding {
  /**
   * Cast to LinearLayout only at the very end of bind, after all thirty-three lookups succeed; a
   * root of another class gives a ClassCastException instead of the missing-view message.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView avatar;

  /**
   * Declared as plain View, so any view class under its id satisfies the lookup, and callers get
   * only View methods without casting.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final FrameLayout bottomFrame;

  /**
   * A BadgesView found by the badges id; bind throws if it is absent, as for every other field.
   */
  @NonNull
  public final BadgesView badges;

  @NonNull
  public final FrameLayout iconFrame;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LinearLayout infoRow;

  @NonNull
  public final LinearLayout actionRow;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final TextView extraLabel;

  @NonNull
  public final LinearLayout extraRow;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView chevronIcon;

  @NonNull
  public final ImageView leadingIcon;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final ImageView trailingIcon;

  @NonNull
  public final FrameLayout noteFrame;

  @NonNull
  public final LinearLayout footerRow;

  @NonNull
  public final TextView footerSubtitle;

  @NonNull
  public final TextView footerTitle;

  @NonNull
  public final TextView noteText;

  /**
   * Must be present under help_button, or bind throws before any reference is handed out.
   */
  @NonNull
  public final HelpButton helpButton;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView tertiaryText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView headlineText;

  /**
   * Takes thirty-four positional arguments: the root and then every child, many of the same type.
   * bind must pass them in exactly this order. It differs from the lookup order, and swapping two
   * TextViews or ImageViews compiles but silently binds the wrong views.
   */
  private ProfileHeaderBinding3(@NonNull LinearLayout rootView, @NonNull AvatarView avatar,
      @NonNull View bottomDivider, @NonNull FrameLayout bottomFrame, @NonNull BadgesView badges,
      @NonNull FrameLayout iconFrame, @NonNull View divider, @NonNull TextView nameText,
      @NonNull LinearLayout infoRow, @NonNull LinearLayout actionRow, @NonNull TextView counterText,
      @NonNull TextView extraLabel, @NonNull LinearLayout extraRow, @NonNull TextView extraText,
      @NonNull ImageView actionIcon, @NonNull ImageView arrowIcon, @NonNull ImageView chevronIcon,
      @NonNull ImageView leadingIcon, @NonNull ImageView statusIcon,
      @NonNull ImageView trailingIcon, @NonNull FrameLayout noteFrame,
      @NonNull LinearLayout footerRow, @NonNull TextView footerSubtitle,
      @NonNull TextView footerTitle, @NonNull TextView noteText, @NonNull HelpButton helpButton,
      @NonNull TextView primaryText, @NonNull TextView secondaryText, @NonNull View separator,
      @NonNull TextView subtitleText, @NonNull TextView tertiaryText, @NonNull TextView amountText,
      @NonNull TextView dateText, @NonNull TextView headlineText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.bottomDivider = bottomDivider;
    this.bottomFrame = bottomFrame;
    this.badges = badges;
    this.iconFrame = iconFrame;
    this.divider = divider;
    this.nameText = nameText;
    this.infoRow = infoRow;
    this.actionRow = actionRow;
    this.counterText = counterText;
    this.extraLabel = extraLabel;
    this.extraRow = extraRow;
    this.extraText = extraText;
    this.actionIcon = actionIcon;
    this.arrowIcon = arrowIcon;
    this.chevronIcon = chevronIcon;
    this.leadingIcon = leadingIcon;
    this.statusIcon = statusIcon;
    this.trailingIcon = trailingIcon;
    this.noteFrame = noteFrame;
    this.footerRow = footerRow;
    this.footerSubtitle = footerSubtitle;
    this.footerTitle = footerTitle;
    this.noteText = noteText;
    this.helpButton = helpButton;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.separator = separator;
    this.subtitleText = subtitleText;
    this.tertiaryText = tertiaryText;
    this.amountText = amountText;
    this.dateText = dateText;
    this.headlineText = headlineText;
  }

  /**
   * Returns the LinearLayout passed to bind, with a narrower type than ViewBinding.getRoot so
   * callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup sits inside the null check of the one before, so a single missing child skips
   * every later lookup and the constructor. A child found under its id but of another class than
   * its local variable fails with a ClassCastException at that assignment.
   */
  @NonNull
  public static ProfileHeaderBinding3 bind(@NonNull View rootView) {
    // Updated just before each lookup and left alone after a success, so on the error path it
    // holds the id that returned null; if avatar and badges are found but header_status_icon is
    // not, the message names header_status_icon.
    int id;
    // The same avatar id is also read by ProfileDetailsBinding2, there after details_icon.
    id = R.id.avatar;
    AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
    if (avatar != null) {
      id = R.id.badges;
      BadgesView badges = ViewBindings.findChildViewById(rootView, id);
      if (badges != null) {
        id = R.id.header_status_icon;
        ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
        if (statusIcon != null) {
          // top_container is read as a FrameLayout into iconFrame, while ProfileDetailsBinding2
          // reads the same id as a LinearLayout, so each binding depends on its own layout's view
          // class.
          id = R.id.top_container;
          FrameLayout iconFrame = ViewBindings.findChildViewById(rootView, id);
          if (iconFrame != null) {
            id = R.id.header_name;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText != null) {
              // Typed as View, so this lookup can fail only when no view under header_divider is
              // found, never on class.
              id = R.id.header_divider;
              View divider = ViewBindings.findChildViewById(rootView, id);
              if (divider != null) {
                id = R.id.header_info_row;
                LinearLayout infoRow = ViewBindings.findChildViewById(rootView, id);
                if (infoRow != null) {
                  id = R.id.header_leading_icon;
                  ImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
                  if (leadingIcon != null) {
                    // end_icon is stored as trailingIcon here but as statusIcon in
                    // ProfileDetailsBinding2.
                    id = R.id.end_icon;
                    ImageView trailingIcon = ViewBindings.findChildViewById(rootView, id);
                    if (trailingIcon != null) {
                      id = R.id.header_action_row;
                      LinearLayout actionRow = ViewBindings.findChildViewById(rootView, id);
                      if (actionRow != null) {
                        id = R.id.header_action_icon;
                        ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
                        if (actionIcon != null) {
                          id = R.id.header_primary;
                          TextView primaryText = ViewBindings.findChildViewById(rootView, id);
                          if (primaryText != null) {
                            id = R.id.header_secondary;
                            TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
                            if (secondaryText != null) {
                              id = R.id.header_tertiary;
                              TextView tertiaryText = ViewBindings.findChildViewById(rootView, id);
                              if (tertiaryText != null) {
                                id = R.id.header_subtitle;
                                TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                                if (subtitleText != null) {
                                  id = R.id.header_headline;
                                  TextView headlineText = ViewBindings.findChildViewById(rootView, id);
                                  if (headlineText != null) {
                                    // Another plain View, checked only for presence.
                                    id = R.id.header_separator;
                                    View separator = ViewBindings.findChildViewById(rootView, id);
                                    if (separator != null) {
                                      id = R.id.header_amount;
                                      TextView amountText = ViewBindings.findChildViewById(rootView, id);
                                      if (amountText != null) {
                                        id = R.id.header_date;
                                        TextView dateText = ViewBindings.findChildViewById(rootView, id);
                                        if (dateText != null) {
                                          id = R.id.header_counter;
                                          TextView counterText = ViewBindings.findChildViewById(rootView, id);
                                          if (counterText != null) {
                                            id = R.id.header_footer_row;
                                            LinearLayout footerRow = ViewBindings.findChildViewById(rootView, id);
                                            if (footerRow != null) {
                                              id = R.id.header_footer_title;
                                              TextView footerTitle = ViewBindings.findChildViewById(rootView, id);
                                              if (footerTitle != null) {
                                                id = R.id.header_footer_subtitle;
                                                TextView footerSubtitle = ViewBindings.findChildViewById(rootView, id);
                                                if (footerSubtitle != null) {
                                                  // help_button is read as a HelpButton; a view of
                                                  // another class under that id fails on this
                                                  // assignment.
                                                  id = R.id.help_button;
                                                  HelpButton helpButton = ViewBindings.findChildViewById(rootView, id);
                                                  if (helpButton != null) {
                                                    id = R.id.header_arrow_icon;
                                                    ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
                                                    if (arrowIcon != null) {
                                                      // accessory_icon is stored as chevronIcon here,
                                                      // while ProfileDetailsBinding2 stores it as
                                                      // actionIcon.
                                                      id = R.id.accessory_icon;
                                                      ImageView chevronIcon = ViewBindings.findChildViewById(rootView, id);
                                                      if (chevronIcon != null) {
                                                        id = R.id.header_note;
                                                        TextView noteText = ViewBindings.findChildViewById(rootView, id);
                                                        if (noteText != null) {
                                                          // The note frame is looked up after the note text
                                                          // inside it; each lookup starts again from rootView,
                                                          // so the order of parent and child lookups makes no
                                                          // difference to what is found.
                                                          id = R.id.header_note_frame;
                                                          FrameLayout noteFrame = ViewBindings.findChildViewById(rootView, id);
                                                          if (noteFrame != null) {
                                                            id = R.id.header_extra_text;
                                                            TextView extraText = ViewBindings.findChildViewById(rootView, id);
                                                            if (extraText != null) {
                                                              id = R.id.header_extra_row;
                                                              LinearLayout extraRow = ViewBindings.findChildViewById(rootView, id);
                                                              if (extraRow != null) {
                                                                id = R.id.header_extra_label;
                                                                TextView extraLabel = ViewBindings.findChildViewById(rootView, id);
                                                                if (extraLabel != null) {
                                                                  id = R.id.header_bottom_divider;
                                                                  View bottomDivider = ViewBindings.findChildViewById(rootView, id);
                                                                  if (bottomDivider != null) {
                                                                    // bottom_container is read as a FrameLayout here and
                                                                    // as a LinearLayout in ProfileDetailsBinding2.
                                                                    id = R.id.bottom_container;
                                                                    FrameLayout bottomFrame = ViewBindings.findChildViewById(rootView, id);
                                                                    if (bottomFrame != null) {
                                                                      // Reached only when all thirty-three lookups
                                                                      // returned non-null, so every @NonNull field holds a
                                                                      // real view.
                                                                      return new ProfileHeaderBinding3((LinearLayout) rootView,
                                                                          avatar, bottomDivider, bottomFrame, badges, iconFrame, divider,
                                                                          nameText, infoRow, actionRow, counterText, extraLabel,
                                                                          extraRow, extraText, actionIcon, arrowIcon, chevronIcon,
                                                                          leadingIcon, statusIcon, trailingIcon, noteFrame, footerRow,
                                                                          footerSubtitle, footerTitle, noteText, helpButton,
                                                                          primaryText, secondaryText, separator, subtitleText,
                                                                          tertiaryText, amountText, dateText, headlineText);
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
    // Converts the failing id to its full resource name so the exception shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported; others later in the chain stay
    // unreported until it is present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
