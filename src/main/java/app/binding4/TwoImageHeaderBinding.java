package app.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.features2.ViewIds;
import k8.a_2;
import k8.b_2;

/**
 * Binds the header layout's child views by ID. The root must be a ConstraintLayout, and container
 * is that same root object rather than a separate child.
 */
public final class TwoImageHeaderBinding implements a_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final TextView title;

  private TwoImageHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView firstImage, @NonNull ConstraintLayout container,
      @NonNull ImageView secondImage, @NonNull TextView title) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.container = container;
    this.secondImage = secondImage;
    this.title = title;
  }

  @NonNull
  public static TwoImageHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID looked up last, so a break reports the first missing view in lookup
    // order.
    missingId: {
      id = ViewIds.headerFirstImage;
      ImageView firstImage = b_2.a(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = ViewIds.headerSecondImage;
      ImageView secondImage = b_2.a(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      // The root layout doubles as the container.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ViewIds.headerTitle;
      TextView title = b_2.a(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new TwoImageHeaderBinding((ConstraintLayout) rootView, firstImage, container,
          secondImage, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
