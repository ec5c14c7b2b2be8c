/*
 * Binds an icon, a title, a divider and a value view inside a FrameLayout-rooted item. bind
 * searches the root's descendants for each id in turn and throws NullPointerException naming the
 * first one missing. When all four are present it returns them wrapped with the root.
 */
package app.feature.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import feature.R;

public final class ImageTextBinding2 implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final TextView titleView;

  /**
   * Typed as plain View, so any kind of view with the divider id is accepted.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView valueView;

  private ImageTextBinding2(@NonNull FrameLayout rootView, @NonNull AppCompatImageView iconView,
      @NonNull TextView titleView, @NonNull View dividerView, @NonNull TextView valueView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.titleView = titleView;
    this.dividerView = dividerView;
    this.valueView = valueView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.divider;
      // No cast narrower than View applies here, so this step fails only when the id is absent.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.itemValue;
      TextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a FrameLayout.
      return new ImageTextBinding2((FrameLayout) rootView, iconView, titleView, dividerView,
          valueView);
    }
    // The same failure path serves all four lookups; the message carries the full resource name of
    // the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
