/*
 * Exposes the current-screen repository's change signals as a flow of Unit that carries no
 * payload.
 */
package com.zalmefen.navigationMenuImpl.pages.drawer.interactors

import kotlinx.coroutines.flow.Flow
import navigationmenu.state.CurrentScreenRepository

class ObserveCurrentScreenChanges(
    private val currentScreenRepository: CurrentScreenRepository
) {
    suspend fun observeChangeSignals(): Flow<Unit> {
        return currentScreenRepository.changeSignalFlow()
    }
}
