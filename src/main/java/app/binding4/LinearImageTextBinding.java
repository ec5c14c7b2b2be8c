/*
 * Binds a LinearLayout root to a leading ImageView and two TextViews found under it by id. bind
 * looks up leadingImage, leadingTitle and leadingSubtitle in that order through
 * ViewBindings.findChildViewById. It throws a NullPointerException with the resource name of the
 * first id not found. Otherwise it hands the cast root and the three children to the private
 * constructor, whose final fields are then read directly.
 */
package app.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.features2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LinearImageTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  private LinearImageTextBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearImageTextBinding bind(@NonNull View rootView) {
    // A missing child breaks out to the error below with its id.
    int id;
    missingId: {
      // If leadingImage and leadingTitle are both missing, only leadingImage is reported, because
      // the first break skips every later lookup.
      id = ViewIds.leadingImage;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.leadingTitle;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.leadingSubtitle;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all three children were found. A root of another
      // type then throws ClassCastException instead of the missing-view message.
      return new LinearImageTextBinding((LinearLayout) rootView, imageView, titleText,
          subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
