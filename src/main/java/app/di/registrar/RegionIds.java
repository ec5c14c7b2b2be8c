/*
 * Re-exports view ids from R.id under the names the settings screens use. Several names share one
 * id: search and searchField, clear and clearButton, and toolbar and toolbarId, so code using
 * either name of a pair finds the same view.
 */
package app.di.registrar;

import com.zalmefen.R;

/**
 * View ids of the task subscription settings screens.
 */
public final class RegionIds {
  public static final int fragmentContainer = R.id.settings_notifications_fragment_container;

  public static final int childContainer = R.id.settings_notifications_child_container;

  public static final int checkBoxCommentId = R.id.settings_notifications_check_box_comment;

  public static final int commentCellId = R.id.settings_notifications_comment_cell;

  public static final int commentCellSecondId = R.id.settings_notifications_comment_cell_second;

  public static final int commentCellThirdId = R.id.settings_notifications_comment_cell_third;

  public static final int switchCellFirstId = R.id.settings_notifications_switch_cell_first;

  public static final int switchCellSecondId = R.id.settings_notifications_switch_cell_second;

  public static final int switchCellThirdId = R.id.settings_notifications_switch_cell_third;

  public static final int scrollViewId = R.id.settings_notifications_scroll_view;

  public static final int search = R.id.settings_notifications_search;

  public static final int searchField = R.id.settings_notifications_search;

  public static final int clear = R.id.settings_notifications_clear;

  public static final int clearButton = R.id.settings_notifications_clear;

  /**
   * progress and toolbar come from the unprefixed R.id.progress and R.id.toolbar, so they match a
   * view with that id in any inflated layout, not only the settings_notifications ones.
   */
  public static final int progress = R.id.progress;

  public static final int toolbar = R.id.toolbar;

  public static final int toolbarId = R.id.toolbar;
}
