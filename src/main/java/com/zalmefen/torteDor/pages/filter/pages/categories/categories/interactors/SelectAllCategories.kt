/*
 * Clears every category's subcategory choice in the saved settings, holding the data lock across
 * the read and the save.
 */
package com.zalmefen.torteDor.pages.filter.pages.categories.categories.interactors

import app.repositories.contracts.CurrencyRepository
import com.zalmefen.data.repositories.DataLocker

/**
 * "All categories": no subcategory chosen in any category.
 */
internal class SelectAllCategories(
    private val dataLocker: DataLocker,
    private val settingsRepository: CurrencyRepository
) {

    suspend operator fun invoke() {
        try {
            dataLocker.lock()
            // Throws if no settings are saved; the finally block still unlocks.
            val settings = settingsRepository.get()!!
            settingsRepository.save(settings.copy(categoriesFilter = settings.categoriesFilter.clearAllSubcategories()))
        } finally {
            dataLocker.unlock()
        }
    }
}
