/*
 * Wraps a FrameLayout root together with its one required child frame, pageContainer. The
 * constructor is private, so code outside the class obtains an instance only through bind. bind
 * fails with a NullPointerException naming the resource when the frame is not found below the
 * root.
 */
package com.zalmefen.taskCardImpl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.taskCardImpl.R;

/**
 * Closing a task (layout task_card_features_close_task_fragment): the frame its pages are shown in.
 */
public final class FragmentCloseTaskBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout pageContainer;

  private FragmentCloseTaskBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout pageContainer) {
    this.rootView = rootView;
    this.pageContainer = pageContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCloseTaskBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump past the return to the shared throw, while id
    // still holds the id that was being looked up.
    missingId: {
      id = R.id.pageContainer;
      FrameLayout pageContainer = ViewBindings.findChildViewById(rootView, id);
      if (pageContainer == null) {
        break missingId;
      }

      // This line is reached only when the frame was found. A root that is not a FrameLayout
      // throws ClassCastException on this cast.
      return new FragmentCloseTaskBinding((FrameLayout) rootView, pageContainer);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message. It
    // throws Resources.NotFoundException if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
