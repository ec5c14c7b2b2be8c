package photoevents

import actions.ViewAction

/**
 * What the simplified verification's photo page is asked to show.
 */
sealed class PhotoEvent : ViewAction {
    /** The photo tips sheet. */
    object ShowRecommendations : PhotoEvent()
}
