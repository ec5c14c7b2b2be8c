/*
 * Binds a LinearLayout root to one TextView found under the title ID with
 * ViewBindings.findChildViewById. If none is found, bind throws a NullPointerException carrying
 * the ID's resource name.
 */
package app.binding4;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.features2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  private TitleBinding(@NonNull final LinearLayout rootView, @NonNull final TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = ViewIds.title;
      final TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when the title was found, and the cast then throws ClassCastException if the
      // root is not a LinearLayout.
      return new TitleBinding((LinearLayout) rootView, title);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
