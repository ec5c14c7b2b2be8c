/*
 * Binds a LinearLayout root to its single required CellCheckBoxCommentView child under
 * RegionIds.checkBoxCommentId. bind returns a binding holding both views, or throws
 * NullPointerException whose message carries the id's resource name.
 */
package app.taskcard.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di.registrar.RegionIds;
import com.zalmefen.designSystem.view.CellCheckBoxCommentView;

public final class CheckBoxCommentHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CellCheckBoxCommentView checkBoxComment;

  private CheckBoxCommentHolderBinding(@NonNull LinearLayout rootView,
      @NonNull CellCheckBoxCommentView checkBoxComment) {
    this.rootView = rootView;
    this.checkBoxComment = checkBoxComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckBoxCommentHolderBinding bind(@NonNull View rootView) {
    int id = RegionIds.checkBoxCommentId;
    CellCheckBoxCommentView checkBoxComment = ViewBindings.findChildViewById(rootView, id);
    if (checkBoxComment == null) {
      // getResourceName runs only on this failure path and turns the int id into a name for the
      // message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast comes after the lookup, so a layout lacking the child fails with the missing-id
    // message even if its root is not a LinearLayout.
    return new CheckBoxCommentHolderBinding((LinearLayout) rootView, checkBoxComment);
  }
}
