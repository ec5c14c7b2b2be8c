/*
 * Binds a LinearLayout root that holds one TextView found under the caption ID with
 * ViewBindings.findChildViewById. bind throws a NullPointerException naming that ID when the view
 * is absent.
 */
package app.binding4;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.features2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CaptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView caption;

  private CaptionBinding(@NonNull final LinearLayout rootView, @NonNull final TextView caption) {
    this.rootView = rootView;
    this.caption = caption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaptionBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = ViewIds.caption;
      final TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      // The root is cast only after the child is found, so a missing caption is reported before a
      // wrong root type can raise ClassCastException.
      return new CaptionBinding((LinearLayout) rootView, caption);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
