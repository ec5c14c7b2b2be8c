/*
 * Binds a FrameLayout root to six children: an inner FrameLayout, a RecyclerView, a TextView, a
 * FloatingActionButton, a ProgressBar and a CloudMessageView. bind finds them one by one and
 * builds the binding only when all six exist. Callers reach the views through the public final
 * fields and the root through getRoot.
 */
package com.zalmefen.drareRiaImpl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalmefen.R;
import com.zalmefen.designSystem.view.CloudMessageView;

/**
 * Typed references for fragment_offer_templates: the list, its empty text, the add button, the progress and the deletion message.
 */
public final class FragmentDrareRiaBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout contentLayout;

  public final RecyclerView rvTemplates;

  public final TextView tvEmpty;

  public final FloatingActionButton fab;

  public final ProgressBar progressBar;

  public final CloudMessageView snackbar;

  private FragmentDrareRiaBinding(FrameLayout rootView, FrameLayout contentLayout, RecyclerView rvTemplates, TextView tvEmpty, FloatingActionButton fab, ProgressBar progressBar, CloudMessageView snackbar) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.rvTemplates = rvTemplates;
    this.tvEmpty = tvEmpty;
    this.fab = fab;
    this.progressBar = progressBar;
    this.snackbar = snackbar;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Six lookups run in field order, and the first null jumps past the return to the shared throw,
   * with id holding that view's ID. For example, a layout lacking both fab and snackbar reports
   * only fab. Each found view must match its declared type, because findChildViewById's generic
   * result is cast at the assignment and a mismatch throws ClassCastException.
   */
  public static FragmentDrareRiaBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.contentLayout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.rvTemplates;
      RecyclerView rvTemplates = ViewBindings.findChildViewById(rootView, id);
      if (rvTemplates == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.snackbar;
      CloudMessageView snackbar = ViewBindings.findChildViewById(rootView, id);
      if (snackbar == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all six checks pass, so a wrong root type
      // surfaces as ClassCastException, not as a missing-view message.
      return new FragmentDrareRiaBinding((FrameLayout) rootView, contentLayout, rvTemplates, tvEmpty, fab, progressBar, snackbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
