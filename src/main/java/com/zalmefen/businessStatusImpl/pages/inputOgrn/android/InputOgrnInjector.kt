/*
 * Wires the OGRN input page by hand: Builder reads the parent component's dependencies, creates
 * one OgrnInputCacheRepository and one SaveOgrnReducer, and builds an InputOgrnController over
 * them with three interactors and the parent's router. The returned Component shares these
 * objects: inject puts the controller into the fragment, and presenterFactory makes presenters
 * that observe the same reducer. Each build call creates a new graph and a new job, so callers get
 * a Builder from createBuilder, build, then inject.
 */
package com.zalmefen.businessStatusImpl.pages.inputOgrn.android

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.cache.OgrnInputCacheRepository
import com.zalmefen.businessStatusImpl.pages.inputOgrn.interactors.ChangeOgrn
import com.zalmefen.businessStatusImpl.pages.inputOgrn.interactors.InitOgrn
import com.zalmefen.businessStatusImpl.pages.inputOgrn.interactors.SaveOgrnReducer
import com.zalmefen.businessStatusImpl.pages.inputOgrn.interactors.UploadOgrn
import com.zalmefen.businessStatusImpl.pages.inputOgrn.presentation.InputOgrnController
import com.zalmefen.businessStatusImpl.pages.inputOgrn.presentation.InputOgrnPresenter
import com.zalmefen.businessStatusImpl.pages.inputOgrn.presentation.InputOgrnView
import core.CoreComponent
import fenredex.ParentComponent
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * Builds the OGRN page's graph (the View version) for its fragment, over the screen's graph; its
 * controller runs until the fragment is destroyed.
 */
object InputOgrnInjector {

    interface Component {
        fun inject(fragment: InputOgrnFragment)
        fun presenterFactory(): PresenterFactory
    }

    fun interface PresenterFactory {
        fun create(view: InputOgrnView): InputOgrnPresenter
    }

    class Builder internal constructor(
        private val fragment: InputOgrnFragment,
        private val parentComponent: ParentComponent,
    ) {
        fun build(): Component {
            val dependencies = parentComponent.dependencies()
            // SupervisorJob keeps one failed child coroutine from cancelling its siblings;
            // cancelling it on the fragment's onDestroy stops the controller's coroutines started
            // in this context.
            val job = SupervisorJob()
            fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    job.cancel()
                }
            })
            // The repository and reducer are made once here and shared by the reducer, all three
            // interactors and every presenter from this component, so they all work on the same
            // repository.
            val repository = OgrnInputCacheRepository(dependencies.repositoryDelegate)
            val reducer = SaveOgrnReducer(dependencies.dataLocker, repository)
            // Adding job to the base coroutine context makes it the parent of the controller's
            // coroutines.
            val controller = InputOgrnController(
                baseControllerDependencies = dependencies.baseControllerDependencies,
                updater = reducer,
                defaultCoroutineContext = CoreComponent.get().baseCoroutineContext + job,
                changeOgrn = ChangeOgrn(dependencies.dataLocker, repository),
                uploadOgrn = UploadOgrn(
                    dependencies.dataLocker,
                    repository,
                    dependencies.saveOgrn(),
                    dependencies.ratingsFormatter,
                    dependencies.resourceManager,
                ),
                router = parentComponent.router(),
                initOgrn = InitOgrn(dependencies.dataLocker, repository),
            )
            return object : Component {
                override fun inject(fragment: InputOgrnFragment) {
                    fragment.controller = controller
                }

                // Each create call builds a new presenter over the same reducer, observing with
                // the fragment's lifecycle rather than a view lifecycle.
                override fun presenterFactory(): PresenterFactory = PresenterFactory { view ->
                    InputOgrnPresenter(reducer, fragment, view, dependencies.resourceManager)
                }
            }
        }
    }

    fun createBuilder(fragment: InputOgrnFragment, parentComponent: ParentComponent): Builder =
        Builder(fragment, parentComponent)
}
