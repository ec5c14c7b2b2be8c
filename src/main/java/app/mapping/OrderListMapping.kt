/*
 * Maps each transaction DTO in the list to a transaction entity, keeping their order.
 */
package app.mapping

import app.payment.TransactionListDto
import app.payments.model.OrderListEntity

fun TransactionListDto.toOrderListEntity() = OrderListEntity(
    transactions = transactions.map { it.toOrderEntity() }
)
