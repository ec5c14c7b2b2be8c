/*
 * Request body for PUT forms/step, which edits one step of an existing form and gets back a
 * StepDTO.
 */
package app.form.dto

import com.google.gson.annotations.SerializedName

/**
 * Data is typed Any, so Gson serializes whatever object the caller passes by its runtime type.
 */
data class EditStepBodyDTO(
    @SerializedName("FormId")
    val formId: String,
    @SerializedName("DraftVersion")
    val draftVersion: String?,
    @SerializedName("StepName")
    val step: String?,
    @SerializedName("Data")
    val data: Any?,
    @SerializedName("supportedControls")
    val supportedControls: List<Int>,
    @SerializedName("Action")
    val action: Int
)
