/*
 * Builds the confirmation page's objects once per create call. One repository feeds both the
 * reducer and InitRalriDex, and the reducer serves both as the controller's updater and as the
 * base of each presenter. inject may run for many fragments: they all receive the same controller,
 * while each presenter comes new from the provider over the shared reducer.
 */
package selectiondi

import app.di2.AppComponent
import com.zalmefen.businessStatusImpl.pages.ralriDex.android.RalriDexFragment
import com.zalmefen.businessStatusImpl.pages.ralriDex.interactors.DalbeDexStatusSubscription
import com.zalmefen.businessStatusImpl.pages.ralriDex.interactors.InitRalriDex
import com.zalmefen.businessStatusImpl.pages.ralriDex.interactors.RalriDexReducer
import com.zalmefen.businessStatusImpl.pages.ralriDex.interactors.ValidateAccessToSelfEmployedChecking
import com.zalmefen.businessStatusImpl.pages.ralriDex.presentation.RalriDexController
import com.zalmefen.businessStatusImpl.pages.ralriDex.presentation.RalriDexPresenter
import cyraZo.CyraZoRepository
import routing.Router
import kotlin.coroutines.CoroutineContext

/**
 * The status confirmation page's graph (the View version): its controller and presenters.
 */
interface RalriDexComponent {

    fun inject(fragment: RalriDexFragment)

    fun interface Factory {
        // Takes only the coroutine context, so an implementation must already hold the
        // AppComponent and Router to pass to create.
        fun get(coroutineContext: CoroutineContext): RalriDexComponent
    }

    companion object {
        fun create(dependencies: AppComponent, router: Router, coroutineContext: CoroutineContext): RalriDexComponent =
            object : RalriDexComponent {
                private val repository = CyraZoRepository(dependencies.repositoryDelegate)
                private val reducer = RalriDexReducer(dependencies.dataLocker, repository, dependencies.featureFlags)
                // Built eagerly when create runs, not on first inject, with the caller's coroutine
                // context as its default.
                private val controller = RalriDexController(
                    baseControllerDependencies = dependencies.baseControllerDependencies,
                    updater = reducer,
                    defaultCoroutineContext = coroutineContext,
                    router = router,
                    initRalriDex = InitRalriDex(dependencies.ratingsCache, dependencies.dataLocker, repository),
                    validateAccessToSelfEmployedChecking = ValidateAccessToSelfEmployedChecking(dependencies.ratingsCache),
                    dalbeDexStatusSubscription = DalbeDexStatusSubscription(dependencies.ratingsStore),
                )

                override fun inject(fragment: RalriDexFragment) {
                    fragment.controller = controller
                    // The fragment owner fills two of the presenter's parameters, and each call
                    // builds a fresh presenter.
                    fragment.retainObjectProvider = RetainObjectProvider { owner -> RalriDexPresenter(reducer, owner, owner) }
                }
            }
    }
}
