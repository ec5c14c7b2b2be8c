package phone

/**
 * The phone the wizard's phone page asks for, as the page keeps it between its steps.
 */
data class Phone(
    val formattedPhone: String,
    val hasPhoneError: Boolean,
    val isActivated: Boolean,
    val countExecutors: Long
)
