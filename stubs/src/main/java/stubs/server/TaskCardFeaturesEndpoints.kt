package stubs.server

// Part of the stand-in of the app's own server (ServerStandIn): what the task card's feature screens
// call. Closing a task (tasks/close): the signed-in owner closes an open task with a reason; a task
// already closed answers 5200, one whose executor is chosen answers 5201, as the app reads them.
// The offer packs of a task's price list (the task card pages' zendalix/OfferPacksForTaskPricelist lists
// them) and buying one (ZendaLix/Create): unlimited packs for the task's subcategory, priced from its
// average price, limited packs for its category, priced from the contacts' price; a pack is paid
// from the balance, or, when the balance is short, waits for a recharge of the difference (1009).

import stubs.server.ServerStandIn.Answer
import java.util.WeakHashMap

object TaskCardFeaturesEndpoints {

    const val CODE_TASK_CLOSED = 5200L
    const val CODE_EXECUTOR_IS_SELECTED = 5201L
    const val CODE_NEED_RECHARGE = 1009L
    /** The recharge's object type of a pack. */
    const val PACK_OBJECT_TYPE = 2

    /** Size type -> days of an unlimited pack, and size type -> offers of a limited pack. */
    internal val UNLIMITED_DAYS = mapOf(1L to 7, 2L to 30)
    internal val LIMITED_OFFERS = mapOf(3L to 10, 4L to 30)

    /** A pack bought (paid) or waiting for its recharge. */
    class Pack(val id: Long, val ownerId: Long, val sizeTypeId: Long, val price: Int, var paid: Boolean)

    private val packs = WeakHashMap<Store, MutableList<Pack>>()

    fun packsOf(store: Store): MutableList<Pack> = synchronized(packs) {
        packs.getOrPut(store) { java.util.concurrent.CopyOnWriteArrayList() }
    }

    private fun subcategory(store: Store, id: Long) =
        TorteDorEndpoints.state(store).subcategories.values.flatten().firstOrNull { it.id == id }

    /** An unlimited pack's price: a tenth of the subcategory's average price a day. */
    internal fun unlimitedPrice(sub: TorteDorEndpoints.Subcategory, days: Int) = sub.averagePrice / 10 * days

    /** A limited pack's price: the contacts' price an offer, a fifth off from 30 offers. */
    internal fun limitedPrice(offers: Int) = TaskEndpoints.CONTACTS_PRICE * offers * (if (offers >= 30) 80 else 100) / 100

    private fun price(id: Long, sizeType: Long, days: Int?, offers: Int?, origin: Int, price: Int, subcategoryId: Long?, categoryId: Long?) = mapOf(
        "Id" to id, "SizeTypeId" to sizeType, "City" to 0, "BestSeller" to false, "Days" to (days ?: 0),
        "OfferCountLimit" to offers, "OriginPrice" to origin, "PriceWithDiscount" to price,
        "DiscountPercent" to (100 - price * 100 / origin).takeIf { it > 0 }, "DiscountId" to null,
        "OriginPriceByDay" to origin / (days ?: 1), "PriceWithDiscountByDay" to price / (days ?: 1),
        "PriceForOneOffer" to offers?.let { price / it }, "SubcategoryId" to subcategoryId, "Category" to categoryId,
        "CategoryName" to null
    )

    /** The unlimited packs of [task]'s subcategory (none when the store holds no such subcategory). */
    fun unlimitedPacks(store: Store, task: Store.Task): List<Map<String, Any?>> {
        val sub = subcategory(store, store.taskExtras.of(task).subcategoryId) ?: return emptyList()
        return UNLIMITED_DAYS.map { (size, days) -> unlimitedPrice(sub, days).let { price(size, size, days, null, it, it, sub.id, null) } }
    }

    /** The limited packs of [task]'s category (none when the store holds no such category). */
    fun limitedPacks(store: Store, task: Store.Task): List<Map<String, Any?>> {
        val category = store.categories.firstOrNull { it.id == store.taskExtras.of(task).categoryId } ?: return emptyList()
        return LIMITED_OFFERS.map { (size, offers) ->
            price(size, size, null, offers, TaskEndpoints.CONTACTS_PRICE * offers, limitedPrice(offers), null, category.id)
        }
    }

    fun install(server: ServerStandIn) {
        val store = server.store

        server.route("PUT", "tasks/close") { call ->
            val account = store.currentAccount()
                ?: return@route Answer.fail(CoreEndpoints.CODE_UNAUTHORIZED, "Sign in first")
            val id = call.long("TaskId")
            val task = store.tasks.firstOrNull { it.id == id && it.ownerId == account.id }
                ?: return@route Answer.fail(CoreEndpoints.CODE_OBJECT_NOT_FOUND, "Task $id not found")
            when {
                task.state == "Canceled" -> Answer.fail(CODE_TASK_CLOSED, "Task $id is already closed")
                task.hasExecutor -> Answer.fail(CODE_EXECUTOR_IS_SELECTED, "Task $id has an executor")
                else -> {
                    task.state = "Canceled"
                    Answer.ok()
                }
            }
        }

        server.route("POST", "ZendaLix/Create") { call ->
            val account = store.currentAccount()
                ?: return@route Answer.fail(CoreEndpoints.CODE_UNAUTHORIZED, "Sign in first")
            val size = call.long("SizeType")
            fun first(name: String) = call.body.getAsJsonArray(name)?.firstOrNull()?.asLong
            val price = UNLIMITED_DAYS[size]?.let { days -> first("Subcategories")?.let { subcategory(store, it) }?.let { unlimitedPrice(it, days) } }
                ?: TariffsTrialEndpoints.unlimitedPrice(store, call.body, size)
                ?: LIMITED_OFFERS[size]?.takeIf { first("Categories").let { id -> store.categories.any { it.id == id } } }?.let { limitedPrice(it) }
                ?: return@route Answer.fail(CoreEndpoints.CODE_OBJECT_NOT_FOUND, "No pack of size $size")
            val balances = TaskEndpoints.extrasOf(store).balances
            val balance = balances[account.id] ?: 0
            val pack = Pack(store.nextId(), account.id, size, price, paid = balance >= price).also { packsOf(store) += it }
            if (pack.paid) balances[account.id] = balance - price
            Answer.ok(
                mapOf(
                    "ResultCode" to if (pack.paid) 0L else CODE_NEED_RECHARGE,
                    "Id" to pack.id,
                    "RechargeData" to mapOf("ObjectId" to pack.id, "ObjectType" to PACK_OBJECT_TYPE, "Amount" to maxOf(0, price - balance)),
                    "Message" to if (pack.paid) "The pack is bought" else "Recharge the balance",
                    "Title" to "Offer pack"
                )
            )
        }
    }
}
