/*
 * Wraps the inflated root of the documents flow's host page and its progress bar in one immutable
 * object. bind looks the bar up once, and callers then read it through a typed field instead of
 * searching the views again.
 */
package com.zalmefen.dalbeDexImpl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.dalbeDexImpl.R;

/**
 * View binding of the documents flow's host page (fragment_doc_validation): the pages' container and the progress over it.
 */
public final class FragmentDalbeDexBinding implements ViewBinding {
  /**
   * Holds the FrameLayout that bind cast the given view to, and getRoot returns that same object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progress;

  private FragmentDalbeDexBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDalbeDexBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root is cast to FrameLayout here, so a root of any other class fails with a cast
      // exception instead of the missing-view error.
      return new FragmentDalbeDexBinding((FrameLayout) rootView, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
