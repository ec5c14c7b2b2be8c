/*
 * Gson model of a task's form, read by the PascalCase keys in the annotations: Steps hold
 * Controls, and each Control holds its ControlData entries.
 */
package dto

import com.google.gson.annotations.SerializedName

/** The form (category) a task was created with: its id, its name and its steps with the values given. */
data class FlexForm(
    @SerializedName("Id") val id: String,
    @SerializedName("Name") val name: String?,
    @SerializedName("Steps") val steps: List<Step>
) {
    data class Step(
        @SerializedName("Name") val name: String,
        @SerializedName("Title") val title: String?,
        @SerializedName("Controls") val controls: List<Control>
    )

    data class Control(
        @SerializedName("Name") val name: String,
        @SerializedName("Label") val label: String?,
        @SerializedName("DataType") val dataType: Int,
        @SerializedName("Type") val type: Int,
        @SerializedName("ControlData") val controlData: List<ControlData>
    )

    /**
     * Value is typed Any?, so Gson gives whatever JSON kind arrives: a String, a Boolean, a Double
     * for any number, or a map or list for nested data.
     */
    data class ControlData(
        @SerializedName("Label") val label: String?,
        @SerializedName("Text") val text: String?,
        @SerializedName("Value") val value: Any?,
        @SerializedName("IsReadOnly") val isReadOnly: Boolean
    )
}
