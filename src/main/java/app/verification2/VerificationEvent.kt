/*
 * User events of the verification screen; the only one is a continue click.
 */
package app.verification2

sealed class VerificationEvent {

    data object OnContinueClick : VerificationEvent()
}
