/*
 * Binds a layout whose root is itself a CellCheckBoxCommentView, so no child lookup happens. bind
 * checks the root for null, casts it, and stores the same object as both the root and
 * checkBoxCommentView.
 */
package app.feature.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.zalmefen.designSystem.view.CellCheckBoxCommentView;

public final class CheckBoxCommentBinding implements ViewBinding {
  @NonNull
  private final CellCheckBoxCommentView rootView;

  @NonNull
  public final CellCheckBoxCommentView checkBoxCommentView;

  private CheckBoxCommentBinding(@NonNull CellCheckBoxCommentView rootView,
      @NonNull CellCheckBoxCommentView checkBoxCommentView) {
    this.rootView = rootView;
    this.checkBoxCommentView = checkBoxCommentView;
  }

  @Override
  @NonNull
  public CellCheckBoxCommentView getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckBoxCommentBinding bind(@NonNull View rootView) {
    // Explicit null check, since no lookup runs that would fail first; the message is just the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any other view type.
    CellCheckBoxCommentView checkBoxCommentView = (CellCheckBoxCommentView) rootView;

    return new CheckBoxCommentBinding((CellCheckBoxCommentView) rootView, checkBoxCommentView);
  }
}
