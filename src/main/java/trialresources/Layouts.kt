package trialresources

import com.zalmefen.trialImpl.R

/** Layouts of the trial's pages. */
object Layouts {
    val fragmentThreeDs = R.layout.fragment_trial_three_ds
}
