package taskslistresources;

import com.zalmefen.tasksListImpl.R;

/**
 * View and menu item ids of the task list screen.
 */
public final class ViewIds {

  public static final int fragmentContainer = R.id.fragment_container;

  public static final int filterMenuItem = R.id.filterMenuItem;
}
