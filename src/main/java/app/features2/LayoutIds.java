package app.features2;

import com.zalmefen.R;

/**
 * Layout ids of the task card's feature screens (res/layout/task_card_features_*.xml).
 */
public final class LayoutIds {
    public static final int offerForVacancySuccessActivityLayout = R.layout.task_card_features_offer_for_vacancy_success;
    public static final int postPaymentBalanceDeficitActivityLayout = R.layout.task_card_features_fragment_container;
    public static final int postPaymentBalanceDeficitLayout = R.layout.task_card_features_post_payment_balance_deficit;
    public static final int taskMapActivity = R.layout.task_card_features_fragment_container;
    public static final int taskMapFragment = R.layout.task_card_features_task_map;
}
