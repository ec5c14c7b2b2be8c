package app.features2;

import com.zalmefen.R;

/**
 * Dimensions of the task card's map (res/values/task_card_features_dimens.xml).
 */
public final class DetailsColors {
    public static final int mapPaddingTop = R.dimen.task_card_features_map_padding_top;
    public static final int mapPaddingBottom = R.dimen.task_card_features_map_padding_bottom;
    // task-card-pages: the details' map pins
    public static final int pinLetterSize = R.dimen.task_card_pages_pin_letter_size;
    public static final int pinLetterTop = R.dimen.task_card_pages_pin_letter_top;
    public static final int pinBadgeTop = R.dimen.task_card_pages_pin_badge_top;
    // task-card-pages: the main page
    public static final int mainButtonPadding = R.dimen.task_card_pages_main_main_button_padding;
    public static final int detailsButtonPadding = R.dimen.task_card_pages_main_details_button_padding;
    // task-card-pages: the similar task's price text, by the price's length (long, middle, short)
    public static final int similarPriceSmall = R.dimen.task_card_pages_similar_price_small;
    public static final int similarPriceMedium = R.dimen.task_card_pages_similar_price_medium;
    public static final int similarPriceLarge = R.dimen.task_card_pages_similar_price_large;
}
