/*
 * Binds a layout whose root view is itself a CellCheckBoxCommentView. bind checks for null, casts
 * the view, and passes the same instance as both root and checkBoxComment, so getRoot and
 * checkBoxComment always return one object.
 */
package app.taskcard.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zalmefen.designSystem.view.CellCheckBoxCommentView;

public final class CheckBoxCellBinding implements ViewBinding {
  @NonNull
  private final CellCheckBoxCommentView rootCell;

  @NonNull
  public final CellCheckBoxCommentView checkBoxComment;

  private CheckBoxCellBinding(@NonNull CellCheckBoxCommentView rootCell,
      @NonNull CellCheckBoxCommentView checkBoxComment) {
    this.rootCell = rootCell;
    this.checkBoxComment = checkBoxComment;
  }

  @Override
  @NonNull
  public CellCheckBoxCommentView getRoot() {
    return rootCell;
  }

  @NonNull
  public static CheckBoxCellBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view class fails here with ClassCastException rather than
    // NullPointerException.
    CellCheckBoxCommentView cellCheckBoxComment = (CellCheckBoxCommentView) rootView;

    return new CheckBoxCellBinding(cellCheckBoxComment, cellCheckBoxComment);
  }
}
