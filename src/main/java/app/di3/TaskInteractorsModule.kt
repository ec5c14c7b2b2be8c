/*
 * Assembles the task interactors and the two Retrofit service interfaces they depend on, as plain
 * factory functions. A Retrofit instance goes into provideTaskApi and provideCachedTaskApi. The
 * resulting TaskApi and TasksApi are then passed, alone or with DeviceStateCollector, EventHandler
 * or AppSettings, into the interactor providers. Every interactor provider takes an API object as
 * a parameter, so the API providers have to run first. The module keeps no state: every call
 * builds a new object, and sharing one instance is up to the caller.
 */
package app.di3

import analytics.core.EventHandler
import app.device.info.DeviceStateCollector
import app.dto.TaskApi
import app.dto.TasksApi
import app.prefs.AppSettings
import com.zalmefen.network.interactors.tasks.CanOfferTaskOrDraneZa
import com.zalmefen.network.interactors.tasks.CancelTask
import com.zalmefen.network.interactors.tasks.CreateTask
import com.zalmefen.network.interactors.tasks.CreateTaskWithData
import com.zalmefen.network.interactors.tasks.GetAvailablePaymentMethodsForTask
import com.zalmefen.network.interactors.tasks.GetCategories
import com.zalmefen.network.interactors.tasks.GetEscrowTerms
import com.zalmefen.network.interactors.tasks.GetMapPinsAndClusters
import com.zalmefen.network.interactors.tasks.GetMapTasks
import com.zalmefen.network.interactors.tasks.GetOfferedTasksInfo
import com.zalmefen.network.interactors.tasks.GetPriceRangeGroups
import com.zalmefen.network.interactors.tasks.GetSimilarTasks
import com.zalmefen.network.interactors.tasks.GetTask
import com.zalmefen.network.interactors.tasks.GetTaskSuggests
import com.zalmefen.network.interactors.tasks.GetTaskUndoneReasons
import com.zalmefen.network.interactors.tasks.GetTasks
import com.zalmefen.network.interactors.tasks.GetTasksByExecutorId
import com.zalmefen.network.interactors.tasks.GetTasksCanBeOffered
import com.zalmefen.network.interactors.tasks.GetTasksPlaceholders
import com.zalmefen.network.interactors.tasks.GetTasksStatistic
import com.zalmefen.network.interactors.tasks.GetUserDrafts
import com.zalmefen.network.interactors.tasks.GetUserTasks
import com.zalmefen.network.interactors.tasks.HideAllJobOffers
import com.zalmefen.network.interactors.tasks.HideJobOffer
import com.zalmefen.network.interactors.tasks.RaiseInSearch
import com.zalmefen.network.interactors.tasks.RemindForExecutor
import com.zalmefen.network.interactors.tasks.ResumePauseOffers
import com.zalmefen.network.interactors.tasks.SendCloseTaskReason
import com.zalmefen.network.interactors.tasks.UploadTask
import com.zalmefen.network.interactors.tasks.VisitOffers
import retrofit2.Retrofit

/**
 * Declared as an object, so there is a single module instance, but it caches nothing: repeated
 * calls to any provider return distinct objects.
 */
object TaskInteractorsModule {

    /**
     * Most providers, starting here, take only TaskApi and forward it unchanged to the
     * interactor's constructor.
     */
    fun provideRemindForExecutor(apiInterface: TaskApi): RemindForExecutor {
        return RemindForExecutor(apiInterface)
    }

    fun provideResumePauseOffers(apiInterface: TaskApi): ResumePauseOffers {
        return ResumePauseOffers(apiInterface)
    }

    fun provideSendCloseTaskReason(apiInterface: TaskApi): SendCloseTaskReason {
        return SendCloseTaskReason(apiInterface)
    }

    /**
     * Retrofit.create builds a runtime proxy of the TaskApi interface from its annotations. Each
     * call makes a new proxy, though proxies from the same Retrofit share its client and base URL.
     */
    fun provideTaskApi(retrofit: Retrofit): TaskApi {
        return retrofit.create(TaskApi::class.java)
    }

    /**
     * UploadTask and CreateTask are the only interactors here that receive a DeviceStateCollector,
     * so any change to how that collector is built reaches both.
     */
    fun provideUploadTask(apiInterface: TaskApi, deviceInfoManager: DeviceStateCollector): UploadTask {
        return UploadTask(apiInterface, deviceInfoManager)
    }

    fun provideVisitOffers(apiInterface: TaskApi): VisitOffers {
        return VisitOffers(apiInterface)
    }

    /**
     * Produces TasksApi, an interface separate from TaskApi, through the same Retrofit. Its only
     * consumer in this module is provideGetTasksByExecutorId.
     */
    fun provideCachedTaskApi(retrofit: Retrofit): TasksApi {
        return retrofit.create(TasksApi::class.java)
    }

    /**
     * CanOfferTaskOrDraneZa takes AppSettings in addition to TaskApi.
     */
    fun provideCanOfferTaskOrDraneZa(apiInterface: TaskApi, userPreference: AppSettings): CanOfferTaskOrDraneZa {
        // AppSettings is passed to three providers in this module: this one,
        // provideGetTasksByExecutorId and provideGetTasksCanBeOffered.
        return CanOfferTaskOrDraneZa(apiInterface, userPreference)
    }

    fun provideCancelTask(apiInterface: TaskApi): CancelTask {
        return CancelTask(apiInterface)
    }

    fun provideCreateTask(apiInterface: TaskApi, deviceInfoManager: DeviceStateCollector): CreateTask {
        return CreateTask(apiInterface, deviceInfoManager)
    }

    fun provideCreateTaskWithData(apiInterface: TaskApi): CreateTaskWithData {
        return CreateTaskWithData(apiInterface)
    }

    fun provideGetAvailablePaymentMethodsForTask(apiInterface: TaskApi): GetAvailablePaymentMethodsForTask {
        return GetAvailablePaymentMethodsForTask(apiInterface)
    }

    fun provideGetCategories(apiInterface: TaskApi): GetCategories {
        return GetCategories(apiInterface)
    }

    fun provideGetEscrowTerms(apiInterface: TaskApi): GetEscrowTerms {
        return GetEscrowTerms(apiInterface)
    }

    /**
     * GetMapPinsAndClusters is the only interactor here that takes an EventHandler, so the
     * analytics dependency must be available wherever this provider is called.
     */
    fun provideGetMapPinsAndClusters(apiInterface: TaskApi, analyticsManager: EventHandler): GetMapPinsAndClusters {
        return GetMapPinsAndClusters(apiInterface, analyticsManager)
    }

    fun provideGetMapTasks(apiInterface: TaskApi): GetMapTasks {
        return GetMapTasks(apiInterface)
    }

    fun provideGetPriceRangeGroups(apiInterface: TaskApi): GetPriceRangeGroups {
        return GetPriceRangeGroups(apiInterface)
    }

    fun provideGetSimilarTasks(apiInterface: TaskApi): GetSimilarTasks {
        return GetSimilarTasks(apiInterface)
    }

    fun provideGetTask(apiInterface: TaskApi): GetTask {
        return GetTask(apiInterface)
    }

    fun provideGetTaskSuggests(apiInterface: TaskApi): GetTaskSuggests {
        return GetTaskSuggests(apiInterface)
    }

    fun provideGetTaskUndoneReasons(apiInterface: TaskApi): GetTaskUndoneReasons {
        return GetTaskUndoneReasons(apiInterface)
    }

    fun provideGetTasks(apiInterface: TaskApi): GetTasks {
        return GetTasks(apiInterface)
    }

    /**
     * Needs both API objects, so provideCachedTaskApi and provideTaskApi must both have run first.
     * Arguments go in the order TasksApi, TaskApi, then AppSettings, matching the constructor's
     * positional parameters.
     */
    fun provideGetTasksByExecutorId(cachedApiInterface: TasksApi, apiInterface: TaskApi, userPreference: AppSettings): GetTasksByExecutorId {
        return GetTasksByExecutorId(cachedApiInterface, apiInterface, userPreference)
    }

    /**
     * Like provideCanOfferTaskOrDraneZa, this combines TaskApi with AppSettings rather than taking
     * TaskApi alone.
     */
    fun provideGetTasksCanBeOffered(apiInterface: TaskApi, userPreference: AppSettings): GetTasksCanBeOffered {
        return GetTasksCanBeOffered(apiInterface, userPreference)
    }

    fun provideGetTasksPlaceholders(apiInterface: TaskApi): GetTasksPlaceholders {
        return GetTasksPlaceholders(apiInterface)
    }

    fun provideGetTasksStatistic(apiInterface: TaskApi): GetTasksStatistic {
        return GetTasksStatistic(apiInterface)
    }

    fun provideGetUserDrafts(apiInterface: TaskApi): GetUserDrafts {
        return GetUserDrafts(apiInterface)
    }

    fun provideGetUserTasks(apiInterface: TaskApi): GetUserTasks {
        return GetUserTasks(apiInterface)
    }

    fun provideHideAllJobOffers(apiInterface: TaskApi): HideAllJobOffers {
        return HideAllJobOffers(apiInterface)
    }

    fun provideHideJobOffer(apiInterface: TaskApi): HideJobOffer {
        return HideJobOffer(apiInterface)
    }

    /**
     * The remaining providers wrap only TaskApi, so swapping the TaskApi passed in changes which
     * service all of them reach.
     */
    fun provideGetOfferedTasksInfo(apiInterface: TaskApi): GetOfferedTasksInfo {
        return GetOfferedTasksInfo(apiInterface)
    }

    fun provideRaiseInSearch(apiInterface: TaskApi): RaiseInSearch {
        return RaiseInSearch(apiInterface)
    }
}
