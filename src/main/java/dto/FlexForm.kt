package dto

import com.google.gson.annotations.SerializedName

/** The form (category) a task was created with: its id and name. */
data class FlexForm(
    @SerializedName("Id") val id: Long,
    @SerializedName("Name") val name: String?
)
