/*
 * Gives typed access to a LinearLayout row with a left text, a right text and a trailing image;
 * the root is reachable through getRoot and through the contentLayout field. bind tries label_text
 * first, casts the root next, and then tries primary_text and trail_image, throwing for the first
 * missing id.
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

public final class TextPairRowBinding implements ViewBinding {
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

  private TextPairRowBinding(@NonNull LinearLayout rootView, @NonNull TextView leftText,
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
  public static TextPairRowBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.label_text;
      TextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      // Cast before the two remaining lookups, so a wrong root type is reported as
      // ClassCastException even when primary_text or trail_image is also missing.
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

      // The same object fills both the root slot and contentLayout, so the two never differ.
      return new TextPairRowBinding(contentLayout, leftText, contentLayout, rightText,
          iconImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
