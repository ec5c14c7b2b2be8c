/*
 * Re-exports layout ids from R.layout under the screens' names. Three pairs each alias one layout:
 * fragmentTeldeRaRegion and fragmentSyvaLin share the search list, ALL_REGION_LAYOUT and
 * checkBoxCommentHolder share the check box comment list, and CHECKED_REGION_LAYOUT and
 * checkBoxCell share the check box cell.
 */
package app.di.registrar;

import com.zalmefen.R;

/**
 * Layouts of the task subscription settings screens.
 */
public final class RegionLayouts {
  public static final int activity = R.layout.settings_notifications_teldera_activity;

  public static final int fragment = R.layout.settings_notifications_teldera_fragment;

  public static final int SUBSCRIPTION_LIST_FRAGMENT = R.layout.settings_notifications_teldera_list;

  public static final int fragmentTeldeRaRegion = R.layout.settings_notifications_teldera_search_list;

  public static final int fragmentSyvaLin = R.layout.settings_notifications_teldera_search_list;

  public static final int ALL_REGION_LAYOUT = R.layout.settings_notifications_check_box_comment_list;

  public static final int checkBoxCommentHolder = R.layout.settings_notifications_check_box_comment_list;

  public static final int CHECKED_REGION_LAYOUT = R.layout.settings_notifications_check_box_cell;

  public static final int checkBoxCell = R.layout.settings_notifications_check_box_cell;
}
