package trialresources

import com.zalmefen.trialImpl.R

/** Strings of the trial's tariffs and 3-D Secure pages. */
object Strings {
    val tariffLabel = R.string.trial_tariff_label
    val threeDsTitle = R.string.trial_three_ds_title
}
