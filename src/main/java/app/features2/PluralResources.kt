package app.features2

import com.zalmefen.R

/**
 * Plurals of the task card's pages.
 */
object PluralResources {
    @JvmField val bonuses = R.plurals.task_card_bonuses
}
