/*
 * Gson mapping of an executor's first and last name, both declared non-null.
 */
package app.chat.dto

import com.google.gson.annotations.SerializedName

data class ExecutorInfo(
    @SerializedName(value = "ExecutorFirstName")
    val executorFirstName: String,
    @SerializedName(value = "ExecutorLastName")
    val executorLastName: String
)
