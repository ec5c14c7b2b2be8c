/*
 * Binds a LinearLayout row with one text and one trailing image to typed fields. bind checks
 * primary_text before trail_image and throws, naming whichever is missing first.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

public final class TextImageRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from primary_text.
   */
  @NonNull
  public final TextView labelText;

  /**
   * Filled from trail_image.
   */
  @NonNull
  public final ImageView iconImage;

  private TextImageRowBinding(@NonNull LinearLayout rootView, @NonNull TextView labelText,
      @NonNull ImageView iconImage) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextImageRowBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.primary_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.trail_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // Reached only with both views found; a root that is not a LinearLayout then throws
      // ClassCastException.
      return new TextImageRowBinding((LinearLayout) rootView, labelText, iconImage);
    }
    // With neither child present, the break happens at the first check, so the name shown is that
    // of primary_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
