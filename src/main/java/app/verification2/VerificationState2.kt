/*
 * Screen state of the verification screen, which has one state: a data-free Empty.
 */
package app.verification2

sealed class VerificationState2 {
    data object Empty : VerificationState2()
}
