package viewmodelbinding

import app.verification2.VerificationUiStateReducer2

/**
 * Builds a new VerificationUiStateReducer2 on every create call, so no instance is shared.
 */
class ScreenStateFactory {
    fun create(): VerificationUiStateReducer2 = VerificationUiStateReducer2()
}
