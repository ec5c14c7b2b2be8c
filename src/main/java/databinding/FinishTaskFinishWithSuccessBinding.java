/*
 * Holds typed references to a title text, a description text and a close button found under one
 * root view. The constructor is private, so bind is the way to build it: bind looks up the three
 * IDs in order, stops at the first one that is missing, and passes the results to the constructor.
 * getRoot returns the same view that was passed to bind.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.pelvaLioImpl.R;

public final class FinishTaskFinishWithSuccessBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final Button closeButton;

  private FinishTaskFinishWithSuccessBinding(@NonNull View rootView,
      @NonNull TextView titleTextView, @NonNull TextView descriptionTextView,
      @NonNull Button closeButton) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
    this.descriptionTextView = descriptionTextView;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FinishTaskFinishWithSuccessBinding bind(@NonNull View rootView) {
    // The order of ids must match the casts below: indexes 0 and 1 become TextViews and index 2
    // becomes a Button.
    int[] ids = {R.id.titleTextView, R.id.descriptionTextView, R.id.closeButton};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      // The loop stops at the first missing ID, so the message names only that view and the later
      // IDs are never searched.
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    return new FinishTaskFinishWithSuccessBinding(rootView, (TextView) views[0],
        (TextView) views[1], (Button) views[2]);
  }
}
