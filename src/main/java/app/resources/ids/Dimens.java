/*
 * Names the task list module's dimension ids for sizing parts of its rows: one margin and three
 * budget text sizes, read from that module's own R class.
 */
package app.resources.ids;

import com.zalmefen.tasksListImpl.R;

/**
 * Dimensions of the task list's rows.
 */
public final class Dimens {

  public static final int iconRightMargin = R.dimen.tasks_list_badge_right_margin;

  public static final int budgetTextSizeSmall = R.dimen.tasks_list_budget_text_small;

  public static final int budgetTextSizeMedium = R.dimen.tasks_list_budget_text_medium;

  public static final int budgetTextSizeLarge = R.dimen.tasks_list_budget_text_large;
}
