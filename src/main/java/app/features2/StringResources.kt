package app.features2

import com.zalmefen.R

/**
 * Texts of the task card's pages and feature screens.
 */
object StringResources {
    @JvmField val defaultErrorMessage = R.string.error_default
    @JvmField val task_post_payment_balance_deficit_screen_description = R.string.task_post_payment_balance_deficit_screen_description
    // task-card-features: the reasons for closing a task
    @JvmField val reasonFoundExecutorInYoudo = R.string.task_card_features_close_reason_found_executor_here
    @JvmField val reasonFoundExecutorSomehow = R.string.task_card_features_close_reason_found_executor_elsewhere
    @JvmField val reasonNoRelevantOffers = R.string.task_card_features_close_reason_no_relevant_offers
    @JvmField val reasonNoOffers = R.string.task_card_features_close_reason_no_offers
    @JvmField val reasonTaskNotActual = R.string.task_card_features_close_reason_task_not_actual
    // task-card-features: closing a task and its pages
    @JvmField val closeTaskTitle = R.string.task_card_features_close_task_title
    @JvmField val taskClosedTitle = R.string.task_card_features_close_task_closed_title
    @JvmField val task_closed_message = R.string.task_card_features_close_task_closed_title
    @JvmField val executorSelectedTitle = R.string.task_card_features_close_executor_selected_title
    @JvmField val executor_selected_message = R.string.task_card_features_close_executor_selected_title
    @JvmField val positiveButtonLabel = R.string.task_card_features_close_ok
    @JvmField val dialog_button = R.string.task_card_features_close_ok
    @JvmField val priceText = R.string.task_card_features_close_executor_price
    @JvmField val workStateJustStarted = R.string.task_card_features_work_state_just_started
    @JvmField val workStateFinished = R.string.task_card_features_work_state_finished
    @JvmField val workStateFailed = R.string.task_card_features_work_state_failed
    @JvmField val executorSelectedMessage = R.string.task_card_features_close_executor_selected_message
    @JvmField val executorSelectedButton = R.string.task_card_features_close_ok
    @JvmField val infoDialogButton = R.string.task_card_features_close_ok
    @JvmField val postPaymentButton = R.string.task_card_features_close_post_payment_ok
    @JvmField val sbrConfirmMessage = R.string.task_card_features_close_sbr_confirm_message
    @JvmField val sbrConfirmPositiveButton = R.string.task_card_features_close_sbr_confirm_yes
    @JvmField val sbrConfirmNegativeButton = R.string.task_card_features_close_sbr_confirm_no
    @JvmField val offerWithoutSbrMessage = R.string.task_card_features_close_offer_without_sbr
    // task-card-features: the warning before choosing an executor without a safe deal (LorvaRa)
    @JvmField val sbrWarningTitle = R.string.task_card_features_sbr_warning_title
    @JvmField val sbrWarningDetailsEnabled = R.string.task_card_features_sbr_warning_details_enabled
    @JvmField val sbrWarningDetailsDisabled = R.string.task_card_features_sbr_warning_details_disabled
    @JvmField val sbrWarningDetailsAdditional = R.string.task_card_features_sbr_warning_details_additional
    @JvmField val sbrWarningAction = R.string.task_card_features_sbr_warning_action
    // task-card-pages: the offers lists
    @JvmField val priceFormat = R.string.task_card_pages_offer_price_format
    @JvmField val J0 = R.string.task_card_pages_details_description_title
    @JvmField val offers_action_full_text = R.string.task_card_pages_offers_action_full
    @JvmField val offers_action_sub_text = R.string.task_card_pages_offers_action_sub
    @JvmField val offers_push_enabled_text = R.string.task_card_pages_offers_push_enabled
    @JvmField val offers_link_text = R.string.task_card_pages_offers_link
    @JvmField val offers_link_full_text = R.string.task_card_pages_offers_link_full
    // task-card-features: the offer packs' selection (IxlaRia, the ZendaLix selection)
    @JvmField val limitedPackTitle = R.string.task_card_features_pack_limited_title
    @JvmField val limitedVariantSum = R.string.task_card_features_pack_limited_sum
    @JvmField val unlimitedPackTitle = R.string.task_card_features_pack_unlimited_title
    @JvmField val unlimitedPricePerDay = R.string.task_card_features_pack_unlimited_per_day
    @JvmField val unlimitedVariantSum = R.string.task_card_features_pack_unlimited_sum
    @JvmField val buyButtonText = R.string.task_card_features_pack_buy
    @JvmField val okButtonText = R.string.task_card_features_pack_ok
    // task-card-pages: the PelneVel page
    @JvmField val insuranceHelpTitle = R.string.task_card_pages_pelne_vel_insurance_help_title
    @JvmField val hideReviewDialogTitle = R.string.task_card_pages_pelne_vel_hide_review_title
    @JvmField val hideReviewDialogMessage = R.string.task_card_pages_pelne_vel_hide_review_message
    @JvmField val hideReviewDialogPositiveButton = R.string.task_card_pages_pelne_vel_hide_review_cancel
    @JvmField val hideReviewDialogNegativeButton = R.string.task_card_pages_pelne_vel_hide_review_confirm
    @JvmField val errorDialogPositiveButton = R.string.task_card_pages_pelne_vel_error_ok
    @JvmField val CUSTOMER_REVIEW_TITLE = R.string.task_card_pages_pelne_vel_customer_review_title
    @JvmField val EXECUTOR_REVIEW_TITLE = R.string.task_card_pages_pelne_vel_executor_review_title
    @JvmField val ANDROID_FLEXIBLE_TASK_DETAILS_SOURCE = R.string.task_card_pages_pelne_vel_not_set
    @JvmField val TASK_START_TITLE = R.string.task_card_pages_pelne_vel_task_start
    @JvmField val TASK_FINISH_TITLE = R.string.task_card_pages_pelne_vel_task_finish
    @JvmField val ANDROID_FLEXIBLE_TASK_DETAILS_ADDRESSES_LABEL = R.string.task_card_pages_pelne_vel_address_point
    @JvmField val ANDROID_FLEXIBLE_TASK_DETAILS_ADDRESS_LABEL = R.string.task_card_pages_pelne_vel_address
    @JvmField val FLEXIBLE_TASK_DETAILS_MY_REVIEW_TITLE = R.string.task_card_pages_pelne_vel_my_review_title
    @JvmField val FLEXIBLE_TASK_DETAILS_SHOW_REVIEW_ACTION_TITLE = R.string.task_card_pages_pelne_vel_show_review
    @JvmField val FLEXIBLE_TASK_DETAILS_HIDE_REVIEW_ACTION_TITLE = R.string.task_card_pages_pelne_vel_hide_review
}
