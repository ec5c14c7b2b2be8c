/*
 * Holds the views of a ConstraintLayout-rooted screen: a header text, a message container, a
 * comment cell with a switch, a comment list and a footer text. bind looks up those five children
 * by id in that order. It stops at the first one not found and throws a NullPointerException that
 * names it. The root is cast only after every lookup succeeds.
 */
package app.feature.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.registrar.alt.Ids;

import com.zalmefen.designSystem.view.CellCommentWithSwitchView;

public final class SwitchCommentBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * commentList is found under Ids.recyclerView, and footerText under Ids.bottomText.
   */
  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final FrameLayout messageContainer;

  @NonNull
  public final CellCommentWithSwitchView switchComment;


  private SwitchCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView headerText, @NonNull FrameLayout messageContainer,
      @NonNull CellCommentWithSwitchView switchComment, @NonNull RecyclerView commentList,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.messageContainer = messageContainer;
    this.switchComment = switchComment;
    this.commentList = commentList;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchCommentBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out skips construction and leaves id at the failed lookup. Example: with headerText
    // and container found but switchComment missing, the message names Ids.switchComment.
    missingId: {
      id = Ids.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = Ids.container;
      FrameLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = Ids.switchComment;
      CellCommentWithSwitchView switchComment = ViewBindings.findChildViewById(rootView, id);
      if (switchComment == null) {
        break missingId;
      }

      id = Ids.recyclerView;
      RecyclerView commentList = ViewBindings.findChildViewById(rootView, id);
      if (commentList == null) {
        break missingId;
      }

      id = Ids.bottomText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, not the missing-id
      // error.
      return new SwitchCommentBinding((ConstraintLayout) rootView, headerText, messageContainer,
          switchComment, commentList, footerText);
    }
    // Turns the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
