/*
 * Binds a LinearLayout row with two texts and a trailing image, exposing the root both privately
 * and as contentLayout. bind checks label_text, casts the root, then checks primary_text and
 * trail_image, throwing for the first id missing.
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

public final class TextPairRowAltBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from label_text.
   */
  @NonNull
  public final TextView leftText;

  /** The root row itself. */
  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Filled from primary_text.
   */
  @NonNull
  public final TextView rightText;

  @NonNull
  public final ImageView iconImage;

  private TextPairRowAltBinding(@NonNull LinearLayout rootView, @NonNull TextView leftText,
      @NonNull LinearLayout contentLayout, @NonNull TextView rightText,
      @NonNull ImageView iconImage) {
    this.rootView = rootView;
    this.leftText = leftText;
    this.contentLayout = contentLayout;
    this.rightText = rightText;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextPairRowAltBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.label_text;
      TextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      // No lookup is made for contentLayout. The cast comes after the label_text check, so a
      // non-LinearLayout root with label_text present throws ClassCastException before the last
      // two children are looked for.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.primary_text;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.trail_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // contentLayout is passed for both the root and the field, so getRoot and contentLayout
      // return the same object.
      return new TextPairRowAltBinding(contentLayout, leftText, contentLayout, rightText,
          iconImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
