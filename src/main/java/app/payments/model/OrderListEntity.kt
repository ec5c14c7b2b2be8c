package app.payments.model

/**
 * The account's transactions, in the order the server sent them.
 */
data class OrderListEntity(
    val transactions: List<TransactionEntity>
)
