/*
 * Resolves the views of a profile layout whose root is a LinearLayout and keeps them in final
 * public fields. bind runs a fixed series of child lookups, and the first one that returns null
 * ends the series; the ID it used is then reported in a NullPointerException. The root also serves
 * as actionRow, so getRoot() and actionRow are the same object. Nothing is looked up again after
 * construction, so every field stays tied to the view tree given to bind.
 */
package app.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;

import com.zalmefen.designSystem.view.AvatarView;

import app.features2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AvatarProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout infoRow;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final LinearLayout actionRow;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final LinearLayout footerRow;

  @NonNull
  public final ImageView footerIcon;

  @NonNull
  public final Guideline guideline;

  /**
   * Arguments are positional and several share a type, so swapping two TextView or ImageView
   * arguments here or in the call from bind would still compile but wire the wrong views. Note
   * that avatarImage comes before avatar here, the reverse of the field order.
   */
  private AvatarProfileBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarImage,
      @NonNull AvatarView avatar, @NonNull Guideline guideline, @NonNull TextView nameText,
      @NonNull ImageView statusIcon, @NonNull TextView subtitleText, @NonNull LinearLayout infoRow,
      @NonNull TextView infoText, @NonNull LinearLayout actionRow, @NonNull TextView actionText,
      @NonNull ImageView actionIcon, @NonNull LinearLayout footerRow,
      @NonNull ImageView footerIcon) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.statusIcon = statusIcon;
    this.subtitleText = subtitleText;
    this.infoRow = infoRow;
    this.infoText = infoText;
    this.actionRow = actionRow;
    this.actionText = actionText;
    this.actionIcon = actionIcon;
    this.footerRow = footerRow;
    this.footerIcon = footerIcon;
    this.guideline = guideline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarProfileBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the ID that failed. For
    // example, if the avatar lookup returns null, the message names ViewIds.avatar and no later
    // lookup runs.
    missingId: {
      id = ViewIds.avatarImage;
      // ViewBindings.findChildViewById searches the root's children and their descendants but not
      // the root itself, which is why actionRow is taken from the root by a cast. A match of the
      // wrong type throws ClassCastException at the assignment instead of breaking out.
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = ViewIds.avatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = ViewIds.avatarGuideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ViewIds.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ViewIds.statusIcon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = ViewIds.profileSubtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.infoRow;
      LinearLayout infoRow = ViewBindings.findChildViewById(rootView, id);
      if (infoRow == null) {
        break missingId;
      }

      id = ViewIds.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      // The root layout doubles as the action row.
      LinearLayout actionRow = (LinearLayout) rootView;

      id = ViewIds.actionText;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = ViewIds.actionIcon;
      ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = ViewIds.footerRow;
      LinearLayout footerRow = ViewBindings.findChildViewById(rootView, id);
      if (footerRow == null) {
        break missingId;
      }

      id = ViewIds.footerIcon;
      ImageView footerIcon = ViewBindings.findChildViewById(rootView, id);
      if (footerIcon == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded, so a root that is not a
      // LinearLayout raises ClassCastException rather than the missing-ID error. The same object
      // is passed both as rootView and as actionRow.
      return new AvatarProfileBinding((LinearLayout) rootView, avatarImage, avatar, guideline,
          nameText, statusIcon, subtitleText, infoRow, infoText, actionRow, actionText, actionIcon,
          footerRow, footerIcon);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. It throws
    // Resources.NotFoundException if the ID does not resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
