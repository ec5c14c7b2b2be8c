/*
 * Budget bounds read from the JSON keys Min and Max, and either one may be null.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class TasksListBudgetDTO (
    @SerializedName("Min")
    val min: Int?,

    @SerializedName("Max")
    val max: Int?
)
