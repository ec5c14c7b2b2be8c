package pelvaLio.navigation

import com.zalmefen.pelvaLioImpl.R

/** The view ids of the task finishing dialogs, by the names the dialogs use. */
object PelvaLioIds {
    val submitReview: Int = R.id.submitReview
}
