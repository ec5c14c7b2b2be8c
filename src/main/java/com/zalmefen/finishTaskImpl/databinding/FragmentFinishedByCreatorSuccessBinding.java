/*
 * Holds the value, title and subtitle text views of a layout under a root of any view type,
 * resolved once in bind.
 */
package com.zalmefen.finishTaskImpl.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.finishTaskImpl.R;

public final class FragmentFinishedByCreatorSuccessBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView value;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  private FragmentFinishedByCreatorSuccessBinding(@NonNull View rootView, @NonNull TextView value, @NonNull TextView title, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.value = value;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFinishedByCreatorSuccessBinding bind(@NonNull View rootView) {
    // All three entries are cast to TextView by index, so a view with one of these ids that is not
    // a TextView fails with ClassCastException in the return.
    int[] ids = {R.id.value, R.id.title, R.id.subtitle};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      // Null means no view below the root carries that id. The exception text names the id so the
      // layout can be checked.
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    return new FragmentFinishedByCreatorSuccessBinding(rootView, (TextView) views[0], (TextView) views[1], (TextView) views[2]);
  }
}
