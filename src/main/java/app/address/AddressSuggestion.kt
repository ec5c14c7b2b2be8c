package app.address

/**
 * An address the geocoder suggests for the typed text, as the address editor lists it.
 */
data class AddressSuggestion(
    val addressSummary: String
)
