/*
 * Turns an already inflated page root into typed references to its list and its progress view, and
 * refuses to build a binding if either is missing. bind looks the ids up beneath the root in a
 * fixed order: the list first, then the progress view. It passes the root, cast to FrameLayout,
 * and the found views to the private constructor, so bind is the only way to get an instance.
 */
package com.zalmefen.lanriTroImpl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.lanriTroImpl.R;

/**
 * View binding of the executors list page (fragment_lanri_tro): the list and its progress.
 */
public final class FragmentLanriTroBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressBar progressView;

  private FragmentLanriTroBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView, @NonNull ProgressBar progressView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanriTroBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block, and id still holds the id that failed, so
    // the error names the first missing view.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      // The root's own class is never checked before this point; a root that is not a FrameLayout
      // throws ClassCastException here.
      return new FragmentLanriTroBinding((FrameLayout) rootView, recyclerView, progressView);
    }
    // In Java, labels and local variables have separate namespaces, so this String can share the
    // block label's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
