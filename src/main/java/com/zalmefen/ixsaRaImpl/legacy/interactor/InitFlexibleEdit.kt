/*
 * Starts a flexible edit by asking CreateEditStep to create an edit step for a form, then turns
 * each of its failures into a matching field error or network error. On success the local storing
 * work runs while dataLocker is held. The step is mapped into an IxsaRaEntity marked as the first
 * edit step and saved after old errors are cleared. The category list is then loaded to find the
 * subcategory code, which is saved with the edit init info. The result carries the step's number,
 * or the network error from the category load.
 */
package com.zalmefen.ixsaRaImpl.legacy.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaEntityHelper
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaErrorsRepository
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.legacy.domain.IxsaRaEntity
import com.zalmefen.utils.AppLogger
import app.data.results.CategoriesLoader
import errors2.NetworkError
import mineRio.wizard.cache.MineRioEditInitInfoRepository
import task.wizard.entity.MineRioEditInitInfoEntity

class InitFlexibleEdit(
  private val dataLocker: DataLocker,
  private val getCategories: CategoriesLoader,
  private val ixsaRaEntityHelper: IxsaRaEntityHelper,
  private val ixsaRaRepository: IxsaRaRepository,
  private val ixsaRaErrorsRepository: IxsaRaErrorsRepository,
  private val initInfoRepository: MineRioEditInitInfoRepository,
  private val createEditStep: CreateEditStep
) {
  /**
   * Outcomes of execute: field errors copy the message of the matching CreateEditStep failure,
   * Error carries a network failure, and StepNumber wraps the created step's number, which may be
   * null.
   */
  sealed class Result2 {
    sealed class FieldError : Result2() {
      data class PhoneError(val message: String): FieldError()
      data class VersionError(val message: String) : FieldError()
      data class LegacyDetailsError(val message: String) : FieldError()
      data object UnknownError : FieldError()
    }
    class StepNumber(private val stepNumber: Long?) : Result2()
    data class Error(val networkError: NetworkError) : Result2()
  }

  suspend fun execute(
    categoryId: Long,
    subcategoryId: Long,
    formId: String,
    stepName: String,
    taskId: Long
  ): Result2 {
    // The when is used as the return value, so it must cover every CreateEditStep.Result2 case; a
    // new case there has to be matched here too.
    return when (val result = createEditStep.execute(formId, stepName)) {
      is CreateEditStep.Result2.Failure.LegacyDetailsError -> {
        Result2.FieldError.LegacyDetailsError(result.message)
      }
      is CreateEditStep.Result2.Failure.PhoneError -> {
        // The step's PhoneError is reported as PhoneError.
        Result2.FieldError.PhoneError(result.message)
      }
      is CreateEditStep.Result2.Failure.VersionError -> {
        Result2.FieldError.VersionError(result.message)
      }
      is CreateEditStep.Result2.Error -> {
        Result2.Error(result.networkError)
      }
      is CreateEditStep.Result2.Success -> {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        // The locker is released even when locking itself fails
        try {
          dataLocker.lock()
          AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
          // The formId, draftVersion and parentStepName come from the created step; only taskId
          // comes from the caller.
          val entity = ixsaRaEntityHelper.mapToIxsaRaEntity(
            result.stepEntity,
            IxsaRaEntity.FlexibleEditParams(
              formId = result.stepEntity.formId,
              draftVersion = result.stepEntity.draftVersion,
              parentStepName = result.stepEntity.parentStepName,
              taskId = taskId,
              isFirstEditStep = true
            )
          )
          // Old errors are cleared before the new entity is saved.
          ixsaRaErrorsRepository.clear()
          ixsaRaRepository.save(entity)
          // Fake categories are left out, so only loaded categories are searched.
          when (val categories = getCategories.load(withFakeCategories = false)) {
            is CategoriesLoader.CategoriesResult.Success -> {
              // The first call throws NoSuchElementException when categoryId, or subcategoryId
              // below, is not in the list; the exception leaves execute after the finally block
              // unlocks.
              val category = categories.categories.first { it.id == categoryId }
              // The step's formId fills both taskGuid and formId.
              val info = MineRioEditInitInfoEntity(
                taskGuid = result.stepEntity.formId,
                subcategoryId = subcategoryId,
                subcategoryCode = category.subcategories
                  .first { it.id == subcategoryId }.code,
                formId = result.stepEntity.formId
              )
              initInfoRepository.save(info)
              AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
              Result2.StepNumber(result.stepEntity.stepNumber)
            }
            is CategoriesLoader.CategoriesResult.Error -> {
              Result2.Error(categories.networkError)
            }
          }
        } finally {
          AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
          dataLocker.unlock()
          AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
      }
      // This case is matched as a value rather than with is, because UnknownError is a single
      // object.
      CreateEditStep.Result2.Failure.UnknownError -> {
        Result2.FieldError.UnknownError
      }
    }
  }
}
