package app.resource.constants

import com.zalmefen.trialImpl.R

/** Layouts of the trial's activity and its frame fragment. */
object Layouts {
    val activity = R.layout.activity_trial
    val fragment = R.layout.fragment_trial
}
