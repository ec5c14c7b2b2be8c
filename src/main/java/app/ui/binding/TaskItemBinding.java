/*
 * View binding for the chat menu's task item. bind() searches the given root for the icon, title,
 * details text and action button, in that order, and wraps them together with the root in one
 * object. The constructor is private, so every instance comes from bind() and holds four non-null
 * children. If a child is missing, the search stops at that child and an exception names it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.R;

/**
 * A task page of the chat menu sheet: the category icon, the task's title and details, the action button.
 */
public final class TaskItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView detailsView;

  @NonNull
  public final Button actionButton;

  private TaskItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconView,
      @NonNull TextView titleView, @NonNull TextView detailsView, @NonNull Button actionButton) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.titleView = titleView;
    this.detailsView = detailsView;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump past the return while id still holds the id
    // that was missing. For example, if the title is absent, id equals
    // R.id.messaging_task_item_title when control leaves the block.
    missingId: {
      id = R.id.messaging_task_item_icon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }
      id = R.id.messaging_task_item_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      id = R.id.messaging_task_item_details;
      TextView detailsView = ViewBindings.findChildViewById(rootView, id);
      if (detailsView == null) {
        break missingId;
      }
      id = R.id.messaging_task_item_action;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      // All four children were found, so the root is cast to LinearLayout; a root of another type
      // throws ClassCastException.
      return new TaskItemBinding((LinearLayout) rootView, iconView, titleView, detailsView, actionButton);
    }
    // Reached only through a break. The resource name of the missing id becomes the message of the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
