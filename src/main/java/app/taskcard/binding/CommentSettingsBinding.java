/*
 * Binds a FrameLayout root holding eight required children: three CellCommentView cells, three
 * CellCommentWithSwitchView cells, a NestedScrollView and a CentringToolbar. bind looks them up
 * one at a time by RegionIds ids inside a labeled block, and the first null result breaks out, so
 * later lookups are skipped. The shared id variable is overwritten before every lookup, which lets
 * the code after the block name exactly the first missing view. Only when all eight are found is
 * the root cast and the binding built.
 */
package app.taskcard.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di.registrar.RegionIds;
import com.zalmefen.designSystem.view.CellCommentView;
import com.zalmefen.designSystem.view.CellCommentWithSwitchView;
import com.zalmefen.designSystem.view.CentringToolbar;

public final class CommentSettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CellCommentView commentCell;

  @NonNull
  public final CellCommentWithSwitchView switchCellFirst;

  @NonNull
  public final CellCommentView commentCellSecond;

  @NonNull
  public final CellCommentWithSwitchView switchCellSecond;

  @NonNull
  public final CellCommentWithSwitchView switchCellThird;

  @NonNull
  public final CellCommentView commentCellThird;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CentringToolbar toolbar;

  /**
   * Takes views that bind has already checked for null; the constructor is private, so bind is the
   * only way to build this binding.
   */
  private CommentSettingsBinding(@NonNull FrameLayout rootView,
      @NonNull CellCommentView commentCell, @NonNull CellCommentWithSwitchView switchCellFirst,
      @NonNull CellCommentView commentCellSecond,
      @NonNull CellCommentWithSwitchView switchCellSecond,
      @NonNull CellCommentWithSwitchView switchCellThird, @NonNull CellCommentView commentCellThird,
      @NonNull NestedScrollView scrollView, @NonNull CentringToolbar toolbar) {
    this.rootView = rootView;
    this.commentCell = commentCell;
    this.switchCellFirst = switchCellFirst;
    this.commentCellSecond = commentCellSecond;
    this.switchCellSecond = switchCellSecond;
    this.switchCellThird = switchCellThird;
    this.commentCellThird = commentCellThird;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentSettingsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // id is declared outside this block so that the error path after it can still read the id of
    // the lookup that broke out.
    missingId: {
      // The lookup order decides which id is reported when several views are missing: the earliest
      // one in this sequence wins.
      id = RegionIds.commentCellId;
      CellCommentView commentCell = ViewBindings.findChildViewById(rootView, id);
      if (commentCell == null) {
        break missingId;
      }

      id = RegionIds.switchCellFirstId;
      CellCommentWithSwitchView switchCellFirst = ViewBindings.findChildViewById(rootView, id);
      if (switchCellFirst == null) {
        break missingId;
      }

      id = RegionIds.commentCellSecondId;
      CellCommentView commentCellSecond = ViewBindings.findChildViewById(rootView, id);
      if (commentCellSecond == null) {
        break missingId;
      }

      id = RegionIds.switchCellSecondId;
      CellCommentWithSwitchView switchCellSecond = ViewBindings.findChildViewById(rootView, id);
      if (switchCellSecond == null) {
        break missingId;
      }

      id = RegionIds.switchCellThirdId;
      CellCommentWithSwitchView switchCellThird = ViewBindings.findChildViewById(rootView, id);
      if (switchCellThird == null) {
        break missingId;
      }

      id = RegionIds.commentCellThirdId;
      CellCommentView commentCellThird = ViewBindings.findChildViewById(rootView, id);
      if (commentCellThird == null) {
        break missingId;
      }

      id = RegionIds.scrollViewId;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = RegionIds.toolbarId;
      CentringToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the FrameLayout cast comes last, so a wrong
      // root type surfaces only for an otherwise complete layout.
      return new CommentSettingsBinding((FrameLayout) rootView, commentCell, switchCellFirst,
          commentCellSecond, switchCellSecond, switchCellThird, commentCellThird, scrollView,
          toolbar);
    }
    // Example: if commentCell and switchCellFirst are found but commentCellSecond is null, id
    // still equals RegionIds.commentCellSecondId here, so the message names that resource.
    // getResourceName throws Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
