/*
 * Binds a task card whose ConstraintLayout root holds a thumbnail container, a title, three icons,
 * several labels, a status view, a flow layout, left and right views, a separator and a third row
 * with its own images and text. bind resolves eighteen children in a fixed order, uses the root
 * itself for the root field, and throws a NullPointerException naming the first id it cannot find.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nex3z.flowlayout.FlowLayout;
import com.zalmefen.designSystem.view.TaskStatusTextView;

import app.resourceids.ViewIds;
import k8.a_2;
import k8.b_2;

public final class TaskCardBinding implements a_2 {
  private final ConstraintLayout rootView;

  public final FrameLayout assignedTaskThumbnailContainer;

  public final TextView assignedTaskTitle;

  public final ImageView firstIcon;

  public final TextView fourthLabel;

  /**
   * left and right are kept as plain View with no cast, so any view class under those ids is
   * accepted.
   */
  public final View left;

  public final View right;

  /**
   * row3First, row3Second, row3Third and row3Text are resolved against rootView rather than
   * against row3.
   */
  public final LinearLayout row3;

  public final ImageView row3First;

  public final ImageView row3Second;

  public final TextView row3Text;

  public final ImageView row3Third;

  /**
   * The same object as rootView, exposed as a public field.
   */
  public final ConstraintLayout root;

  public final ImageView secondIcon;

  public final FlowLayout tasklistChatCardFlow;

  public final ImageView thirdIcon;

  public final TextView tvFifthLabel;

  public final TaskStatusTextView tvStatus;

  public final TextView tvTag;

  public final View vSeparator;

  private TaskCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout assignedTaskThumbnailContainer, @NonNull TextView assignedTaskTitle,
      @NonNull ImageView firstIcon, @NonNull TextView fourthLabel, @NonNull View left,
      @NonNull View right, @NonNull LinearLayout row3, @NonNull ImageView row3First,
      @NonNull ImageView row3Second, @NonNull TextView row3Text, @NonNull ImageView row3Third,
      @NonNull ConstraintLayout root, @NonNull ImageView secondIcon,
      @NonNull FlowLayout tasklistChatCardFlow, @NonNull ImageView thirdIcon,
      @NonNull TextView tvFifthLabel, @NonNull TaskStatusTextView tvStatus,
      @NonNull TextView tvTag, @NonNull View vSeparator) {
    this.rootView = rootView;
    this.assignedTaskThumbnailContainer = assignedTaskThumbnailContainer;
    this.assignedTaskTitle = assignedTaskTitle;
    this.firstIcon = firstIcon;
    this.fourthLabel = fourthLabel;
    this.left = left;
    this.right = right;
    this.row3 = row3;
    this.row3First = row3First;
    this.row3Second = row3Second;
    this.row3Text = row3Text;
    this.row3Third = row3Third;
    this.root = root;
    this.secondIcon = secondIcon;
    this.tasklistChatCardFlow = tasklistChatCardFlow;
    this.thirdIcon = thirdIcon;
    this.tvFifthLabel = tvFifthLabel;
    this.tvStatus = tvStatus;
    this.tvTag = tvTag;
    this.vSeparator = vSeparator;
  }

  @NonNull
  public static TaskCardBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id of the lookup in progress, and on a break the code after the block resolves
    // it to its name; with the first seven children present but row3First absent, the message
    // names ViewIds.row3First.
    missingId: {
      id = ViewIds.assignedTaskThumbnailContainer;
      FrameLayout assignedTaskThumbnailContainer = (FrameLayout) b_2.a(rootView, id);
      if (assignedTaskThumbnailContainer == null) {
        break missingId;
      }

      id = ViewIds.assignedTaskTitle;
      TextView assignedTaskTitle = (TextView) b_2.a(rootView, id);
      if (assignedTaskTitle == null) {
        break missingId;
      }

      id = ViewIds.firstIcon;
      ImageView firstIcon = (ImageView) b_2.a(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = ViewIds.fourthLabel;
      TextView fourthLabel = (TextView) b_2.a(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      id = ViewIds.left;
      View left = b_2.a(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = ViewIds.right;
      View right = b_2.a(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = ViewIds.row3;
      LinearLayout row3 = (LinearLayout) b_2.a(rootView, id);
      if (row3 == null) {
        break missingId;
      }

      id = ViewIds.row3First;
      ImageView row3First = (ImageView) b_2.a(rootView, id);
      if (row3First == null) {
        break missingId;
      }

      id = ViewIds.row3Second;
      ImageView row3Second = (ImageView) b_2.a(rootView, id);
      if (row3Second == null) {
        break missingId;
      }

      id = ViewIds.row3Text;
      TextView row3Text = (TextView) b_2.a(rootView, id);
      if (row3Text == null) {
        break missingId;
      }

      id = ViewIds.row3Third;
      ImageView row3Third = (ImageView) b_2.a(rootView, id);
      if (row3Third == null) {
        break missingId;
      }

      // root is cast from the root view between the row3Third and secondIcon lookups, so a root
      // that is not a ConstraintLayout throws ClassCastException before the later children are
      // checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = ViewIds.secondIcon;
      ImageView secondIcon = (ImageView) b_2.a(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = ViewIds.tasklistChatCardFlow;
      FlowLayout tasklistChatCardFlow = (FlowLayout) b_2.a(rootView, id);
      if (tasklistChatCardFlow == null) {
        break missingId;
      }

      id = ViewIds.thirdIcon;
      ImageView thirdIcon = (ImageView) b_2.a(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = ViewIds.tvFifthLabel;
      TextView tvFifthLabel = (TextView) b_2.a(rootView, id);
      if (tvFifthLabel == null) {
        break missingId;
      }

      // tvStatus must be a TaskStatusTextView; a plain TextView under this id throws
      // ClassCastException at the cast, before the null check.
      id = ViewIds.tvStatus;
      TaskStatusTextView tvStatus = (TaskStatusTextView) b_2.a(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // tvTag comes from the labelText id, which IconTitleBinding also uses for its text; the
      // field name and the id differ, so renaming one does not rename the other.
      id = ViewIds.labelText;
      TextView tvTag = (TextView) b_2.a(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = ViewIds.vSeparator;
      View vSeparator = b_2.a(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      // root fills both the rootView and root parameters; all eighteen looked-up children are
      // non-null by this point.
      return new TaskCardBinding(root, assignedTaskThumbnailContainer,
          assignedTaskTitle, firstIcon, fourthLabel, left, right, row3, row3First, row3Second,
          row3Text, row3Third, root, secondIcon, tasklistChatCardFlow, thirdIcon, tvFifthLabel,
          tvStatus, tvTag, vSeparator);
    }
    // Only reachable by a break, so id here is always one of the eighteen child ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
