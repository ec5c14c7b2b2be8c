/*
 * Builds the screen state for a step-by-step form from stored data: the form entity, its errors,
 * the phone record and the init info. fetchUiData holds the DataLocker for the whole load and
 * releases it in a finally block. loadScreenState returns Empty when no entity is stored.
 * Otherwise it assembles header, footer and step data. Private helpers supply the price-step terms
 * bubble, the executor banner text and the flags these parts need.
 */
package com.zalmefen.ixsaRaImpl.main.presentation

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.ixsaRa.IxsaRaRequest
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaErrorsRepository
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.main.domain.IxsaRaEntity
import com.zalmefen.presentation.compose.UiStateReducer
import com.zalmefen.utils.AppLogger
import formatting.CategoryNames
import task.wizard.entity.IxsaRaInitInfoRepository
import phone.PhoneRepository
import resourceids.dimens.MessageKey
import res.Plurals
import app.resources.ResourceProvider

class IxsaRaReducer(
  private val dataLocker: DataLocker,
  private val request: IxsaRaRequest,
  private val phoneRepository: PhoneRepository,
  private val initInfoRepository: IxsaRaInitInfoRepository,
  private val ixsaRaRepository: IxsaRaRepository,
  private val ixsaRaErrorsRepository: IxsaRaErrorsRepository,
  private val serverUrlResolver: ServerUrlResolver,
  private val resourcesManager: ResourceProvider
) : UiStateReducer<ScreenState>() {
  /**
   * Every repository read in loadScreenState runs while the locker is held. The unlock in finally
   * runs whether loading returns a value, returns early with Empty or throws.
   */
  override suspend fun fetchUiData(): ScreenState {
    AppLogger.debug(dataLocker, "DataLocker, before lock", TAG_DATA_STORE)
    try {
      dataLocker.lock()
      return loadScreenState()
    }  finally {
      AppLogger.debug(dataLocker, "DataLocker, before unlock", TAG_DATA_STORE)
      dataLocker.unlock()
      AppLogger.debug(dataLocker, "DataLocker, after unlock", TAG_DATA_STORE)
    }
  }

  private suspend fun loadScreenState(): ScreenState {
    AppLogger.debug(dataLocker, "DataLocker, before block", TAG_DATA_STORE)
    // An absent entity ends loading here, before the other repositories are read.
    val entity = ixsaRaRepository.get() ?: return ScreenState.Empty
    val errors = ixsaRaErrorsRepository.get()
    val phone = phoneRepository.get()
    // An error record of any kind, or an activated phone, sets this flag, which becomes
    // stepData.hasErrors. A null phone counts as not activated.
    val showClosingButton = errors != null || phone?.isActivated == true
    // True only on step 1 with at least one executor. For example, step 1 with 3 executors shows
    // the counter, while step 2 with 3 executors does not.
    val showExecutorCounter = isFirstPageWithExecutors(
      currentPage = entity.stepNumber,
      executorsCount = entity.countExecutors
    )
    val flexibleEditParams = entity.flexibleEditParams
    // A non-null taskId in the edit params replaces the stored title with the edit-task title
    // formatted with that id.
    val formTitle = if (flexibleEditParams?.taskId != null) {
      resourcesManager.getString(MessageKey.editTaskTitle, flexibleEditParams.taskId)
    } else {
      entity.formTitle
    }
    val initInfo = initInfoRepository.get()

    // Progress is stored as a percentage, so 45 becomes 0.45f.
    val headerData = ScreenState.Value.HeaderData(
      progress = entity.progress.toFloat() / 100f,
      title = formTitle,
      canMoveBack = entity.canMoveBack
    )
    val footerData = ScreenState.Value.FooterData(
      mainButtonData = ScreenState.Value.FooterData.MainButtonData(
        text = when {
          // The branch order matters: a completed form on the phone-activation screen gets the
          // activation title even when the request is EditTask.
          entity.isActivatePhoneScreen && entity.isFormCompleted -> {
            resourcesManager.getString(MessageKey.activatePhoneButtonTitle)
          }
          request is IxsaRaRequest.EditTask -> {
            resourcesManager.getString(MessageKey.editTaskButtonTitle)
          }
          else -> {
            resourcesManager.getString(MessageKey.mainButtonTitle)
          }
        },
        bubbleText = priceTermsText(entity = entity),
        withGradient = (entity.stepNumber ?: 1L) > MAX_STEPS
      ),
      executorBannerData = ScreenState.Value.FooterData.ExecutorBannerData(
        title = formatExecutorsText(
          executorsCount = entity.countExecutors,
          textAfterCountExecutors = MessageKey.executorsBannerTitle,
          canPlurals = Plurals.executors
        ),
        description = resourcesManager.getString(MessageKey.executorsBannerSubtitle),
        executorsCount = entity.countExecutors,
        isAvailable = showExecutorCounter
      )
    )
    // On a completed phone-activation screen the shown step is one past the stored one, so 4
    // becomes 5 and null becomes 1. Reinit is needed only when both subcategory ids are positive
    // and differ. For example, 5 and 7 gives true, while null and 7 gives false.
    val stepData = ScreenState.Value.StepData(
      step = if (entity.isActivatePhoneScreen && entity.isFormCompleted) {
        (entity.stepNumber ?: 0L) + 1
      } else {
        entity.stepNumber ?: 1L
      },
      stepName = entity.stepName,
      progress = entity.progress.toFloat() / 100f,
      hasErrors = showClosingButton,
      isEditStep = hasFlexibleEditParams(entity = entity),
      // -1 stands for a missing subcategory
      isNeedToReinitForm = (initInfo?.subcategoryId ?: -1L) > 0 &&
        (entity.currentSuggest?.subcategoryId ?: -1L) > 0 &&
        (initInfo?.subcategoryId != entity.currentSuggest?.subcategoryId)
    )
    return ScreenState.Value(
      headerData = headerData,
      footerData = footerData,
      stepData = stepData
    )
  }

  /**
   * Inserts the server's terms URL into the terms link format string.
   */
  private fun termsText(): String {
    val link = serverUrlResolver.termsUrl()
    val termsString = resourcesManager.getString(MessageKey.termsLinkFormat)
    return String.format(termsString, link)
  }

  /**
   * Bubble text appears only on the "Price" step when some Price control has isB2b true. A null
   * isB2b counts as false. Every other case returns an empty string.
   */
  private fun priceTermsText(entity: IxsaRaEntity): String {
    val product: String = if (entity.stepName == PRICE_STEP) {
      val isB2bPrice = entity.controls.any {
        it is IxsaRaEntity.Control.Price && it.isB2b == true
      }
      if (!isB2bPrice) {
        ""
      } else {
        termsText()
      }
    } else {
      ""
    }
    return product
  }

  /**
   * The count is narrowed to Int and used twice: once in the executorsCount plural with the
   * CategoryNames result, and once in the caller's plural. Both strings then fill the two
   * arguments of the caller's string resource.
   */
  private fun formatExecutorsText(
    executorsCount: Long,
    textAfterCountExecutors: Int,
    canPlurals: Int
  ): String {
    val count = executorsCount.toInt()
    val categoryName = CategoryNames.name(count)
    val tasksCount = resourcesManager.getQuantityString2(
      Plurals.executorsCount,
      count,
      categoryName
    )
    val executors = resourcesManager.getQuantityString2(canPlurals, count)
    return resourcesManager.getString(textAfterCountExecutors, tasksCount, executors)
  }

  /**
   * The explicit null check lets the comparison with STEP_NUMBER_1 run on a non-null step number.
   */
  private fun isFirstPageWithExecutors(currentPage: Long?, executorsCount: Long) =
    currentPage != null && currentPage == STEP_NUMBER_1 && executorsCount > NO_EXECUTORS


  private fun hasFlexibleEditParams(entity: IxsaRaEntity?): Boolean =
    entity?.flexibleEditParams != null

  companion object {
    private const val NO_EXECUTORS = 0L
    private const val MAX_STEPS = 2L
    private const val STEP_NUMBER_1 = 1L
    private const val PRICE_STEP = "Price"
    private const val TAG_DATA_STORE = "DataStore"
  }
}
