package app.resource.constants

import com.zalmefen.trialImpl.R

/** Ids of the trial's activity and its page container. */
object Ids {
    val fragmentContainer = R.id.fragment_container
    val childFragmentContainer = R.id.childFragmentContainer
}
