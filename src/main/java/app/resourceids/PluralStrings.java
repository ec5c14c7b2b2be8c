package app.resourceids;

import com.zalmefen.R;

/**
 * Plurals resource ids.
 */
public final class PluralStrings {
  public static final int bonuses = R.plurals.task_card_bonuses;
  public static final int tasksCount = R.plurals.torte_dor_filter_tasks_count;
}
