/*
 * Sealed marker for wallet payment data passed between launcher and payer.
 */
package com.zalmefen.platform.recharge

sealed interface PaymentData
