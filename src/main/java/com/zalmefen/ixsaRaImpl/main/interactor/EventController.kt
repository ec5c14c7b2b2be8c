/*
 * EventController turns task-creation wizard state into analytics events and passes them to an
 * EventHandler. Most suspend methods follow the same pattern: take dataLocker.lock(), read the
 * init info and usually the current IxsaRaEntity, build an event, log it and send it. The unlock
 * sits in a finally block, so the lock is released on every exit, including the early returns
 * taken when a repository yields null, and in that case no event is sent. The non-suspend methods
 * build events only from their arguments or constants and never touch the lock. Phone-step methods
 * report the fixed name "phone" and the stored step number plus one.
 */
package com.zalmefen.ixsaRaImpl.main.interactor

import analytics.core.EventHandler
import app.analytics.events.CreateTaskCancelEvent
import app.analytics.events.CreateTaskProcessEvent
import app.analytics.events.CreateTaskProcessScreenOpenEvent
import app.analytics.events.CreateTaskStartEvent
import app.analytics.events.TaskPublishedEvent
import app.di2.AppComponent
import com.zalmefen.analytics.PaymentType
import com.zalmefen.analytics.events.ProsListOpenedEvent
import com.zalmefen.analytics.events.SbrArticleClickEvent
import com.zalmefen.analytics.events.SuggestSelectEvent
import com.zalmefen.analytics.events.TabDatePeriodEvent
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.experiments.domain.experiments.Sbr15PercentsAndroidExperiment
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.main.domain.IxsaRaEntity
import com.zalmefen.ixsaRaImpl.pages.wizardStep.android.views.Tabs
import com.zalmefen.utils.logMessage
import task.wizard.entity.IxsaRaInitInfoRepository

/**
 * Holds no state of its own; every event is rebuilt from the repositories at call time, so the
 * result depends on what they hold when the method runs.
 */
class EventController(
  private val analyticsManager: EventHandler,
  private val dataLocker: DataLocker,
  private val initInfoRepository: IxsaRaInitInfoRepository,
  private val ixsaRaRepository: IxsaRaRepository
) {
  /**
   * Reports the pros list opened on the current wizard step. The taskGuid field is filled from
   * initInfo.formId, not from initInfo.taskGuid as the other events do.
   */
  suspend fun onExecutorListOpened() {
    dataLocker.logMessage("DataLocker, before lock", "DataStore")
    try {
      dataLocker.lock()
      dataLocker.logMessage("DataLocker, before block", "DataStore")
      // A return inside try still runs the finally block, so a missing init info or entity
      // releases the lock and sends nothing.
      val initInfo = initInfoRepository.get() ?: return

      val ixsaRaEntity = ixsaRaRepository.get() ?: return

      val event = ProsListOpenedEvent(
        taskGuid = initInfo.formId,
        stepName = ixsaRaEntity.stepName,
        stepNumber = ixsaRaEntity.stepNumber,
        location = ProsListOpenedEvent.LocationType.TASK_FORM
      )

      analyticsManager.handleEvent(event)
      dataLocker.logMessage("DataLocker, after block", "DataStore")
    } finally {
      dataLocker.logMessage("DataLocker, before unlock", "DataStore")
      dataLocker.unlock()
      dataLocker.logMessage("DataLocker, after unlock", "DataStore")
    }
  }

  /**
   * Same as onExecutorListOpened, but it reports the step as "phone" and numbers it one past the
   * stored step.
   */
  suspend fun onExecutorListOpenedPhoneScreen() {
    dataLocker.logMessage("DataLocker, before lock", "DataStore")
    try {
      dataLocker.lock()
      dataLocker.logMessage("DataLocker, before block", "DataStore")
      val initInfo = initInfoRepository.get() ?: return

      val ixsaRaEntity = ixsaRaRepository.get() ?: return

      // stepNumber?.inc() maps a stored 3 to 4 and leaves null as null instead of throwing.
      val event = ProsListOpenedEvent(
        taskGuid = initInfo.formId,
        stepName = STEP_NAME_PHONE,
        stepNumber = ixsaRaEntity.stepNumber?.inc(),
        location = ProsListOpenedEvent.LocationType.TASK_FORM
      )

      analyticsManager.handleEvent(event)
      dataLocker.logMessage("DataLocker, after block", "DataStore")
    } finally {
      dataLocker.logMessage("DataLocker, before unlock", "DataStore")
      dataLocker.unlock()
      dataLocker.logMessage("DataLocker, after unlock", "DataStore")
    }
  }

  /**
   * Needs no lock because it reads no repository. The option comes straight from the tab position.
   */
  fun sendTabDatePeriodEvent(position: Int) {
    // Only the two known tab positions map to DATE and PERIOD; any other value, such as -1 or a
    // third tab, becomes UNKNOWN_TAB instead of failing.
    val tabDatePeriodOption: TabDatePeriodEvent.Option = when (position) {
      Tabs.TAB_START_WORK_AT.position -> TabDatePeriodEvent.Option.DATE
      Tabs.TAB_RANGE.position -> TabDatePeriodEvent.Option.PERIOD
      else -> TabDatePeriodEvent.Option.UNKNOWN_TAB
    }
    analyticsManager.handleEvent(
      TabDatePeriodEvent(
        location = TabDatePeriodEvent.Location.TASK_CREATION_FORM_DATES_STEP,
        option = tabDatePeriodOption
      )
    )
  }

  /**
   * Reports leaving the wizard, with the subcategory and guid from init info and the step from the
   * stored entity.
   */
  suspend fun sendCancelEvent() {
    dataLocker.logMessage("DataLocker, before lock", "DataStore")
    try {
      dataLocker.lock()
      dataLocker.logMessage("DataLocker, before block", "DataStore")
      val initInfo = initInfoRepository.get() ?: return

      val ixsaRaEntity = ixsaRaRepository.get() ?: return

      // The also block logs the event's toString under the tag "EventController" before the apply
      // block hands the same instance to the handler.
      CreateTaskCancelEvent(
        subcategoryCode = initInfo.subcategoryCode,
        subcategoryId = initInfo.subcategoryId,
        stepName = ixsaRaEntity.stepName,
        stepNumber = ixsaRaEntity.stepNumber,
        taskGuid = initInfo.taskGuid
      ).also {
        logMessage(it.toString(), "EventController")
      }.apply { analyticsManager.handleEvent(this) }
      dataLocker.logMessage("DataLocker, after block", "DataStore")
    } finally {
      dataLocker.logMessage("DataLocker, before unlock", "DataStore")
      dataLocker.unlock()
      dataLocker.logMessage("DataLocker, after unlock", "DataStore")
    }
  }

  /**
   * The entity comes from the caller rather than from ixsaRaRepository, so only init info is read
   * under the lock. The skip flag is copied from ixsaRaEntity.stepSkipped.
   */
  suspend fun sendCreateTaskProcessEvent(ixsaRaEntity: IxsaRaEntity) {
    dataLocker.logMessage("DataLocker, before lock", "DataStore")
    try {
      dataLocker.lock()
      dataLocker.logMessage("DataLocker, before block", "DataStore")
      val initInfo = initInfoRepository.get() ?: return

      CreateTaskProcessEvent(
        subcategoryCode = initInfo.subcategoryCode,
        subcategoryId = initInfo.subcategoryId,
        stepName = ixsaRaEntity.stepName,
        stepNumber = ixsaRaEntity.stepNumber,
        taskGuid = initInfo.taskGuid,
        errorMessage = "",
        wasSkipped = ixsaRaEntity.stepSkipped
      ).also {
        logMessage(it.toString(), "EventController")
      }.apply { analyticsManager.handleEvent(this) }
      dataLocker.logMessage("DataLocker, after block", "DataStore")
    } finally {
      dataLocker.logMessage("DataLocker, before unlock", "DataStore")
      dataLocker.unlock()
      dataLocker.logMessage("DataLocker, after unlock", "DataStore")
    }
  }

  /**
   * Reports progress on the phone step. No wasSkipped argument is passed, so the event class's
   * default for that parameter applies.
   */
  suspend fun sendPhoneProcessEvent() {
    dataLocker.logMessage("DataLocker, before lock", "DataStore")
    try {
      dataLocker.lock()
      dataLocker.logMessage("DataLocker, before block", "DataStore")
      val initInfo = initInfoRepository.get() ?: return

      val ixsaRaEntity = ixsaRaRepository.get() ?: return

      CreateTaskProcessEvent(
        subcategoryCode = initInfo.subcategoryCode,
        subcategoryId = initInfo.subcategoryId,
        stepName = STEP_NAME_PHONE,
        stepNumber = ixsaRaEntity.stepNumber?.inc(),
        taskGuid = initInfo.taskGuid,
        errorMessage = ""
      ).also {
        logMessage(it.toString(), "EventController")
      }.apply { analyticsManager.handleEvent(this) }
      dataLocker.logMessage("DataLocker, after block", "DataStore")
    } finally {
      dataLocker.logMessage("DataLocker, before unlock", "DataStore")
      dataLocker.unlock()
      dataLocker.logMessage("DataLocker, after unlock", "DataStore")
    }
  }

  /**
   * Reports the phone screen being shown, using the same step-plus-one numbering as the other
   * phone-step methods.
   */
  suspend fun sendPhoneScreenOpenEvent() {
    dataLocker.logMessage("DataLocker, before lock", "DataStore")
    try {
      dataLocker.lock()
      dataLocker.logMessage("DataLocker, before block", "DataStore")
      val initInfo = initInfoRepository.get() ?: return

      val ixsaRaEntity = ixsaRaRepository.get() ?: return

      CreateTaskProcessScreenOpenEvent(
        subcategoryCode = initInfo.subcategoryCode,
        subcategoryId = initInfo.subcategoryId,
        stepName = STEP_NAME_PHONE,
        stepNumber = ixsaRaEntity.stepNumber?.inc(),
        taskGuid = initInfo.taskGuid
      ).also {
        logMessage(it.toString(), "EventController")
      }.apply { analyticsManager.handleEvent(this) }
      dataLocker.logMessage("DataLocker, after block", "DataStore")
    } finally {
      dataLocker.logMessage("DataLocker, before unlock", "DataStore")
      dataLocker.unlock()
      dataLocker.logMessage("DataLocker, after unlock", "DataStore")
    }
  }

  /**
   * Reports an error on the current stored step. The caller's message is forwarded as is, and
   * wasSkipped is explicitly null.
   */
  suspend fun sendProcessErrorEvent(errorMessage: String) {
    dataLocker.logMessage("DataLocker, before lock", "DataStore")
    try {
      dataLocker.lock()
      dataLocker.logMessage("DataLocker, before block", "DataStore")
      val initInfo = initInfoRepository.get() ?: return

      val ixsaRaEntity = ixsaRaRepository.get() ?: return

      CreateTaskProcessEvent(
        subcategoryCode = initInfo.subcategoryCode,
        subcategoryId = initInfo.subcategoryId,
        stepName = ixsaRaEntity.stepName,
        stepNumber = ixsaRaEntity.stepNumber,
        taskGuid = initInfo.taskGuid,
        errorMessage = errorMessage,
        wasSkipped = null
      ).also {
        logMessage(it.toString(), "EventController")
      }.apply { analyticsManager.handleEvent(this) }
      dataLocker.logMessage("DataLocker, after block", "DataStore")
    } finally {
      dataLocker.logMessage("DataLocker, before unlock", "DataStore")
      dataLocker.unlock()
      dataLocker.logMessage("DataLocker, after unlock", "DataStore")
    }
  }

  /**
   * Sends the screen-open event for the stored step. If that step is the price step, it then also
   * queries the Sbr15PercentsAndroidExperiment with sendAnalytics = true.
   */
  suspend fun sendProcessScreenOpenEvent() {
    dataLocker.logMessage("DataLocker, before lock", "DataStore")
    // Declared outside try so its value survives the finally block. It stays false when either
    // repository read returns early, so the experiment is then not touched.
    var isPriceStep = false
    try {
      dataLocker.lock()
      dataLocker.logMessage("DataLocker, before block", "DataStore")
      val initInfo = initInfoRepository.get() ?: return

      val ixsaRaEntity = ixsaRaRepository.get() ?: return

      CreateTaskProcessScreenOpenEvent(
        subcategoryCode = initInfo.subcategoryCode,
        subcategoryId = initInfo.subcategoryId,
        stepName = ixsaRaEntity.stepName,
        stepNumber = ixsaRaEntity.stepNumber,
        taskGuid = initInfo.taskGuid
      ).also {
        logMessage(it.toString(), "EventController")
      }.apply { analyticsManager.handleEvent(this) }

      // The comparison is exact and case-sensitive: a step named "price" would not match "Price".
      isPriceStep = ixsaRaEntity.stepName == STEP_NAME_PRICE
      dataLocker.logMessage("DataLocker, after block", "DataStore")
    } finally {
      dataLocker.logMessage("DataLocker, before unlock", "DataStore")
      dataLocker.unlock()
      dataLocker.logMessage("DataLocker, after unlock", "DataStore")
    }
    // The experiment is activated (its exposure sent) after the unlock: its own read takes the
    // same dataLocker, which is not reentrant.
    if (isPriceStep) {
      // The Boolean result of isEnabled is discarded; the call is made for its analytics side
      // effect.
      AppComponent.get().experimentsInteractor
        .getExperiment(Sbr15PercentsAndroidExperiment::class)
        .isEnabled(sendAnalytics = true)
    }
  }

  /**
   * Sends a fixed click event tied to the budget step, with no repository reads and no lock.
   */
  fun sendSbrArticleClickEvent() {
    analyticsManager.handleEvent(SbrArticleClickEvent(SbrArticleClickEvent.Location.BUDGET_STEP))
  }

  /**
   * Only init info is needed, so the lock guards just that read and the event is built and sent
   * after the unlock.
   */
  suspend fun sendStartTaskCreatingEvent() {
    dataLocker.logMessage("DataLocker, before lock", "DataStore")
    // The try is used as an expression that yields the repository result. The finally block
    // unlocks before the elvis operator checks for null and returns.
    val initInfo = try {
      dataLocker.lock()
      dataLocker.logMessage("DataLocker, before block", "DataStore")
      val result = initInfoRepository.get()
      dataLocker.logMessage("DataLocker, after block", "DataStore")
      result
    } finally {
      dataLocker.logMessage("DataLocker, before unlock", "DataStore")
      dataLocker.unlock()
      dataLocker.logMessage("DataLocker, after unlock", "DataStore")
    } ?: return

    CreateTaskStartEvent(
      origin = initInfo.origin,
      taskGuid = initInfo.taskGuid,
      subcategoryId = initInfo.subcategoryId,
      subcategoryCode = initInfo.subcategoryCode
    ).also {
      logMessage(it.toString(), "EventController")
    }.apply { analyticsManager.handleEvent(this) }
  }

  /**
   * Forwards an event the caller has already built, without locking or logging.
   */
  fun sendSuggestSelectEvent(event: SuggestSelectEvent) {
    analyticsManager.handleEvent(event)
  }

  /**
   * isSbr is converted to a payment type through PaymentType.fromSbrFlag.
   */
  suspend fun sendTaskPublishedEvent(taskId: Long, isSbr: Boolean) {
    // As in sendStartTaskCreatingEvent, the lock covers only the init-info read. A null result
    // returns after the unlock without sending anything.
    dataLocker.logMessage("DataLocker, before lock", "DataStore")
    val initInfo = try {
      dataLocker.lock()
      dataLocker.logMessage("DataLocker, before block", "DataStore")
      val result = initInfoRepository.get()
      dataLocker.logMessage("DataLocker, after block", "DataStore")
      result
    } finally {
      dataLocker.logMessage("DataLocker, before unlock", "DataStore")
      dataLocker.unlock()
      dataLocker.logMessage("DataLocker, after unlock", "DataStore")
    } ?: return

    // taskId and the payment type come from the arguments; origin, guid and subcategory fields
    // come from init info.
    val event = TaskPublishedEvent(
      taskId = taskId,
      payment = PaymentType.fromSbrFlag(isSbr),
      origin = initInfo.origin,
      taskGuid = initInfo.taskGuid,
      subcategoryCode = initInfo.subcategoryCode,
      subcategoryId = initInfo.subcategoryId
    )

    // Both scope blocks refer to event directly, so the event is logged once and then sent once.
    event.also {
      logMessage(event.toString(), "EventController")
    }.apply { analyticsManager.handleEvent(event) }
  }

  companion object {
    /**
     * Used in place of the stored step name by the phone-step methods. STEP_NAME_PRICE is only
     * compared against, in sendProcessScreenOpenEvent.
     */
    private const val STEP_NAME_PHONE = "phone"
    private const val STEP_NAME_PRICE = "Price"
  }
}
