package app.payment

import com.google.gson.annotations.SerializedName

/**
 * The answer of money/transactions: the account's transactions of the asked period, newest first
 * as the server orders them.
 */
data class TransactionListDto(
    @SerializedName("Transactions")
    val transactions: List<TransactionDTO> = emptyList()
)
