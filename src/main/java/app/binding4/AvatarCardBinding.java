/*
 * Holds typed references to a card layout whose root is a LinearLayout and whose thirteen named
 * children are images, text views, two LinearLayouts, a guideline and an AvatarView. The static
 * bind method looks up each child by its ViewIds ID, in a fixed order, under an existing view
 * tree. It either returns a binding with every field filled or throws, naming the first ID it
 * could not find. Callers then read the public final fields directly and use getRoot for the
 * layout's top view.
 */
package app.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.features2.ViewIds;

import com.zalmefen.designSystem.view.AvatarView;

public final class AvatarCardBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind stores the same view it was given, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final LinearLayout actionRow;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final LinearLayout footerRow;

  @NonNull
  public final ImageView closeImage;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private AvatarCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImage,
      @NonNull AvatarView avatarView, @NonNull Guideline guideline, @NonNull TextView primaryText,
      @NonNull TextView secondaryText, @NonNull ImageView badgeImage, @NonNull TextView counterText,
      @NonNull LinearLayout actionRow, @NonNull TextView headerText, @NonNull TextView footerText,
      @NonNull ImageView arrowImage, @NonNull LinearLayout footerRow,
      @NonNull ImageView closeImage) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.avatarView = avatarView;
    this.guideline = guideline;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.badgeImage = badgeImage;
    this.counterText = counterText;
    this.actionRow = actionRow;
    this.headerText = headerText;
    this.footerText = footerText;
    this.arrowImage = arrowImage;
    this.footerRow = footerRow;
    this.closeImage = closeImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Every lookup must succeed. For example, if the tree holds all views but counterText, the block
   * exits right after the counterText lookup with id equal to ViewIds.counterText, so actionRow
   * and the later views are never searched and the exception names that resource.
   */
  @NonNull
  public static AvatarCardBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      id = ViewIds.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      // The Guideline is still required here, so removing it from the layout makes bind throw.
      id = ViewIds.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ViewIds.primaryText;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = ViewIds.secondaryText;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = ViewIds.badgeImage;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = ViewIds.counterText;
      TextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = ViewIds.actionRow;
      LinearLayout actionRow = ViewBindings.findChildViewById(rootView, id);
      if (actionRow == null) {
        break missingId;
      }

      id = ViewIds.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = ViewIds.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = ViewIds.arrowImage;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = ViewIds.footerRow;
      LinearLayout footerRow = ViewBindings.findChildViewById(rootView, id);
      if (footerRow == null) {
        break missingId;
      }

      id = ViewIds.closeImage;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      // The root is cast, not checked: a root of any other type throws ClassCastException here,
      // after all thirteen children were found.
      return new AvatarCardBinding((LinearLayout) rootView, iconImage, avatarView, guideline,
          primaryText, secondaryText, badgeImage, counterText, actionRow, headerText, footerText,
          arrowImage, footerRow, closeImage);
    }
    // id is assigned before every break, so it always holds the ID of the view just found missing;
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout mismatch surfaces at bind time rather than as a null field later, because no field
    // is ever left null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
