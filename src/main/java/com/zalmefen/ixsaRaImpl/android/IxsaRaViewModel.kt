/*
 * Builds the wizard frame's controller and presenter factory from the application graph and keeps
 * them alive in a ViewModel. StateStore creates one instance of each store and hands those same
 * instances to the interactors, the reducer and the event controller, so they all work on shared
 * objects. The controller runs in graph.osInfo plus the ViewModel's job, and onCleared cancels
 * that job. The frame calls register to receive the controller, and factory supplies the request
 * when the ViewModel is created.
 */
package com.zalmefen.ixsaRaImpl.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent
import com.zalmefen.data.repositories.StorageGsonFactory
import com.zalmefen.ixsaRa.IxsaRaRequest
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaEntityHelper
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaErrorsRepository
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.interactor.CreateEditStep
import com.zalmefen.ixsaRaImpl.interactor.GetBackStepIxsaRa
import com.zalmefen.ixsaRaImpl.interactor.GetBackStepMineRioEdit
import com.zalmefen.ixsaRaImpl.interactor.GetCurrentFormId
import com.zalmefen.ixsaRaImpl.interactor.InitFlexibleEdit
import com.zalmefen.ixsaRaImpl.interactor.InitFromDraftIxsaRa
import com.zalmefen.ixsaRaImpl.interactor.InitIxsaRa
import com.zalmefen.ixsaRaImpl.interactor.IxsaRaReducer
import com.zalmefen.ixsaRaImpl.interactor.PutEditStep
import com.zalmefen.ixsaRaImpl.interactor.PutStep
import com.zalmefen.ixsaRaImpl.interactor.PutStepIxsaRa
import com.zalmefen.ixsaRaImpl.interactor.PutStepMineRioEdit
import com.zalmefen.ixsaRaImpl.interactor.SetProgressForPhoneScreenIxsaRa
import com.zalmefen.ixsaRaImpl.interactor.StartTask
import com.zalmefen.ixsaRaImpl.interactor.UploadTaskIxsaRa
import com.zalmefen.ixsaRaImpl.pages.phone.interactors.ClearEditRepositories
import com.zalmefen.ixsaRaImpl.pages.phone.interactors.ClearPhone
import com.zalmefen.ixsaRaImpl.pages.phone.interactors.ClearRepositories
import com.zalmefen.ixsaRaImpl.pages.phone.interactors.GetPhone
import com.zalmefen.ixsaRaImpl.pages.phone.interactors.SetPhone
import com.zalmefen.ixsaRaImpl.presentation.EventController
import com.zalmefen.ixsaRaImpl.presentation.IxsaRaController
import com.zalmefen.ixsaRaImpl.presentation.IxsaRaPresenter
import di.AppComponentHolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import mineRio.wizard.cache.IxsaRaInitInfoRepositoryImpl
import mineRio.wizard.cache.MineRioEditInitInfoRepository
import phonedata.PhoneRepositoryImpl

/**
 * Keeps the root wizard frame's graph across recreation; its job ends the controller's work when
 * the frame is gone for good.
 */
internal class IxsaRaViewModel(request: IxsaRaRequest) : ViewModel() {

    /**
     * This is a SupervisorJob, so one failing child coroutine does not cancel its siblings or the
     * job itself; onCleared is what ends them all.
     */
    private val job = SupervisorJob()

    /**
     * Built once, while the ViewModel is constructed, so the graph is read at that moment and a
     * recreated frame reuses the same controller and stores.
     */
    val stateStore = StateStore(request, AppComponentHolder.component(), job)

    /**
     * Cancelling the job cancels every coroutine started in a context that contains it, such as
     * the controller's defaultCoroutineContext.
     */
    override fun onCleared() {
        job.cancel()
    }

    /**
     * The frame's graph, built from the root graph's members as the legacy frame's module builds
     * its own: the root interactors over the wizard store that its step page reads, one reducer
     * for controller and presenter.
     */
    class StateStore(request: IxsaRaRequest, graph: AppComponent, job: Job) {
        /**
         * The locker is passed to the event controller, the reducer and many of the interactors
         * below.
         */
        private val locker = graph.dataLocker
        /**
         * All five stores here are built on graph.repositoryDelegate, and wizard reaches the most
         * consumers, from the init and step interactors to events and the reducer.
         */
        private val wizard = IxsaRaRepository(graph.repositoryDelegate)
        private val errors = IxsaRaErrorsRepository(graph.repositoryDelegate)
        private val initInfo = IxsaRaInitInfoRepositoryImpl(graph.repositoryDelegate)
        private val editInitInfo = MineRioEditInitInfoRepository(graph.repositoryDelegate)
        private val phones = PhoneRepositoryImpl(graph.repositoryDelegate)
        private val helper = IxsaRaEntityHelper(StorageGsonFactory.gson, graph.getContents(), request)
        /**
         * putStep is one wrapper shared by InitFromDraftIxsaRa, PutStepIxsaRa and
         * GetBackStepIxsaRa, and putEditStep likewise serves PutStepMineRioEdit and
         * GetBackStepMineRioEdit.
         */
        private val putStep = PutStep(graph.putStep(), graph.featureFlags, graph.resourceManager)
        private val putEditStep = PutEditStep(graph.putEditStep(), graph.resourceManager)
        /**
         * The same events instance goes to PutStepIxsaRa, UploadTaskIxsaRa and the controller, so
         * all three work with one event controller.
         */
        private val events = EventController(graph.dealRepository, locker, initInfo, wizard)
        private val reducer = IxsaRaReducer(locker, phones, wizard, errors, graph.resourceManager)
        /**
         * Every interactor is created here exactly once per store, and the controller's context
         * joins graph.osInfo with job, so its work stops when the ViewModel is cleared.
         */
        val controller = IxsaRaController(
            defaultCoroutineContext = graph.osInfo + job,
            uiUpdater = reducer,
            baseControllerDependencies = graph.baseControllerDependencies,
            initBrivoVia = InitIxsaRa(locker, initInfo, graph.categoryService, StartTask(graph.startTask()), helper, wizard, errors),
            initFlexibleEdit = InitFlexibleEdit(
                locker, graph.categoryService, helper, wizard, errors, editInitInfo,
                CreateEditStep(graph.createEditStep(), graph.resourceManager)
            ),
            initFromDraftInteractor = InitFromDraftIxsaRa(locker, initInfo, graph.createTaskFromDraft(), helper, putStep, wizard, errors),
            putStepIxsaRa = PutStepIxsaRa(locker, helper, putStep, wizard, errors, events),
            putStepMineRioEdit = PutStepMineRioEdit(locker, editInitInfo, putEditStep, wizard, errors, helper),
            getBackStepIxsaRa = GetBackStepIxsaRa(locker, putStep, helper, wizard),
            getBackStepMineRioEdit = GetBackStepMineRioEdit(locker, helper, putEditStep, editInitInfo, errors, wizard),
            getPhone = GetPhone(locker, phones),
            setPhone = SetPhone(locker, phones),
            clearPhone = ClearPhone(locker, phones),
            clearRepositories = ClearRepositories(locker, phones, initInfo, wizard, errors),
            clearEditRepositories = ClearEditRepositories(locker, editInitInfo),
            uploadTaskIxsaRa = UploadTaskIxsaRa(locker, graph.createTask(), wizard, events, graph.resourceManager),
            request = request,
            eventController = events,
            setProgressForPhoneScreenIxsaRa = SetProgressForPhoneScreenIxsaRa(locker, wizard),
            resourcesManager = graph.resourceManager,
            getCurrentFormId = GetCurrentFormId(locker, wizard),
        )
        /**
         * Uses the reducer that the controller holds as its uiUpdater, so the presenters this
         * factory makes work from the same instance the controller updates.
         */
        val current = IxsaRaPresenter.Factory(reducer, graph.resourceManager)

        /** Hands the frame its controller (set here, before its base class connects it). */
        fun register(fragment: IxsaRaFragment) {
            // Assigns the controller built above, so every frame registered against one ViewModel
            // gets the same instance, including after recreation.
            fragment.controller = controller
        }
    }

    companion object {
        /**
         * The request is captured here and used only when the provider holds no IxsaRaViewModel
         * yet; a later call with another request still returns the existing one.
         */
        fun factory(request: IxsaRaRequest): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                /**
                 * create ignores modelClass and always builds IxsaRaViewModel, so this factory
                 * serves only that class, which is why the cast is unchecked.
                 */
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = IxsaRaViewModel(request) as T
            }
        }
    }
}
