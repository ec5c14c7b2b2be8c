/*
 * Aliases plurals ids from the app's R class. A quantity-string lookup with one of these ids picks
 * the singular or plural form from the count it is given, so callers must pass the count along
 * with the id.
 */
package app.resourceids;

import com.zalmefen.R;

/**
 * Plurals resource ids.
 */
public final class PluralStrings {
  public static final int bonuses = R.plurals.task_card_bonuses;
  public static final int tasksCount = R.plurals.torte_dor_filter_tasks_count;
  public static final int categoriesCount = R.plurals.torte_dor_filter_categories_count;
  public static final int distanceOnly = R.plurals.torte_dor_filter_subcategories_count;
  public static final int distanceInList = R.plurals.torte_dor_filter_subcategories_in_list;
  public static final int subcategoriesCount = R.plurals.torte_dor_filter_subcategories_count;
}
