package stubs.server

import java.util.WeakHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The task editor's pages: the price page asks which ways to pay a task takes (tasks/PaymentMethodsForTask);
 * the wheels page takes its choice lists from the config's CategoriesControls, which this file computes from
 * the controls added to a Store (one group per control, holding the category and subcategories it applies to).
 */
object EditTaskEndpoints {

    /** The ways to pay a task, by the price page's codes (TaskPricePaymentMethod: cash, safe deal, B2B). */
    private const val PAY_CASH = 0
    private const val PAY_SBR = 1
    private const val PAY_B2B = 2

    fun install(server: ServerStandIn) {
        val store = server.store
        // Cash and the safe deal for any task of its owner; B2B as well once the owner's OGRN is held (a business).
        server.route("GET", "tasks/PaymentMethodsForTask") { call ->
            val id = call.queryLong("id")
            val task = store.tasks.firstOrNull { it.id == id && it.ownerId == store.currentAccountId }
                ?: return@route ServerStandIn.Answer.fail(TaskEndpoints.CODE_OBJECT_NOT_FOUND, "Task $id not found")
            ServerStandIn.Answer.ok(listOfNotNull(PAY_CASH, PAY_SBR,
                PAY_B2B.takeIf { TorbenoMenuStatusEndpoints.ogrn(store, task.ownerId) != null }))
        }
    }

    /** A control of a category (type 1 single choice, 2 multi choice): [values] are its choices as value id to text (a choice's text is also its code). */
    class Control(
        val categoryId: Long,
        val subcategoryIds: List<Long>,
        val propertyName: String,
        val text: String,
        val values: List<Pair<Int, String>>,
        val type: Int = 1
    )

    private val controls = WeakHashMap<Store, CopyOnWriteArrayList<Control>>()

    @Synchronized
    private fun controls(store: Store): CopyOnWriteArrayList<Control> = controls.getOrPut(store) { CopyOnWriteArrayList() }

    fun addControl(store: Store, control: Control) {
        controls(store) += control
    }

    /**
     * The config's CategoriesControls: each control in its own group, in the order added. A control's Code is 100 plus its
     * order: the task card shows controls of some low codes (3, 50, 52, 54) in their own ways, which these don't ask for.
     */
    fun configControls(store: Store): List<Map<String, Any?>> =
        controls(store).mapIndexed { order, control ->
            mapOf(
                "Category" to control.categoryId,
                "Subcategories" to control.subcategoryIds,
                "Cities" to emptyList<Long>(),
                "Controls" to listOf(
                    mapOf(
                        "Order" to order, "PropertyName" to control.propertyName, "ParentControl" to null,
                        "DefaultValue" to null, "Type" to control.type, "Obsolete" to false, "IsRegular" to null,
                        "Text" to control.text, "Code" to 100 + order, "IsGeo" to null, "Nullable" to true,
                        "Values" to control.values.map { (value, text) ->
                            mapOf(
                                "Value" to value, "Text" to text, "NotGeo" to null, "TaskIsNotGeo" to null,
                                "NotRegular" to null, "TaskIsRegular" to null, "Code" to text, "Margin" to null,
                                "Obsolete" to false
                            )
                        }
                    )
                )
            )
        }
}
