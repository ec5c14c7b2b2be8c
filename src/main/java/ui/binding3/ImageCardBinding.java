/*
 * Binds a LinearLayout-rooted card with an inner ConstraintLayout and an ImageView, and implements
 * the androidx ViewBinding interface. The static bind finds the card layout and then the image
 * with ViewBindings.findChildViewById. It throws a NullPointerException naming the first missing
 * id, and otherwise passes both to the private constructor with the root cast to LinearLayout.
 */
package ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.modules.ViewResourceIds;

public final class ImageCardBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Found under ViewResourceIds.cardLayout and must be a ConstraintLayout; iconImage comes from
   * ViewResourceIds.cardImage.
   */
  public final ConstraintLayout contentLayout;

  public final ImageView iconImage;

  private ImageCardBinding(LinearLayout rootView,
      ConstraintLayout contentLayout, ImageView iconImage) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
  }

  /**
   * Only two lookups run. If cardLayout is missing, the image is never searched for and the
   * message names the card layout id.
   */
  public static ImageCardBinding bind(View rootView) {
    // Leaves the block at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = ViewResourceIds.cardLayout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewResourceIds.cardImage;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      return new ImageCardBinding((LinearLayout) rootView, contentLayout, iconImage);
    }
    // The code after the labeled block runs only after a break, so id always names the view that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
