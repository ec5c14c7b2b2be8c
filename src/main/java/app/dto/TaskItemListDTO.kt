/*
 * Wraps a task list from JSON. totalCount is read from the response rather than computed from
 * items, so it can differ from items.size.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class TaskItemListDTO (
    @SerializedName("TotalCount")
    val totalCount:Int,
    @SerializedName("Items")
    val items:List<TaskItemDTO>,
    @SerializedName("InsufficientTasksWarning")
    val insufficientTasksWarning:Boolean
)
