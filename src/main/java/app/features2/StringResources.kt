package app.features2

import com.zalmefen.R

/**
 * Texts of the task card's feature screens (res/values/task_card_features_strings.xml).
 */
object StringResources {
    @JvmField val task_post_payment_balance_deficit_screen_description = R.string.task_post_payment_balance_deficit_screen_description
}
