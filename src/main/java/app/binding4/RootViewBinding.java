/*
 * Wraps a single view as a ViewBinding with no child lookups; rootView and contentView are the
 * same object.
 */
package app.binding4;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class RootViewBinding implements ViewBinding {
  private final View rootView;

  public final View contentView;

  private RootViewBinding(View rootView, View contentView) {
    this.rootView = rootView;
    this.contentView = contentView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static RootViewBinding bind(View rootView) {
    // Explicit null check, since no lookup would otherwise touch rootView before construction.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RootViewBinding(rootView, rootView);
  }
}
