/*
 * Keeps the root wizard step page's object graph in a ViewModel, so it survives recreation of the
 * page and is built once per ViewModel. The graph's schedulers and controller run in contexts that
 * add this ViewModel's job, and `onCleared` cancels that job. The fragment takes its controller
 * through `register`, and builds its presenter through `factory`. `factory` wraps the same reducer
 * that the controller updates. `create` supplies the ViewModelProvider factory that passes the
 * step request into the ViewModel.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent
import com.zalmefen.ixsaRaImpl.interactor.GetCurrentFormId
import com.zalmefen.ixsaRaImpl.presentation.EventController
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaErrorsRepository
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.navigation.IxsaRaStepRequest
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.AddImageToStorage
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.CheckSbr
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.GetBudget
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.GetDateRangeEndValue
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.GetDateRangeStartValue
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.GetImageSessionKey
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.GetImagesFromStorage
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.GetPrice
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.GetSbrMaxPrice
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.GetTextAreaValue
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.IxsaRaStepReducer
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.RemoveImageFromStorage
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.RemoveImageScheduler
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.ResetErrors
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SaveInfoAboutDateRangeWithPeriod
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetB2b
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetBudget
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetDateRangeEndValue
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetDateRangeStartValue
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetInputValue
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetMultiSelectValue
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetPaymentLaterBannerHidden
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetPrice
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetSbr
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetSingleSelectValue
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetSwitchValue
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetTextAreaValue
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.UpdateMultiSelectEditableValue
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.UploadImageByUriToServer
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.UploadImageScheduler
import com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation.IxsaRaStepController
import com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation.IxsaRaStepPresenter
import di.AppComponentHolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import mineRio.wizard.cache.IxsaRaInitInfoRepositoryImpl

/**
 * Keeps the root step page's graph across recreation; its job ends the controller's and the photo
 * workers' work when the page is gone for good.
 */
internal class IxsaRaStepViewModel(request: IxsaRaStepRequest) : ViewModel() {

    /**
     * A SupervisorJob, so one failed child coroutine does not cancel its siblings or this parent.
     * Only `onCleared` ends it.
     */
    private val job = SupervisorJob()

    /**
     * Built as soon as the ViewModel is constructed, so the root graph from AppComponentHolder
     * must already be available at that moment.
     */
    val subscriptions = StepSubscriptions(request, AppComponentHolder.component(), job)

    /**
     * Called once, when the owning scope is finished for good. It is not called on a configuration
     * change.
     */
    override fun onCleared() {
        // Cancelling the parent job cancels every coroutine started in a context built as
        // `graph.osInfo + job`: both image schedulers and the controller's default context.
        job.cancel()
    }

    /**
     * The step page's graph, built from the root graph's members: the step's interactors over the
     * stored wizard (the store its schedulers and reducer read), one reducer for the controller.
     */
    class StepSubscriptions(request: IxsaRaStepRequest, graph: AppComponent, job: Job) {
        /**
         * A single locker instance is handed to every interactor, both schedulers and the reducer
         * below. They all lock and unlock the same object.
         */
        private val locker = graph.dataLocker
        /**
         * The wizard and errors repositories are each created once over the root repository
         * delegate. Every interactor, the reducer and the event controller share these instances.
         */
        private val wizard = IxsaRaRepository(graph.repositoryDelegate)
        private val errors = IxsaRaErrorsRepository(graph.repositoryDelegate)
        /**
         * The uploads scheduler is shared by the reducer and the controller. Uploads started by
         * the controller are therefore the same uploads the reducer reports.
         */
        private val uploads = UploadImageScheduler(
            graph.osInfo + job, UploadImageByUriToServer(graph.uploadImage), locker, AddImageToStorage(locker, wizard)
        )
        /**
         * The removals scheduler is shared in the same way: one instance goes to both the reducer
         * and the controller.
         */
        private val removals = RemoveImageScheduler(graph.osInfo + job, graph.deleteContent(), RemoveImageFromStorage(locker, wizard))
        /**
         * The reducer reads `request.hasOffers` here, at graph build time. The value stays fixed
         * for the lifetime of this graph.
         */
        val reducer = IxsaRaStepReducer(locker, uploads, removals, wizard, errors, request.hasOffers)
        /**
         * The reducer is the controller's `uiUpdater`, so the controller's changes reach whatever
         * observes this reducer.
         */
        val controller = IxsaRaStepController(
            defaultCoroutineContext = graph.osInfo + job,
            uiUpdater = reducer,
            baseControllerDependencies = graph.baseControllerDependencies,
            setSingleSelectValue = SetSingleSelectValue(locker, wizard, errors),
            setMultiSelectValue = SetMultiSelectValue(locker, wizard, errors),
            updateMultiSelectValue = UpdateMultiSelectEditableValue(locker, wizard),
            setInputValue = SetInputValue(locker, wizard, errors),
            getDateRangeStartValue = GetDateRangeStartValue(locker, wizard),
            getDateRangeEndValue = GetDateRangeEndValue(locker, wizard),
            getPrice = GetPrice(locker, wizard),
            setPrice = SetPrice(locker, wizard, errors),
            setBudget = SetBudget(locker, wizard, errors),
            getBudget = GetBudget(locker, wizard),
            setSwitchValue = SetSwitchValue(locker, wizard, errors),
            setTextAreaValue = SetTextAreaValue(locker, wizard, errors),
            getTextAreaValue = GetTextAreaValue(locker, wizard),
            setSbr = SetSbr(locker, wizard, errors),
            setB2b = SetB2b(locker, wizard, errors),
            getSbrMaxPrice = GetSbrMaxPrice(locker, wizard),
            checkSbr = CheckSbr(locker, wizard),
            setDateRangeStartValue = SetDateRangeStartValue(locker, wizard, errors),
            setDateRangeEndValue = SetDateRangeEndValue(locker, wizard, errors),
            uploadImageScheduler = uploads,
            removeImageScheduler = removals,
            getImageSessionKey = GetImageSessionKey(locker, wizard),
            getImagesFromStorage = GetImagesFromStorage(locker, wizard),
            eventController = EventController(
                analyticsManager = graph.dealRepository,
                dataLocker = locker,
                initInfoRepository = IxsaRaInitInfoRepositoryImpl(graph.repositoryDelegate),
                ixsaRaRepository = wizard,
            ),
            saveInfoAboutDateRangeWithPeriod = SaveInfoAboutDateRangeWithPeriod(locker, wizard, errors),
            resourcesManager = graph.resourceManager,
            ixsaRaStepRequest = request,
            getCurrentFormId = GetCurrentFormId(locker, wizard),
            setPaymentLaterBannerHidden = SetPaymentLaterBannerHidden(locker, wizard),
            resetErrors = ResetErrors(locker, errors),
        )
        /**
         * Built over the same reducer the controller updates. A presenter created from it observes
         * that reducer and redraws on its results.
         */
        val factory = IxsaRaStepPresenter.Factory(reducer, graph.resourceManager, graph.serverUrlResolver())

        /** Hands the page its controller (the fragment's `controller` is set here, before its base class connects it). */
        fun register(fragment: IxsaRaStepFragment) {
            // Only assigns the controller. Connecting it is left to the fragment, so this call has
            // to happen before the connection is made.
            fragment.controller = controller
        }
    }

    companion object {
        /**
         * Returns a factory that captures the request, so a recreated ViewModel gets the same
         * request.
         */
        fun create(request: IxsaRaStepRequest): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                /**
                 * The factory builds an IxsaRaStepViewModel whatever `modelClass` is asked for,
                 * and casts it to `T` without a check.
                 */
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = IxsaRaStepViewModel(request) as T
            }
        }
    }
}
