/*
 * Builds a snapshot of a wizard step's screen state from several repositories while holding the
 * DataLocker. reduceState takes the lock, reads the stored entity, the errors and the phone data,
 * and maps them into State.Value, or into State.Empty when no entity is stored. The unlock and its
 * logging sit in a finally block, so they run whether the reads return or throw.
 */
package com.zalmefen.ixsaRaImpl.legacy.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaErrorsRepository
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.legacy.domain.IxsaRaEntity
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.AppLogger
import app.wizard.errors.WizardErrors
import resourceids.dimens.MessageKey
import phone.PhoneRepository
import phone.Phone
import app.resources.ResourceProvider

class IxsaRaReducer(
    private val dataLocker: DataLocker,
    private val phoneRepository: PhoneRepository,
    private val ixsaRaRepository: IxsaRaRepository,
    private val ixsaRaErrorsRepository: IxsaRaErrorsRepository,
    private val resourcesManager: ResourceProvider,
) : BaseReducer<IxsaRaReducer.State>() {

    companion object

    /**
     * True only for exactly 1; a null or any other step number gives false, e.g. stepNumber 2
     * makes onboarding unavailable.
     */
    private fun isFirstPage(pageNumber: Long?) = pageNumber == 1L

    override suspend fun reduceState(): State {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        return try {
            // The three repository reads below happen while this lock is held.
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            val ixsaRaEntity: IxsaRaEntity? = ixsaRaRepository.get()
            // Errors and phone data are read only when an entity exists; otherwise the result is
            // State.Empty with no further reads.
            ixsaRaEntity?.let { entity ->
                val errors: WizardErrors? = ixsaRaErrorsRepository.get()
                val phoneParameters: Phone? = phoneRepository.get()
                // If the edit params carry a taskId, the title is the localized edit title
                // formatted with that id, otherwise formTitle; any non-null errors object sets
                // hasErrors, and missing phone data counts as no phone error.
                State.Value(
                    progress = entity.progress,
                    title = entity.flexibleEditParams?.taskId?.let { id -> resourcesManager.getString(MessageKey.editTaskTitle, id) } ?: entity.formTitle,
                    canMoveBack = entity.canMoveBack,
                    hasErrors = errors != null,
                    hasPhoneError = phoneParameters?.hasPhoneError ?: false,
                    executorsCount = entity.countExecutors,
                    isOnboardingAvailable = isFirstPage(entity.stepNumber),
                    isFirstEditStep = entity.flexibleEditParams?.isFirstEditStep ?: false,
                )
            } ?: State.Empty
        } finally {
            // конец блока
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            // Reached on both normal return and exception, so the lock is not left held after
            // reduceState.
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Empty means no entity was stored; Value holds the full snapshot for the screen.
     */
    sealed class State {
        data object Empty : State()
        data class Value(
            val progress: Double,
            val title: String,
            val canMoveBack: Boolean,
            val hasErrors: Boolean,
            val hasPhoneError: Boolean,
            val executorsCount: Long,
            val isOnboardingAvailable: Boolean,
            val isFirstEditStep: Boolean,
        ) : State()
    }
}
