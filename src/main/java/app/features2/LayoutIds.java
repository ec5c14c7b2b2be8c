package app.features2;

import com.zalmefen.R;

/**
 * Layout ids of the task card's feature screens (res/layout/task_card_features_*.xml).
 */
public final class LayoutIds {
    // task-card-pages: the offers lists' and the details' plain rows (res/layout/task_card_pages_*.xml)
    public static final int item_offers_empty = R.layout.task_card_pages_offers_empty;
    public static final int empty = R.layout.task_card_pages_offers_empty_list;
    public static final int footer = R.layout.task_card_pages_offers_footer;
    public static final int header = R.layout.task_card_pages_offers_header;
    public static final int loader = R.layout.task_card_pages_offers_loader;
    public static final int placeholder = R.layout.task_card_pages_offers_placeholder;
    public static final int section = R.layout.task_card_pages_offers_section;
    public static final int itemReviewsFooter = R.layout.task_card_pages_reviews_footer;
    public static final int U0 = R.layout.task_card_pages_details_call_creator;
    public static final int O0 = R.layout.task_card_pages_details_plain_text;
    public static final int H0 = R.layout.task_card_pages_details_map;
    public static final int item_details_cancel_task = R.layout.task_card_pages_details_cancel_task;
    public static final int S0 = R.layout.task_card_pages_details_cargo_cost;
    public static final int E0 = R.layout.task_card_pages_details_progress;
    public static final int offerForVacancySuccessActivityLayout = R.layout.task_card_features_offer_for_vacancy_success;
    public static final int postPaymentBalanceDeficitActivityLayout = R.layout.task_card_features_fragment_container;
    public static final int postPaymentBalanceDeficitLayout = R.layout.task_card_features_post_payment_balance_deficit;
    public static final int taskMapActivity = R.layout.task_card_features_fragment_container;
    public static final int taskMapFragment = R.layout.task_card_features_task_map;
}
