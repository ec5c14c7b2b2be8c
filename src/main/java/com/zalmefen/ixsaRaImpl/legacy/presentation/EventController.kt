/*
 * Builds analytics events for the task-creation wizard and hands them to the event handler. Most
 * methods lock the data locker, read the init info and usually the stored wizard state from the
 * two repositories, build an event from their fields, and send it while still holding the lock. A
 * finally block releases the lock however the block ends. If a required repository read returns
 * null, nothing is sent and no error is raised. The two methods that report the phone step send
 * "phone" as the step name and the stored step number plus one.
 */
package com.zalmefen.ixsaRaImpl.legacy.presentation

import analytics.core.EventHandler
import com.zalmefen.analytics.PaymentType
import com.zalmefen.analytics.events.ProsListOpenedEvent
import com.zalmefen.analytics.events.SbrArticleClickEvent
import com.zalmefen.analytics.events.TabDatePeriodEvent
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.legacy.domain.IxsaRaEntity
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.views.dateRangeWithPeriod.Tabs
import com.zalmefen.utils.AppLogger
import app.analytics.events.CreateTaskCancelEvent
import app.analytics.events.CreateTaskProcessEvent
import app.analytics.events.CreateTaskProcessScreenOpenEvent
import app.analytics.events.CreateTaskStartEvent
import app.analytics.events.TaskPublishedEvent
import task.wizard.entity.IxsaRaInitInfoRepository

/**
 * Each repository-backed method here brackets its reads with dataLocker.lock() and
 * dataLocker.unlock(). Callers must therefore run the suspend methods from a coroutine, and those
 * methods wait whenever the lock is held elsewhere.
 */
class EventController(
    private val analyticsManager: EventHandler,
    private val dataLocker: DataLocker,
    private val initInfoRepository: IxsaRaInitInfoRepository,
    private val ixsaRaRepository: IxsaRaRepository
) {

    /**
     * Reports the executor list opened from the task form. The init info's formId, not its
     * taskGuid, fills the event's taskGuid, while step name and number come from the stored wizard
     * state.
     */
    suspend fun onExecutorListOpened() {
        // The "DataStore" debug logs around each lock phase record how far a call got: before
        // lock, inside the block, after sending, and around unlock.
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            // The nested lets run only when both repositories return non-null. Otherwise control
            // drops straight to finally, so the lock is still released but no event or log of it
            // is produced.
            initInfoRepository.get()?.let { ixsaRaInitInfoEntity ->
                ixsaRaRepository.get()?.let { ixsaRaEntity ->
                    analyticsManager.handleEvent(
                        ProsListOpenedEvent(
                            taskGuid = ixsaRaInitInfoEntity.formId,
                            stepName = ixsaRaEntity.stepName,
                            stepNumber = ixsaRaEntity.stepNumber,
                            location = ProsListOpenedEvent.LocationType.TASK_FORM
                        )
                    )
                    AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
                }
            }
        } finally {
            // The finally block runs on normal completion, on a null read, and on any exception
            // thrown by the reads or by handleEvent, so the lock is not left held by this call.
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Same as onExecutorListOpened except for the step fields. The step name is fixed to "phone"
     * and the number is the stored one plus one, for example stored 3 is sent as 4. A null stored
     * number stays null because of the ?. call.
     */
    suspend fun onExecutorListOpenedPhoneScreen() {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            initInfoRepository.get()?.let { ixsaRaInitInfoEntity ->
                ixsaRaRepository.get()?.let { ixsaRaEntity ->
                    analyticsManager.handleEvent(
                        ProsListOpenedEvent(
                            taskGuid = ixsaRaInitInfoEntity.formId,
                            stepName = "phone",
                            stepNumber = ixsaRaEntity.stepNumber?.plus(1),
                            location = ProsListOpenedEvent.LocationType.TASK_FORM
                        )
                    )
                    AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
                }
            }
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Maps a tab position to the event option by comparing it with the positions of the two known
     * tabs. It reads no repository and takes no lock, so it can be called from non-suspending
     * code.
     */
    fun sendTabDatePeriodEvent(position: Int) {
        // UNKNOWN_TAB is the fallback. For example, a position equal to Tabs.TAB_RANGE.position
        // gives PERIOD, but a position matching neither tab is still sent, as UNKNOWN_TAB.
        var option = TabDatePeriodEvent.Option.UNKNOWN_TAB
        if (position == Tabs.TAB_START_WORK_AT.position) {
            option = TabDatePeriodEvent.Option.DATE
        } else if (position == Tabs.TAB_RANGE.position) {
            option = TabDatePeriodEvent.Option.PERIOD
        }
        analyticsManager.handleEvent(
            TabDatePeriodEvent(
                location = TabDatePeriodEvent.Location.TASK_CREATION_FORM_DATES_STEP,
                option = option
            )
        )
    }

    /**
     * Sends the cancel event for the current step. Unlike the list-opened events, it takes
     * taskGuid from the init info's taskGuid field and also carries the subcategory code and id.
     */
    suspend fun sendCancelEvent() {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            initInfoRepository.get()?.let { ixsaRaInitInfoEntity ->
                ixsaRaRepository.get()?.let { ixsaRaEntity ->
                    val event = CreateTaskCancelEvent(
                        subcategoryCode = ixsaRaInitInfoEntity.subcategoryCode,
                        subcategoryId = ixsaRaInitInfoEntity.subcategoryId,
                        stepName = ixsaRaEntity.stepName,
                        stepNumber = ixsaRaEntity.stepNumber,
                        taskGuid = ixsaRaInitInfoEntity.taskGuid
                    )
                    // The event is logged before handleEvent, so the debug log shows what was
                    // about to be sent even if sending throws.
                    AppLogger.debug(this@EventController, event.toString(), "EventController")
                    analyticsManager.handleEvent(event)
                    AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
                }
            }
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Takes the wizard state as an argument instead of reading ixsaRaRepository, so
     * only the init info must be present. stepSkipped is forwarded from that argument.
     */
    suspend fun sendCreateTaskProcessEvent(ixsaRaEntity: IxsaRaEntity) {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            // Only the init info read is guarded here. If it is null, the passed ixsaRaEntity is
            // ignored and nothing is sent. The errorMessage is always the empty string on this
            // success path.
            initInfoRepository.get()?.let { ixsaRaInitInfoEntity ->
                val event = CreateTaskProcessEvent(
                    subcategoryCode = ixsaRaInitInfoEntity.subcategoryCode,
                    subcategoryId = ixsaRaInitInfoEntity.subcategoryId,
                    stepName = ixsaRaEntity.stepName,
                    stepNumber = ixsaRaEntity.stepNumber,
                    taskGuid = ixsaRaInitInfoEntity.taskGuid,
                    errorMessage = "",
                    wasSkipped = ixsaRaEntity.stepSkipped
                )
                AppLogger.debug(this@EventController, event.toString(), "EventController")
                analyticsManager.handleEvent(event)
                AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
            }
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Reports progress past the phone step using the same step rule as
     * onExecutorListOpenedPhoneScreen (stored number plus one). Unlike the other
     * CreateTaskProcessEvent builders here, it does not pass wasSkipped at all.
     */
    suspend fun sendPhoneProcessEvent() {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            initInfoRepository.get()?.let { ixsaRaInitInfoEntity ->
                ixsaRaRepository.get()?.let { ixsaRaEntity ->
                    val event = CreateTaskProcessEvent(
                        subcategoryCode = ixsaRaInitInfoEntity.subcategoryCode,
                        subcategoryId = ixsaRaInitInfoEntity.subcategoryId,
                        stepName = "phone",
                        stepNumber = ixsaRaEntity.stepNumber?.plus(1),
                        taskGuid = ixsaRaInitInfoEntity.taskGuid,
                        errorMessage = ""
                    )
                    AppLogger.debug(this@EventController, event.toString(), "EventController")
                    analyticsManager.handleEvent(event)
                    AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
                }
            }
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Screen-open counterpart of sendPhoneProcessEvent. It sends a
     * CreateTaskProcessScreenOpenEvent with step "phone" and the stored number plus one.
     */
    suspend fun sendPhoneScreenOpenEvent() {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            initInfoRepository.get()?.let { ixsaRaInitInfoEntity ->
                ixsaRaRepository.get()?.let { ixsaRaEntity ->
                    val event = CreateTaskProcessScreenOpenEvent(
                        subcategoryCode = ixsaRaInitInfoEntity.subcategoryCode,
                        subcategoryId = ixsaRaInitInfoEntity.subcategoryId,
                        stepName = "phone",
                        stepNumber = ixsaRaEntity.stepNumber?.plus(1),
                        taskGuid = ixsaRaInitInfoEntity.taskGuid
                    )
                    AppLogger.debug(this@EventController, event.toString(), "EventController")
                    analyticsManager.handleEvent(event)
                    AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
                }
            }
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Records an error on the current stored step. errorMessage is forwarded unchanged, so an
     * empty string is sent as empty, and wasSkipped is explicitly null.
     */
    suspend fun sendProcessErrorEvent(errorMessage: String) {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            initInfoRepository.get()?.let { ixsaRaInitInfoEntity ->
                ixsaRaRepository.get()?.let { ixsaRaEntity ->
                    val event = CreateTaskProcessEvent(
                        subcategoryCode = ixsaRaInitInfoEntity.subcategoryCode,
                        subcategoryId = ixsaRaInitInfoEntity.subcategoryId,
                        stepName = ixsaRaEntity.stepName,
                        stepNumber = ixsaRaEntity.stepNumber,
                        taskGuid = ixsaRaInitInfoEntity.taskGuid,
                        errorMessage = errorMessage,
                        wasSkipped = null
                    )
                    AppLogger.debug(this@EventController, event.toString(), "EventController")
                    analyticsManager.handleEvent(event)
                    AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
                }
            }
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Reports that the screen for the current stored step opened, using its stored name and
     * number, with no adjustment.
     */
    suspend fun sendProcessScreenOpenEvent() {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            initInfoRepository.get()?.let { ixsaRaInitInfoEntity ->
                ixsaRaRepository.get()?.let { ixsaRaEntity ->
                    val event = CreateTaskProcessScreenOpenEvent(
                        subcategoryCode = ixsaRaInitInfoEntity.subcategoryCode,
                        subcategoryId = ixsaRaInitInfoEntity.subcategoryId,
                        stepName = ixsaRaEntity.stepName,
                        stepNumber = ixsaRaEntity.stepNumber,
                        taskGuid = ixsaRaInitInfoEntity.taskGuid
                    )
                    AppLogger.debug(this@EventController, event.toString(), "EventController")
                    analyticsManager.handleEvent(event)
                    AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
                }
            }
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Sends a fixed event located at the budget step. It has no repository reads and no lock, so
     * it never skips sending for missing data.
     */
    fun sendSbrArticleClickEvent() {
        analyticsManager.handleEvent(
            SbrArticleClickEvent(
                location = SbrArticleClickEvent.Location.BUDGET_STEP
            )
        )
    }

    /**
     * Sends the task-creation start event. Unlike the step events, the lock is held only while the
     * init info is read, and the event is built and sent after unlock.
     */
    suspend fun sendStartTaskCreatingEvent() {

        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        // The try is used as an expression: its value is initInfo, and the finally block does not
        // change it. The ?: return is applied after finally has run, so a null init info exits
        // with the lock already released.
        val ixsaRaInitInfoEntity = try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            val initInfo = initInfoRepository.get()
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
            initInfo
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        } ?: return

        // The start event carries origin plus the subcategory and taskGuid fields, but no step
        // name or number, so it does not depend on the wizard state repository.
        val event = CreateTaskStartEvent(
            origin = ixsaRaInitInfoEntity.origin,
            subcategoryCode = ixsaRaInitInfoEntity.subcategoryCode,
            subcategoryId = ixsaRaInitInfoEntity.subcategoryId,
            taskGuid = ixsaRaInitInfoEntity.taskGuid,
        )
        AppLogger.debug(this@EventController, event.toString(), "EventController")
        analyticsManager.handleEvent(event)
    }

    /**
     * Sends the published event for taskId. As in sendStartTaskCreatingEvent, only the init info
     * read is under the lock, and a null result returns without sending.
     */
    suspend fun sendTaskPublishedEvent(
        taskId: Long,
        isSbr: Boolean
    ) {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        val ixsaRaInitInfoEntity = try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            val initInfo = initInfoRepository.get()
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
            initInfo
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        } ?: return


        // The payment value is derived only from isSbr through PaymentType.fromSbrFlag and is
        // computed after the lock has been released.
        val paymentType = PaymentType.fromSbrFlag(isSbr)

        // Combines the caller's taskId and the derived payment with the origin, taskGuid and
        // subcategory fields read from the init info.
        val event = TaskPublishedEvent(
            taskId = taskId,
            payment = paymentType,
            origin = ixsaRaInitInfoEntity.origin,
            taskGuid = ixsaRaInitInfoEntity.taskGuid,
            subcategoryCode = ixsaRaInitInfoEntity.subcategoryCode,
            subcategoryId = ixsaRaInitInfoEntity.subcategoryId,
        )
        AppLogger.debug(this@EventController, event.toString(), "EventController")
        analyticsManager.handleEvent(event)
    }

    companion object
}
