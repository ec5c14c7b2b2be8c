package app.resourceids;

import com.zalmefen.R;

/**
 * Layout resource ids.
 */
public final class LayoutRes {
  public static final int activity_vacancies_onboarding = R.layout.activity_vacancies_onboarding;
  public static final int searchHistoryItem = R.layout.torte_dor_search_history_item;
  public static final int item_subcategory = R.layout.torte_dor_item_subcategory;
  public static final int fragment_filter_subcategory = R.layout.fragment_filter_subcategory;
  public static final int fragmentTaskFilterMap = R.layout.fragment_task_filter_map;
}
