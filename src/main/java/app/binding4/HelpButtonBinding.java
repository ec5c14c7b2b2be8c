/*
 * Binds a FrameLayout root holding a HelpButton, an icon and a label, and throws naming the first
 * of these three IDs that cannot be found.
 */
package app.binding4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.features2.ViewIds;

import com.zalmefen.designSystem.view.HelpButton;

public final class HelpButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HelpButton helpButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView labelText;

  private HelpButtonBinding(@NonNull FrameLayout rootView, @NonNull HelpButton helpButton,
      @NonNull ImageView iconImage, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.helpButton = helpButton;
    this.iconImage = iconImage;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run helpButton, labelIcon, labelText; if both label views are missing, only labelIcon
   * is reported.
   */
  @NonNull
  public static HelpButtonBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      id = ViewIds.helpButton;
      HelpButton helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      // iconImage is filled from ViewIds.labelIcon, not from an ID named after the field.
      id = ViewIds.labelIcon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout without a check, so a root of another type throws
      // ClassCastException after the three lookups succeed.
      return new HelpButtonBinding((FrameLayout) rootView, helpButton, iconImage, labelText);
    }
    // id holds the ID assigned just before the failing lookup, so the message names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
