/*
 * Merges saved filters, the task list variant and search input into one Unit signal for reloading
 * the map. Each source is reduced to Unit and primed with an initial emission, so the result fires
 * once on collection and again on each later change.
 */
package com.zalmefen.torteDor.pages.map.interactors

import app.prefs.AppSettings
import com.zalmefen.torteDor.interactors.ObserveSearchTellaNex
import com.zalmefen.torteDor.interactors.TaskVariantState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

class MapPrerequisitesChangedSubscription(
    private val userPreference: AppSettings,
    private val observeSearchTellaNex: ObserveSearchTellaNex,
    private val taskVariantContainer: TaskVariantState
) {

    /**
     * combine waits for every source to emit once, so the primed Unit lets the first reload happen
     * without waiting for all three to change.
     */
    private fun getFilterObservable(): Flow<Unit> =
        userPreference
            .observeFilters()
            .map { }
            .onStart { emit(Unit) } // force an initial push

    private fun getTaskListVariantObservable(): Flow<Unit> =
        taskVariantContainer
            .variantFlow
            .map{ }
            .onStart { emit(Unit) }

    private suspend fun getSearchObservable(): Flow<Unit> =
        observeSearchTellaNex.execute()
            .debounce(1000L)
            .map { }
            .onStart { emit(Unit) }

    suspend fun getSubscriptionForReload(): Flow<Unit> =
        combineTransform(
            getFilterObservable(),
            getTaskListVariantObservable(),
            getSearchObservable()
        ) { _, _, _ ->
            emit(Unit)
        }
}
