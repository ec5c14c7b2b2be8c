/*
 * Wraps a layout whose root is a FrameLayout; bind checks for null, casts the root, and stores
 * that one view as both the private root and the public container field.
 */
package app.binding4;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FrameRootBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout container;

  private FrameRootBinding(@NonNull FrameLayout rootView, FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameRootBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // container is the root itself, not a child, and a root that is not a FrameLayout throws
    // ClassCastException here.
    FrameLayout container = (FrameLayout) rootView;

    return new FrameRootBinding((FrameLayout) rootView, container);
  }
}
