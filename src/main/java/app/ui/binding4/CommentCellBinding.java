/*
 * Wraps a layout whose root is itself a CellCommentView, exposing it through both getRoot and
 * commentView, which hold the same object.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;

import com.zalmefen.designSystem.view.CellCommentView;

import androidx.viewbinding.ViewBinding;

public final class CommentCellBinding implements ViewBinding {
  @NonNull
  private final CellCommentView rootView;

  @NonNull
  public final CellCommentView commentView;

  private CommentCellBinding(@NonNull CellCommentView rootView,
      @NonNull CellCommentView commentView) {
    this.rootView = rootView;
    this.commentView = commentView;
  }

  @Override
  @NonNull
  public CellCommentView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentCellBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens; the cast throws ClassCastException if rootView is any other view
    // type.
    CellCommentView commentView = (CellCommentView) rootView;

    return new CommentCellBinding((CellCommentView) rootView, commentView);
  }
}
