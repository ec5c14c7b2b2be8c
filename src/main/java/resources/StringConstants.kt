package resources

import com.zalmefen.trialImpl.R

/** Title of the trial's details page. */
object StringConstants {
    val caltaRixTitle = R.string.trial_details_title
}
