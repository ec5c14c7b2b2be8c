/*
 * Sealed base for phone-verification screen events. handleEvent ignores all of them.
 */
package app.verifyphone.presentation

sealed class VerifyPhoneEvent
