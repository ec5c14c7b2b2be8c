/*
 * Starts an edit flow for a form. It asks CreateEditStep to build the step, and on success, while
 * holding the DataLocker, it maps that step into a draft entity, clears stored errors, saves the
 * draft and saves the form's init info. It then returns the step number. Any other step result is
 * turned into a matching InitResult without touching storage. The lock is taken only after the
 * step exists and is released in the finally block.
 */
package com.zalmefen.ixsaRaImpl.main.interactor

import app.data.results.CategoriesLoader
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaEntityHelper
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaErrorsRepository
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.main.domain.IxsaRaEntity.FlexibleEditParams
import com.zalmefen.utils.AppLogger
import mineRio.wizard.cache.MineRioEditInitInfoRepository
import errors2.NetworkError
import task.wizard.entity.MineRioEditInitInfoEntity

class InitFlexibleEdit(
    dataLocker: DataLocker,
    private val getCategories: CategoriesLoader,
    private val ixsaRaEntityHelper: IxsaRaEntityHelper,
    private val ixsaRaRepository: IxsaRaRepository,
    private val ixsaRaErrorsRepository: IxsaRaErrorsRepository,
    private val initInfoRepository: MineRioEditInitInfoRepository,
    private val createEditStep: CreateEditStep
) {
    /**
     * The same DataLocker is used for locking and as the first argument of each AppLogger.d call.
     */
    private val locker = dataLocker

    /**
     * Returns Success only when the step was created and every write under the lock finished. An
     * exception from the mapping or a save is not turned into an InitResult: it propagates to the
     * caller once the lock is released.
     */
    suspend fun execute(
        categoryId: Long,
        subcategoryId: Long,
        formId: String,
        stepName: String,
        taskId: Long,
        hasOffers: Boolean
    ): InitResult {
        // This when is an expression with no else branch, so it must name every ExecuteResult
        // case. OtherError maps to PhoneError, and each failure's message is passed through
        // unchanged.
        return when (val initStepResult = createEditStep.execute(formId, stepName)) {
            is CreateEditStep.ExecuteResult.Success -> {
                val stepEntity = initStepResult.stepEntity
                AppLogger.d(
                    locker,
                    "DataLocker, before lock",
                    "DataStore"
                )
                // The locker is released even when locking or the block fails
                try {
                    locker.lock()
                    AppLogger.d(
                        locker,
                        "DataLocker, before block",
                        "DataStore"
                    )
                    // isFirstEditStep is always true here. formId, draftVersion and parentStepName
                    // come from the created step, and only taskId comes from the caller.
                    val flexibleEditParams = FlexibleEditParams(
                        formId = stepEntity.formId,
                        draftVersion = stepEntity.draftVersion,
                        parentStepName = stepEntity.parentStepName,
                        taskId = taskId,
                        isFirstEditStep = true
                    )

                    val flexibleDraftEntity = ixsaRaEntityHelper.mapToIxsaRaEntity(
                        stepEntity = stepEntity,
                        editParams = flexibleEditParams,
                        hasOffers = hasOffers
                    )

                    // Clearing errors and saving the draft happen in this order under the same
                    // lock, so the saved draft is paired with an empty error store.
                    ixsaRaErrorsRepository.clear()
                    ixsaRaRepository.save(flexibleDraftEntity)
                    // The step's formId fills both formId and taskGuid, and its formTitle is
                    // stored as subcategoryCode. subcategoryId is the only caller value used in
                    // this entity.
                    val initInfoEntity = MineRioEditInitInfoEntity(
                        formId = stepEntity.formId,
                        subcategoryId = subcategoryId,
                        subcategoryCode = stepEntity.formTitle,
                        taskGuid = stepEntity.formId
                    )

                    initInfoRepository.save(initInfoEntity)
                    AppLogger.d(
                        locker,
                        "DataLocker, after block",
                        "DataStore"
                    )
                } finally {
                    AppLogger.d(
                        locker,
                        "DataLocker, before unlock",
                        "DataStore"
                    )
                    locker.unlock()
                    AppLogger.d(
                        locker,
                        "DataLocker, after unlock",
                        "DataStore"
                    )
                }

                // Reached only after the finally block has unlocked. stepNumber comes straight
                // from the step and may be null.
                InitResult.Success(stepNumber = stepEntity.stepNumber)
            }
            is CreateEditStep.ExecuteResult.Error -> InitResult.Error(
                networkError = initStepResult.networkError
            )
            is CreateEditStep.ExecuteResult.Failure.LegacyDetailsError -> InitResult.StepError.LegacyDetailsError(
                initStepResult.message
            )
            is CreateEditStep.ExecuteResult.Failure.OtherError -> InitResult.StepError.PhoneError(
                initStepResult.message
            )
            is CreateEditStep.ExecuteResult.Failure.VersionError -> InitResult.StepError.VersionError(
                initStepResult.message
            )
            // Matched without is because UnknownError on both sides is a single object.
            CreateEditStep.ExecuteResult.Failure.UnknownError -> InitResult.StepError.UnknownError
        }
    }

    /**
     * Результат инициализации шага
     */
    sealed class InitResult {
        /**
         * Шаг создан успешно
         */
        class Success(
            private val stepNumber: Long?
        ) : InitResult()

        /**
         * Сетевая ошибка
         */
        data class Error(
            val networkError: NetworkError
        ) : InitResult()

        /**
         * Ошибка при инициализации шага
         */
        sealed class StepError : InitResult() {
            /**
             * Устарела версия приложения
             */
            data class VersionError(val message: String) : StepError()

            /**
             * Holds the message of CreateEditStep's LegacyDetailsError failure unchanged.
             */
            data class LegacyDetailsError(val message: String) : StepError()

            /**
             * Нужно указать тел
             */
            data class PhoneError(val message: String) : StepError()

            /**
             * Неизвестная ошибка
             */
            data object UnknownError : StepError()
        }
    }
}
