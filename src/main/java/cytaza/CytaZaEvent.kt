package cytaza

import actions.ViewAction

/**
 * What the simplified verification's photo tips sheet is asked to do.
 */
sealed class CytaZaEvent : ViewAction {
    object Dismiss : CytaZaEvent()
}
