/*
 * Gson model of a task's id, name and category, with category read as a Long.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class LastOfferedTaskDTO (
    @SerializedName("Id")
    val id:Long,
    @SerializedName("Name")
    val name:String,
    @SerializedName("Category")
    val category:Long
)
