/*
 * Wires the business status screen's dependency graph into one ParentComponent held by the
 * injector. The graph owns a SupervisorJob added to the controller's core coroutine context, and
 * create ties that job to the fragment's lifecycle. The two child component factories build from
 * the same app dependencies and pass on whatever coroutine context they are given. Only the
 * RalriDex factory also receives the router.
 */
package com.zalmefen.businessStatusImpl.android

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.di2.AppComponent
import businessstatuspresentation.BusinessStatusController
import checkSelfEmployedDi.CheckSelfEmployedComponent
import com.zalmefen.businessStatus.BusinessStatusRequest
import core.CoreComponent
import fenredex.ParentComponent
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import routing.DefaultRouter
import routing.Router
import selectiondi.RalriDexComponent
import updater.UnitReducer

/**
 * Builds the business status screen's graph for its fragment: the screen's controller runs until
 * the fragment is destroyed and takes the routes of the fragment's router.
 */
class BusinessStatusInjector private constructor(private val component: ParentComponent) {

    fun parentComponent(): ParentComponent = component

    companion object {
        fun create(fragment: BusinessStatusFragment, request: BusinessStatusRequest): BusinessStatusInjector {
            // The component, and with it the controller and its router attachment, is built
            // eagerly here, before the observer is registered.
            val component = Component(AppComponent.get(), fragment.router, request)
            fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    // Cancelling the job cancels the coroutines started with the controller's
                    // context. Because it is a SupervisorJob, a failing child does not cancel its
                    // siblings before this point.
                    component.job.cancel()
                }
            })
            return BusinessStatusInjector(component)
        }
    }

    private class Component(
        private val dependencies: AppComponent,
        private val router: DefaultRouter,
        request: BusinessStatusRequest,
    ) : ParentComponent {

        val job = SupervisorJob()

        private val controller = BusinessStatusController(
            baseControllerDependencies = dependencies.baseControllerDependencies,
            updater = UnitReducer(),
            defaultCoroutineContext = CoreComponent.get().baseCoroutineContext + job,
            request = request,
            resourceProvider = dependencies.resourceManager,
        ).also(router::attach)

        override fun inject(fragment: BusinessStatusFragment) {
            // Hands the fragment the same controller on each call, so repeated injections share
            // one presenter.
            fragment.presenter = controller
        }

        override fun checkSelfEmployedComponentFactory(): CheckSelfEmployedComponent.Factory =
            CheckSelfEmployedComponent.Factory { coroutineContext ->
                CheckSelfEmployedComponent.create(dependencies, coroutineContext)
            }

        override val ralriDexComponentFactory: RalriDexComponent.Factory =
            RalriDexComponent.Factory { coroutineContext ->
                RalriDexComponent.create(dependencies, router, coroutineContext)
            }

        override fun dependencies(): AppComponent = dependencies

        override fun router(): Router = router
    }
}
