/*
 * Gives typed access to the views of an inflated layout whose root is a FrameLayout: a progress
 * bar, a content layout, an icon, a list and a title. bind finds the five below the root in field
 * order and builds the binding only when all exist. Otherwise it throws, naming the first missing
 * id.
 */
package com.zalmefen.balanceImpl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.R;

public final class FragmentBalanceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the ProgressBar found by payments_balance_progress.
   */
  @NonNull
  public final ProgressBar container;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView title;

  private FragmentBalanceBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar container,
      @NonNull LinearLayout contentLayout, @NonNull ImageView icon, @NonNull RecyclerView list,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.contentLayout = contentLayout;
    this.icon = icon;
    this.list = list;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBalanceBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps to the throw with id left at the failed lookup. For example, if only the
    // list is missing, the message names payments_balance_list after the progress bar, content
    // layout and icon were found.
    missingId: {
      id = R.id.payments_balance_progress;
      ProgressBar container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.payments_balance_content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.payments_balance_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.payments_balance_list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.payments_balance_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a FrameLayout; the cast throws ClassCastException otherwise.
      return new FragmentBalanceBinding((FrameLayout) rootView, container, contentLayout, icon, list, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
