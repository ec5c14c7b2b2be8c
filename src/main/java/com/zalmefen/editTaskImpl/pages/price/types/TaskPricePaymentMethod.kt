/*
 * Declares three payment-method constants; reordering them changes their ordinal values.
 */
package com.zalmefen.editTaskImpl.pages.price.types

enum class TaskPricePaymentMethod {
    CASH,
    SBR,
    B2B
}
