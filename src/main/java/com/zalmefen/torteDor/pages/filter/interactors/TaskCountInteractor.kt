/*
 * Forwards changeSignal to the injected repository's changeSignalFlow, adding no logic of its own.
 */
package com.zalmefen.torteDor.pages.filter.interactors

import app.repositories.contracts.CityRepository

class TaskCountInteractor(private val taskCountRepository: CityRepository) {
    suspend fun changeSignal() = taskCountRepository.changeSignalFlow()
}
