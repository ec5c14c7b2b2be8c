/*
 * Wraps a layout whose root is itself the comment cell view, so no child lookup is needed.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.zalmefen.designSystem.view.CellCommentView;

import androidx.viewbinding.ViewBinding;

public final class CellCommentBinding implements ViewBinding {
  @NonNull
  private final CellCommentView rootView;

  @NonNull
  public final CellCommentView commentCell;

  private CellCommentBinding(@NonNull CellCommentView rootView,
      @NonNull CellCommentView commentCell) {
    this.rootView = rootView;
    this.commentCell = commentCell;
  }

  @Override
  @NonNull
  public CellCommentView getRoot() {
    return rootView;
  }

  @NonNull
  public static CellCommentBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, instead of yielding a binding that holds
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CellCommentView commentCell = (CellCommentView) rootView;

    // The same view fills both rootView and commentCell, so getRoot() and commentCell return one
    // object.
    return new CellCommentBinding(commentCell, commentCell);
  }
}
