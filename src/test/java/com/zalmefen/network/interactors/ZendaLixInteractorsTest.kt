/*
 * Walks trial activation for a new unpaid account. Pack type 1 is given a price and
 * GetAvailablePackageTypes must list it first. ActivateTrial first asks for a card, then, after a
 * payment through PayWithNewCard, asks for the price itself.
 */
package com.zalmefen.network.interactors

import app.entity.AvailablePackageTypeEntity
import com.zalmefen.network.interactors.money.PayWithNewCard
import com.zalmefen.network.interactors.zendaLix.ActivateTrial
import com.zalmefen.network.interactors.zendaLix.GetAvailablePackageTypes
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ProfileEndpoints

@RunWith(RobolectricTestRunner::class)
class ZendaLixInteractorsTest {

    private val stack = ApiStack()
    private val store = stack.server.store
    /**
     * The profile endpoints' state lives beside the store; packPrices is keyed by pack type.
     */
    private val state = ProfileEndpoints.state(store)

    @Test
    fun aTrialOfAnUnpaidAccountAsksForACardThenForMoney() = runBlocking {
        state.packPrices[1] = 990
        store.signIn(store.addAccount("vera@example.org", "secret18", "Vera"))

        // Limited has a price; the other type is listed too when other tests left packs of it on the server.
        val types = (GetAvailablePackageTypes(stack.api()).execute() as GetAvailablePackageTypes.Result.Success).types
        assertEquals(AvailablePackageTypeEntity(1, "Limited", "Limited offers"), types.first())
        // Without a card on the account the answer is NeedCardBinding for pack type 1.
        assertEquals(ActivateTrial.Result.NeedCardBinding(7, 1), ActivateTrial(stack.api()).activateTrial(1))

        // The payment's result is ignored; its effect on the server moves the next call from
        // NeedCardBinding to NeedCardPayment, which carries the price 990 set above.
        PayWithNewCard(stack.api()).execute("1", "5500 0000 0000 0004", "10", "30", "123", "1", "7", null, null)
        assertEquals(ActivateTrial.Result.NeedCardPayment(990, 7, 1), ActivateTrial(stack.api()).activateTrial(1))
    }
}
