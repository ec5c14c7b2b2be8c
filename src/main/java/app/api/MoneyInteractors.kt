/*
 * Collects the money-package accessors for payment orders, order status, payment methods,
 * transactions and cards. Each returns a distinct interactor type, and ordering calls between them
 * is left to callers.
 */
package app.api

import com.zalmefen.network.interactors.money.CreatePaymentOrder
import com.zalmefen.network.interactors.money.DeleteCard
import com.zalmefen.network.interactors.money.GetCardList
import com.zalmefen.network.interactors.money.GetOrderStatus
import com.zalmefen.network.interactors.money.GetPaymentMethods
import com.zalmefen.network.interactors.money.GetTransactions
import com.zalmefen.network.interactors.money.PayWithBoundCard
import com.zalmefen.network.interactors.money.PayWithNewCard

interface MoneyInteractors {
    /**
     * Paying with a new card and with a bound card are separate types, chosen by which accessor
     * the caller uses.
     */
    fun payWithNewCard(): PayWithNewCard
    fun getPaymentMethods(): GetPaymentMethods
    fun payWithBoundCard(): PayWithBoundCard
    fun getOrderStatus(): GetOrderStatus
    fun createPaymentOrder(): CreatePaymentOrder
    /**
     * DeleteCard is the money-package type; ConfigInteractors has its own DeleteExecutorCard.
     */
    fun deleteCard(): DeleteCard
    fun getTransactions(): GetTransactions
    fun getCardList(): GetCardList
}
