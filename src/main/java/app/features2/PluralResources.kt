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
    // task-card-pages: how many days a review can still be edited
    @JvmField val REVIEW_CAN_BE_EDITED_DAYS = R.plurals.task_card_pages_review_editable_days
    // task-card-pages: the expanded offer sheet (SyleBex)
    @JvmField val reviews = R.plurals.task_card_pages_sylebex_reviews
    @JvmField val experience = R.plurals.task_card_pages_sylebex_experience
    // task-card-pages: the main page
    @JvmField val bonusesTitle = R.plurals.task_card_pages_main_bonuses_title
    @JvmField val bonusesSubtitle = R.plurals.task_card_pages_main_bonuses_subtitle
    // task-card-pages: the executor's offers page
    @JvmField val created_tasks_offer_extended_insurance_days = R.plurals.task_card_pages_exec_offer_extended_insurance_days
    @JvmField val offer_bonus = R.plurals.task_card_pages_exec_offer_bonus
    @JvmField val offer_supply_hours_hint = R.plurals.task_card_pages_exec_offer_supply_hours_hint
    @JvmField val offer_supply_minutes_hint = R.plurals.task_card_pages_exec_offer_supply_minutes_hint
    @JvmField val reviews_count = R.plurals.task_card_pages_exec_reviews_count
    // creator offers
    @JvmField val jobOffersLeft = R.plurals.task_card_pages_offers_creator_job_offers_left
    @JvmField val workExperience = R.plurals.task_card_pages_offers_creator_work_experience
}
