/*
 * Binds a RecyclerView named list, the headerText label and the contentFrame below a FrameLayout
 * root. bind looks them up in that order. A missing child ends the labeled block early and reaches
 * one shared throw, whose message names that child's resource. Once built, the binding's fields
 * never change.
 */
package com.zalmefen.taskCardImpl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.taskCardImpl.R;

/**
 * Closing a task's reasons page (layout fragment_close_task_reason): the reasons, the button and the progress frame.
 */
public final class FragmentCloseTaskReasonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final FrameLayout contentFrame;

  private FragmentCloseTaskReasonBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView list, @NonNull TextView headerText, @NonNull FrameLayout contentFrame) {
    this.rootView = rootView;
    this.list = list;
    this.headerText = headerText;
    this.contentFrame = contentFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCloseTaskReasonBinding bind(@NonNull View rootView) {
    // id keeps the value of the lookup in progress, so the throw after the block names the child
    // that was not found.
    int id;
    missingId: {
      id = R.id.list;
      // The target type makes the lookup cast to the androidx RecyclerView. A view of another
      // class under R.id.list throws ClassCastException here.
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // The root is cast here. Passing a root of another class fails even though all three
      // children resolved.
      return new FragmentCloseTaskReasonBinding((FrameLayout) rootView, list, headerText, contentFrame);
    }
    // For example, if headerText is absent, id equals R.id.headerText when the break fires, and
    // its resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
