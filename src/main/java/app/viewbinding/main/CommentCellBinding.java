/*
 * Binds a comment cell layout. bind takes an inflated LinearLayout root and looks up seven
 * required child views by their ScreenIds in a fixed order, then hands them to the private
 * constructor, so every public field of a returned binding is non-null. The first lookup that
 * yields null ends the bind with a NullPointerException naming that view's resource, and no
 * partial binding is produced. getRoot returns the same view object that was passed to bind.
 */
package app.viewbinding.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.res.refs.ScreenIds;

import com.zalmefen.designSystem.view.CellCommentView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CommentCellBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView timeText;

  public final FrameLayout avatarContainer;

  public final CellCommentView commentView;

  public final TextView statusText;

  public final FrameLayout actionContainer;

  /**
   * Private, so instances come only from bind, which passes only views it has already checked for
   * null.
   */
  private CommentCellBinding(LinearLayout rootView, TextView titleText,
      TextView subtitleText, TextView timeText,
      FrameLayout avatarContainer, CellCommentView commentView,
      TextView statusText, FrameLayout actionContainer) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.avatarContainer = avatarContainer;
    this.commentView = commentView;
    this.statusText = statusText;
    this.actionContainer = actionContainer;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById, which searches the views beneath rootView and
   * not rootView itself. A view found under the right id but of another class fails its cast with
   * ClassCastException instead of reaching this method's NullPointerException.
   */
  public static CommentCellBinding bind(View rootView) {
    // Leaves the block with id set to the first child view that is missing.
    int id;
    missingId: {
      id = ScreenIds.commentTitle;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ScreenIds.commentSubtitle;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ScreenIds.commentTime;
      TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = ScreenIds.avatarContainer;
      FrameLayout avatarContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = ScreenIds.commentView;
      CellCommentView commentView = (CellCommentView) ViewBindings.findChildViewById(rootView, id);
      if (commentView == null) {
        break missingId;
      }

      id = ScreenIds.commentStatus;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ScreenIds.actionContainer;
      FrameLayout actionContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      // The root cast runs only after all seven lookups succeed, so a root that is not a
      // LinearLayout surfaces here as a ClassCastException.
      return new CommentCellBinding((LinearLayout) rootView, titleText, subtitleText, timeText,
          avatarContainer, commentView, statusText, actionContainer);
    }
    // If title and subtitle are found but commentTime is not, id holds ScreenIds.commentTime here
    // and the message ends with that resource's package:type/entry name. getResourceName throws
    // Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
