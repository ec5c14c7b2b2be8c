/*
 * Collects menu components and filters, then builds the list that a menu shows. build walks the
 * components in insertion order. It drops leading separators, collapses runs of separators,
 * removes non-separators that fail any filter and trims a trailing separator. build leaves the
 * collected components and filters unchanged.
 */
package app.ui.collection

import androidx.collection.MutableObjectList
import menu.MenuComponent
import menu.MenuData
import menu.MenuSeparator

class ComponentTreeBuilder {
    private val components = MutableObjectList<MenuComponent>()
    private val filters = MutableObjectList<(MenuComponent) -> Boolean>()

    fun addComponent(component: MenuComponent) {
        components.add(component)
    }

    fun addFilter(filter: (MenuComponent) -> Boolean) {
        filters.add(filter)
    }

    fun build(): MenuData {
        val viewModelObjects = MutableObjectList<MenuComponent>()

        var isFirst = true
        var previous: MenuComponent? = null
        components.forEach { current ->

            // a separator before any other component is dropped
            if (isFirst && current === MenuSeparator) {
                return@forEach
            }

            // consecutive separators collapse into one; other components must pass every filter
            val shouldDisplay =
                (!isSeparator(current) || !isSeparator(previous)) &&
                        (isSeparator(current) || !filters.any { !it(current) })

            if (shouldDisplay) {
                isFirst = false
                viewModelObjects.add(current)
                // previous moves only when a component is shown. For Sep, A, Sep, B, Sep with B
                // filtered out, the last separator counts as a repeat and is dropped. The trailing
                // separator is then trimmed, leaving just A.
                previous = current
            }

        }

        val lastViewModelObject = if (viewModelObjects.isNotEmpty())
            viewModelObjects[viewModelObjects.lastIndex] else null
        // At most one trailing separator can remain, because repeats were already collapsed.
        if (isSeparator(lastViewModelObject)) {
            viewModelObjects.removeAt(viewModelObjects.lastIndex)
        }

        return MenuData(viewModelObjects.asList())
    }

    /**
     * Appends MenuSeparator as the next component; build decides whether it is shown.
     */
    fun clearDivider() {
        components.add(MenuSeparator)
    }
}
