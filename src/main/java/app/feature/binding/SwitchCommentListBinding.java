/*
 * Holds the views of a ConstraintLayout-rooted screen: a header, a message container, a comment
 * cell with a switch, a comment list and two text views. bind resolves the six children by id in
 * that order and throws a NullPointerException naming the first missing id. After a failure, later
 * ids are not searched. getRoot returns the root passed to bind.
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

public final class SwitchCommentListBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView commentList;

  /**
   * firstText comes from Ids.bodyText and secondText from Ids.bottomText. The order of the fields
   * here differs from the order of the lookups in bind.
   */
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final FrameLayout messageContainer;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final CellCommentWithSwitchView switchComment;


  private SwitchCommentListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView headerText, @NonNull FrameLayout messageContainer,
      @NonNull CellCommentWithSwitchView switchComment, @NonNull RecyclerView commentList,
      @NonNull TextView firstText, @NonNull TextView secondText) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.messageContainer = messageContainer;
    this.switchComment = switchComment;
    this.commentList = commentList;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchCommentListBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, which the failure path reports.
    int id;
    // Example: if every lookup up to Ids.recyclerView succeeds and Ids.bodyText fails, the break
    // leaves id at Ids.bodyText and Ids.bottomText is never tried.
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

      id = Ids.bodyText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = Ids.bottomText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // The root is cast only here, after all six lookups; a root of another class throws
      // ClassCastException.
      return new SwitchCommentListBinding((ConstraintLayout) rootView, headerText,
          messageContainer, switchComment, commentList, firstText, secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
