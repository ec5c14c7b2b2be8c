/*
 * Builds the phone page's controller and reducer once per ViewModel so they survive fragment
 * recreation. PhoneDependencies assembles them eagerly from the AppComponent graph: one phone
 * repository feeds the reducer and the init, set and get interactors. The reducer is shared by the
 * controller as its updater and by each presenter built by presenterFactory. inject gives a
 * fragment the controller, and onCleared cancels the job that the controller's coroutine context
 * hangs from.
 */
package com.zalmefen.ixsaRaImpl.pages.phone.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.interactor.GetCurrentFormId
import com.zalmefen.ixsaRaImpl.presentation.EventController
import com.zalmefen.ixsaRaImpl.navigation.PhoneScreenRequest
import com.zalmefen.ixsaRaImpl.pages.phone.interactors.GetPhone
import com.zalmefen.ixsaRaImpl.pages.phone.interactors.InitPhone
import com.zalmefen.ixsaRaImpl.pages.phone.interactors.PhoneReducer
import com.zalmefen.ixsaRaImpl.pages.phone.interactors.SetPhone
import com.zalmefen.ixsaRaImpl.pages.phone.presentation.PhoneController
import com.zalmefen.ixsaRaImpl.pages.phone.presentation.PhonePresenter
import di.AppComponentHolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import mineRio.wizard.cache.IxsaRaInitInfoRepositoryImpl
import phonedata.PhoneRepositoryImpl

/**
 * Keeps the root phone page's dependencies across recreation; its job ends the controller's work
 * when the page is gone for good.
 */
internal class PhoneViewModel(request: PhoneScreenRequest) : ViewModel() {

    /**
     * A SupervisorJob keeps one child's failure from cancelling its siblings; cancelling it ends
     * the coroutines started in graph.osInfo + job.
     */
    private val job = SupervisorJob()

    /**
     * Public, unlike the address page's component, so callers read it as a property rather than
     * through a method.
     */
    val dependencies = PhoneDependencies(request, AppComponentHolder.component(), job)

    override fun onCleared() {
        job.cancel()
    }

    /**
     * The page's graph, built from the root graph's members: one stored phone, one reducer for the
     * controller and the presenter.
     */
    class PhoneDependencies(request: PhoneScreenRequest, graph: AppComponent, job: Job) {
        private val phoneRepository = PhoneRepositoryImpl(graph.repositoryDelegate)
        private val reducer = PhoneReducer(graph.dataLocker, phoneRepository)
        /**
         * The event controller and currentFormId each build their own IxsaRaRepository over the
         * same repositoryDelegate.
         */
        private val controller = PhoneController(
            defaultCoroutineContext = graph.osInfo + job,
            uiUpdater = reducer,
            baseControllerDependencies = graph.baseControllerDependencies,
            initPhone = InitPhone(graph.dataLocker, graph.ratingsCache, phoneRepository),
            setPhone = SetPhone(graph.dataLocker, phoneRepository),
            getPhone = GetPhone(graph.dataLocker, phoneRepository),
            screenRequest = request,
            eventController = EventController(
                analyticsManager = graph.dealRepository,
                dataLocker = graph.dataLocker,
                initInfoRepository = IxsaRaInitInfoRepositoryImpl(graph.repositoryDelegate),
                ixsaRaRepository = IxsaRaRepository(graph.repositoryDelegate),
            ),
            currentFormId = GetCurrentFormId(graph.dataLocker, IxsaRaRepository(graph.repositoryDelegate)),
        )
        private val resourcesManager = graph.resourceManager

        fun inject(fragment: PhoneFragment) {
            PhoneFragmentInjector.injectController(fragment, controller)
        }

        /**
         * The fragment is passed in two argument positions, along with the shared reducer and the
         * graph's resource manager.
         */
        fun presenterFactory(): PresenterFactory = PresenterFactory { PhonePresenter(it, reducer, it, resourcesManager) }
    }

    fun interface PresenterFactory {
        fun create(fragment: PhoneFragment): PhonePresenter
    }

    companion object {
        /**
         * The factory captures the request and returns a PhoneViewModel for whatever class is
         * asked.
         */
        fun factory(request: PhoneScreenRequest): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = PhoneViewModel(request) as T
            }
        }
    }
}
