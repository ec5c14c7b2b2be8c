/*
 * Binds a ConstraintLayout-rooted row of one TextView and one ImageView, and implements the
 * androidx ViewBinding interface. The static bind finds the row text and then the row image with
 * ViewBindings.findChildViewById. It throws a NullPointerException naming the first missing id,
 * and otherwise builds the binding through the private constructor; getRoot returns the cast root.
 */
package ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.modules.ViewResourceIds;

public final class TextImageBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * titleText holds the view under ViewResourceIds.rowText; iconImage holds the one under
   * rowImage.
   */
  public final TextView titleText;

  public final ImageView iconImage;

  private TextImageBinding(ConstraintLayout rootView, TextView titleText,
      ImageView iconImage) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.iconImage = iconImage;
  }

  /**
   * Both lookups must succeed and match their cast types. A missing row text skips the image
   * lookup, and the message then names ViewResourceIds.rowText.
   */
  public static TextImageBinding bind(View rootView) {
    // Leaves the block at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = ViewResourceIds.rowText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewResourceIds.rowImage;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      return new TextImageBinding((ConstraintLayout) rootView, titleText, iconImage);
    }
    // Reached only by a break, so id is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
