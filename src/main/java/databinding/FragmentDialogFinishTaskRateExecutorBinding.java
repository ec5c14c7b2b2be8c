/*
 * Holds a close ImageView, a description TextView and a RatingBar found under a root that is kept
 * as a plain View. bind loops over the three IDs and stops with NullPointerException at the first
 * absent one. It then casts the array entries by index when building the binding.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.pelvaLioImpl.R;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

public final class FragmentDialogFinishTaskRateExecutorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final RatingBar ratingBar;

  private FragmentDialogFinishTaskRateExecutorBinding(@NonNull View rootView, @NonNull ImageView closeImageView, @NonNull TextView descriptionTextView, @NonNull RatingBar ratingBar) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.descriptionTextView = descriptionTextView;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogFinishTaskRateExecutorBinding bind(@NonNull View rootView) {
    int[] ids = {R.id.closeImageView, R.id.descriptionTextView, R.id.ratingBar};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // Index 2 must hold a RatingBar; a view of another type under that ID fails here with
    // ClassCastException.
    return new FragmentDialogFinishTaskRateExecutorBinding(rootView, (ImageView) views[0], (TextView) views[1], (RatingBar) views[2]);
  }
}
