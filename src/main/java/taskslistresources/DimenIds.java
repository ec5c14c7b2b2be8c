package taskslistresources;

import com.zalmefen.tasksListImpl.R;

/**
 * Dimensions of the task list screen.
 */
public final class DimenIds {

  public static final int insetMargin = R.dimen.tasks_list_divider_inset;
}
