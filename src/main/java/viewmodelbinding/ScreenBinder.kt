package viewmodelbinding

import app.verification2.VerificationViewModel2

/**
 * Functional interface, so a lambda can serve as the binding step for VerificationViewModel2.
 */
fun interface ScreenBinder {
    fun bind(viewModel: VerificationViewModel2)
}
