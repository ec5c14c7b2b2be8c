/*
 * Builds create-task analytics events from the stored init info and wizard step state, and hands
 * them to the analytics handler. Most senders read both repositories while holding the DataLocker
 * lock through withLoggedLock. Because that helper is inline, a missing record's `return` leaves
 * the sending method without sending anything, and the lock is still released. Phone-screen events
 * use a fixed step name and the stored step number plus one. The tab and article events touch no
 * repository and take no lock.
 */
package com.zalmefen.ixsaRaImpl.presentation

import analytics.core.EventHandler as AnalyticsManager
import app.analytics.events.CreateTaskCancelEvent as CancelEvent
import app.analytics.events.CreateTaskProcessEvent as ProcessEvent
import app.analytics.events.CreateTaskProcessScreenOpenEvent as ProcessScreenOpenEvent
import app.analytics.events.CreateTaskStartEvent as StartTaskCreatingEvent
import analyticsevents.TaskPublishedDetailsEvent
import app.analytics.events.TaskPublishedEvent
import task.wizard.entity.IxsaRaInitInfoRepository as InitInfoRepository
import com.zalmefen.analytics.PaymentType
import com.zalmefen.analytics.events.ProsListOpenedEvent
import com.zalmefen.analytics.events.SbrArticleClickEvent
import com.zalmefen.analytics.events.TabDatePeriodEvent
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.main.domain.IxsaRaEntity
import com.zalmefen.ixsaRaImpl.pages.wizardStep.views.dateRangeWithPeriod.Tabs
import com.zalmefen.utils.logDebug

/**
 * Holds no state beyond its four injected collaborators. Each public method sends one report, and
 * callers choose which one to invoke at each wizard event.
 */
class EventController(
    private val analyticsManager: AnalyticsManager,
    private val dataLocker: DataLocker,
    private val initInfoRepository: InitInfoRepository,
    private val ixsaRaRepository: IxsaRaRepository
) {

    suspend fun sendCancelEvent() {
        dataLocker.withLoggedLock {
            // This return exits sendCancelEvent itself because the lambda is inlined, so no event
            // is sent when init info is absent; the finally block still unlocks.
            val taskCreateRequest = initInfoRepository.get() ?: return
            // Both records must be present. Step name and number come from the stored entity as it
            // is now, which is the step being left.
            val ixsaRaEntity = ixsaRaRepository.get() ?: return
            CancelEvent(
                subcategoryCode = taskCreateRequest.subcategoryCode,
                subcategoryId = taskCreateRequest.subcategoryId,
                stepName = ixsaRaEntity.stepName,
                stepNumber = ixsaRaEntity.stepNumber,
                taskGuid = taskCreateRequest.taskGuid
            ).let {
                logDebug(it.toString(), "EventController")
                analyticsManager.handleEvent(it)
            }
        }
    }

    suspend fun sendPhoneProcessEvent() {
        dataLocker.withLoggedLock {
            val taskCreateRequest = initInfoRepository.get() ?: return
            val ixsaRaEntity = ixsaRaRepository.get() ?: return
            // The phone screen is reported as the step after the stored one. For example, a stored
            // step 3 is sent as 4, while a null number stays null. The step name is the fixed
            // CONTACT_PHONE, and the error message is empty because this reports progress.
            ProcessEvent(
                subcategoryCode = taskCreateRequest.subcategoryCode,
                subcategoryId = taskCreateRequest.subcategoryId,
                stepName = CONTACT_PHONE,
                stepNumber = ixsaRaEntity.stepNumber?.plus(1),
                taskGuid = taskCreateRequest.taskGuid,
                errorMessage = ""
            ).let {
                logDebug(it.toString(), "EventController")
                analyticsManager.handleEvent(it)
            }
        }
    }

    suspend fun sendPhoneScreenOpenEvent() {
        dataLocker.withLoggedLock {
            val taskCreateRequest = initInfoRepository.get() ?: return
            val ixsaRaEntity = ixsaRaRepository.get() ?: return
            // Uses the same phone-step numbering as sendPhoneProcessEvent, but is reported as a
            // screen opening instead of a process event.
            ProcessScreenOpenEvent(
                subcategoryCode = taskCreateRequest.subcategoryCode,
                subcategoryId = taskCreateRequest.subcategoryId,
                stepName = CONTACT_PHONE,
                stepNumber = ixsaRaEntity.stepNumber?.plus(1),
                taskGuid = taskCreateRequest.taskGuid
            ).let {
                logDebug(it.toString(), "EventController")
                analyticsManager.handleEvent(it)
            }
        }
    }

    fun sendSbrArticleClickEvent() {
        // Needs no stored state, so it takes no lock and skips the debug log.
        analyticsManager.handleEvent(SbrArticleClickEvent(SbrArticleClickEvent.Location.BUDGET_STEP))
    }

    suspend fun sendStartTaskCreatingEvent() {
        // The lock covers only the read. The event is built and sent after unlocking, and a null
        // record means no event is sent.
        val taskCreateRequest = dataLocker.withLoggedLock { initInfoRepository.get() } ?: return
        StartTaskCreatingEvent(
            origin = taskCreateRequest.origin,
            subcategoryCode = taskCreateRequest.subcategoryCode,
            subcategoryId = taskCreateRequest.subcategoryId,
            taskGuid = taskCreateRequest.taskGuid
        ).let {
            logDebug(it.toString(), "EventController")
            analyticsManager.handleEvent(it)
        }
    }

    fun sendTabDatePeriodEvent(position: Int) {
        // Tab positions are matched by equality in declaration order. Any other value, including a
        // negative one, becomes UNKNOWN_TAB instead of failing.
        val tabDatePeriod = when (position) {
            Tabs.TAB_START_WORK_AT.position -> TabDatePeriodEvent.Option.DATE
            Tabs.TAB_RANGE.position -> TabDatePeriodEvent.Option.PERIOD
            else -> TabDatePeriodEvent.Option.UNKNOWN_TAB
        }
        analyticsManager.handleEvent(
            TabDatePeriodEvent(
                location = TabDatePeriodEvent.Location.TASK_CREATION_FORM_DATES_STEP,
                option = tabDatePeriod
            )
        )
    }

    suspend fun sendTaskPublishedEvent(taskId: Long, isSbr: Boolean) {
        // A single read feeds both events below, so they share the same subcategory snapshot. If
        // the read returns null, neither event is sent.
        val taskCreateRequest = dataLocker.withLoggedLock { initInfoRepository.get() } ?: return
        TaskPublishedEvent(
            taskId = taskId,
            payment = PaymentType.fromSbrFlag(isSbr),
            origin = taskCreateRequest.origin,
            taskGuid = taskCreateRequest.taskGuid,
            subcategoryCode = taskCreateRequest.subcategoryCode,
            subcategoryId = taskCreateRequest.subcategoryId
        ).let {
            logDebug(it.toString(), "EventController")
            analyticsManager.handleEvent(it)
        }
        // This second event carries the raw isSbr flag instead of a PaymentType, and it is not
        // written to the debug log.
        analyticsManager.handleEvent(
            TaskPublishedDetailsEvent(
                taskId = taskId,
                subcategoryCode = taskCreateRequest.subcategoryCode,
                isSbr = isSbr
            )
        )
    }

    suspend fun sendProcessScreenOpenEvent() {
        dataLocker.withLoggedLock {
            val taskCreateRequest = initInfoRepository.get() ?: return
            val ixsaRaEntity = ixsaRaRepository.get() ?: return
            // Unlike the phone-screen variant, this reports the stored step name and number
            // unchanged.
            ProcessScreenOpenEvent(
                subcategoryCode = taskCreateRequest.subcategoryCode,
                subcategoryId = taskCreateRequest.subcategoryId,
                stepName = ixsaRaEntity.stepName,
                stepNumber = ixsaRaEntity.stepNumber,
                taskGuid = taskCreateRequest.taskGuid
            ).let {
                logDebug(it.toString(), "EventController")
                analyticsManager.handleEvent(it)
            }
        }
    }

    suspend fun sendCreateTaskProcessEvent(ixsaRaEntity: IxsaRaEntity) {
        dataLocker.withLoggedLock {
            // The caller supplies the step entity, so only init info is read and the stored entity
            // in ixsaRaRepository is not consulted. The explicit null check exits the method
            // non-locally, just like `?: return`.
            val taskCreateRequest = initInfoRepository.get()
            if (taskCreateRequest == null) return
            // wasSkipped copies the entity's stepSkipped flag, so a skipped step is still reported
            // as processed, with the flag set.
            ProcessEvent(
                subcategoryCode = taskCreateRequest.subcategoryCode,
                subcategoryId = taskCreateRequest.subcategoryId,
                stepName = ixsaRaEntity.stepName,
                stepNumber = ixsaRaEntity.stepNumber,
                taskGuid = taskCreateRequest.taskGuid,
                errorMessage = "",
                wasSkipped = ixsaRaEntity.stepSkipped
            ).let {
                logDebug(it.toString(), "EventController")
                analyticsManager.handleEvent(it)
            }
        }
    }

    suspend fun sendProcessErrorEvent(errorMessage: String) {
        dataLocker.withLoggedLock {
            val taskCreateRequest = initInfoRepository.get() ?: return
            val ixsaRaEntity = ixsaRaRepository.get() ?: return
            // Attaches the caller's message to the stored current step. wasSkipped is left null
            // for error reports, whereas progress reports fill it in.
            ProcessEvent(
                subcategoryCode = taskCreateRequest.subcategoryCode,
                subcategoryId = taskCreateRequest.subcategoryId,
                stepName = ixsaRaEntity.stepName,
                stepNumber = ixsaRaEntity.stepNumber,
                taskGuid = taskCreateRequest.taskGuid,
                errorMessage = errorMessage,
                wasSkipped = null
            ).let {
                logDebug(it.toString(), "EventController")
                analyticsManager.handleEvent(it)
            }
        }
    }

    /**
     * Reports the form id as the task guid, and is not written to the debug log.
     */
    suspend fun onExecutorListOpened() {
        dataLocker.withLoggedLock {
            val taskCreateRequest = initInfoRepository.get() ?: return
            val ixsaRaEntity = ixsaRaRepository.get() ?: return
            ProsListOpenedEvent(
                taskGuid = taskCreateRequest.formId,
                stepName = ixsaRaEntity.stepName,
                stepNumber = ixsaRaEntity.stepNumber,
                location = ProsListOpenedEvent.LocationType.TASK_FORM
            ).let(analyticsManager::handleEvent)
        }
    }

    /**
     * Same as onExecutorListOpened, except the step is the phone screen: the name is CONTACT_PHONE
     * and the number is the stored one plus one (null stays null).
     */
    suspend fun onExecutorListOpenedPhoneScreen() {
        dataLocker.withLoggedLock {
            val taskCreateRequest = initInfoRepository.get() ?: return
            val ixsaRaEntity = ixsaRaRepository.get() ?: return
            ProsListOpenedEvent(
                taskGuid = taskCreateRequest.formId,
                stepName = CONTACT_PHONE,
                stepNumber = ixsaRaEntity.stepNumber?.plus(1),
                location = ProsListOpenedEvent.LocationType.TASK_FORM
            ).let(analyticsManager::handleEvent)
        }
    }

    companion object {
        /**
         * This is the step name shared by every phone-screen event, so all of them report under
         * one name regardless of the stored step.
         */
        private val CONTACT_PHONE = "phone"
    }
}

// Runs the block while holding the lock, logging each stage; the lock is released on return, early return and error.
private suspend inline fun <T> DataLocker.withLoggedLock(block: () -> T): T {
    // These lines log under the DataStore tag, which keeps lock tracing separate from the
    // EventController event logs.
    logDebug("DataLocker, before lock", "DataStore")
    try {
        lock()
        logDebug("DataLocker, before block", "DataStore")
        // The block's result is passed back to the caller. For example, sendStartTaskCreatingEvent
        // gets its init info from here and builds the event after the lock is dropped.
        val result = block()
        logDebug("DataLocker, after block", "DataStore")
        return result
    } finally {
        logDebug("DataLocker, before unlock", "DataStore")
        unlock()
        logDebug("DataLocker, after unlock", "DataStore")
    }
}
