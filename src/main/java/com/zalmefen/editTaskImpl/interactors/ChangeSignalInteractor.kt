/*
 * Passes the gateway's change-signal Flow of Unit to callers unchanged, adding no filtering or
 * mapping.
 */
package com.zalmefen.editTaskImpl.interactors

import edittaskdata.EditTaskGateway
import kotlinx.coroutines.flow.Flow

class ChangeSignalInteractor(
    private val repository: EditTaskGateway,
) {
    suspend fun getChangeSignalFlow(): Flow<Unit> {
        return repository.changeSignalFlow()
    }
}
