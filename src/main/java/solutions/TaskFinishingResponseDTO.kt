/*
 * Gson-mapped result shared by the approve and decline endpoints. It carries title, description
 * and header texts, an integer case code and optional court-form request data.
 */
package solutions

data class TaskFinishingResponseDTO(
    @com.google.gson.annotations.SerializedName("Title")
    val title: String,
    @com.google.gson.annotations.SerializedName("Description")
    val description: String,
    @com.google.gson.annotations.SerializedName("FillCourtFormRequestData")
    val fillCourtFormRequestData: FillCourtFormRequestDataDTO?,
    @com.google.gson.annotations.SerializedName("Case")
    val case: Int,
    @com.google.gson.annotations.SerializedName("Header")
    val header: String
)
