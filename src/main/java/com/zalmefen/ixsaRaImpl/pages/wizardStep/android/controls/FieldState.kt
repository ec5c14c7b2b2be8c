/*
 * Models a text field as either active or in error; both carry its text, and active defaults to an
 * empty string.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.android.controls

sealed class FieldState {

    abstract val value: String

    data class ErrorState(
        override val value: String
    ) : FieldState()

    data class ActiveState(
        override val value: String = "",
    ) : FieldState()
}
