/*
 * Converts an order status DTO into an entity, turning the numeric status code into an enum value.
 */
package app.mapping

import app.payment.OrderStatusDTO
import com.zalmefen.network.domain.money.entities.OrderStatusEntity

fun OrderStatusDTO.toOrderStatusEntity() = OrderStatusEntity(
    status = when (statusCode) {
        // Codes 1 to 4 map to named states, and any other code, such as 0 or 5, becomes UNKNOWN.
        1 -> OrderStatusEntity.Status.IN_PROGRESS
        2 -> OrderStatusEntity.Status.SUCCESS
        3 -> OrderStatusEntity.Status.FAIL
        4 -> OrderStatusEntity.Status.RECURRENT_FAIL
        else -> OrderStatusEntity.Status.UNKNOWN
    },
    objectType = objectType,
    objectId = objectId,
    message = message
)
