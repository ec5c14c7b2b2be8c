/*
 * Extensions that append one menu item or text-classification item to a ComponentTreeBuilder, in
 * call order; leadingIcon defaults to 0.
 */
package app.ui.collection

import android.view.textclassifier.TextClassification
import menu.MenuClickContext
import menu.MenuItem
import menu.TextClassificationMenuItem

fun ComponentTreeBuilder.item(
    key: Any,
    label: String,
    leadingIcon: Int = 0,
    onClick: (MenuClickContext) -> Unit
) {
    addComponent(MenuItem(key, label, leadingIcon, onClick))
}

fun ComponentTreeBuilder.textClassificationItem(key: Any, textClassification: TextClassification, index: Int) {
    addComponent(TextClassificationMenuItem(key, textClassification, index))
}
