/*
 * Builds one snapshot of the wizard screen from the main, form-error and phone repositories.
 * reduceState holds the data lock around loadState, and loadState merges the stored record, error
 * presence, phone flag and a resolved title into a State.
 */
package com.zalmefen.ixsaRaImpl.interactor

import resourceids.dimens.MessageKey
import app.resources.ResourceProvider
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaErrorsRepository
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.DataStoreLogger
import phone.PhoneRepository

class IxsaRaReducer(
    private val dataLocker: DataLocker,
    private val phoneRepository: PhoneRepository,
    private val ixsaRaRepository: IxsaRaRepository,
    private val ixsaRaErrorsRepository: IxsaRaErrorsRepository,
    private val resourcesManager: ResourceProvider
) : BaseReducer<IxsaRaReducer.State>() {

    /**
     * Empty means no main record is stored; Value carries the fields the screen needs.
     */
    sealed class State {
        object Empty : State()

        data class Value(
            val progress: Double,
            val title: String,
            val canMoveBack: Boolean,
            val hasErrors: Boolean,
            val hasPhoneError: Boolean,
            val executorsCount: Long,
            val isOnboardingAvailable: Boolean,
            val isFirstEditStep: Boolean
        ) : State()
    }

    /**
     * A null step number never equals 1L, so onboarding stays unavailable when the step is
     * unknown.
     */
    private fun isFirstPage(pageNumber: Long?): Boolean = pageNumber == FIRST_PAGE_VALUE

    // Reads the wizard state while holding the data lock; the lock is always released afterwards.
    override suspend fun reduceState(): IxsaRaReducer.State {
        DataStoreLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            DataStoreLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            return loadState()
        } finally {
            DataStoreLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            DataStoreLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    private suspend fun loadState(): State {
        // The error and phone repositories are read only when a main record exists.
        val ixsaRa = ixsaRaRepository.get() ?: return State.Empty
        val formError = ixsaRaErrorsRepository.get()
        val errorStore = phoneRepository.get()
        // A missing phone record counts as no phone error.
        val hasPhoneError = errorStore?.hasPhoneError == true
        // A task id in the edit params switches the title to the edit-task string formatted with
        // that id (for example, task id 42 fills the string with 42); without one, the stored form
        // title is used.
        val title = when (val taskId = ixsaRa.flexibleEditParams?.taskId) {
            null -> ixsaRa.formTitle
            else -> resourcesManager.getString(MessageKey.editTaskTitle, taskId)
        }
        // hasErrors is true whenever any form-error record is present, whatever its contents.
        return State.Value(
            progress = ixsaRa.progress,
            title = title,
            canMoveBack = ixsaRa.canMoveBack,
            hasErrors = formError != null,
            hasPhoneError = hasPhoneError,
            executorsCount = ixsaRa.countExecutors,
            isOnboardingAvailable = isFirstPage(ixsaRa.stepNumber),
            isFirstEditStep = ixsaRa.flexibleEditParams?.isFirstEditStep == true
        )
    }

    companion object {
        /**
         * The step number that counts as the first page.
         */
        private const val FIRST_PAGE_VALUE = 1L
    }
}
