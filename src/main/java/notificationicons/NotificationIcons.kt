/*
 * Drawable resource ids for notification rows: nine for kinds of notification and four for
 * attitudes. Each property is inferred as Int, so it can go straight into
 * ImageView.setImageResource, as the adapter does with its items' icon fields.
 */
package notificationicons

import com.zalmefen.R

/**
 * Icons of the notification list: one per kind of notification and one per attitude (placeholder art).
 */
object NotificationIcons {
    val task = R.drawable.notifications_icon_task
    val offer = R.drawable.notifications_icon_offer
    val general = R.drawable.notifications_icon_general
    val warning = R.drawable.notifications_icon_warning
    val review = R.drawable.notifications_icon_review
    val payment = R.drawable.notifications_icon_payment
    val verification = R.drawable.notifications_icon_verification
    val offerPack = R.drawable.notifications_icon_offer_pack
    val extraPackage = R.drawable.notifications_icon_extra_package
    val attitudeNeutral = R.drawable.notifications_icon_attitude_neutral
    val attitudePositive = R.drawable.notifications_icon_attitude_positive
    val attitudeNegative = R.drawable.notifications_icon_attitude_negative
    val attitudeAccent = R.drawable.notifications_icon_attitude_accent
}
