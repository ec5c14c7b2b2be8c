package app.features2

import com.zalmefen.R

/**
 * Texts of the task card's pages and feature screens.
 */
object StringResources {
    @JvmField val defaultErrorMessage = R.string.error_default
    @JvmField val task_post_payment_balance_deficit_screen_description = R.string.task_post_payment_balance_deficit_screen_description
}
