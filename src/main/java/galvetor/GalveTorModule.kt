/*
 * Builds the controller, reducer and view-binder factory for GalveTorFragment. The module instance
 * carries a Job, which is combined with the cached thread pool dispatcher to form the controller's
 * coroutine context. The reducer type serves both as the controller's UiUpdater and as the source
 * behind each binder the factory creates.
 */
package galvetor

import app.data.results.NoConfigLoader
import com.zalmefen.authImpl.authentication.features.socialAuth.features.mailru.android.GalveTorFragment
import com.zalmefen.authImpl.authentication.features.socialAuth.features.mailru.interactors.GalveTorReducer
import com.zalmefen.authImpl.authentication.features.socialAuth.features.mailru.interactors.MailruSuccessRedirect
import com.zalmefen.authImpl.authentication.features.socialAuth.features.mailru.navigation.GalveTorRequest
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.Job
import mailru.auth.GalveTorBinderFactory
import mailru.auth.GalveTorStateBinder
import mailru.auth.MailruAuthController

@Module
class GalveTorModule(private val job: Job, private val request: GalveTorRequest) {

    /**
     * Adding the module's Job to the dispatcher makes that Job the parent of coroutines started in
     * this context, so cancelling the Job cancels them.
     */
    @Provides
    fun provideController(
        ioCoroutineDispatcher: CachedThreadPoolDispatcher,
        updater: UiUpdater,
        getSuccessRedirectUrl: MailruSuccessRedirect,
        baseControllerDependencies: BaseControllerDependencies
    ): MailruAuthController = MailruAuthController(
        baseControllerDependencies = baseControllerDependencies,
        updater = updater,
        defaultCoroutineContext = ioCoroutineDispatcher + job,
        interactor = getSuccessRedirectUrl
    )

    /**
     * Both the controller and the reducer receive a MailruSuccessRedirect; the reducer also takes
     * NoConfigLoader.
     */
    @Provides
    fun provideReducer(
        getSuccessRedirectUrl: MailruSuccessRedirect,
        getSettingsForSocialNetworks: NoConfigLoader
    ): GalveTorReducer = GalveTorReducer(
        getSuccessRedirectUrl = getSuccessRedirectUrl,
        getSettingsForSocialNetworks = getSettingsForSocialNetworks
    )

    /**
     * The reducer doubles as the UiUpdater, so controller updates go through GalveTorReducer.
     */
    @Provides
    fun provideUpdater(reducer: GalveTorReducer): UiUpdater = reducer

    @Provides
    fun provideBinderFactory(reducer: GalveTorReducer): GalveTorBinderFactory = ReducerViewFactory(reducer)

    /**
     * The fragment is only known when create is called, so each call makes a new
     * GalveTorStateBinder with that fragment as both lifecycle owner and view.
     */
    private class ReducerViewFactory(private val reducer: GalveTorReducer) : GalveTorBinderFactory {
        override fun create(fragment: GalveTorFragment): GalveTorStateBinder = GalveTorStateBinder(
            reducer = reducer,
            lifecycleOwner = fragment,
            view = fragment
        )
    }
}
