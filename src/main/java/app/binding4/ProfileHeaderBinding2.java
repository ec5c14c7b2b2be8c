/*
 * Binds a ConstraintLayout-rooted profile header layout to typed references for its child views.
 * bind looks each required child up by ID below the root in field order, casts it to the field's
 * class, and passes all of them by position to the private constructor once every lookup has
 * succeeded. The first missing child ends binding with a NullPointerException naming its ID, so no
 * partial binding exists. getRoot returns the root view given to bind, typed as ConstraintLayout.
 */
package app.binding4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalmefen.designSystem.badges.BadgesView;
import com.zalmefen.designSystem.view.AvatarView;

import app.features2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProfileHeaderBinding2 implements ViewBinding {
  /**
   * Root from bind, cast to ConstraintLayout in the final return, so a root of another layout
   * class fails with ClassCastException after all children were found.
   */
  private final ConstraintLayout rootView;

  public final TextView captionText;

  public final AvatarView avatar;

  public final TextView countText;

  public final BadgesView badges;

  /**
   * The plain View fields, dividerView and footerDivider, accept a child of any class; bind only
   * checks that something with the ID exists.
   */
  public final View dividerView;

  public final TextView statusText;

  public final LinearLayout countsLayout;

  public final TextView countLabelText;

  public final TextView reviewsText;

  public final ImageView statusIcon;

  public final View footerDivider;

  public final FrameLayout footerContainer;

  public final TextView nameText;

  public final LinearLayout valueLayout;

  public final TextView valueText;

  /**
   * Arguments are matched by position and many share the TextView type; the call in bind must list
   * them in this order or fields silently point at the wrong views.
   */
  private ProfileHeaderBinding2(ConstraintLayout rootView, TextView captionText,
      AvatarView avatar, TextView countText, BadgesView badges, View dividerView,
      TextView statusText, LinearLayout countsLayout, TextView countLabelText,
      TextView reviewsText, ImageView statusIcon, View footerDivider,
      FrameLayout footerContainer, TextView nameText, LinearLayout valueLayout,
      TextView valueText) {
    this.rootView = rootView;
    this.captionText = captionText;
    this.avatar = avatar;
    this.countText = countText;
    this.badges = badges;
    this.dividerView = dividerView;
    this.statusText = statusText;
    this.countsLayout = countsLayout;
    this.countLabelText = countLabelText;
    this.reviewsText = reviewsText;
    this.statusIcon = statusIcon;
    this.footerDivider = footerDivider;
    this.footerContainer = footerContainer;
    this.nameText = nameText;
    this.valueLayout = valueLayout;
    this.valueText = valueText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookup order follows field order, so if both captionText and valueText are absent, only
   * captionText is reported because its lookup runs first.
   */
  public static ProfileHeaderBinding2 bind(View rootView) {
    // Each lookup breaks out on the first missing child, whose ID is then reported.
    int id;
    missingId: {
      id = ViewIds.captionText;
      TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = ViewIds.avatar;
      AvatarView avatar = (AvatarView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = ViewIds.countText;
      TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = ViewIds.badges;
      BadgesView badges = (BadgesView) ViewBindings.findChildViewById(rootView, id);
      if (badges == null) {
        break missingId;
      }

      id = ViewIds.dividerView;
      // No cast here, since the field type is View; any view with this ID satisfies the check.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = ViewIds.statusText;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ViewIds.countsLayout;
      LinearLayout countsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (countsLayout == null) {
        break missingId;
      }

      id = ViewIds.countLabelText;
      TextView countLabelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countLabelText == null) {
        break missingId;
      }

      id = ViewIds.reviewsText;
      TextView reviewsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reviewsText == null) {
        break missingId;
      }

      id = ViewIds.statusIcon;
      ImageView statusIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = ViewIds.footerDivider;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      id = ViewIds.footerContainer;
      FrameLayout footerContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = ViewIds.nameText;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ViewIds.valueLayout;
      LinearLayout valueLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (valueLayout == null) {
        break missingId;
      }

      id = ViewIds.valueText;
      TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // Reached only when every local above is non-null; the root cast happens last.
      return new ProfileHeaderBinding2((ConstraintLayout) rootView, captionText, avatar, countText,
          badges, dividerView, statusText, countsLayout, countLabelText, reviewsText,
          statusIcon, footerDivider, footerContainer, nameText, valueLayout, valueText);
    }
    // id still holds the ID whose lookup returned null; getResourceName renders it as
    // package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it propagates to the caller of bind rather than yielding a null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
