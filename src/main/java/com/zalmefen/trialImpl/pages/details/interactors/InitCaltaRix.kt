/*
 * Builds the initial CaltaRix entity from the trial request and saves it through the repository
 * while holding the DataLocker. A request without prolongation yields an empty entity that cannot
 * be prolonged. A request with prolongation loads categories to find a category name, copies the
 * request's tariffs and preselects the first best seller. The entity is built before the lock is
 * taken, so category loading runs unlocked.
 */
package com.zalmefen.trialImpl.pages.details.interactors

import app.data.results.CategoriesLoader
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.trial.TrialRequest
import com.zalmefen.utils.AppLogger
import com.zalmefen.utils.exhaustive
import caltarix.CaltaRixEntity
import app.data.trial.CaltaRixEditorRepository

internal class InitCaltaRix(
    private val repository: CaltaRixEditorRepository,
    private val dataLocker: DataLocker,
    private val request: TrialRequest,
    private val getCategories: CategoriesLoader
) {

    suspend fun invoke() {
        val entity = when (request) {
            is TrialRequest.WithoutProlongation -> withoutProlongation()
            is TrialRequest.WithProlongation -> withProlongation(request = request)
        }
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        // unlock also runs when lock() itself fails
        val result = try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            repository.save(entity)
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        result.exhaustive
    }

    private fun withoutProlongation(): CaltaRixEntity = CaltaRixEntity(
        canBeProlong = false,
        categoryName = null,
        tariffs = emptyList(),
        chosenTariffId = null
    )

    private suspend fun withProlongation(request: TrialRequest.WithProlongation): CaltaRixEntity {
        // A failed category load only leaves categoryName null, so the entity is still built and
        // saved.
        val categoryName = when (val categories = getCategories.load(withFakeCategories = false)) {
            is CategoriesLoader.CategoriesResult.Success -> {
                // Picks the first category whose id equals the request's categoryCode; no match
                // also gives null.
                categories.categories.firstOrNull { it.id == request.categoryCode }?.text
            }
            is CategoriesLoader.CategoriesResult.Error -> null
        }
        val tariffs = request.tariffs.map {
            CaltaRixEntity.Tariff(
                id = it.id,
                priceId = it.priceId,
                offerCount = it.offerCount,
                daysCont = it.daysCont,
                price = it.price,
                isBestSeller = it.isBestSeller
            )
        }
        // chosenTariffId is the first best seller in request order: for tariffs with ids 1, 2 and
        // 3, where 2 and 3 are best sellers, it is 2. With no best seller it is null, and
        // GetCurrentTariff then returns null.
        return CaltaRixEntity(
            canBeProlong = true,
            categoryName = categoryName,
            tariffs = tariffs,
            chosenTariffId = tariffs.firstOrNull { it.isBestSeller }?.id
        )
    }

}
