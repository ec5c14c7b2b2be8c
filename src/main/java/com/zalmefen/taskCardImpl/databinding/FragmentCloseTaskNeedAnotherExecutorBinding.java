/*
 * Finds priceText, titleText and progressContainer below a FrameLayout root and keeps them in
 * final fields for the caller. bind tries them in that order inside a labeled block. The first
 * null breaks out to a single throw that reports whichever id was last assigned, so the order of
 * the assignments decides which name a broken layout reports.
 */
package com.zalmefen.taskCardImpl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.taskCardImpl.R;

/**
 * Closing a task's page for another executor (layout fragment_close_task_need_another_executor): its two buttons and the progress frame.
 */
public final class FragmentCloseTaskNeedAnotherExecutorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout progressContainer;

  private FragmentCloseTaskNeedAnotherExecutorBinding(@NonNull FrameLayout rootView, @NonNull TextView priceText, @NonNull TextView titleText, @NonNull FrameLayout progressContainer) {
    this.rootView = rootView;
    this.priceText = priceText;
    this.titleText = titleText;
    this.progressContainer = progressContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCloseTaskNeedAnotherExecutorBinding bind(@NonNull View rootView) {
    // id is declared outside the block so the code after it can still read the id of the lookup
    // that failed.
    int id;
    missingId: {
      id = R.id.priceText;
      // The generic lookup infers TextView from the variable. A view of another type under this id
      // throws ClassCastException at this assignment rather than reaching the null check.
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      // Every lookup has succeeded by here. The root is cast only now, so a root that is not a
      // FrameLayout fails after all three children were found.
      return new FragmentCloseTaskNeedAnotherExecutorBinding((FrameLayout) rootView, priceText, titleText, progressContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
