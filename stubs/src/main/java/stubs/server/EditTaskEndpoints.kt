package stubs.server

import java.util.WeakHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The task editor's field pages read no endpoint of their own; the wheels page takes its choice
 * lists from the config's CategoriesControls, which this file computes from the controls added to
 * a Store (one group per control, holding the category and subcategories it applies to).
 */
object EditTaskEndpoints {

    /** A control of a category (type 1 single choice, 2 multi choice): [values] are its choices as value id to text. */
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

    /** The config's CategoriesControls: each control in its own group, in the order added. */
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
                        "Text" to control.text, "Code" to order, "IsGeo" to null, "Nullable" to true,
                        "Values" to control.values.map { (value, text) ->
                            mapOf(
                                "Value" to value, "Text" to text, "NotGeo" to null, "TaskIsNotGeo" to null,
                                "NotRegular" to null, "TaskIsRegular" to null, "Code" to null, "Margin" to null,
                                "Obsolete" to false
                            )
                        }
                    )
                )
            )
        }
}
