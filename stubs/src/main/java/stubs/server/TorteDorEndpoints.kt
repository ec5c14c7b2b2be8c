package stubs.server

// Part of the stand-in of the app's own server (ServerStandIn): the subcategories that the config's
// categories carry (Service/GetConfig, "Subcategories"), which the task feed's filter lists and
// selects from. Kept per Store; a category nobody gave subcategories has none.

import java.util.WeakHashMap
import java.util.concurrent.CopyOnWriteArrayList

object TorteDorEndpoints {

    class Subcategory(val id: Long, val code: String, val text: String, val minPrice: Int, val averagePrice: Int)

    class State {
        /** Category id -> its subcategories, in the order they were added. */
        val subcategories: MutableMap<Long, MutableList<Subcategory>> = java.util.concurrent.ConcurrentHashMap()
    }

    private val states = WeakHashMap<Store, State>()

    @Synchronized
    fun state(store: Store): State = states.getOrPut(store) { State() }

    fun addSubcategory(store: Store, categoryId: Long, subcategory: Subcategory) {
        state(store).subcategories.getOrPut(categoryId) { CopyOnWriteArrayList() } += subcategory
    }

    /** The config's "Subcategories" of one category, in the config's field names. */
    fun configSubcategories(store: Store, categoryId: Long): List<Map<String, Any?>> =
        state(store).subcategories[categoryId].orEmpty().mapIndexed { order, it ->
            mapOf(
                "Id" to it.id, "Code" to it.code, "Text" to it.text, "Order" to order, "IsDefault" to (order == 0),
                "MinPrice" to it.minPrice, "AveragePrice" to it.averagePrice, "UseBudget" to false
            )
        }
}
