package app.features2

import com.zalmefen.R

/**
 * Icons of the task card's pages (task-card-pages): a review's score mark.
 */
object DrawableRes {
    @JvmField val POSITIVE_REVIEW_ICON = R.drawable.notifications_icon_attitude_positive
    @JvmField val NEGATIVE_REVIEW_ICON = R.drawable.notifications_icon_attitude_negative
    // task-card-pages: the main page
    @JvmField val deletedTaskImage = R.drawable.task_card_pages_main_deleted_task_image
    @JvmField val editTaskIcon = R.drawable.task_card_pages_main_edit_task_icon
    @JvmField val mainButtonIcon = R.drawable.task_card_pages_main_main_button_icon
    @JvmField val privateTaskImage = R.drawable.task_card_pages_main_private_task_image
    // the executor's offer card: the safe-deal and B2B marks, the more menu's open/closed icon, the viewed date's icon
    @JvmField val verified = R.drawable.task_card_pages_offer_verified
    @JvmField val favorite = R.drawable.task_card_pages_offer_favorite
    @JvmField val close = R.drawable.task_card_pages_offer_close
    @JvmField val more = R.drawable.task_card_pages_offer_more
    @JvmField val ic_admin_placetab = R.drawable.task_card_pages_offer_viewed
    // executor sheet
    @JvmField val viewedIcon = R.drawable.task_card_pages_sheet_viewed_icon
    @JvmField val b2bIcon = R.drawable.task_card_pages_sheet_b2b_icon
    @JvmField val sbrIcon = R.drawable.task_card_pages_sheet_sbr_icon
    @JvmField val mainButtonBackground = R.drawable.task_card_pages_sheet_main_button_background
    @JvmField val secondButtonBackground = R.drawable.task_card_pages_sheet_second_button_background
    // creator offers
    @JvmField val bg_job_offer_active = R.drawable.task_card_pages_offers_creator_job_offer_active
    @JvmField val bg_job_offer_inactive = R.drawable.task_card_pages_offers_creator_job_offer_inactive
    @JvmField val ic_status_tail = R.drawable.task_card_pages_offers_creator_status_tail
}
