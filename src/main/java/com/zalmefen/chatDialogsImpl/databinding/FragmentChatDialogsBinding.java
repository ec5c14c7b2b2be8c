/*
 * Holds typed references to every view of the chat list screen: toolbar, search bar, swipe-refresh
 * list, two empty-state frames, add button, progress and notification. bind is the entry point. It
 * finds each view under the LinearLayout root with findViewById and passes them to the constructor
 * in parameter order; the two empty frames arrive already wrapped in EmptyFrameBinding.
 */
package com.zalmefen.chatDialogsImpl.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.EmptyFrameBinding;
import com.zalmefen.chatDialogsImpl.R;
import com.zalmefen.designSystem.view.CloudMessageView;

/**
 * The chat list screen's views (layout fragment_chat_dialogs).
 */
public final class FragmentChatDialogsBinding implements ViewBinding {
  /**
   * This is the bind argument cast to LinearLayout, so a layout with another root type fails in
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final LinearLayout titleLayout;
  @NonNull
  public final TextView titleView;
  @NonNull
  public final LinearLayout searchContainer;
  @NonNull
  public final EditText searchEditText;
  @NonNull
  public final TextView searchButton;
  @NonNull
  public final SwipeRefreshLayout chatDialogsSwipeRefreshLayout;
  @NonNull
  public final RecyclerView chatDialogsRecyclerView;
  /**
   * The empty frames are nested bindings built by EmptyFrameBinding.bind, not plain views.
   */
  @NonNull
  public final EmptyFrameBinding emptyListLayout;
  @NonNull
  public final EmptyFrameBinding emptyDialogsLayout;
  @NonNull
  public final TextView emptyStateView;
  @NonNull
  public final Button addButton;
  @NonNull
  public final ProgressBar progressView;
  @NonNull
  public final CloudMessageView notificationView;

  /**
   * The constructor only stores what bind passes it and does no lookup of its own.
   */
  private FragmentChatDialogsBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
      @NonNull LinearLayout titleLayout, @NonNull TextView titleView,
      @NonNull LinearLayout searchContainer, @NonNull EditText searchEditText,
      @NonNull TextView searchButton, @NonNull SwipeRefreshLayout chatDialogsSwipeRefreshLayout,
      @NonNull RecyclerView chatDialogsRecyclerView, @NonNull EmptyFrameBinding emptyListLayout,
      @NonNull EmptyFrameBinding emptyDialogsLayout, @NonNull TextView emptyStateView,
      @NonNull Button addButton, @NonNull ProgressBar progressView,
      @NonNull CloudMessageView notificationView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.titleLayout = titleLayout;
    this.titleView = titleView;
    this.searchContainer = searchContainer;
    this.searchEditText = searchEditText;
    this.searchButton = searchButton;
    this.chatDialogsSwipeRefreshLayout = chatDialogsSwipeRefreshLayout;
    this.chatDialogsRecyclerView = chatDialogsRecyclerView;
    this.emptyListLayout = emptyListLayout;
    this.emptyDialogsLayout = emptyDialogsLayout;
    this.emptyStateView = emptyStateView;
    this.addButton = addButton;
    this.progressView = progressView;
    this.notificationView = notificationView;
  }

  /**
   * Returns the root that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatDialogsBinding bind(@NonNull View rootView) {
    // Arguments are positional, and findViewById's type is inferred from each parameter. A view
    // placed in the slot of another type fails with a cast error when bind runs, so any new view
    // must go into the parameters, the fields and this call at the same position.
    return new FragmentChatDialogsBinding(
        (LinearLayout) rootView,
        rootView.findViewById(R.id.toolbar),
        rootView.findViewById(R.id.title_layout),
        rootView.findViewById(R.id.title_view),
        rootView.findViewById(R.id.search_container),
        rootView.findViewById(R.id.search_edit_text),
        rootView.findViewById(R.id.search_button),
        rootView.findViewById(R.id.chat_dialogs_swipe_refresh_layout),
        rootView.findViewById(R.id.chat_dialogs_recycler_view),
        EmptyFrameBinding.bind(rootView.findViewById(R.id.empty_list_layout)),
        EmptyFrameBinding.bind(rootView.findViewById(R.id.empty_dialogs_layout)),
        rootView.findViewById(R.id.empty_state_view),
        rootView.findViewById(R.id.add_button),
        rootView.findViewById(R.id.progress_view),
        rootView.findViewById(R.id.notification_view));
  }
}
