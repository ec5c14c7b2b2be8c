package solutions

/**
 * The phone may be null while the message is always present.
 */
data class RequestExecutorContactsResponseDTO(
    @dh.c_2("Message")
    val message: String,
    @dh.c_2("Phone")
    val phone: String?,
    @dh.c_2("CanChooseAsExecutor")
    val canChooseAsExecutor: Boolean
)
