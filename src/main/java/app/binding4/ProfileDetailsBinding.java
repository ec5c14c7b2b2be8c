/*
 * Binds a LinearLayout profile root to 43 required descendants: rating bars, avatar and badges,
 * name, price and review texts, several ConstraintLayout and LinearLayout sections, three photos,
 * a help block with a HelpButton and icons, further rated entries, an extra row and a bottom
 * block. bind resolves each child by ID in a fixed order and stops at the first absent one with a
 * NullPointerException that names its resource. On success it casts the root and hands all views
 * to the private constructor by position, so callers get either a binding with every field
 * non-null or an exception.
 */
package app.binding4;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.zalmefen.designSystem.badges.BadgesView;
import com.zalmefen.designSystem.view.AvatarView;
import com.zalmefen.designSystem.view.HelpButton;
import com.zalmefen.designSystem.view.YoudoRatingBar;

import app.features2.ViewIds;

public final class ProfileDetailsBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; bind fills it by casting the view it was
   * given.
   */
  private final LinearLayout rootView;

  public final LinearLayout actionsLayout;

  public final YoudoRatingBar ratingBar;

  public final TextView nameText;

  public final AvatarView avatarView;

  public final BadgesView badgesView;

  public final TextView priceText;

  public final YoudoRatingBar reviewRatingBar;

  public final TextView reviewTitleText;

  public final TextView reviewBodyText;

  public final TextView reviewDateText;

  public final TextView reviewCountText;

  public final TextView reviewFooterText;

  public final ConstraintLayout cardLayout;

  public final ConstraintLayout extraCard;

  public final ConstraintLayout headerLayout;

  public final ShapeableImageView photoOne;

  public final ShapeableImageView photoTwo;

  public final ShapeableImageView photoThree;

  public final LinearLayout contentLayout;

  public final HelpButton helpButton;

  public final ImageView closeIcon;

  public final TextView helpTitleText;

  public final TextView helpBodyText;

  /**
   * Filled from the view with ID ViewIds.subtitleText, not from an ID named after this field.
   */
  public final TextView helpActionText;

  /**
   * Filled from the view with ID ViewIds.iconImage.
   */
  public final ImageView helpIcon;

  public final LinearLayout tagsLayout;

  public final YoudoRatingBar secondaryRatingBar;

  public final TextView secondaryNameText;

  /**
   * Filled from the view with ID ViewIds.bodyText, even though the field name suggests a date.
   */
  public final TextView secondaryDateText;

  /**
   * Filled from the view with ID ViewIds.arrowIcon.
   */
  public final ImageView secondaryIcon;

  public final YoudoRatingBar thirdRatingBar;

  public final TextView thirdNameText;

  public final YoudoRatingBar fourthRatingBar;

  public final TextView fourthNameText;

  public final TextView fourthBodyText;

  public final LinearLayout extraLayout;

  public final ShapeableImageView extraPhoto;

  public final ImageView extraIcon;

  /**
   * Filled from the view with ID ViewIds.footerText, while footerLayout below uses its own
   * ViewIds.footerLayout constant.
   */
  public final TextView extraText;

  public final ConstraintLayout footerLayout;

  public final LinearLayout bottomLayout;

  public final TextView bottomTitleText;

  public final TextView bottomBodyText;

  /**
   * Every child arrives by position, and eighteen parameters are TextViews, so a misordered
   * argument still compiles and silently binds the wrong view; keep the call in bind in the same
   * order as this list.
   */
  private ProfileDetailsBinding(LinearLayout rootView, LinearLayout actionsLayout,
      YoudoRatingBar ratingBar, TextView nameText, AvatarView avatarView, BadgesView badgesView,
      TextView priceText, YoudoRatingBar reviewRatingBar, TextView reviewTitleText,
      TextView reviewBodyText, TextView reviewDateText, TextView reviewCountText,
      TextView reviewFooterText, ConstraintLayout cardLayout, ConstraintLayout extraCard,
      ConstraintLayout headerLayout, ShapeableImageView photoOne, ShapeableImageView photoTwo,
      ShapeableImageView photoThree, LinearLayout contentLayout, HelpButton helpButton,
      ImageView closeIcon, TextView helpTitleText, TextView helpBodyText, TextView helpActionText,
      ImageView helpIcon, LinearLayout tagsLayout, YoudoRatingBar secondaryRatingBar,
      TextView secondaryNameText, TextView secondaryDateText, ImageView secondaryIcon,
      YoudoRatingBar thirdRatingBar, TextView thirdNameText, YoudoRatingBar fourthRatingBar,
      TextView fourthNameText, TextView fourthBodyText, LinearLayout extraLayout,
      ShapeableImageView extraPhoto, ImageView extraIcon, TextView extraText,
      ConstraintLayout footerLayout, LinearLayout bottomLayout, TextView bottomTitleText,
      TextView bottomBodyText) {
    // Assignments are by name, so their order here carries no meaning; only the parameter order
    // above matters.
    this.rootView = rootView;
    this.actionsLayout = actionsLayout;
    this.ratingBar = ratingBar;
    this.nameText = nameText;
    this.avatarView = avatarView;
    this.badgesView = badgesView;
    this.priceText = priceText;
    this.reviewRatingBar = reviewRatingBar;
    this.reviewTitleText = reviewTitleText;
    this.reviewBodyText = reviewBodyText;
    this.reviewDateText = reviewDateText;
    this.reviewCountText = reviewCountText;
    this.reviewFooterText = reviewFooterText;
    this.cardLayout = cardLayout;
    this.extraCard = extraCard;
    this.headerLayout = headerLayout;
    this.photoOne = photoOne;
    this.photoTwo = photoTwo;
    this.photoThree = photoThree;
    this.contentLayout = contentLayout;
    this.helpButton = helpButton;
    this.closeIcon = closeIcon;
    this.helpTitleText = helpTitleText;
    this.helpBodyText = helpBodyText;
    this.helpActionText = helpActionText;
    this.helpIcon = helpIcon;
    this.tagsLayout = tagsLayout;
    this.secondaryRatingBar = secondaryRatingBar;
    this.secondaryNameText = secondaryNameText;
    this.secondaryDateText = secondaryDateText;
    this.secondaryIcon = secondaryIcon;
    this.thirdRatingBar = thirdRatingBar;
    this.thirdNameText = thirdNameText;
    this.fourthRatingBar = fourthRatingBar;
    this.fourthNameText = fourthNameText;
    this.fourthBodyText = fourthBodyText;
    this.extraLayout = extraLayout;
    this.extraPhoto = extraPhoto;
    this.extraIcon = extraIcon;
    this.extraText = extraText;
    this.footerLayout = footerLayout;
    this.bottomLayout = bottomLayout;
    this.bottomTitleText = bottomTitleText;
    this.bottomBodyText = bottomBodyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @SuppressLint("ResourceType")
  @NonNull
  public static ProfileDetailsBinding bind(@NonNull final View rootView) {
    // i holds the ID being looked up and is declared outside the labeled block, so the error path
    // after the block can still read it.
    int i;
    // Each lookup is followed by a break out of this block on null, so the return below is reached
    // only if every child was found.
    missingId: {
      i = ViewIds.actionsLayout;
      final LinearLayout actionsLayout;
      // findChildViewById searches the root's descendants, so the root itself never matches. The
      // typed assignment adds a cast, so a child of another class throws ClassCastException here
      // instead of returning null.
      actionsLayout = ViewBindings.findChildViewById(rootView, i);
      if (actionsLayout == null) {
        break missingId;
      }
      i = ViewIds.ratingBar;
      final YoudoRatingBar ratingBar;
      ratingBar = ViewBindings.findChildViewById(rootView, i);
      if (ratingBar == null) {
        break missingId;
      }
      i = ViewIds.nameText;
      final TextView nameText;
      nameText = ViewBindings.findChildViewById(rootView, i);
      if (nameText == null) {
        break missingId;
      }
      i = ViewIds.avatar;
      final AvatarView avatarView;
      avatarView = ViewBindings.findChildViewById(rootView, i);
      if (avatarView == null) {
        break missingId;
      }
      i = ViewIds.badges;
      final BadgesView badgesView;
      badgesView = ViewBindings.findChildViewById(rootView, i);
      if (badgesView == null) {
        break missingId;
      }
      i = ViewIds.priceText;
      final TextView priceText;
      priceText = ViewBindings.findChildViewById(rootView, i);
      if (priceText == null) {
        break missingId;
      }
      i = ViewIds.reviewRatingBar;
      final YoudoRatingBar reviewRatingBar;
      reviewRatingBar = ViewBindings.findChildViewById(rootView, i);
      if (reviewRatingBar == null) {
        break missingId;
      }
      i = ViewIds.reviewTitleText;
      final TextView reviewTitleText;
      reviewTitleText = ViewBindings.findChildViewById(rootView, i);
      if (reviewTitleText == null) {
        break missingId;
      }
      i = ViewIds.reviewBodyText;
      final TextView reviewBodyText;
      reviewBodyText = ViewBindings.findChildViewById(rootView, i);
      if (reviewBodyText == null) {
        break missingId;
      }
      i = ViewIds.reviewDateText;
      final TextView reviewDateText;
      reviewDateText = ViewBindings.findChildViewById(rootView, i);
      if (reviewDateText == null) {
        break missingId;
      }
      i = ViewIds.reviewCountText;
      final TextView reviewCountText;
      reviewCountText = ViewBindings.findChildViewById(rootView, i);
      if (reviewCountText == null) {
        break missingId;
      }
      i = ViewIds.reviewFooterText;
      final TextView reviewFooterText;
      reviewFooterText = ViewBindings.findChildViewById(rootView, i);
      if (reviewFooterText == null) {
        break missingId;
      }
      // cardLayout, extraCard and headerLayout are typed ConstraintLayout, so the layout must
      // declare that class, or a subclass of it, under each of these IDs for the casts to succeed.
      i = ViewIds.cardLayout;
      final ConstraintLayout cardLayout;
      cardLayout = ViewBindings.findChildViewById(rootView, i);
      if (cardLayout == null) {
        break missingId;
      }
      i = ViewIds.extraCard;
      final ConstraintLayout extraCard;
      extraCard = ViewBindings.findChildViewById(rootView, i);
      if (extraCard == null) {
        break missingId;
      }
      i = ViewIds.headerLayout;
      final ConstraintLayout headerLayout;
      headerLayout = ViewBindings.findChildViewById(rootView, i);
      if (headerLayout == null) {
        break missingId;
      }
      // The photos are resolved in the order one, two, three. For example, if photoTwo and
      // bottomBodyText are both missing, bind stops at photoTwo and the message names only the
      // resource for ViewIds.photoTwo.
      i = ViewIds.photoOne;
      final ShapeableImageView photoOne;
      photoOne = ViewBindings.findChildViewById(rootView, i);
      if (photoOne == null) {
        break missingId;
      }
      i = ViewIds.photoTwo;
      final ShapeableImageView photoTwo;
      photoTwo = ViewBindings.findChildViewById(rootView, i);
      if (photoTwo == null) {
        break missingId;
      }
      i = ViewIds.photoThree;
      final ShapeableImageView photoThree;
      photoThree = ViewBindings.findChildViewById(rootView, i);
      if (photoThree == null) {
        break missingId;
      }
      i = ViewIds.contentLayout;
      final LinearLayout contentLayout;
      contentLayout = ViewBindings.findChildViewById(rootView, i);
      if (contentLayout == null) {
        break missingId;
      }
      // The HelpButton field type must match the class declared in the layout for
      // ViewIds.helpButton, or the assignment cast fails.
      i = ViewIds.helpButton;
      final HelpButton helpButton;
      helpButton = ViewBindings.findChildViewById(rootView, i);
      if (helpButton == null) {
        break missingId;
      }
      i = ViewIds.closeIcon;
      final ImageView closeIcon;
      closeIcon = ViewBindings.findChildViewById(rootView, i);
      if (closeIcon == null) {
        break missingId;
      }
      i = ViewIds.helpTitleText;
      final TextView helpTitleText;
      helpTitleText = ViewBindings.findChildViewById(rootView, i);
      if (helpTitleText == null) {
        break missingId;
      }
      i = ViewIds.helpBodyText;
      final TextView helpBodyText;
      helpBodyText = ViewBindings.findChildViewById(rootView, i);
      if (helpBodyText == null) {
        break missingId;
      }
      // ViewIds.subtitleText and ViewIds.iconImage, used here for the help action text and help
      // icon, are also the constants ProfileHeaderBinding binds to its subtitleText and iconImage,
      // so changing either ID in a layout affects both bindings.
      i = ViewIds.subtitleText;
      final TextView helpActionText;
      helpActionText = ViewBindings.findChildViewById(rootView, i);
      if (helpActionText == null) {
        break missingId;
      }
      i = ViewIds.iconImage;
      final ImageView helpIcon;
      helpIcon = ViewBindings.findChildViewById(rootView, i);
      if (helpIcon == null) {
        break missingId;
      }
      i = ViewIds.tagsLayout;
      final LinearLayout tagsLayout;
      tagsLayout = ViewBindings.findChildViewById(rootView, i);
      if (tagsLayout == null) {
        break missingId;
      }
      // The secondary, third and fourth groups each have their rating bar looked up before their
      // texts; this lookup order, not the layout order, decides which missing view is reported
      // first.
      i = ViewIds.secondaryRatingBar;
      final YoudoRatingBar secondaryRatingBar;
      secondaryRatingBar = ViewBindings.findChildViewById(rootView, i);
      if (secondaryRatingBar == null) {
        break missingId;
      }
      i = ViewIds.secondaryNameText;
      final TextView secondaryNameText;
      secondaryNameText = ViewBindings.findChildViewById(rootView, i);
      if (secondaryNameText == null) {
        break missingId;
      }
      // ViewIds.bodyText and ViewIds.arrowIcon, used for the secondary date and icon, are the same
      // constants ProfileHeaderBinding binds to its bodyText and arrowIcon.
      i = ViewIds.bodyText;
      final TextView secondaryDateText;
      secondaryDateText = ViewBindings.findChildViewById(rootView, i);
      if (secondaryDateText == null) {
        break missingId;
      }
      i = ViewIds.arrowIcon;
      final ImageView secondaryIcon;
      secondaryIcon = ViewBindings.findChildViewById(rootView, i);
      if (secondaryIcon == null) {
        break missingId;
      }
      i = ViewIds.thirdRatingBar;
      final YoudoRatingBar thirdRatingBar;
      thirdRatingBar = ViewBindings.findChildViewById(rootView, i);
      if (thirdRatingBar == null) {
        break missingId;
      }
      i = ViewIds.thirdNameText;
      final TextView thirdNameText;
      thirdNameText = ViewBindings.findChildViewById(rootView, i);
      if (thirdNameText == null) {
        break missingId;
      }
      i = ViewIds.fourthRatingBar;
      final YoudoRatingBar fourthRatingBar;
      fourthRatingBar = ViewBindings.findChildViewById(rootView, i);
      if (fourthRatingBar == null) {
        break missingId;
      }
      i = ViewIds.fourthNameText;
      final TextView fourthNameText;
      fourthNameText = ViewBindings.findChildViewById(rootView, i);
      if (fourthNameText == null) {
        break missingId;
      }
      i = ViewIds.fourthBodyText;
      final TextView fourthBodyText;
      fourthBodyText = ViewBindings.findChildViewById(rootView, i);
      if (fourthBodyText == null) {
        break missingId;
      }
      // The extra row is checked as layout, then photo, then icon, then text, so a missing
      // extraLayout is reported even when its children are also absent.
      i = ViewIds.extraLayout;
      final LinearLayout extraLayout;
      extraLayout = ViewBindings.findChildViewById(rootView, i);
      if (extraLayout == null) {
        break missingId;
      }
      i = ViewIds.extraPhoto;
      final ShapeableImageView extraPhoto;
      extraPhoto = ViewBindings.findChildViewById(rootView, i);
      if (extraPhoto == null) {
        break missingId;
      }
      i = ViewIds.extraIcon;
      final ImageView extraIcon;
      extraIcon = ViewBindings.findChildViewById(rootView, i);
      if (extraIcon == null) {
        break missingId;
      }
      // ViewIds.footerText is also the ID LottieCardBinding uses for its footer text.
      i = ViewIds.footerText;
      final TextView extraText;
      extraText = ViewBindings.findChildViewById(rootView, i);
      if (extraText == null) {
        break missingId;
      }
      i = ViewIds.footerLayout;
      final ConstraintLayout footerLayout;
      footerLayout = ViewBindings.findChildViewById(rootView, i);
      if (footerLayout == null) {
        break missingId;
      }
      // The bottom block is resolved last, so its views are named in an error only when every
      // earlier child exists.
      i = ViewIds.bottomLayout;
      final LinearLayout bottomLayout;
      bottomLayout = ViewBindings.findChildViewById(rootView, i);
      if (bottomLayout == null) {
        break missingId;
      }
      i = ViewIds.bottomTitleText;
      final TextView bottomTitleText;
      bottomTitleText = ViewBindings.findChildViewById(rootView, i);
      if (bottomTitleText == null) {
        break missingId;
      }
      i = ViewIds.bottomBodyText;
      final TextView bottomBodyText;
      bottomBodyText = ViewBindings.findChildViewById(rootView, i);
      if (bottomBodyText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups succeed, so with a root of another
      // type the missing-view exception wins if any child is absent; otherwise ClassCastException
      // is thrown here.
      return new ProfileDetailsBinding((LinearLayout) rootView, actionsLayout, ratingBar, nameText,
          avatarView, badgesView, priceText, reviewRatingBar, reviewTitleText, reviewBodyText,
          reviewDateText, reviewCountText, reviewFooterText, cardLayout, extraCard, headerLayout,
          photoOne, photoTwo, photoThree, contentLayout, helpButton, closeIcon, helpTitleText,
          helpBodyText, helpActionText, helpIcon, tagsLayout, secondaryRatingBar,
          secondaryNameText, secondaryDateText, secondaryIcon, thirdRatingBar, thirdNameText,
          fourthRatingBar, fourthNameText, fourthBodyText, extraLayout, extraPhoto, extraIcon,
          extraText, footerLayout, bottomLayout, bottomTitleText, bottomBodyText);
    }
    // Reached only through break, with i set to the ID of the first child not found;
    // getResourceName renders it as package:type/entry for the message.
    String resourceName = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
