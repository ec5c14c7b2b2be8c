package resources

import com.zalmefen.trialImpl.R

/** Layout of the trial's details page. */
object LayoutConstants {
    val caltaRixFragment = R.layout.fragment_calta_rix
}
