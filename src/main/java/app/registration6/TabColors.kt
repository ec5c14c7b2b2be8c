package app.registration6

import com.zalmefen.R

/**
 * Icons of the reviews screen's positive and negative filter buttons.
 */
object TabColors {
    val positive = R.drawable.ic_reviews_positive
    val negative = R.drawable.ic_reviews_negative
}
