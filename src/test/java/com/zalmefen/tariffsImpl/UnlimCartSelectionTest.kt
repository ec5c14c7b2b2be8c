/*
 * Real cart and price-list repositories run over an in-memory map store and a mutex locker, so the
 * interactors and the reducer read and write the same stored data the asserts read back. The
 * selection test drives the interactors in sequence, each step building on the cart state left by
 * the one before. The reducer tests load the cities from a stub loader, and the presenter test
 * records the view's calls through a reflection proxy instead of drawing anything.
 */
package com.zalmefen.tariffsImpl

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.config.CityEntity
import app.data.results.CitiesLoader
import app.di2.AppComponent
import app.tariffs.cache.UnlimitedPacksRepository
import app.tariffs.cache.UnlimitedPriceListRepository
import app.tariffs.cache.UserDiscountsRepository
import app.unlimited.UnlimCartEntity
import app.unlimited.UnlimPackagesPriceList
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.DataStore
import com.zalmefen.data.repositories.RepositoryDelegateImpl
import com.zalmefen.data.repositories.StorageGsonFactory
import com.zalmefen.presentation.updater.UpdateReason
import com.zalmefen.tariffsImpl.pages.unlimCart.interactor.ClearAllCategories
import com.zalmefen.tariffsImpl.pages.unlimCart.interactor.GetSelectedCityId
import com.zalmefen.tariffsImpl.pages.unlimCart.interactor.SetSelectedCategory
import com.zalmefen.tariffsImpl.pages.unlimCart.interactor.ToggleAllSubcategories
import com.zalmefen.tariffsImpl.pages.unlimCart.interactor.ToggleSubcategory
import com.zalmefen.tariffsImpl.pages.unlimCart.interactor.UnlimCartReducer
import com.zalmefen.tariffsImpl.pages.unlimCart.presentation.UnlimCartPresenter
import com.zalmefen.tariffsImpl.pages.unlimCart.presentation.UnlimCartView
import com.zalmefen.tariffsImpl.pages.unlimCart.presentation.ViewUpdateReason
import java.lang.reflect.Proxy
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The unlimited cart's selection rules on the stored cart and price list: a subcategory toggles in
 * its own category, "all" selects a category's every subcategory and a second "all" clears it,
 * clearing empties every category, and the chosen category and the price list's city are read back.
 * The cart drawn from them: a price list's city missing from the loaded cities is named as the price
 * list names it, and lists loaded after a failed load hide the error and its retry.
 */
@RunWith(RobolectricTestRunner::class)
class UnlimCartSelectionTest {

    /**
     * The store's only state. JUnit builds a new test instance per method, so each test starts
     * with an empty map.
     */
    private val files = HashMap<String, ByteArray>()
    private val store = object : DataStore {
        override suspend fun save(key: String, data: ByteArray) { files[key] = data }
        override suspend fun hasValue(key: String) = key in files
        override suspend fun get(key: String) = files[key]
        // The returned channel is never sent to, so no subscriber hears about saves.
        override suspend fun subscribeChanges(subscriptionKey: String): ReceiveChannel<Unit> = Channel()
        override suspend fun delete(key: String) { files.remove(key) }
    }
    /**
     * The kotlinx Mutex is not reentrant: a second lock before an unlock suspends forever.
     */
    private val locker = object : DataLocker {
        private val mutex = Mutex()
        override suspend fun lock() = mutex.lock()
        override suspend fun unlock() = mutex.unlock()
    }

    /**
     * Each trailing id becomes one of the category's subcategories: category(1, 10, 11) gives
     * category 1 with subcategories 10 and 11. The fixed prices play no part in the selection
     * rules.
     */
    private fun category(id: Long, vararg subcategories: Long) = UnlimPackagesPriceList.CategoryPriceLine(
        categoryId = id, name = "c$id", daysCount = 30, bonusDays = 0, price = 500, originPrice = 500,
        priceByDay = 17, isHit = false, sizeTypeId = 1, subcategoryIds = subcategories.toSet(), activeTariffId = null
    )

    @Test
    fun selectionsToggleClearAndReadBack() = runBlocking {
        // The cart and the price list share one delegate over the same map store.
        val delegate = RepositoryDelegateImpl(store, StorageGsonFactory.gson)
        val cart = UnlimitedPacksRepository(delegate)
        val prices = UnlimitedPriceListRepository(delegate)
        prices.save(UnlimPackagesPriceList(7L, "City", listOf(category(1, 10, 11), category(2, 20)), emptySet()))
        // Every category of the price list starts with an empty selection, and no category is
        // chosen.
        cart.save(UnlimCartEntity(mapOf(1L to mutableSetOf(), 2L to mutableSetOf()), null))

        // Subcategory 10 belongs to category 1 and 20 to category 2, so each must land only in its
        // own category's set.
        ToggleSubcategory(locker, cart, prices)(10L, true)
        ToggleSubcategory(locker, cart, prices)(20L, true)
        assertEquals(setOf(10L), cart.get()!!.getSelectedSubcategories(1L))
        assertEquals(setOf(20L), cart.get()!!.getSelectedSubcategories(2L))

        val toggleAll = ToggleAllSubcategories(locker, cart, prices)
        // With nothing selected in category 1, the first call selects both 10 and 11; with all
        // selected, the second call empties the set.
        toggleAll.toggleAll(1L)
        assertEquals(setOf(10L, 11L), cart.get()!!.getSelectedSubcategories(1L))
        toggleAll.toggleAll(1L)
        assertEquals(emptySet<Long>(), cart.get()!!.getSelectedSubcategories(1L))

        // Before the clear, category 1 holds {11} and category 2 is empty, so the clear has to
        // reset a non-empty set.
        ToggleSubcategory(locker, cart, prices)(20L, false)
        ToggleSubcategory(locker, cart, prices)(11L, true)
        ClearAllCategories(locker, cart)()
        assertEquals(listOf(emptySet<Long>(), emptySet()), cart.get()!!.selections.values.toList())

        SetSelectedCategory(locker, cart).selectCategory(2L)
        assertEquals(2L, cart.get()!!.selectedCategoryId)
        // The 7 is the city id given as the first argument of the price list saved above.
        assertEquals(7L, GetSelectedCityId(locker, prices)())
    }

    /** The cart's reducer over one category, with the city list [cities] loads. */
    private fun cartReducer(vararg cities: CityEntity) = runBlocking {
        // Wrapped in runBlocking because the repository saves suspend. With no cities passed, the
        // loader succeeds with an empty list.
        val delegate = RepositoryDelegateImpl(store, StorageGsonFactory.gson)
        val cart = UnlimitedPacksRepository(delegate)
        val prices = UnlimitedPriceListRepository(delegate)
        prices.save(UnlimPackagesPriceList(7L, "Tver", listOf(category(1, 10)), emptySet()))
        cart.save(UnlimCartEntity(mapOf(1L to mutableSetOf()), null))
        val loader = object : CitiesLoader {
            override suspend fun load() = CitiesLoader.CitiesResult.Success(cities.toList())
        }
        UnlimCartReducer(locker, cart, prices, loader, UserDiscountsRepository(delegate))
    }

    @Test
    fun aPriceListCityMissingFromTheLoadedCitiesIsNamedAsThePriceListNamesIt() {
        // The only loaded city has id 8, while the price list is for city 7 named "Tver", so the
        // name must come from the price list.
        val reducer = cartReducer(CityEntity(8L, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, "Tula", "tula"))
        runBlocking { reducer.updateUi(ViewUpdateReason.Init) }
        // Lets any work posted to the main looper run before results is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Tver", (reducer.results.value!!.data as UnlimCartReducer.MelteBex.Value).cityName)
    }

    @Test
    fun listsLoadedAfterAFailedLoadHideTheErrorAndItsRetry() {
        val calls = mutableMapOf<String, Any?>()
        // Keeps only the first argument of each method's latest call. A later call overwrites an
        // earlier one, so the asserts see the last value set.
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UnlimCartView::class.java)) { _, method, args ->
            calls[method.name] = args?.first()
            null
        } as UnlimCartView
        // The owner's lifecycle is held at CREATED.
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.CREATED }
        }
        val presenter = UnlimCartPresenter(cartReducer(), owner, view, AppComponent.get().resourceManager)
        // An Empty result stands for the failed load, and both the error state and the retry
        // button are turned on.
        presenter.onResultUpdated(UnlimCartReducer.MelteBex.Empty("Tver"), ViewUpdateReason.Init)
        assertEquals(true, calls["showErrorState"])
        assertEquals(true, calls["showRetryButton"])

        val lists = UnlimCartReducer.ListVariant.CategoryList(listOf(UnlimCartReducer.Category(1L, "c1", null)))
        // A Value holding one category arrives with an anonymous update reason, and both flags
        // must be switched back off.
        presenter.onResultUpdated(UnlimCartReducer.MelteBex.Value(lists, "Tver", 0, false, false, null), object : UpdateReason {})
        assertEquals(false, calls["showErrorState"])
        assertEquals(false, calls["showRetryButton"])
    }
}
