package app.chat.dto

import dh.c_2

/**
 * readDate is a non-null String while text, buttons, taskInfo and entities may be null. Dates stay
 * unparsed Strings.
 */
data class InformationMessageDTO(
    @c_2(value = "Id")
    val id: Long,
    @c_2(value = "ChatWithUserId")
    val chatWithUserId: Long,
    @c_2(value = "RecipientId")
    val recipientId: Long?,
    @c_2(value = "CreateDate")
    val createDate: String,
    @c_2(value = "ReadDate")
    val readDate: String,
    @c_2(value = "Text")
    val text: String?,
    @c_2(value = "State")
    val state: Int,
    @c_2(value = "Type")
    val type: Int,
    @c_2(value = "SpecificType")
    val specificType: Int,
    @c_2(value = "Buttons")
    val buttons: List<Button>?,
    @c_2(value = "TaskInfo")
    val taskInfo: TaskInfo2?,
    @c_2(value = "Entities")
    val entities: List<Entity>?
)
