/*
 * Holds one form step as Gson reads it from the server: the form id, title, current step contents,
 * progress, draft version and any common or per-field errors. Most fields are nullable, so absent
 * keys become null.
 */
package app.form.dto

import com.google.gson.annotations.SerializedName

data class StepDTO(
    @SerializedName("FormId")
    val formId: String,

    @SerializedName("AdditionalData")
    val additionalData: AdditionalDataDTO?,

    @SerializedName("Title")
    val formTitle: String,

    @SerializedName("CanMoveBack")
    val canMoveBack: Boolean?,

    @SerializedName("CurrentStep")
    val currentStep: StepInfoDTO?,

    @SerializedName("Progress")
    val progress: Double?,

    @SerializedName("PreviousStepSkipped")
    val stepSkipped: Boolean?,

    @SerializedName("DraftVersion")
    val draftVersion: String?,

    @SerializedName("ParentStepName")
    val parentStepName: String?,

    @SerializedName("CommonError")
    val commonError: String?,

    @SerializedName("FieldErrors")
    val fieldErrors: Map<String, String>?
)
