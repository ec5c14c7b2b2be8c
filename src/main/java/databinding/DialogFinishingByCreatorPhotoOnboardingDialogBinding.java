/*
 * Binds a FrameLayout root holding a subtitle and a title. bind looks both up by id in array order
 * and throws on the first that is absent. It uses the root itself as the container, so no lookup
 * is made for it.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import finishtask.R;

public final class DialogFinishingByCreatorPhotoOnboardingDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Always the same object as rootView; bind never looks it up.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private DialogFinishingByCreatorPhotoOnboardingDialogBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFinishingByCreatorPhotoOnboardingDialogBinding bind(@NonNull View rootView) {
    // The order here fixes the casts below: views[0] becomes subtitle and views[1] title. Both are
    // TextViews, so swapping the entries here alone would swap the fields without any error.
    int[] ids = {R.id.subtitle, R.id.title};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // The root view is the container itself.
    FrameLayout container = (FrameLayout) rootView;
    return new DialogFinishingByCreatorPhotoOnboardingDialogBinding(container, container,
        (TextView) views[0], (TextView) views[1]);
  }
}
