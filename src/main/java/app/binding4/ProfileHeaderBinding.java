/*
 * Binds a LinearLayout header root to twelve required descendants: avatar, badges, title,
 * subtitle, icon, a plain View divider, body text, arrow, a footer LinearLayout, count and date
 * texts, and a FrameLayout container. bind finds them in that order and throws
 * NullPointerException naming the first missing one. The lookup order differs from the
 * constructor's parameter order, so the final call reorders the locals explicitly.
 */
package app.binding4;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.designSystem.badges.BadgesView;
import com.zalmefen.designSystem.view.AvatarView;

import app.features2.ViewIds;

public final class ProfileHeaderBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class under ViewIds.divider binds without a cast failure.
   */
  public final View divider;

  public final AvatarView avatarView;

  public final ImageView arrowIcon;

  public final TextView bodyText;

  public final BadgesView badgesView;

  public final TextView countText;

  public final TextView dateText;

  public final FrameLayout frameContainer;

  /**
   * Filled from the view with ID ViewIds.footerContainer, not from an ID named footerLayout.
   */
  public final LinearLayout footerLayout;

  public final ImageView iconImage;

  public final TextView subtitleText;

  /**
   * Filled from the view with ID ViewIds.headerTitleText.
   */
  public final TextView titleText;

  /**
   * Parameters follow the field order, not the lookup order in bind. Five TextViews and two
   * ImageViews among them mean a swapped argument still compiles.
   */
  private ProfileHeaderBinding(LinearLayout rootView, View divider, AvatarView avatarView,
      ImageView arrowIcon, TextView bodyText, BadgesView badgesView, TextView countText,
      TextView dateText, FrameLayout frameContainer, LinearLayout footerLayout, ImageView iconImage,
      TextView subtitleText, TextView titleText) {
    this.rootView = rootView;
    this.divider = divider;
    this.avatarView = avatarView;
    this.arrowIcon = arrowIcon;
    this.bodyText = bodyText;
    this.badgesView = badgesView;
    this.countText = countText;
    this.dateText = dateText;
    this.frameContainer = frameContainer;
    this.footerLayout = footerLayout;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @SuppressLint("ResourceType")
  @NonNull
  public static ProfileHeaderBinding bind(@NonNull final View rootView) {
    // i is updated before every lookup so the error path reports the one that failed. For example,
    // in a layout lacking only dateText, the first ten lookups succeed and the message names
    // ViewIds.dateText.
    int i;
    missingId: {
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
      i = ViewIds.headerTitleText;
      final TextView titleText;
      titleText = ViewBindings.findChildViewById(rootView, i);
      if (titleText == null) {
        break missingId;
      }
      // ViewIds.subtitleText, ViewIds.iconImage, ViewIds.bodyText and ViewIds.arrowIcon are the
      // same constants ProfileDetailsBinding uses for its help and secondary views, so a change to
      // one of those IDs reaches both bindings.
      i = ViewIds.subtitleText;
      final TextView subtitleText;
      subtitleText = ViewBindings.findChildViewById(rootView, i);
      if (subtitleText == null) {
        break missingId;
      }
      i = ViewIds.iconImage;
      final ImageView iconImage;
      iconImage = ViewBindings.findChildViewById(rootView, i);
      if (iconImage == null) {
        break missingId;
      }
      i = ViewIds.divider;
      final View divider;
      divider = ViewBindings.findChildViewById(rootView, i);
      if (divider == null) {
        break missingId;
      }
      i = ViewIds.bodyText;
      final TextView bodyText;
      bodyText = ViewBindings.findChildViewById(rootView, i);
      if (bodyText == null) {
        break missingId;
      }
      i = ViewIds.arrowIcon;
      final ImageView arrowIcon;
      arrowIcon = ViewBindings.findChildViewById(rootView, i);
      if (arrowIcon == null) {
        break missingId;
      }
      i = ViewIds.footerContainer;
      final LinearLayout footerLayout;
      footerLayout = ViewBindings.findChildViewById(rootView, i);
      if (footerLayout == null) {
        break missingId;
      }
      i = ViewIds.countText;
      final TextView countText;
      countText = ViewBindings.findChildViewById(rootView, i);
      if (countText == null) {
        break missingId;
      }
      i = ViewIds.dateText;
      final TextView dateText;
      dateText = ViewBindings.findChildViewById(rootView, i);
      if (dateText == null) {
        break missingId;
      }
      i = ViewIds.frameContainer;
      final FrameLayout frameContainer;
      frameContainer = ViewBindings.findChildViewById(rootView, i);
      if (frameContainer == null) {
        break missingId;
      }

      // Locals are passed in constructor order, so divider comes first even though it was looked
      // up sixth.
      return new ProfileHeaderBinding((LinearLayout) rootView, divider, avatarView, arrowIcon,
          bodyText, badgesView, countText, dateText, frameContainer, footerLayout, iconImage,
          subtitleText, titleText);
    }
    // Reached only through break, with i set to the missing ID; getResourceName converts it to a
    // readable name for the message.
    String resourceName = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
