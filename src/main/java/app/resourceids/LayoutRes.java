/*
 * Gives layout ids from the app's R class short field names for the code that inflates them. Each
 * field copies its R.layout id when the class initializes. Most field names differ from the
 * resource names, so look up the R name on the right to find the XML file.
 */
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
  public static final int fragmentTellaNexTab = R.layout.fragment_tella_nex_tab;
  public static final int fragmentDorbeNo = R.layout.fragment_dorbe_no;
  public static final int clusterDetailsSheet = R.layout.fragment_cluster_details_bottom_sheet;
  public static final int taskItem = R.layout.torte_dor_cluster_task_item;
  public static final int loadingItem = R.layout.torte_dor_loading_item;
  public static final int nativeAdItem = R.layout.torte_dor_native_ad_item;
  public static final int taskMapBubble = R.layout.torte_dor_task_map_bubble;
}
