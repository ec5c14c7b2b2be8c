/*
 * Pairs one content type code with content ids written under "ids".
 */
package app.chat.dto

import com.google.gson.annotations.SerializedName

data class NewMessageContentDTO(

    @SerializedName("type")
    val type: Int,

    @SerializedName("ids")
    val contentIds: List<Long>
)
