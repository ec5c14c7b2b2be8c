/*
 * Maps string ids from the app's R class to the field names callers use. Several fields are
 * aliases that share one resource, so editing a string's text changes every field that points at
 * it.
 */
package app.resourceids;

import com.zalmefen.R;

/**
 * String resource ids.
 */
public final class StringRes {
  /**
   * The three settings_vacancies_onboarding fields keep their resource names unchanged. The
   * torte_dor fields below drop that prefix and are mostly in camelCase.
   */
  public static final int settings_vacancies_onboarding_toolbar_title = R.string.settings_vacancies_onboarding_toolbar_title;
  public static final int settings_vacancies_onboarding_next = R.string.settings_vacancies_onboarding_next;
  public static final int settings_vacancies_onboarding_finish = R.string.settings_vacancies_onboarding_finish;
  public static final int trialRemainLabel = R.string.torte_dor_trial_remain_label;
  public static final int regularTaskStatus = R.string.torte_dor_regular_task_status;
  public static final int fixedBudgetDescription = R.string.torte_dor_fixed_budget_description;
  /**
   * budgetFrom, priceFrom and pricePrefixMin all read torte_dor_budget_from, so all three always
   * resolve to the same id.
   */
  public static final int budgetFrom = R.string.torte_dor_budget_from;
  /**
   * budgetTo, priceTo and pricePrefixIncluded all read torte_dor_budget_to and resolve to the same
   * id.
   */
  public static final int budgetTo = R.string.torte_dor_budget_to;
  public static final int offeredTaskBannerTitle = R.string.torte_dor_offered_task_banner_title;
  public static final int notificationsOnboardingTitle = R.string.torte_dor_notifications_onboarding_title;
  public static final int notificationsOnboardingDescription = R.string.torte_dor_notifications_onboarding_description;
  public static final int notificationsOnboardingVisitedTitle = R.string.torte_dor_notifications_onboarding_visited_title;
  public static final int notificationsOnboardingVisitedDescription = R.string.torte_dor_notifications_onboarding_visited_description;
  public static final int remoteAddress = R.string.torte_dor_remote_address;
  public static final int distanceMeters = R.string.torte_dor_distance_meters;
  /**
   * distanceKm reads this same kilometers string, so the two fields give one id.
   */
  public static final int distanceKilometers = R.string.torte_dor_distance_kilometers;
  public static final int distanceWithAddress = R.string.torte_dor_distance_with_address;
  public static final int invite_referral_share_text = R.string.torte_dor_invite_referral_share_text;
  public static final int noTasks = R.string.torte_dor_filter_no_tasks;
  public static final int priceFrom = R.string.torte_dor_budget_from;
  public static final int priceTo = R.string.torte_dor_budget_to;
  public static final int pricePrefixMin = R.string.torte_dor_budget_from;
  public static final int pricePrefixIncluded = R.string.torte_dor_budget_to;
  public static final int addressMissing = R.string.torte_dor_address_missing;
  public static final int distanceUnknown = R.string.torte_dor_distance_unknown;
  public static final int flexibleTime = R.string.torte_dor_flexible_time;
  /**
   * distanceAny reads this same resource, so both fields give one id.
   */
  public static final int distanceUnlimited = R.string.torte_dor_distance_unlimited;
  public static final int distanceKm = R.string.torte_dor_distance_kilometers;
  /**
   * allLabel reads the all-categories string and allSubcategories reads a separate resource, so
   * the two ids differ.
   */
  public static final int allLabel = R.string.torte_dor_filter_all_categories;
  public static final int allSubcategories = R.string.torte_dor_filter_all_subcategories;
  public static final int b2bTitle = R.string.torte_dor_filter_b2b_title;
  public static final int b2bDescription = R.string.torte_dor_filter_b2b_description;
  public static final int sbrDescription = R.string.torte_dor_filter_sbr_description;
  public static final int onlyVacanciesText = R.string.torte_dor_filter_only_vacancies;
  public static final int withoutOffersTitle = R.string.torte_dor_filter_without_offers_title;
  public static final int withoutOffersDescription = R.string.torte_dor_filter_without_offers_description;
  public static final int distanceSelected = R.string.torte_dor_filter_distance_selected;
  public static final int distanceAny = R.string.torte_dor_distance_unlimited;
  public static final int placeNotSet = R.string.torte_dor_filter_place_not_set;
  /**
   * locality_not_found keeps snake case, unlike its camelCase neighbours, so search for it by that
   * exact name.
   */
  public static final int locality_not_found = R.string.torte_dor_filter_locality_not_found;
  public static final int mapTitle = R.string.torte_dor_filter_map_title;
  public static final int mapAnimation = R.string.torte_dor_filter_map_animation;
  public static final int locationUnavailable = R.string.torte_dor_filter_location_unavailable;
  public static final int okButton = R.string.torte_dor_ok;
}
