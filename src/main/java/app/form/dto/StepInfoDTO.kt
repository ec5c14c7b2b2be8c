/*
 * Holds the current step as Gson reads it: its name, an optional title, description and number,
 * and the list of controls.
 */
package app.form.dto

import com.google.gson.annotations.SerializedName

data class StepInfoDTO(
    @SerializedName("Name")
    val name: String,

    @SerializedName("Title")
    val title: String?,

    @SerializedName("Description")
    val description: String?,

    @SerializedName("StepNumber")
    val stepNumber: Long?,

    @SerializedName("Controls")
    val controls: List<ControlDTO>
)
