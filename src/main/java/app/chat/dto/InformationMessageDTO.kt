/*
 * Gson mapping of one entry of ConversationDTO.informationMessages, with optional buttons, task
 * info and entities.
 */
package app.chat.dto

import com.google.gson.annotations.SerializedName

/**
 * State, Type and SpecificType stay raw integers. Gson fills fields reflectively, so a key missing
 * from the JSON can leave a non-null property such as readDate null.
 */
data class InformationMessageDTO(
    @SerializedName(value = "Id")
    val id: Long,
    @SerializedName(value = "ChatWithUserId")
    val chatWithUserId: Long,
    @SerializedName(value = "RecipientId")
    val recipientId: Long?,
    @SerializedName(value = "CreateDate")
    val createDate: String,
    @SerializedName(value = "ReadDate")
    val readDate: String,
    @SerializedName(value = "Text")
    val text: String?,
    @SerializedName(value = "State")
    val state: Int,
    @SerializedName(value = "Type")
    val type: Int,
    @SerializedName(value = "SpecificType")
    val specificType: Int,
    @SerializedName(value = "Buttons")
    val buttons: List<Button>?,
    @SerializedName(value = "TaskInfo")
    val taskInfo: TaskInfo?,
    @SerializedName(value = "Entities")
    val entities: List<Entity>?
)
