/*
 * Binds a LinearLayout-rooted card with a guideline, a frame, two texts and an image to typed
 * fields. bind finds the five children in a fixed order and builds the instance only when all of
 * them exist; otherwise it throws with the name of the first absent id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

public final class GuidedCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Guideline guideline;

  /**
   * Filled from card_view and typed FrameLayout; CardView extends FrameLayout, so a CardView under
   * that id passes the implicit cast.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  /**
   * Filled from the child with id badge_image.
   */
  @NonNull
  public final ImageView iconImage;

  private GuidedCardBinding(@NonNull LinearLayout rootView, @NonNull Guideline guideline,
      @NonNull FrameLayout frameLayout, @NonNull TextView primaryText,
      @NonNull TextView secondaryText, @NonNull ImageView iconImage) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.frameLayout = frameLayout;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuidedCardBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // If guideline is present but card_view is missing, the break leaves id at the card_view id,
    // and the lookups for both texts and the image are skipped.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.card_view;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.primary_text;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondary_text;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.badge_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root type yields ClassCastException only when all
      // five children were found.
      return new GuidedCardBinding((LinearLayout) rootView, guideline, frameLayout, primaryText,
          secondaryText, iconImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
