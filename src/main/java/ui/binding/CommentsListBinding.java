/*
 * Binds the comments screen, whose root is a CoordinatorLayout, to ten typed child views. These
 * are two FrameLayouts, a ConstraintLayout, a CloudMessageView, the comments RecyclerView, an
 * empty-state LinearLayout, a CellCommentWithSwitchView and three ImageViews. bind resolves each
 * id through k8.b_2.a in a fixed sequence, stops at the first null result and turns it into a
 * NullPointerException naming that id. Only when all ten are present does it cast the root and
 * call the private constructor, so every public field of an instance is non-null.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmefen.designSystem.view.CellCommentWithSwitchView;
import com.zalmefen.designSystem.view.CloudMessageView;

import app.registration4.ViewIds;

/**
 * Корневой экран работы с комментариями.
 */
public final class CommentsListBinding implements k8.a_2 {
  /**
   * The root is kept as the concrete CoordinatorLayout type. bind casts its argument to this type,
   * so a layout with a different root type fails there with ClassCastException.
   */
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ConstraintLayout constraintContainer;

  @NonNull
  public final CloudMessageView cloudMessage;

  @NonNull
  public final RecyclerView commentsRecycler;

  @NonNull
  public final FrameLayout listContainer;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final CellCommentWithSwitchView commentSwitchCell;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final LinearLayout emptyStateContainer;

  @NonNull
  public final ImageView secondIcon;

  private CommentsListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull ConstraintLayout constraintContainer,
      @NonNull CloudMessageView cloudMessage, @NonNull RecyclerView commentsRecycler,
      @NonNull FrameLayout listContainer, @NonNull ImageView avatarImage,
      @NonNull CellCommentWithSwitchView commentSwitchCell, @NonNull ImageView firstIcon,
      @NonNull LinearLayout emptyStateContainer, @NonNull ImageView secondIcon) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.constraintContainer = constraintContainer;
    this.cloudMessage = cloudMessage;
    this.commentsRecycler = commentsRecycler;
    this.listContainer = listContainer;
    this.avatarImage = avatarImage;
    this.commentSwitchCell = commentSwitchCell;
    this.firstIcon = firstIcon;
    this.emptyStateContainer = emptyStateContainer;
    this.secondIcon = secondIcon;
  }

  @NonNull
  public static CommentsListBinding bind(@NonNull View rootView) {
    // This variable is updated before every lookup, so the error path after the labeled block
    // reports whichever id was last attempted.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing. list_container is
      // checked first, so a layout lacking both it and second_icon reports list_container.
      id = ViewIds.list_container;
      FrameLayout listContainer = (FrameLayout) k8.b_2.a(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = ViewIds.comments_recycler;
      RecyclerView commentsRecycler = (RecyclerView) k8.b_2.a(rootView, id);
      if (commentsRecycler == null) {
        break missingId;
      }

      id = ViewIds.cloud_message;
      CloudMessageView cloudMessage = (CloudMessageView) k8.b_2.a(rootView, id);
      if (cloudMessage == null) {
        break missingId;
      }

      id = ViewIds.empty_state_container;
      LinearLayout emptyStateContainer = (LinearLayout) k8.b_2.a(rootView, id);
      if (emptyStateContainer == null) {
        break missingId;
      }

      id = ViewIds.content_frame;
      FrameLayout contentFrame = (FrameLayout) k8.b_2.a(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = ViewIds.constraint_container;
      ConstraintLayout constraintContainer = (ConstraintLayout) k8.b_2.a(rootView, id);
      if (constraintContainer == null) {
        break missingId;
      }

      // avatar_image, first_icon and second_icon are all cast to ImageView. Each one is told apart
      // only by the id it is read from and the variable it is stored in.
      id = ViewIds.avatar_image;
      ImageView avatarImage = (ImageView) k8.b_2.a(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = ViewIds.comment_switch_cell;
      CellCommentWithSwitchView commentSwitchCell = (CellCommentWithSwitchView) k8.b_2.a(rootView, id);
      if (commentSwitchCell == null) {
        break missingId;
      }

      id = ViewIds.first_icon;
      ImageView firstIcon = (ImageView) k8.b_2.a(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = ViewIds.second_icon;
      ImageView secondIcon = (ImageView) k8.b_2.a(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      // The arguments are positional and three of them are ImageViews (avatarImage, firstIcon,
      // secondIcon). Reordering them here still compiles but binds the wrong fields. Keep this
      // call aligned with the constructor's parameter list, not with the lookup sequence above.
      return new CommentsListBinding((CoordinatorLayout) rootView, contentFrame,
          constraintContainer, cloudMessage, commentsRecycler, listContainer, avatarImage,
          commentSwitchCell, firstIcon, emptyStateContainer, secondIcon);
    }
    // Reached only through a break. It resolves the failing numeric id to its package:type/entry
    // resource name. For example, a missing comments_recycler produces a message ending with that
    // id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
