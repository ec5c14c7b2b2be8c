/*
 * UI state for phone verification. Empty is its only variant.
 */
package app.verifyphone.presentation

sealed class VerifyPhoneState {
    data object Empty : VerifyPhoneState()
}
