/*
 * Tests IxsaRaStepViewModel, made by its own factory, with no fragment or activity. Each test
 * saves a price control and a date range under the data lock, calls the view model's controller,
 * and reads the stored controls back by polling. It then asks the reducer to connect and reads the
 * result it publishes. The model lives in a private ViewModelStore that tearDown clears.
 */
package com.zalmefen.ixsaRaImpl

import android.app.Application
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.data.repositories.withLock
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.main.domain.IxsaRaEntity
import com.zalmefen.ixsaRaImpl.main.domain.IxsaRaEntity.Control
import com.zalmefen.ixsaRaImpl.main.types.DateRangeType
import com.zalmefen.ixsaRaImpl.navigation.IxsaRaStepRequest
import com.zalmefen.ixsaRaImpl.pages.wizardStep.android.IxsaRaStepViewModel
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.IxsaRaStepReducer.Result
import com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation.IxsaRaStepAction
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ServerStandIn

/**
 * The root version's step page graph (its view model, from the root graph): the controller's price
 * rule switches SBR off over its limit, a picked start time moves an end less than two hours
 * after it, and the step reducer shows what was stored.
 */
@RunWith(RobolectricTestRunner::class)
class WizardRootStepTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().apply { pointAppAt(application) }
    private val graph = AppComponent.get()
    private val wizard = IxsaRaRepository(graph.repositoryDelegate)
    /**
     * Cleared after each test, which releases the view model it holds.
     */
    private val models = ViewModelStore()

    @After
    fun tearDown() {
        models.clear()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * A fixed start time in the default time zone with milliseconds cleared, so it compares
     * exactly with the values computed in the test.
     */
    private val start = Calendar.getInstance().apply { set(2030, Calendar.MARCH, 3, 8, 0, 0); set(Calendar.MILLISECOND, 0) }.timeInMillis

    /**
     * An SBR price of 5000 with an SBR maximum of 100000, which onPriceChanged below goes over.
     */
    private fun price() = Control.Price(
        "price", null, true, "Budget", isSbr = true, isB2b = false, paymentOptionsParams = null, isExactPrice = true,
        value = 5000, currentBudgetId = null, isBudgetOverSbrLimit = false, minSbrPrice = 500, maxPrice = 900000,
        maxSbrPrice = 100000, budgets = null, userWantsEnableSbr = true, isOfferPaymentSelectionFeatureEnabled = false,
        hidePaymentTypeLaterBanner = false, ownBudget = null, promocode = null, commissionPercent = null,
        commissionMinRub = null, defaultPromocode = null, defaultCommissionPercent = null, defaultCommissionMinRub = null
    )

    private fun stored() = runBlocking { graph.dataLocker.withLock { wizard.get()!!.controls } }

    /**
     * Unlike the page tests, this only sleeps between reads; it does not idle the looper, because
     * the stored values are read straight from the repository.
     */
    private fun <T> waitFor(read: () -> T, until: (T) -> Boolean): T {
        val end = System.currentTimeMillis() + 60_000
        while (true) {
            val value = read()
            if (until(value) || System.currentTimeMillis() > end) return value
            Thread.sleep(50)
        }
    }

    @Test
    fun thePriceAndTheDatesFollowTheStepsRules() {
        // A range from the start to one hour later, on step 4.
        val dates = Control.DateRange("when", null, true, start, true, start + 3_600_000, true, DateRangeType.RANGE, 1)
        runBlocking {
            graph.dataLocker.withLock {
                wizard.save(IxsaRaEntity(0.5, true, "budget", "Repair", "Budget", null, 4, listOf(price(), dates), "form", false, null, 3, null))
            }
        }
        val model = ViewModelProvider(models, IxsaRaStepViewModel.create(IxsaRaStepRequest(hasOffers = false)))[IxsaRaStepViewModel::class.java]
        val controller = model.subscriptions.controller

        // 150000 is over maxSbrPrice 100000, so the stored control keeps the new value but ends
        // with isSbr false.
        controller.onPriceChanged("price", 150000, isBudgetUpdate = false)
        val priced = waitFor({ stored()[0] as Control.Price }) { it.isSbr == false }
        assertEquals(150000 to false, priced.value to priced.isSbr)

        // The picked text is later than the stored start, so the wait ends once the start changes.
        controller.onStartDateClick("when", "09:30 | 18 сент")
        val picked = waitFor({ stored()[1] as Control.DateRange }) { it.startDate != start }
        val expected = Calendar.getInstance().apply { set(2030, Calendar.SEPTEMBER, 18, 9, 30, 0); set(Calendar.MILLISECOND, 0) }.timeInMillis
        // The stored end was only one hour after the old start, so it is moved to the new start
        // plus 7 200 000 ms, that is two hours.
        assertEquals(listOf(expected, expected + 2 * 3_600_000), listOf(picked.startDate, picked.endDate))

        runBlocking { model.subscriptions.reducer.updateUi(IxsaRaStepAction.ViewConnected) }
        // The read lambda idles the main looper on each round so that a value posted to results is
        // delivered before it is read.
        val page = waitFor({ shadowOf(Looper.getMainLooper()).idle(); model.subscriptions.reducer.results.value?.data }) { it != null } as Result.Value
        val shown = page.controls[0] as Result.Control.Price
        // The page shows the stored title and the price as the controller left it: 150000 with SBR
        // off.
        assertEquals(listOf("Budget", 150000, false), listOf(page.title, shown.value, shown.isSbr))
    }
}
