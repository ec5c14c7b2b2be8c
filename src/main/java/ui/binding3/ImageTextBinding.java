/*
 * Binds a ConstraintLayout-rooted list item with a leading image, two texts, a trailing image and
 * a divider, and implements the androidx ViewBinding interface. The static bind looks up the five
 * ids in order with ViewBindings.findChildViewById and casts the first four to ImageView or
 * TextView. It throws a NullPointerException naming the first id not found. Once all are present,
 * it builds the binding through the private constructor, and getRoot returns the cast root.
 */
package ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.modules.ViewResourceIds;

public final class ImageTextBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Holds the view under ViewResourceIds.leadingImage; badgeImage below holds the one under
   * trailingImage.
   */
  public final ImageView iconImage;

  public final TextView titleText;

  public final TextView subtitleText;

  public final ImageView badgeImage;

  /**
   * Typed as plain View, so any widget placed under ViewResourceIds.divider is accepted.
   */
  public final View dividerView;

  private ImageTextBinding(ConstraintLayout rootView, ImageView iconImage,
      TextView titleText, TextView subtitleText, ImageView badgeImage,
      View dividerView) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.badgeImage = badgeImage;
    this.dividerView = dividerView;
  }

  /**
   * Five lookups run in order. A wrong widget type under any of the first four ids throws
   * ClassCastException at its cast, and a missing one throws the NullPointerException below.
   */
  public static ImageTextBinding bind(View rootView) {
    // Leaves the block at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = ViewResourceIds.leadingImage;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewResourceIds.itemTitleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewResourceIds.itemSubtitleText;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewResourceIds.trailingImage;
      ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = ViewResourceIds.divider;
      // No cast here, so only absence can fail this step.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      return new ImageTextBinding((ConstraintLayout) rootView, iconImage, titleText, subtitleText,
          badgeImage, dividerView);
    }
    // For example, a missing subtitle leaves id at ViewResourceIds.itemSubtitleText, and the
    // message ends with its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the ConstraintLayout that bind cast, which satisfies ViewBinding.getRoot through the
   * covariant return type.
   */
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
