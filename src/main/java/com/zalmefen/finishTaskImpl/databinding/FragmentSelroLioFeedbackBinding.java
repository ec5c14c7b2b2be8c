/*
 * Binds two FrameLayouts, a TextView named disclosureView and an ImageView found under a root
 * view, failing at the first one that is absent.
 */
package com.zalmefen.finishTaskImpl.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.finishTaskImpl.R;

public final class FragmentSelroLioFeedbackBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout frameFirst;

  @NonNull
  public final FrameLayout frameSecond;

  @NonNull
  public final TextView disclosureView;

  @NonNull
  public final ImageView imageView;

  private FragmentSelroLioFeedbackBinding(@NonNull View rootView, @NonNull FrameLayout frameFirst, @NonNull FrameLayout frameSecond, @NonNull TextView disclosureView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.frameFirst = frameFirst;
    this.frameSecond = frameSecond;
    this.disclosureView = disclosureView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelroLioFeedbackBinding bind(@NonNull View rootView) {
    // The four positions line up with the casts in the return: 0 and 1 are FrameLayout, 2 is
    // TextView and 3 is ImageView.
    int[] ids = {R.id.frameFirst, R.id.frameSecond, R.id.disclosureView, R.id.imageView};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        // getResourceName turns the numeric id into a readable package:type/entry name, so the
        // message shows, for example, a name ending in id/imageView.
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // A view under disclosureView's id that is not a TextView makes this cast throw
    // ClassCastException.
    return new FragmentSelroLioFeedbackBinding(rootView, (FrameLayout) views[0], (FrameLayout) views[1], (TextView) views[2], (ImageView) views[3]);
  }
}
