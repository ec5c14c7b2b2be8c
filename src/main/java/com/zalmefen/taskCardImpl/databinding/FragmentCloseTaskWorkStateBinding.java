/*
 * Binds a RecyclerView named list, the titleText label and the contentFrame below a FrameLayout
 * root. The lookups run in that order inside a labeled block. A null from any of them skips the
 * return and falls to one throw naming that id. The private constructor only stores what bind
 * found.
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
 * Closing a task's work-state page (layout task_card_features_close_work_state_page): the states, the button and the progress frame.
 */
public final class FragmentCloseTaskWorkStateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout contentFrame;

  private FragmentCloseTaskWorkStateBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView list, @NonNull TextView titleText, @NonNull FrameLayout contentFrame) {
    this.rootView = rootView;
    this.list = list;
    this.titleText = titleText;
    this.contentFrame = contentFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCloseTaskWorkStateBinding bind(@NonNull View rootView) {
    // id is shared by all three lookups. Its last assigned value tells the throw which resource
    // was missing.
    int id;
    missingId: {
      id = R.id.list;
      // The lookup is generic, so assigning to RecyclerView casts the found view. A different
      // class under this id raises ClassCastException rather than the NullPointerException.
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // contentFrame is looked up last. If the list and the title are both missing, only the list
      // is reported, because the block exits at the first failure.
      id = R.id.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // The cast of the root to FrameLayout happens only after every child was found.
      return new FragmentCloseTaskWorkStateBinding((FrameLayout) rootView, list, titleText, contentFrame);
    }
    // getResourceName yields the package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
