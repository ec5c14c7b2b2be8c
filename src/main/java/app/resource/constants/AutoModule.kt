package app.resource.constants

import com.zalmefen.trialImpl.R

/** Strings of the trial's 3-D Secure dialogs. */
object AutoModule {
    val okButton = R.string.trial_ok
}
