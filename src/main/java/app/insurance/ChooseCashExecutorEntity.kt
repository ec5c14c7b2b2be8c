/*
 * Result of choosing a cash offer: insurance length in days and its price.
 */
package app.insurance

data class ChooseCashExecutorEntity(
    val insuranceDurationDays: Float,
    val price: Int,
)
