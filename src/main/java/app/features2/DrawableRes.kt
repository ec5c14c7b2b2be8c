package app.features2

import com.zalmefen.R

/**
 * Icons of the task card's pages (task-card-pages): a review's score mark.
 */
object DrawableRes {
    @JvmField val POSITIVE_REVIEW_ICON = R.drawable.notifications_icon_attitude_positive
    @JvmField val NEGATIVE_REVIEW_ICON = R.drawable.notifications_icon_attitude_negative
}
