/*
 * Checks a pause reason before it is sent, and checks emptiness first, so "" gives EmptyText
 * rather than TooSmallLength.
 */
package com.zalmefen.taskCardImpl.features.dranoFen.interactors

class ReasonVerifier {

    fun verify(text: CharSequence): VerifyResult {
        return when {
            text.isEmpty() -> VerifyResult.Invalid.EmptyText
            // Every character counts, so "abcd" (4) fails while five spaces pass.
            text.length < MIN_TEXT_LENGTH -> VerifyResult.Invalid.TooSmallLength
            else -> VerifyResult.Verified
        }
    }

    companion object {
        private const val MIN_TEXT_LENGTH = 5
    }

    sealed class VerifyResult {
        data object Verified : VerifyResult()

        sealed class Invalid : VerifyResult() {
            data object EmptyText : Invalid()
            data object TooSmallLength : Invalid()
        }
    }
}
