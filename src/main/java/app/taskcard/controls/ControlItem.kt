/*
 * Models task card controls as a closed tree: ControlValue leaves carry display text with an
 * optional icon and parameter, and ControlGroup nodes hold a mutable list of children.
 */
package app.taskcard.controls

sealed class ControlItem private constructor(
    val order: Int,
    val code: Int
) {

    class ControlValue(
        order: Int,
        code: Int,
        val iconRes: Int? = null,
        val text: String,
        val parameter: String? = null
    ) : ControlItem(order, code)

    class ControlGroup(
        order: Int,
        code: Int,
        val groupName: String,
        val controls: MutableList<ControlItem>
    ) : ControlItem(order, code)
}
