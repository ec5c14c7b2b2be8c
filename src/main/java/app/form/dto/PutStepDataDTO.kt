/*
 * Request body for PUT forms, which submits data for a named step of a form with an action code.
 */
package app.form.dto

import com.google.gson.annotations.SerializedName

/**
 * Unlike EditStepBodyDTO, step and data are non-null here. Data is serialized by its runtime type.
 */
data class PutStepDataDTO(
    @SerializedName("FormId")
    val formId: String,
    @SerializedName("Step")
    val step: String,
    @SerializedName("Action")
    val action: Int,
    @SerializedName("Data")
    val data: Any,
    @SerializedName("supportedControls")
    val supportedControls: List<Int>,
    @SerializedName("DraftVersion")
    val draftVersion: String?,
)
