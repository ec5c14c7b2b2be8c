package com.zalmefen.tariffsImpl

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import app.tariffs.cache.LimitedPacksRepository
import app.tariffs.cache.LimitedPriceListRepository
import app.tariffs.cache.MyTariffsRepository
import app.tariffs.cache.RecurrentContextRepository
import app.tariffs.cache.UserDiscountsRepository
import app.unlimited.CartSelection
import app.unlimited.MyTariffsEntity
import com.zalmefen.start.StartSession
import com.zalmefen.tariffsImpl.data.MyTariffsGateway
import com.zalmefen.tariffsImpl.data.TariffApi
import com.zalmefen.tariffsImpl.data.TariffsGateway
import com.zalmefen.tariffsImpl.interactor.InitLimitedTariffsForCity
import com.zalmefen.tariffsImpl.interactor.InitMyTariffList
import com.zalmefen.tariffsImpl.types.TariffState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ServerStandIn
import stubs.server.TariffsTrialEndpoints

/**
 * What the tariffs screen's start rests on (TariffsController opens my tariffs when the list has
 * elements, else the tariff choice): InitMyTariffList loads the account's tariffs from the server
 * into the cache, limited ones with their offers left, unlimited ones named by their subcategory,
 * each with its state; an empty list replaces the cached one; a refused load keeps the cache.
 * And what the limited cart opens on: InitLimitedTariffsForCity caches the city's limited packs
 * (marking the one the account holds) and empties the chosen categories.
 * Built as TariffsModule builds them, from the root graph's members.
 */
@RunWith(RobolectricTestRunner::class)
class TariffsLoadTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().apply { pointAppAt(application) }
    private val app = AppComponent.get()
    private val cache = MyTariffsRepository(app.repositoryDelegate)
    private val gateway = MyTariffsGateway(app.retrofit.create(TariffApi::class.java))
    private val init = InitMyTariffList(
        gateway, cache, RecurrentContextRepository(app.repositoryDelegate), app.dataLocker, app.featureFlags,
        app.getUserDiscounts(), UserDiscountsRepository(app.repositoryDelegate)
    )

    private fun signIn(email: String) = server.store.addAccount(email, "secret", "Ira").also {
        server.store.signIn(it)
        app.settingsStore.duration = it.id
        StartSession.load(it.id, "msid-${it.id}")
    }

    /**
     * The interactors call the server synchronously: off the main thread, as the pages run them,
     * while the main looper runs what they post to it (a refused session opens the launcher's logout).
     */
    private fun io(block: suspend () -> Unit) {
        val work = CoroutineScope(Dispatchers.IO).async { block() }
        val until = System.currentTimeMillis() + 60_000
        while (!work.isCompleted && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        runBlocking { work.await() }
    }

    /** The test's own reads and writes of the cache, under the data lock as the app's are. */
    private suspend fun <T> locked(block: suspend () -> T): T {
        app.dataLocker.lock()
        try {
            return block()
        } finally {
            app.dataLocker.unlock()
        }
    }

    @Test
    fun theAccountsTariffsAreCachedWithTheirStateAndAnEmptyListReplacesThem() {
        val me = signIn("tariffs.me@example.org")
        io {
        val now = System.currentTimeMillis()
        val day = 24L * 60 * 60 * 1000
        val tariffs = TariffsTrialEndpoints.state(server.store).tariffs
        tariffs += TariffsTrialEndpoints.Tariff(
            id = 501, accountId = me.id, categoryId = 3, categoryName = "Couriers", days = 30,
            startedAt = now - 2 * day, paidPrice = 900, offerCountLimit = 10, offersUsed = 3
        )
        tariffs += TariffsTrialEndpoints.Tariff(
            id = 502, accountId = me.id, categoryId = 4, categoryName = "Repairs", subcategoryId = 41,
            subcategoryName = "Plumbing", days = 7, startedAt = now - 8 * day, paidPrice = 1500
        )

        assertEquals(InitMyTariffList.TariffListResult.HasElements, init())
        val cached = locked { cache.get() }!!.tariffList
        val limited = cached.filterIsInstance<MyTariffsEntity.Tariff.Base>().single()
        assertEquals(listOf(501L, "Couriers", 10, 7, TariffState.ACTIVE), listOf(limited.id, limited.name, limited.offersCountLimit, limited.offersCountRemain, limited.state))
        assertTrue(limited.timeRemain in 27 * day..28 * day)
        val unlimited = cached.filterIsInstance<MyTariffsEntity.Tariff.Unlim>().single()
        assertEquals(listOf(502L, "Plumbing", 41L, 7, TariffState.EXPIRED, 0L), listOf(unlimited.id, unlimited.name, unlimited.subcategoryId, unlimited.daysCountLimit, unlimited.state, unlimited.timeRemain))

        // The limited tariff's details: its offer limit, its price, no next payment (not recurrent).
        val details = (gateway.getLimitedTariffDetails(501) as MyTariffsGateway.LimitedTariffResult.Value).entity
        assertEquals(listOf(10, 900, null, true), listOf(details.offersCount, details.price, details.nextPaymentSum, details.prolongationEnabled))

        tariffs.removeAll { it.accountId == me.id }
        assertEquals(InitMyTariffList.TariffListResult.EmptyList, init())
        assertEquals(emptyList<MyTariffsEntity.Tariff>(), locked { cache.get() }!!.tariffList)
        }
    }

    @Test
    fun aRefusedLoadIsAnErrorAndKeepsTheCachedTariffs() {
        val me = signIn("tariffs.kept@example.org")
        io {
        TariffsTrialEndpoints.state(server.store).tariffs += TariffsTrialEndpoints.Tariff(
            id = 601, accountId = me.id, categoryId = 3, categoryName = "Couriers", days = 30,
            startedAt = System.currentTimeMillis(), paidPrice = 900, offerCountLimit = 5
        )
        assertEquals(InitMyTariffList.TariffListResult.HasElements, init())

        // The server's session ends: it refuses the list.
        server.store.currentAccountId = null
        assertTrue(init() is InitMyTariffList.TariffListResult.Error)
        assertEquals(listOf(601L), locked { cache.get() }!!.tariffList.map { (it as MyTariffsEntity.Tariff.Base).id })
        }
    }

    @Test
    fun theLimitedPacksOfTheCityAreCachedAndTheSelectionEmptied() {
        val me = signIn("tariffs.packs@example.org")
        io {
        val state = TariffsTrialEndpoints.state(server.store)
        state.packs += TariffsTrialEndpoints.Pack(TariffsTrialEndpoints.TYPE_LIMITED, 3, "Couriers", cityId = 77, days = 30, price = 900, offerCountLimit = 10, bestSeller = true)
        state.packs += TariffsTrialEndpoints.Pack(TariffsTrialEndpoints.TYPE_LIMITED, 5, "Repairs", 51, "Plumbing", days = 14, price = 600, offerCountLimit = 5)
        state.packs += TariffsTrialEndpoints.Pack(TariffsTrialEndpoints.TYPE_LIMITED, 6, "Moving", cityId = 88, days = 30, price = 700, offerCountLimit = 5)
        state.packs += TariffsTrialEndpoints.Pack(TariffsTrialEndpoints.TYPE_UNLIMITED, 3, "Couriers", cityId = 77, days = 30, price = 3000)
        state.tariffs += TariffsTrialEndpoints.Tariff(
            id = 701, accountId = me.id, categoryId = 3, categoryName = "Couriers", days = 30,
            startedAt = System.currentTimeMillis(), paidPrice = 900, offerCountLimit = 10
        )
        val prices = LimitedPriceListRepository(app.repositoryDelegate)
        val selection = LimitedPacksRepository(app.repositoryDelegate)
        locked { selection.save(CartSelection(mutableSetOf(3L))) }
        val gateway = TariffsGateway(app.categoryService, app.notificationService, app.getPackages(), UserDiscountsRepository(app.repositoryDelegate), app.dataLocker)
        val initLimited = InitLimitedTariffsForCity(app.dataLocker, selection, prices, gateway)

        assertEquals(InitLimitedTariffsForCity.InitOutcome.Success, initLimited(77L))
        // The lines of the packs set here (the server prices the other categories' packs, which other tests left, itself).
        val lines = locked { prices.get() }!!.priceList.filter { it.categoryId in listOf(3L, 5L) }.map { listOf(it.categoryId, it.name, it.offersCount, it.price, it.daysLimit, it.isHit, it.activeTariffId) }
        assertEquals(listOf(listOf(3L, "Couriers", 10, 900, 30, true, 701L), listOf(5L, "Plumbing", 5, 600, 14, false, null)), lines)
        assertEquals(77L, locked { prices.get() }!!.cityId)
        assertEquals(emptySet<Long>(), locked { selection.get() }!!.selectedCategories)

        // A refused load writes nothing: the cached price list stays.
        server.store.currentAccountId = null
        assertTrue(initLimited(88L) is InitLimitedTariffsForCity.InitOutcome.Error)
        assertEquals(77L, locked { prices.get() }!!.cityId)
        }
    }
}
