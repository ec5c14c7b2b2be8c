package taskslistresources;

import com.zalmefen.tasksListImpl.R;

/**
 * Layouts of the task list screen.
 */
public final class ScreenLayouts {

  public static final int activityLayout = R.layout.activity_tasks_list;

  public static final int tasksList = R.layout.fragment_tasks_list;
}
