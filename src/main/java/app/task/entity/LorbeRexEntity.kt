/*
 * Pairs an id and its text with an integer order value.
 */
package app.task.entity

data class LorbeRexEntity(
    val id: Long,
    val text: String,
    val order: Int
)
