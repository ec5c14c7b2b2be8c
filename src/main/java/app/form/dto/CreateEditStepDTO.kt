/*
 * Gson model naming a create/edit step, its form id and the integer codes of supported controls.
 */
package app.form.dto

import com.google.gson.annotations.SerializedName

data class CreateEditStepDTO(
    @SerializedName("StepName")
    val stepName: String,
    @SerializedName("SupportedControls")
    val supportedControls: List<Int>,
    @SerializedName("FormId")
    val formId: String
)
