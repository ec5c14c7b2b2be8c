package app.features2

import com.zalmefen.R

/**
 * Plurals of the task card's pages.
 */
object PluralResources {
    @JvmField val bonuses = R.plurals.task_card_bonuses
    // task-card-features: the offer packs' selection
    @JvmField val offersCount = R.plurals.task_card_features_pack_offers
    @JvmField val daysCount = R.plurals.task_card_features_pack_days
}
