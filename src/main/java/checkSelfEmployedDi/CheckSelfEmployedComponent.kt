/*
 * Wires the self-employed check page by hand. Companion create returns an object that builds one
 * UnitReducer, and one controller over it, when the object is constructed, reading the check state
 * and resources from the AppComponent at that time. inject gives a fragment that controller, plus
 * a UserInfoSaver that makes a presenter over the same reducer for whichever fragment it is
 * handed.
 */
package checkSelfEmployedDi

import app.di2.AppComponent
import com.zalmefen.businessStatusImpl.pages.checkSelfEmployed.android.CheckSelfEmployedFragment
import com.zalmefen.businessStatusImpl.pages.checkSelfEmployed.presentation.CheckSelfEmployedController
import com.zalmefen.businessStatusImpl.pages.checkSelfEmployed.presentation.CheckSelfEmployedPresenter
import updater.UnitReducer
import kotlin.coroutines.CoroutineContext

/**
 * The self-employed check page's graph (the View version): its controller and the presenter
 * factory it hands the fragment.
 */
interface CheckSelfEmployedComponent {

    fun inject(fragment: CheckSelfEmployedFragment)

    fun interface Factory {
        fun create(coroutineContext: CoroutineContext): CheckSelfEmployedComponent
    }

    companion object {
        fun create(dependencies: AppComponent, coroutineContext: CoroutineContext): CheckSelfEmployedComponent =
            object : CheckSelfEmployedComponent {
                private val reducer = UnitReducer()
                // The given context is used as is; nothing here adds a job, so cancellation
                // depends on what the caller's context carries.
                private val controller = CheckSelfEmployedController(
                    baseControllerDependencies = dependencies.baseControllerDependencies,
                    updater = reducer,
                    defaultCoroutineContext = coroutineContext,
                    checkSelfEmployedState = dependencies.checkSelfEmployedState(),
                    resourcesManager = dependencies.resourceManager,
                )

                override fun inject(fragment: CheckSelfEmployedFragment) {
                    // Repeated injects hand every fragment the same controller.
                    fragment.controller = controller
                    fragment.component = UserInfoSaver { view -> CheckSelfEmployedPresenter(reducer, view, view) }
                }
            }
    }
}
