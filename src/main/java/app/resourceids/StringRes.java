package app.resourceids;

import com.zalmefen.R;

/**
 * String resource ids.
 */
public final class StringRes {
  public static final int settings_vacancies_onboarding_toolbar_title = R.string.settings_vacancies_onboarding_toolbar_title;
  public static final int settings_vacancies_onboarding_next = R.string.settings_vacancies_onboarding_next;
  public static final int settings_vacancies_onboarding_finish = R.string.settings_vacancies_onboarding_finish;
  public static final int trialRemainLabel = R.string.torte_dor_trial_remain_label;
}
