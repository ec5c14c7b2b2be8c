/*
 * Lists four review kinds, one for each pairing of role with sentiment; the exhaustive whens force
 * any new constant to be classified, and isExecutor and isNegative simply negate them.
 */
package com.zalmefen.braleBexImpl.types

enum class ReviewsType {
    CUSTOMER_POSITIVE,
    CUSTOMER_NEGATIVE,
    EXECUTOR_POSITIVE,
    EXECUTOR_NEGATIVE;

    fun isCustomer() = when (this) {
        CUSTOMER_POSITIVE, CUSTOMER_NEGATIVE -> true
        EXECUTOR_POSITIVE, EXECUTOR_NEGATIVE -> false
    }

    fun isPositive() = when (this) {
        CUSTOMER_POSITIVE, EXECUTOR_POSITIVE -> true
        CUSTOMER_NEGATIVE, EXECUTOR_NEGATIVE -> false
    }

    fun isExecutor() = !isCustomer()

    fun isNegative() = !isPositive()
}
