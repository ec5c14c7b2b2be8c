/*
 * Wraps the success screen's inflated root, a LinearLayout, together with its thirdText view,
 * which bind finds.
 */
package com.zalmefen.taskCreationSuccessImpl.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.R;

/**
 * Typed references for the task-creation success screen's layout: its "to the task" button.
 */
public final class FragmentTaskCreationSuccessBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView thirdText;

  private FragmentTaskCreationSuccessBinding(LinearLayout rootView, TextView thirdText) {
    this.rootView = rootView;
    this.thirdText = thirdText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentTaskCreationSuccessBinding bind(View rootView) {
    int id;
    // If thirdText cannot be found, control breaks out of the labelled block with id still set, so
    // the exception names that resource.
    missingId: {
      id = R.id.thirdText;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after thirdText is found; a root of another type
      // throws ClassCastException.
      return new FragmentTaskCreationSuccessBinding((LinearLayout) rootView, thirdText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
