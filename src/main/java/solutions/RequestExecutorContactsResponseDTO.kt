/*
 * Gson-mapped reply of RequestExecutorContacts; only phone is nullable, while message and the flag
 * are not.
 */
package solutions

data class RequestExecutorContactsResponseDTO(
    @com.google.gson.annotations.SerializedName("Message")
    val message: String,
    @com.google.gson.annotations.SerializedName("Phone")
    val phone: String?,
    @com.google.gson.annotations.SerializedName("CanChooseAsExecutor")
    val canChooseAsExecutor: Boolean
)
