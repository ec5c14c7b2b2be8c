package app.features2;

import com.zalmefen.R;

/**
 * String ids of the task card's feature screens (res/values/task_card_features_strings.xml).
 */
public final class StringResources {
    public static final int task_post_payment_balance_deficit_screen_description = R.string.task_post_payment_balance_deficit_screen_description;
}
