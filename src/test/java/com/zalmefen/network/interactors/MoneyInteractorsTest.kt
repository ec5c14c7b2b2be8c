/*
 * Drives the payment interactors end to end. A payment with a new card answers with a 3-D Secure
 * step, and the order it creates can be polled while it is in progress. The card that payment
 * binds is then listed and used for a second payment. A second test checks how a declined card and
 * an unknown card id map to result types. JUnit builds a new instance, and so a new ApiStack and
 * store, for each test, so each test signs in its own account.
 */
package com.zalmefen.network.interactors

import com.zalmefen.network.domain.money.entities.OrderStatusEntity
import com.zalmefen.network.interactors.money.DeleteCard
import com.zalmefen.network.interactors.money.GetCardList
import com.zalmefen.network.interactors.money.GetOrderStatus
import com.zalmefen.network.interactors.money.PayWithBoundCard
import com.zalmefen.network.interactors.money.PayWithNewCard
import com.zalmefen.types.BankCardSystem
import errors2.NetworkError
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MoneyInteractorsTest {

    private val stack = ApiStack()
    private val store = stack.server.store

    @Test
    fun aNewCardPaymentWaitsForThreeDsAndBindsTheCard() = runBlocking {
        store.signIn(store.addAccount("timur@example.org", "secret16", "Timur"))

        val paid = PayWithNewCard(stack.api())
            .execute("500", "4111 1111 1111 1234", "12", "30", "123", "77", "1", null, null)
        // The cast fails the test at once if any other result comes back, and it smart-casts paid
        // for the url and orderId reads below.
        paid as PayWithNewCard.Result2.NeedThreeDs
        assertEquals("${stack.server.baseUrl}money/3ds", paid.url)
        // The 1 and 77 in the expected status echo the "1" and "77" passed to the payment, and the
        // message carries the amount and the order id.
        assertEquals(
            GetOrderStatus.Result.Success(OrderStatusEntity(OrderStatusEntity.Status.IN_PROGRESS, 1, 77,
                "The payment of 500 ₽ (order ${paid.orderId}) awaits the bank's confirmation")),
            GetOrderStatus(stack.api()).execute(paid.orderId)
        )

        // single() asserts that the payment bound exactly one card.
        val card = (GetCardList(stack.api()).execute(null) as GetCardList.GetCardListResult.Success).cards.single()
        assertEquals(BankCardSystem.VISA, card.cardSystem)
        assertEquals("1234", card.numberTail)
        // Paying again with the bound card's uuid also goes through the 3-D Secure step.
        val again = PayWithBoundCard(stack.api()).execute("300", card.uuid, "123", "77", "1", null, null)
        assertTrue(again is PayWithBoundCard.Result2.NeedThreeDs)
    }

    @Test
    fun declinedCardAndUnknownCardAreMapped() = runBlocking {
        store.signIn(store.addAccount("ulya@example.org", "secret17", "Ulya"))

        // These card details come back as InvalidCardNetworkError carrying the server's text, not
        // as a generic error.
        assertEquals(
            PayWithNewCard.Result2.InvalidCardNetworkError("The card is declined"),
            PayWithNewCard(stack.api()).execute("500", "4111", "13", "30", "123", "77", "1", null, null)
        )
        // Deleting an id that no card has is a generic error whose text names that id.
        assertEquals(
            DeleteCard.DeleteCardResult.Error(NetworkError.GenericNetworkError("Card nope not found")),
            DeleteCard(stack.api()).execute("nope")
        )
    }
}
