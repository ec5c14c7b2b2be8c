package com.zalmefen.ixsaRaImpl.presentation

import analytics.AnalyticsManager
import analyticsevents.CancelEvent
import analyticsevents.ProcessEvent
import analyticsevents.ProcessScreenOpenEvent
import analyticsevents.StartTaskCreatingEvent
import analyticsevents.TaskPublishedDetailsEvent
import analyticsevents.TaskPublishedEvent
import taskcreation.InitInfoRepository
import com.zalmefen.analytics.PaymentType
import com.zalmefen.analytics.events.ProsListOpenedEvent
import com.zalmefen.analytics.events.SbrArticleClickEvent
import com.zalmefen.analytics.events.TabDatePeriodEvent
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.domain.IxsaRaEntity
import com.zalmefen.ixsaRaImpl.pages.wizardStep.views.dateRangeWithPeriod.Tabs
import com.zalmefen.utils.logDebug

/**
 * Builds task-creation analytics events from the stored init info and wizard state. Both
 * repositories are read only while dataLocker is held.
 */
class EventController(
    private val analyticsManager: AnalyticsManager,
    private val dataLocker: DataLocker,
    private val initInfoRepository: InitInfoRepository,
    private val ixsaRaRepository: IxsaRaRepository
) {

    suspend fun sendCancelEvent() {
        dataLocker.withLoggedLock {
            // A return here leaves sendCancelEvent itself, because withLoggedLock is inline. If
            // either stored record is missing, no event is sent, and the lock is still released.
            val taskCreateRequest = initInfoRepository.get() ?: return
            val ixsaRaEntity = ixsaRaRepository.get() ?: return
            CancelEvent(
                sCategory = taskCreateRequest.categoryName,
                regionLocation = taskCreateRequest.locationName,
                sCategoryId = taskCreateRequest.categoryId,
                taskBudget = taskCreateRequest.budget,
                taskScreenName = ixsaRaEntity.stepName,
                tabNumber = ixsaRaEntity.stepNumber,
                taskTitle = taskCreateRequest.title
            ).let {
                logDebug(it.toString(), "EventController")
                analyticsManager.send(it)
            }
        }
    }

    /**
     * The phone screen counts as one past the current wizard step, so tabNumber is stepNumber + 1
     * (step 3 gives 4). A null stepNumber stays null.
     */
    suspend fun sendPhoneProcessEvent() {
        dataLocker.withLoggedLock {
            val taskCreateRequest = initInfoRepository.get() ?: return
            val ixsaRaEntity = ixsaRaRepository.get() ?: return
            ProcessEvent(
                sCategory = taskCreateRequest.categoryName,
                regionLocation = taskCreateRequest.locationName,
                sCategoryId = taskCreateRequest.categoryId,
                taskBudget = taskCreateRequest.budget,
                taskScreenName = CONTACT_PHONE,
                tabNumber = ixsaRaEntity.stepNumber?.plus(1),
                taskTitle = taskCreateRequest.title,
                errorMessage = ""
            ).let {
                logDebug(it.toString(), "EventController")
                analyticsManager.send(it)
            }
        }
    }

    /**
     * Same numbering as sendPhoneProcessEvent, with the fixed screen name CONTACT_PHONE instead of
     * stepName.
     */
    suspend fun sendPhoneScreenOpenEvent() {
        dataLocker.withLoggedLock {
            val taskCreateRequest = initInfoRepository.get() ?: return
            val ixsaRaEntity = ixsaRaRepository.get() ?: return
            ProcessScreenOpenEvent(
                sCategory = taskCreateRequest.categoryName,
                regionLocation = taskCreateRequest.locationName,
                sCategoryId = taskCreateRequest.categoryId,
                taskBudget = taskCreateRequest.budget,
                taskScreenName = CONTACT_PHONE,
                tabNumber = ixsaRaEntity.stepNumber?.plus(1),
                taskTitle = taskCreateRequest.title
            ).let {
                logDebug(it.toString(), "EventController")
                analyticsManager.send(it)
            }
        }
    }

    /**
     * Reads no stored data, so it takes no lock and always sends.
     */
    fun sendSbrArticleClickEvent() {
        analyticsManager.send(SbrArticleClickEvent(SbrArticleClickEvent.Location.BUDGET_STEP))
    }

    suspend fun sendStartTaskCreatingEvent() {
        // The lock covers only the read; the event is built and sent after it is released. Nothing
        // is sent when no init info is stored.
        val taskCreateRequest = dataLocker.withLoggedLock { initInfoRepository.get() } ?: return
        StartTaskCreatingEvent(
            startLocation = taskCreateRequest.origin,
            sCategory = taskCreateRequest.categoryName,
            regionLocation = taskCreateRequest.locationName,
            sCategoryId = taskCreateRequest.categoryId,
            taskBudget = taskCreateRequest.budget,
            taskTitle = taskCreateRequest.title
        ).let {
            logDebug(it.toString(), "EventController")
            analyticsManager.send(it)
        }
    }

    fun sendTabDatePeriodEvent(position: Int) {
        // Positions other than the two known tabs are still reported, as UNKNOWN_TAB.
        val tabDatePeriod = when (position) {
            Tabs.TAB_START_WORK_AT.position -> TabDatePeriodEvent.Option.DATE
            Tabs.TAB_RANGE.position -> TabDatePeriodEvent.Option.PERIOD
            else -> TabDatePeriodEvent.Option.UNKNOWN_TAB
        }
        analyticsManager.send(
            TabDatePeriodEvent(
                location = TabDatePeriodEvent.Location.TASK_CREATION_FORM_DATES_STEP,
                option = tabDatePeriod
            )
        )
    }

    /**
     * Sends TaskPublishedEvent and then TaskPublishedDetailsEvent for the same task. Both are
     * skipped when no init info is stored, and only the first goes to the debug log.
     */
    suspend fun sendTaskPublishedEvent(taskId: Long, isSbr: Boolean) {
        val taskCreateRequest = dataLocker.withLoggedLock { initInfoRepository.get() } ?: return
        TaskPublishedEvent(
            orderId = taskId,
            paymentType = PaymentType.fromSbr(isSbr),
            taskOrigin = taskCreateRequest.origin,
            taskTitle = taskCreateRequest.title,
            sCategoryName = taskCreateRequest.categoryName,
            regionName = taskCreateRequest.locationName,
            sCategoryId = taskCreateRequest.categoryId,
            taskBudget = taskCreateRequest.budget
        ).let {
            logDebug(it.toString(), "EventController")
            analyticsManager.send(it)
        }
        analyticsManager.send(
            TaskPublishedDetailsEvent(
                taskId = taskId,
                sCategoryName = taskCreateRequest.categoryName,
                regionName = taskCreateRequest.locationName,
                isSbr = isSbr
            )
        )
    }

    suspend fun sendProcessScreenOpenEvent() {
        dataLocker.withLoggedLock {
            val taskCreateRequest = initInfoRepository.get() ?: return
            val ixsaRaEntity = ixsaRaRepository.get() ?: return
            ProcessScreenOpenEvent(
                sCategory = taskCreateRequest.categoryName,
                regionLocation = taskCreateRequest.locationName,
                sCategoryId = taskCreateRequest.categoryId,
                taskBudget = taskCreateRequest.budget,
                taskScreenName = ixsaRaEntity.stepName,
                tabNumber = ixsaRaEntity.stepNumber,
                taskTitle = taskCreateRequest.title
            ).let {
                logDebug(it.toString(), "EventController")
                analyticsManager.send(it)
            }
        }
    }

    /**
     * Takes the wizard entity from the caller instead of the repository, so only init info has to
     * be stored. stepSkipped is reported as taskAbTest.
     */
    suspend fun sendCreateTaskProcessEvent(ixsaRaEntity: IxsaRaEntity) {
        dataLocker.withLoggedLock {
            val taskCreateRequest = initInfoRepository.get()
            if (taskCreateRequest == null) return
            ProcessEvent(
                sCategory = taskCreateRequest.categoryName,
                regionLocation = taskCreateRequest.locationName,
                sCategoryId = taskCreateRequest.categoryId,
                taskBudget = taskCreateRequest.budget,
                taskScreenName = ixsaRaEntity.stepName,
                tabNumber = ixsaRaEntity.stepNumber,
                taskTitle = taskCreateRequest.title,
                errorMessage = "",
                taskAbTest = ixsaRaEntity.stepSkipped
            ).let {
                logDebug(it.toString(), "EventController")
                analyticsManager.send(it)
            }
        }
    }

    /**
     * Reports the step currently stored in the repository along with the given message. taskAbTest
     * is left null for error events.
     */
    suspend fun sendProcessErrorEvent(errorMessage: String) {
        dataLocker.withLoggedLock {
            val taskCreateRequest = initInfoRepository.get() ?: return
            val ixsaRaEntity = ixsaRaRepository.get() ?: return
            ProcessEvent(
                sCategory = taskCreateRequest.categoryName,
                regionLocation = taskCreateRequest.locationName,
                sCategoryId = taskCreateRequest.categoryId,
                taskBudget = taskCreateRequest.budget,
                taskScreenName = ixsaRaEntity.stepName,
                tabNumber = ixsaRaEntity.stepNumber,
                taskTitle = taskCreateRequest.title,
                errorMessage = errorMessage,
                taskAbTest = null
            ).let {
                logDebug(it.toString(), "EventController")
                analyticsManager.send(it)
            }
        }
    }

    /**
     * Reports subcategoryName, not categoryName, and is not written to the debug log.
     */
    suspend fun onExecutorListOpened() {
        dataLocker.withLoggedLock {
            val taskCreateRequest = initInfoRepository.get() ?: return
            val ixsaRaEntity = ixsaRaRepository.get() ?: return
            ProsListOpenedEvent(
                taskCategory = taskCreateRequest.subcategoryName,
                taskScreenName = ixsaRaEntity.stepName,
                tabNumber = ixsaRaEntity.stepNumber,
                location = ProsListOpenedEvent.LocationType.TASK_FORM
            ).let(analyticsManager::send)
        }
    }

    /**
     * Uses the same phone-screen numbering as sendPhoneProcessEvent: stored stepNumber + 1.
     */
    suspend fun onExecutorListOpenedPhoneScreen() {
        dataLocker.withLoggedLock {
            val taskCreateRequest = initInfoRepository.get() ?: return
            val ixsaRaEntity = ixsaRaRepository.get() ?: return
            ProsListOpenedEvent(
                taskCategory = taskCreateRequest.subcategoryName,
                taskScreenName = CONTACT_PHONE,
                tabNumber = ixsaRaEntity.stepNumber?.plus(1),
                location = ProsListOpenedEvent.LocationType.TASK_FORM
            ).let(analyticsManager::send)
        }
    }

    companion object {
        /**
         * Screen name used in place of stepName for events from the contact phone screen.
         */
        private val CONTACT_PHONE = "phone"
    }
}

// Runs the block while holding the lock, logging each stage; the lock is released on return, early return and error.
private suspend inline fun <T> DataLocker.withLoggedLock(block: () -> T): T {
    logDebug("DataLocker, before lock", "DataStore")
    try {
        lock()
        logDebug("DataLocker, before block", "DataStore")
        val result = block()
        logDebug("DataLocker, after block", "DataStore")
        return result
    } finally {
        logDebug("DataLocker, before unlock", "DataStore")
        unlock()
        logDebug("DataLocker, after unlock", "DataStore")
    }
}
