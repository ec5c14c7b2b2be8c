package onboardingmodels

/**
 * The placeholder text that the onboarding start page shows in its suggestion field.
 */
data class PlaceholderData(
    val text: String,
)
