/*
 * Holds typed references to the views of a comment list layout whose root is a FrameLayout. bind
 * looks up six child views by id in a fixed order and builds the holder only when all of them are
 * found. Otherwise it throws, naming the first id that was missing. getRoot returns the root that
 * was passed to bind.
 */
package app.feature.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.registrar.alt.Ids;

import com.zalmefen.designSystem.view.CellCommentView;
import com.zalmefen.designSystem.view.CloudMessageView;

public final class CommentListBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final CellCommentView commentView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FrameLayout messageContainer;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final CloudMessageView cloudMessageView;


  private CommentListBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull NestedScrollView scrollContainer,
      @NonNull CellCommentView commentView, @NonNull FrameLayout messageContainer,
      @NonNull RecyclerView commentList, @NonNull CloudMessageView cloudMessageView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.scrollContainer = scrollContainer;
    this.commentView = commentView;
    this.messageContainer = messageContainer;
    this.commentList = commentList;
    this.cloudMessageView = cloudMessageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentListBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it names the view that was not found.
    int id;
    // Each null check breaks out of this labelled block, skipping the constructor call and falling
    // through to the throw below. Example: if contentLayout is found but contentScroll is not, id
    // is left at Ids.contentScroll and later ids are never searched.
    missingId: {
      id = Ids.contentLayout;
      LinearLayout commentContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentContainer == null) {
        break missingId;
      }

      id = Ids.contentScroll;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = Ids.commentView;
      CellCommentView commentView = ViewBindings.findChildViewById(rootView, id);
      if (commentView == null) {
        break missingId;
      }

      id = Ids.container;
      FrameLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = Ids.recyclerView;
      RecyclerView commentList = ViewBindings.findChildViewById(rootView, id);
      if (commentList == null) {
        break missingId;
      }

      id = Ids.cloudMessage;
      CloudMessageView cloudMessageView = ViewBindings.findChildViewById(rootView, id);
      if (cloudMessageView == null) {
        break missingId;
      }

      // The cast happens only after every child is found, so a root that is not a FrameLayout
      // throws ClassCastException rather than the missing-id error.
      return new CommentListBinding((FrameLayout) rootView, commentContainer, scrollContainer,
          commentView, messageContainer, commentList, cloudMessageView);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
