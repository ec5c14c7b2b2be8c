/*
 * View binding for a video message row. bind() finds the content layout, the preview card, the
 * preview image and the duration text under the given root, then stores them with the root, which
 * is cast to LinearLayout. Lookups run in field order and stop at the first child that is missing.
 * That child's resource name goes into a NullPointerException, so a returned binding always has
 * all four views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

/**
 * A video message row: the preview card with its image and duration under a LinearLayout root.
 */
public final class VideoMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CardView previewCard;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final TextView durationText;

  private VideoMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull CardView previewCard,
      @NonNull ImageView previewImage, @NonNull TextView durationText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.previewCard = previewCard;
    this.previewImage = previewImage;
    this.durationText = durationText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoMessageBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, so when a break leaves this block it carries the id of
    // the child that was not found. For example, a row without a duration view leaves
    // R.id.duration_text in id.
    missingId: {
      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.preview_card;
      CardView previewCard = ViewBindings.findChildViewById(rootView, id);
      if (previewCard == null) {
        break missingId;
      }

      id = R.id.preview_image;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.duration_text;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded.
      return new VideoMessageBinding((LinearLayout) rootView, contentLayout, previewCard,
          previewImage, durationText);
    }
    // The exception names the view by its resource name rather than its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
