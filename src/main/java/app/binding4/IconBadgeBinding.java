/*
 * Binds a FrameLayout root holding one ImageView and one TextView. bind looks up both by id and
 * builds the instance only if both exist; otherwise it throws, naming whichever id was being
 * looked up when the chain stopped.
 */
package app.binding4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.features2.R;

public final class IconBadgeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView labelText;

  private IconBadgeBinding(@NonNull FrameLayout rootView, @NonNull ImageView iconImage,
      @NonNull TextView labelText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconBadgeBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.badge_icon;
    ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
    if (iconImage != null) {
      // labelText is read from caption_text, the same id TitleSubtitleBinding reads as
      // subtitleText.
      id = R.id.caption_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText != null) {
        return new IconBadgeBinding((FrameLayout) rootView, iconImage, labelText);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
