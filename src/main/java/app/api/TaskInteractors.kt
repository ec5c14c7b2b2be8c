/*
 * Collects the tasks-package accessors for task lookup, creation, upload, cancellation, map data,
 * offers, payment and escrow terms, statistics and drafts. Each method returns its own interactor
 * type, and the implementation decides how instances are produced. Related task types also appear
 * elsewhere: FormInteractors exposes SendCloseTaskReason and CreateTaskFromDraft from form flows,
 * and SolutionInteractors handles offer approval. Keep new task-package accessors here unless they
 * belong to those flows.
 */
package app.api

import com.zalmefen.network.interactors.tasks.CanOfferTaskOrDraneZa
import com.zalmefen.network.interactors.tasks.CancelTask
import com.zalmefen.network.interactors.tasks.CreateTask
import com.zalmefen.network.interactors.tasks.GetAvailablePaymentMethodsForTask
import com.zalmefen.network.interactors.tasks.GetCategories
import com.zalmefen.network.interactors.tasks.GetEscrowTerms
import com.zalmefen.network.interactors.tasks.GetMapPinsAndClusters
import com.zalmefen.network.interactors.tasks.GetMapTasks
import com.zalmefen.network.interactors.tasks.GetOfferedTasksInfo
import com.zalmefen.network.interactors.tasks.GetSimilarTasks
import com.zalmefen.network.interactors.tasks.GetTask
import com.zalmefen.network.interactors.tasks.GetTaskUndoneReasons
import com.zalmefen.network.interactors.tasks.GetTasks
import com.zalmefen.network.interactors.tasks.GetTasksByExecutorId
import com.zalmefen.network.interactors.tasks.GetTasksCanBeOffered
import com.zalmefen.network.interactors.tasks.GetTasksStatistic
import com.zalmefen.network.interactors.tasks.GetUserDrafts
import com.zalmefen.network.interactors.tasks.GetUserTasks
import com.zalmefen.network.interactors.tasks.HideAllJobOffers
import com.zalmefen.network.interactors.tasks.HideJobOffer
import com.zalmefen.network.interactors.tasks.RaiseInSearch
import com.zalmefen.network.interactors.tasks.RemindForExecutor
import com.zalmefen.network.interactors.tasks.ResumePauseOffers
import com.zalmefen.network.interactors.tasks.UploadTask
import com.zalmefen.network.interactors.tasks.VisitOffers

interface TaskInteractors {
    /**
     * Map data comes from two types: GetMapTasks and GetMapPinsAndClusters.
     */
    fun getMapTasks(): GetMapTasks
    /**
     * Uploading and creating a task are separate types, UploadTask and CreateTask.
     */
    fun uploadTask(): UploadTask
    fun getTask(): GetTask
    fun getOfferedTasksInfo(): GetOfferedTasksInfo
    /**
     * GetTasksCanBeOffered, GetOfferedTasksInfo and CanOfferTaskOrDraneZa are three distinct
     * offer-related types.
     */
    fun getTasksCanBeOffered(): GetTasksCanBeOffered
    /**
     * Task lists come from several types: GetTasks, GetUserTasks, GetTasksByExecutorId and
     * GetSimilarTasks; each accessor returns one of them.
     */
    fun getTasks(): GetTasks
    fun canOfferTaskOrDraneZa(): CanOfferTaskOrDraneZa
    /**
     * ResumePauseOffers is a single type covering both resume and pause.
     */
    fun resumePauseOffers(): ResumePauseOffers
    fun getSimilarTasks(): GetSimilarTasks
    fun getEscrowTerms(): GetEscrowTerms
    fun getAvailablePaymentMethodsForTask(): GetAvailablePaymentMethodsForTask
    fun getTaskUndoneReasons(): GetTaskUndoneReasons
    fun getMapPinsAndClusters(): GetMapPinsAndClusters
    fun remindForExecutor(): RemindForExecutor
    fun raiseInSearch(): RaiseInSearch
    /**
     * Hiding all job offers and hiding one are separate types, HideAllJobOffers and HideJobOffer.
     */
    fun hideAllJobOffers(): HideAllJobOffers
    fun hideJobOffer(): HideJobOffer
    fun getUserTasks(): GetUserTasks
    fun createTask(): CreateTask
    /**
     * GetUserDrafts lists drafts here, while FormInteractors holds CreateTaskFromDraft.
     */
    fun getUserDrafts(): GetUserDrafts
    fun cancelTask(): CancelTask
    fun visitOffers(): VisitOffers
    /**
     * This GetCategories is the tasks-package type, not the categories package used by
     * CalreRenCategoryInteractors.
     */
    fun getCategories(): GetCategories
    fun getTasksStatistic(): GetTasksStatistic
    fun getTasksByExecutorId(): GetTasksByExecutorId
}
