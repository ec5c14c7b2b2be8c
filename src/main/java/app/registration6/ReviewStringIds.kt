package app.registration6

import com.zalmefen.R

/**
 * Plurals of the reviews screen.
 */
object ReviewStringIds {
    val badgesCount = R.plurals.reviews_badges_count
    val canBeEditedDays = R.plurals.reviews_can_be_edited_days
}
