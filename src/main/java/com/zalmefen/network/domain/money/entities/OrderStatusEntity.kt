/*
 * Status of an order, linked to an object by an integer type and an id, with an optional message.
 */
package com.zalmefen.network.domain.money.entities

data class OrderStatusEntity(
    val status: Status,
    val objectType: Int,
    val objectId: Long,
    val message: String?
) {

    enum class Status {
        IN_PROGRESS,
        SUCCESS,
        FAIL,
        RECURRENT_FAIL,
        UNKNOWN
    }

}
