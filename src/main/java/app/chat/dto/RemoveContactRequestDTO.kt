/*
 * Wraps one user id under the lowercase userId key.
 */
package app.chat.dto

import com.google.gson.annotations.SerializedName

data class RemoveContactRequestDTO(

    @SerializedName("userId")
    val userId: Long
)
