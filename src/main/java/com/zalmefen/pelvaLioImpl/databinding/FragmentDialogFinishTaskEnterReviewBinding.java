package com.zalmefen.pelvaLioImpl.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.pelvaLioImpl.R;
import android.widget.EditText;
import androidx.appcompat.widget.Toolbar;

public final class FragmentDialogFinishTaskEnterReviewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final EditText reviewInput;

  private FragmentDialogFinishTaskEnterReviewBinding(@NonNull View rootView, @NonNull Toolbar toolbar, @NonNull EditText reviewInput) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.reviewInput = reviewInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogFinishTaskEnterReviewBinding bind(@NonNull View rootView) {
    int[] ids = {R.id.toolbar, R.id.reviewInput};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    return new FragmentDialogFinishTaskEnterReviewBinding(rootView, (Toolbar) views[0], (EditText) views[1]);
  }
}
