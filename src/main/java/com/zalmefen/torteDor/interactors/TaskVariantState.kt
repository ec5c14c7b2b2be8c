/*
 * Keeps the selected task variant in a state flow, seeded from preferences on first use and set to
 * ALL when none is stored.
 */
package com.zalmefen.torteDor.interactors

import com.zalmefen.torteDor.types.TaskVariant
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.tellanex.cache.TaskVariantPreferences

class TaskVariantState(
    private val preferences: TaskVariantPreferences,
) {

    /**
     * Lazy, so preferences are read only when variant or variantFlow is first accessed.
     */
    private val variantState: MutableStateFlow<TaskVariant> by lazy {
        MutableStateFlow(value = preferences.currentVariant ?: TaskVariant.ALL)
    }

    val variant: TaskVariant get() = variantState.value
    val variantFlow: StateFlow<TaskVariant> get() = variantState

    /**
     * Persists before emitting, so if the save throws, the in-memory value and collectors stay
     * unchanged.
     */
    suspend fun setVariant(taskVariant: TaskVariant) {
        preferences.setCurrentVariant(taskVariant)
        variantState.emit(taskVariant)
    }

}
