package trialresources

import com.zalmefen.trialImpl.R

/** Strings of the trial's details page. */
object ResourceConstants {
    val ACTION_ON = R.string.trial_action_on
    val ACTION_OFF = R.string.trial_action_off
    val OFFER_TEXT = R.string.trial_offer_text
}
