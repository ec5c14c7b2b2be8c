/*
 * Wraps a FrameLayout root with no bound children. bind throws NullPointerException for a null
 * argument and otherwise only casts it, so a non-null root of another type fails with
 * ClassCastException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class EmptyFrameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private EmptyFrameBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyFrameBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EmptyFrameBinding((FrameLayout) rootView);
  }
}
