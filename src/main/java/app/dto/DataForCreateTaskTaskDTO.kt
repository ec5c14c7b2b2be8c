/*
 * Holds one task's guid, category code, subcategory id and name; taskGuid alone is nullable.
 */
package app.dto

import com.google.gson.annotations.SerializedName
data class DataForCreateTaskTaskDTO(
    @SerializedName("TaskGuid")
    val taskGuid: String?,
    @SerializedName("CategoryCode")
    val categoryCode: Long,
    @SerializedName("SubcategoryId")
    val subcategoryId: Long,
    @SerializedName("Name")
    val name: String,
)
