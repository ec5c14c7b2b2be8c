/*
 * Forwards changeSignal to the injected repository's changeSignalFlow without adding any logic.
 */
package com.zalmefen.torteDor.pages.filter.interactors

import app.repositories.contracts.CurrencyRepository

class SettingsInteractor(private val settingsRepository: CurrencyRepository) {
    suspend fun changeSignal() = settingsRepository.changeSignalFlow()
}
