package stubs.server

// Part of the stand-in of the app's own server (ServerStandIn): the subcategories that the config's
// categories carry (Service/GetConfig, "Subcategories"), which the task feed's filter lists and
// selects from. Kept per Store; a category nobody gave subcategories has none. Also the filter's count
// of the open tasks that it would show (tasks/tasksCount), from the tasks Store holds, and the
// filter's distances (tasks/filterSettings), and the feed's recommended tasks (tasks/recommendedTasks),
// and the trial a test gives an account (zendalix/trialstatistics, answered in CoreEndpoints).

import stubs.server.ServerStandIn.Answer
import java.util.WeakHashMap
import java.util.concurrent.CopyOnWriteArrayList

object TorteDorEndpoints {

    class Subcategory(val id: Long, val code: String, val text: String, val minPrice: Int, val averagePrice: Int)

    class State {
        /** Category id -> its subcategories, in the order they were added. */
        val subcategories: MutableMap<Long, MutableList<Subcategory>> = java.util.concurrent.ConcurrentHashMap()
        /** The distances (km) the task filter offers, and its default one (tasks/filterSettings). */
        @Volatile var distances: List<Float> = listOf(1f, 3f, 5f, 10f, 25f, 50f)
        @Volatile var defaultDistance: Float = 10f
        /** Account id -> its running trial (zendalix/trialstatistics); zendalix/activatetrial starts one that the balance pays. */
        val trials: MutableMap<Long, Trial> = java.util.concurrent.ConcurrentHashMap()
    }

    class Trial(val remainMs: Long, val offersLeft: Int)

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

    /** The account's trial statistics in the answer's field names, or none while no trial runs. */
    fun trialStatistics(store: Store, accountId: Long): Map<String, Any?>? = state(store).trials[accountId]?.let {
        mapOf("RemainInMilliseconds" to it.remainMs, "OfferRemainCount" to it.offersLeft, "Category" to 0)
    }

    fun install(server: ServerStandIn) {
        val store = server.store
        // The task filter's settings: the distances it offers and the default one, as this Store holds them.
        server.route("GET", "tasks/filterSettings") { _ ->
            val st = state(store)
            Answer.ok(mapOf("Distances" to st.distances, "DefaultDistance" to st.defaultDistance))
        }
        // The task list's criteria (tasks/tasks), counted: an open, public task in one of the
        // categories of the mask (none: any), of the subcategories asked (none: any), at the
        // minimum price, and for the switches sent, with no offer yet.
        server.route("GET", "tasks/tasksCount") { call ->
            val x = TaskEndpoints.extrasOf(store)
            val category = call.query["Category"]?.toLongOrNull() ?: 0
            val subs = call.queryLists["sub"].orEmpty().mapNotNull { it.toLongOrNull() }
            val minPrice = call.query["priceMin"]?.toIntOrNull()
            val onlySbr = call.query["onlySbr"] == "true"
            val onlyB2B = call.query["onlyB2B"] == "true"
            val noOffers = call.query["noOffers"] == "true"
            val count = store.tasks.count { task ->
                val d = x.of(task)
                TaskEndpoints.stateCode(task, d) == 4 && !d.isPrivate &&
                    (category == 0L || category and d.categoryId != 0L) &&
                    (subs.isEmpty() || d.subcategoryId in subs) &&
                    (minPrice == null || (d.price ?: 0) >= minPrice) &&
                    (!onlySbr || d.isSbr) && (!onlyB2B || d.isB2b) && (!noOffers || x.offersOf(task.id).isEmpty())
            }
            Answer.ok(mapOf("Count" to count))
        }
        // The recommended tasks, a page at a time: the open, public tasks of other users, newest first.
        server.route("GET", "tasks/recommendedTasks") { call ->
            val x = TaskEndpoints.extrasOf(store)
            val page = call.query["Page"]?.toIntOrNull() ?: 1
            val pageSize = call.query["PageSize"]?.toIntOrNull() ?: 50
            val me = store.currentAccountId
            val found = store.tasks.filter { task ->
                val d = x.of(task)
                TaskEndpoints.stateCode(task, d) == 4 && !d.isPrivate && task.ownerId != me
            }.sortedByDescending { x.of(it).createdAt }
            Answer.ok(mapOf("Items" to found.drop((page - 1).coerceAtLeast(0) * pageSize).take(pageSize).map { task ->
                val d = x.of(task)
                mapOf(
                    "Id" to task.id, "Viewed" to false, "Name" to task.title, "CategoryCode" to d.categoryId,
                    "Location" to mapOf("Address" to d.address), "StateCode" to TaskEndpoints.stateCode(task, d),
                    "IsRegular" to false, "TaskTimeType" to 0, "Amount" to (d.price ?: 0),
                    "IsSbr" to d.isSbr, "IsB2B" to d.isB2b, "HideTime" to false
                )
            }))
        }
    }
}
