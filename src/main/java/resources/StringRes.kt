/*
 * Holds string ids as plain vals. Most point at task_card_features_tm_ resources, but the last two
 * point at trial_ resources.
 */
package resources

import com.zalmefen.R

/** String ids of the task management sheet's budgets and title (task-card-features). */
object StringRes {
    val FIXED_BUDGET = R.string.task_card_features_tm_fixed_budget
    val BUDGET_FROM = R.string.task_card_features_tm_budget_from
    val BUDGET_TO = R.string.task_card_features_tm_budget_to
    /**
     * Singular and plural wording use separate ids: CHOOSE_EXECUTOR or CHOOSE_EXECUTORS, and
     * OFFER_TO_ONE or OFFER_TO_MANY.
     */
    val CHOOSE_EXECUTORS = R.string.task_card_features_tm_choose_executors
    val CHOOSE_EXECUTOR = R.string.task_card_features_tm_choose_executor
    val OFFER_TO_MANY = R.string.task_card_features_tm_offer_to_many
    val OFFER_TO_ONE = R.string.task_card_features_tm_offer_to_one
    val EMPTY = R.string.task_card_features_tm_empty
    val bindCardTitle = R.string.trial_bind_card_title
    val cvcErrorFormat = R.string.trial_cvc_error_format
}
