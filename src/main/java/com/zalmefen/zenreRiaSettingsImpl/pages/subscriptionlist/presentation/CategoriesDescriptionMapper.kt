/*
 * Turns the numbers of checked categories and subcategories into one display line. When both are
 * zero it returns a fixed not-selected text; otherwise it writes a single-or-multiple prefix
 * followed by count phrases joined with a comma.
 */
package com.zalmefen.zenreRiaSettingsImpl.pages.subscriptionlist.presentation

import res.CountStrings
import app.di.registrar.RegionStrings
import app.resources.ResourceProvider

/**
 * Map counts of selected categories and subcategories to presentation string
 */
class CategoriesDescriptionMapper(
    private val resources: ResourceProvider
) {

    /**
     * Describe categories based on counts
     */
    fun describe(
        checkedCategoriesCount: Int,
        checkedSubcategoriesCount: Int
    ): String {
        return if (checkedCategoriesCount == 0 && checkedSubcategoriesCount == 0) {
            resources.getString(RegionStrings.notSelected)
        } else {
            StringBuilder().apply {
                // The prefix depends on the combined total, so 1 category and 0 subcategories
                // gives the single form, while 1 and 1 give the multiple form.
                val isSingle = (checkedCategoriesCount + checkedSubcategoriesCount) == 1
                if (isSingle) {
                    append(resources.getString(RegionStrings.selectedSingle)).append(" ")
                }
                val isPlural = (checkedCategoriesCount + checkedSubcategoriesCount) > 1
                if (isPlural) {
                    append(resources.getString(RegionStrings.selectedMultiple)).append(" ")
                }

                // Example: 2 categories and 3 subcategories yields the multiple prefix, a space,
                // the categories phrase for 2, a comma and space, then the subcategories phrase
                // for 3.
                if (checkedCategoriesCount > 0) {
                    append(
                        resources.getQuantityString2(
                            CountStrings.categories,
                            checkedCategoriesCount,
                            checkedCategoriesCount
                        )
                    )

                    // The separator is added only when a subcategories phrase follows, so a lone
                    // categories phrase has no trailing comma.
                    if (checkedSubcategoriesCount > 0) {
                        append(", ")
                    }
                }

                if (checkedSubcategoriesCount > 0) {
                    append(
                        resources.getQuantityString2(
                            CountStrings.subcategories,
                            checkedSubcategoriesCount,
                            checkedSubcategoriesCount
                        )
                    )
                }
            }.toString()

        }
    }
}
