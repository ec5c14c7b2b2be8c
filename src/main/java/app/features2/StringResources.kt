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
    // task-card-features: pausing the offers (DranoFen)
    @JvmField val inputErrorTooSmallTextLength = R.string.task_card_features_pause_reason_too_short
    // task-card-features: the offer buttons sheet (GarvoNor)
    @JvmField val offer_buttons_title = R.string.task_card_features_offer_buttons_title
    @JvmField val offer_buttons_subtitle = R.string.task_card_features_offer_buttons_subtitle
    @JvmField val offer_buttons_button_text = R.string.task_card_features_offer_buttons_button_text
    @JvmField val offer_buttons_price_description = R.string.task_card_features_offer_buttons_price_description
    @JvmField val offer_buttons_hint = R.string.task_card_features_offer_buttons_hint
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
    // task-card-pages: the expanded offer sheet (SyleBex)
    @JvmField val PHONE_NOT_FOUND_MESSAGE = R.string.task_card_pages_sylebex_phone_not_found_message
    @JvmField val CLOSE_BUTTON = R.string.task_card_pages_sylebex_close_button
    @JvmField val CASH_ONLY_MESSAGE = R.string.task_card_pages_sylebex_cash_only_message
    @JvmField val OK_BUTTON = R.string.task_card_pages_sylebex_ok_button
    @JvmField val SBR_MESSAGE = R.string.task_card_pages_sylebex_sbr_message
    @JvmField val CANCEL_BUTTON = R.string.task_card_pages_sylebex_cancel_button
    @JvmField val CONTINUE_BUTTON = R.string.task_card_pages_sylebex_continue_button
    @JvmField val ERROR_MESSAGE = R.string.task_card_pages_sylebex_error_message
    @JvmField val payment_type_sbr_agree_directly = R.string.task_card_pages_sylebex_payment_type_sbr_agree_directly
    @JvmField val payment_type_sbr_not_agree_directly = R.string.task_card_pages_sylebex_payment_type_sbr_not_agree_directly
    @JvmField val payment_type_without_sbr = R.string.task_card_pages_sylebex_payment_type_without_sbr
    @JvmField val payment_type_b2b = R.string.task_card_pages_sylebex_payment_type_b2b
    @JvmField val payment_type_sbr = R.string.task_card_pages_sylebex_payment_type_sbr
    @JvmField val commission_description = R.string.task_card_pages_sylebex_commission_description
    @JvmField val badge_top_50_auto = R.string.task_card_pages_sylebex_badge_top_50_auto
    @JvmField val badge_top_50_clerical = R.string.task_card_pages_sylebex_badge_top_50_clerical
    @JvmField val badge_top_50_computer_help = R.string.task_card_pages_sylebex_badge_top_50_computer_help
    @JvmField val badge_top_50_courier = R.string.task_card_pages_sylebex_badge_top_50_courier
    @JvmField val badge_top_50_design = R.string.task_card_pages_sylebex_badge_top_50_design
    @JvmField val badge_top_50_electronic_repair = R.string.task_card_pages_sylebex_badge_top_50_electronic_repair
    @JvmField val badge_top_50_health_and_beauty = R.string.task_card_pages_sylebex_badge_top_50_health_and_beauty
    @JvmField val badge_top_50_house = R.string.task_card_pages_sylebex_badge_top_50_house
    @JvmField val badge_top_50_legal_advice = R.string.task_card_pages_sylebex_badge_top_50_legal_advice
    @JvmField val badge_top_50_photoshop = R.string.task_card_pages_sylebex_badge_top_50_photoshop
    @JvmField val badge_top_50_promo = R.string.task_card_pages_sylebex_badge_top_50_promo
    @JvmField val badge_top_50_sport_coaching = R.string.task_card_pages_sylebex_badge_top_50_sport_coaching
    @JvmField val badge_top_50_teaching = R.string.task_card_pages_sylebex_badge_top_50_teaching
    @JvmField val badge_top_50_tech_repair = R.string.task_card_pages_sylebex_badge_top_50_tech_repair
    @JvmField val badge_top_50_trucking = R.string.task_card_pages_sylebex_badge_top_50_trucking
    @JvmField val badge_top_50_virtual_assistant = R.string.task_card_pages_sylebex_badge_top_50_virtual_assistant
    @JvmField val badge_top_50_web_development = R.string.task_card_pages_sylebex_badge_top_50_web_development
    @JvmField val badge_top_executor = R.string.task_card_pages_sylebex_badge_top_executor
    @JvmField val badge_partner_blue = R.string.task_card_pages_sylebex_badge_partner_blue
    @JvmField val badge_certified = R.string.task_card_pages_sylebex_badge_certified
    @JvmField val badge_clean = R.string.task_card_pages_sylebex_badge_clean
    @JvmField val badge_completed = R.string.task_card_pages_sylebex_badge_completed
    @JvmField val badge_executor_of_year = R.string.task_card_pages_sylebex_badge_executor_of_year
    @JvmField val badge_partner_red = R.string.task_card_pages_sylebex_badge_partner_red
    @JvmField val badge_insured = R.string.task_card_pages_sylebex_badge_insured
    @JvmField val badge_partner_grey = R.string.task_card_pages_sylebex_badge_partner_grey
    @JvmField val badge_partner_bank = R.string.task_card_pages_sylebex_badge_partner_bank
    @JvmField val badge_partner_freelance = R.string.task_card_pages_sylebex_badge_partner_freelance
    @JvmField val badge_percentage = R.string.task_card_pages_sylebex_badge_percentage
    @JvmField val badge_validated = R.string.task_card_pages_sylebex_badge_validated
    @JvmField val badge_verified_business_executor = R.string.task_card_pages_sylebex_badge_verified_business_executor
    @JvmField val badge_partner_cashdesk = R.string.task_card_pages_sylebex_badge_partner_cashdesk
    @JvmField val badge_ambassador = R.string.task_card_pages_sylebex_badge_ambassador
    @JvmField val offer_price = R.string.task_card_pages_sylebex_offer_price
    @JvmField val experience_label = R.string.task_card_pages_sylebex_experience_label
    // task-card-pages: the main page (MainPresenter, MainFragment)
    @JvmField val addOfferButton = R.string.task_card_pages_main_add_offer_button
    @JvmField val budgetFrom = R.string.task_card_pages_main_budget_from
    @JvmField val budgetUpTo = R.string.task_card_pages_main_budget_up_to
    @JvmField val createAgain = R.string.task_card_pages_main_create_again
    @JvmField val dealDefaultStatus = R.string.task_card_pages_main_deal_default_status
    @JvmField val dealFinishedStatus = R.string.task_card_pages_main_deal_finished_status
    @JvmField val dealInProcessStatus = R.string.task_card_pages_main_deal_in_process_status
    @JvmField val dealPendingStatus = R.string.task_card_pages_main_deal_pending_status
    @JvmField val defaultButtonText = R.string.task_card_pages_main_default_button_text
    @JvmField val finishTask = R.string.task_card_pages_main_finish_task
    @JvmField val offersTitle = R.string.task_card_pages_main_offers_title
    @JvmField val positionAtOffers = R.string.task_card_pages_main_position_at_offers
    @JvmField val shareChooserTitle = R.string.task_card_pages_main_share_chooser_title
    @JvmField val statusWithoutDates = R.string.task_card_pages_main_status_without_dates
    @JvmField val tabDetails = R.string.task_card_pages_main_tab_details
    @JvmField val tabOffers = R.string.task_card_pages_main_tab_offers
    @JvmField val tabTask = R.string.task_card_pages_main_tab_task
    @JvmField val taskDeletedCaption = R.string.task_card_pages_main_task_deleted_caption
    @JvmField val taskNumberTitle = R.string.task_card_pages_main_task_number_title
    @JvmField val taskPrivateCaption = R.string.task_card_pages_main_task_private_caption
    @JvmField val vacancyOfferComment = R.string.task_card_pages_main_vacancy_offer_comment
    // task-card-pages: the executor's offers page
    @JvmField val contacts_accepted_dialog_button = R.string.task_card_pages_exec_contacts_accepted_dialog_button
    @JvmField val delete_offer_dialog_message = R.string.task_card_pages_exec_delete_offer_dialog_message
    @JvmField val delete_offer_dialog_negative = R.string.task_card_pages_exec_delete_offer_dialog_negative
    @JvmField val delete_offer_dialog_positive = R.string.task_card_pages_exec_delete_offer_dialog_positive
    @JvmField val dialog_dismiss_button = R.string.task_card_pages_exec_dialog_dismiss_button
    @JvmField val insurance_help_title = R.string.task_card_pages_exec_insurance_help_title
    @JvmField val offerHelpText = R.string.task_card_pages_exec_offer_help_text
    @JvmField val offer_edited_dialog_button = R.string.task_card_pages_exec_offer_edited_dialog_button
    @JvmField val offer_edited_dialog_message = R.string.task_card_pages_exec_offer_edited_dialog_message
    @JvmField val offer_edited_dialog_title = R.string.task_card_pages_exec_offer_edited_dialog_title
    @JvmField val recharge_dialog_button = R.string.task_card_pages_exec_recharge_dialog_button
    @JvmField val task_card_creator_offers_buy_phone = R.string.task_card_pages_exec_creator_offers_buy_phone
    @JvmField val task_card_offer_actuality_left_expired = R.string.task_card_pages_exec_offer_actuality_left_expired
    @JvmField val task_card_offer_supply_date_actuality_hint = R.string.task_card_pages_exec_offer_supply_date_actuality_hint
    @JvmField val task_card_offers_action_send_phone = R.string.task_card_pages_exec_offers_action_send_phone
    @JvmField val task_card_offers_category_caption = R.string.task_card_pages_exec_offers_category_caption
    @JvmField val task_card_offers_executors_count = R.string.task_card_pages_exec_offers_executors_count
    @JvmField val task_card_offers_executors_count_unknown = R.string.task_card_pages_exec_offers_executors_count_unknown
    @JvmField val task_card_offers_im_not_the_employer = R.string.task_card_pages_exec_offers_im_not_the_employer
    @JvmField val task_card_offers_im_the_employer = R.string.task_card_pages_exec_offers_im_the_employer
    @JvmField val task_card_offers_insurance_day = R.string.task_card_pages_exec_offers_insurance_day
    @JvmField val task_card_offers_new_users_deal = R.string.task_card_pages_exec_offers_new_users_deal
    @JvmField val task_card_offers_payment_type_textinvoce = R.string.task_card_pages_exec_offers_payment_type_textinvoce
    @JvmField val task_card_offers_phone_number = R.string.task_card_pages_exec_offers_phone_number
    @JvmField val task_card_offers_vacancy = R.string.task_card_pages_exec_offers_vacancy
    @JvmField val task_card_offers_viewed_by_customer = R.string.task_card_pages_exec_offers_viewed_by_customer
    @JvmField val task_card_offers_your_position = R.string.task_card_pages_exec_offers_your_position
    @JvmField val task_card_offers_your_vacancy = R.string.task_card_pages_exec_offers_your_vacancy
    @JvmField val vacancyHelpText = R.string.task_card_pages_exec_vacancy_help_text
    // task-card-pages: the details page (DetailsController)
    @JvmField val ERROR_DIALOG_TITLE = R.string.task_card_pages_details_cancel_dialog_title
    @JvmField val ERROR_DIALOG_BUTTON = R.string.task_card_pages_details_cancel_dialog_button
    @JvmField val CREATOR_PHONE_UNAVAILABLE_TITLE = R.string.task_card_pages_details_creator_phone_unavailable_title
    @JvmField val CREATOR_PHONE_UNAVAILABLE_MESSAGE = R.string.task_card_pages_details_creator_phone_unavailable_message
    @JvmField val HIDE_REVIEW_TITLE = R.string.task_card_pages_details_hide_review_title
    @JvmField val HIDE_REVIEW_MESSAGE = R.string.task_card_pages_details_hide_review_message
    @JvmField val HIDE_REVIEW_CONFIRM_BUTTON = R.string.task_card_pages_details_hide_review_confirm_button
    @JvmField val HIDE_REVIEW_CANCEL_BUTTON = R.string.task_card_pages_details_hide_review_cancel_button
    // details page
    @JvmField val control_count_template = R.string.task_card_pages_details_control_count
    @JvmField val control_count_alt_template = R.string.task_card_pages_details_control_count_alt
    @JvmField val complex__task_control_with_category = R.string.task_card_pages_details_control_with_category
    @JvmField val i3 = R.string.task_card_pages_more_photos_count
}
