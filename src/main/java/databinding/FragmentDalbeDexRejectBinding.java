/*
 * Binds a LinearLayout root to three TextViews and a ProgressBar. bind looks them up in the order
 * caption, animation, title, subtitle. The first miss ends the labeled block, and the throw after
 * it reports that ID's resource name.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.dalbeDexImpl.R;

/**
 * View binding of the documents check's reject page (fragment_doc_validation_reject): the reason, the retry and cancel labels, the progress.
 */
public final class FragmentDalbeDexRejectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView captionText;

  /**
   * The field is typed as ProgressBar, so the view with this ID must be a ProgressBar or a
   * subclass, or the lookup fails with ClassCastException.
   */
  @NonNull
  public final ProgressBar animationView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  private FragmentDalbeDexRejectBinding(@NonNull LinearLayout rootView, @NonNull TextView captionText, @NonNull ProgressBar animationView, @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.captionText = captionText;
    this.animationView = animationView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDalbeDexRejectBinding bind(@NonNull View rootView) {
    int id;
    // Example: if caption and animation are present but titleText is missing, id ends at
    // R.id.titleText, the subtitle is never searched, and the message names titleText's resource.
    missingId: {
      id = R.id.captionText;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.animationView;
      ProgressBar animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new FragmentDalbeDexRejectBinding((LinearLayout) rootView, captionText, animationView, titleText, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
