/*
 * Wraps one optional count read from the CountInSubcategory key.
 */
package app.form.dto

import com.google.gson.annotations.SerializedName

data class ExecutorInfoDTO(
    @SerializedName("CountInSubcategory")
    var countInSubcategory: Long? = null
)
