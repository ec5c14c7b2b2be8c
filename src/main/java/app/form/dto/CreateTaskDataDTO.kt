/*
 * Carries the request body that starts a task form. Gson writes each property under its
 * SerializedName key.
 */
package app.form.dto

import com.google.gson.annotations.SerializedName

/**
 * Only currentDeviceDateTime and supportedControls are non-null. The keys mix camelCase and
 * PascalCase, so each SerializedName must match the server's spelling exactly.
 */
data class CreateTaskDataDTO(
    @SerializedName("subcategoryId")
    val subcategoryId: Long?,
    @SerializedName("SuggestionType")
    val suggestionType: Int?,
    @SerializedName("SuggestionId")
    val suggestionId: Long?,
    @SerializedName("Text")
    val text: String?,
    @SerializedName("CurrentDeviceDateTime")
    val currentDeviceDateTime: String,
    @SerializedName("supportedControls")
    val supportedControls: List<Int>,
    @SerializedName("ServiceId")
    val serviceId: Long?,
    @SerializedName("ServiceClarificationId")
    val serviceClarificationId: Long?
)
