/*
 * Binds a ConstraintLayout holding two ImageViews. The start_icon view is exposed as firstIcon and
 * the end_icon view as secondIcon. bind finds them through k8.b_2.a and throws a
 * NullPointerException naming whichever id comes back null first.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.registration4.ViewIds;

public final class IconPairBinding implements k8.a_2 {
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView firstIcon;

  private IconPairBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView secondIcon,
      @NonNull ImageView firstIcon) {
    this.rootView = rootView;
    this.secondIcon = secondIcon;
    this.firstIcon = firstIcon;
  }

  @NonNull
  public static IconPairBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.start_icon;
      // start_icon is checked first. If both icons are missing, the error names start_icon.
      ImageView firstIcon = (ImageView) k8.b_2.a(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = ViewIds.end_icon;
      ImageView secondIcon = (ImageView) k8.b_2.a(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      // The constructor expects secondIcon before firstIcon. Both are ImageViews, so swapping
      // these arguments compiles and inverts the two fields.
      return new IconPairBinding((ConstraintLayout) rootView, secondIcon, firstIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
