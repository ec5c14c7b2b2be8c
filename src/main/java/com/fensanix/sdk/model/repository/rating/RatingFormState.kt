/*
 * Rating form states: initial, a draft with rate and optional comment, sent with rate, and ready.
 */
package com.fensanix.sdk.model.repository.rating

internal sealed class RatingFormState {
    object Initial : RatingFormState()

    data class Draft(val rate: String, val comment: String? = null) : RatingFormState()

    data class Sent(val rate: String) : RatingFormState()

    object Ready : RatingFormState()
}
