/*
 * Binds a layout whose root is a single CellCommentView. bind throws NullPointerException for
 * null, casts the view, and stores that one instance as both rootCell and commentCell, so getRoot
 * and commentCell return the same object.
 */
package app.taskcard.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zalmefen.designSystem.view.CellCommentView;

public final class CommentCellBinding implements ViewBinding {
  @NonNull
  private final CellCommentView rootCell;

  @NonNull
  public final CellCommentView commentCell;

  private CommentCellBinding(@NonNull CellCommentView rootCell,
      @NonNull CellCommentView commentCell) {
    this.rootCell = rootCell;
    this.commentCell = commentCell;
  }

  @Override
  @NonNull
  public CellCommentView getRoot() {
    return rootCell;
  }

  @NonNull
  public static CommentCellBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another view class fails here with ClassCastException.
    CellCommentView cellComment = (CellCommentView) rootView;

    return new CommentCellBinding(cellComment, cellComment);
  }
}
