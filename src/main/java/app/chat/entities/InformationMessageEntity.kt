/*
 * Describes one informational chat message as immutable data: the outer class holds identity,
 * dates, text and integer codes, and nests the types for its optional buttons, task details and
 * text entities.
 */
package app.chat.entities

import app.messaging.action.NavigationAction2

data class InformationMessageEntity (
    val id : Long, val chatWithUserId : Long, val recipientId : Long?,
    val createDate : String, val readDate : String?, val text : String?,
    val state : Int, val type : Int, val specificType: Int?, val buttons : List<Button>?,
    val taskInfo : TaskInfo?, val entities: List<Entity>?){

    data class Button (val text : String, val action : NavigationAction2, val isEnabled : Boolean,
                        val version : Int)

    /**
     * The executorInfo and offerInfo fields are nullable, so a task may carry neither.
     */
    data class TaskInfo(val taskId : Int, val executorInfo : ExecutorInfo?, val offerInfo : OfferInfo?,
                         val taskName : String, val isB2B : Boolean, val isSbr : Boolean)

    data class ExecutorInfo(val executorFirstName : String, val executorLastName : String)

    data class OfferInfo(val offerId : Int, val statusCode : Int)

    /**
     * Marks a span of the text by offset and length; url is nullable, so a span may carry no link.
     */
    data class Entity(val type : Int, val offset : Int, val length : Int, val url : String?)
}
