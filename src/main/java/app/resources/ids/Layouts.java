/*
 * Names the task list module's three row layouts, one for each kind of row: task, button and
 * progress.
 */
package app.resources.ids;

import com.zalmefen.tasksListImpl.R;

/**
 * Layouts of the task list's rows.
 */
public final class Layouts {

  public static final int taskItem = R.layout.tasks_list_task_item;

  public static final int buttonItem = R.layout.tasks_list_button_item;

  public static final int progressItem = R.layout.tasks_list_progress_item;
}
