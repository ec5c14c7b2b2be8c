/*
 * Supplies the web SMS auth screen's dependencies: a controller that is also exposed as the
 * navigator, a store factory, a reducer, four social sign-in wrappers and the request. The job and
 * request come through the constructor, so the module instance has to be built by hand and passed
 * to the component factory. None of the provides methods carry a scope annotation, so Dagger
 * builds a fresh object for each injection request.
 */
package app.di.factories

import com.zalmefen.authImpl.authentication.features.socialAuth.features.mailru.interactors.AuthWithMailRu
import com.zalmefen.authImpl.authentication.features.socialAuth.features.ok.interactors.AuthWithOk
import com.zalmefen.authImpl.authentication.features.socialAuth.features.tinkoff.interactors.AuthWithTinkoff
import com.zalmefen.authImpl.authentication.features.socialAuth.features.vk.interactors.AuthWithVk
import com.zalmefen.authImpl.webSmsAuth.main.navigation.WebSmsAuthRequest
import com.zalmefen.authImpl.webSmsAuth.main.presentation.WebSmsAuthController
import com.zalmefen.authImpl.webSmsAuth.main.presentation.WebSmsAuthStore
import com.zalmefen.authImpl.webSmsAuth.main.presentation.WebSmsAuthStoreFactory
import com.zalmefen.authImpl.webSmsAuth.main.android.WebSmsAuthFragment
import com.zalmefen.launcher.navigation.GetAndClearPendingNavigationAction
import com.zalmefen.network.interactors.social.AuthWithMailRu as AuthWithMailRuInteractor
import com.zalmefen.network.interactors.social.AuthWithOk as AuthWithOkInteractor
import com.zalmefen.network.interactors.social.AuthWithTinkoff as AuthWithTinkoffInteractor
import com.zalmefen.network.interactors.social.AuthWithVk as AuthWithVkInteractor
import com.zalmefen.network.interactors.users.SignUp
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import app.reducer.DefaultStateReducer
import dagger.Module
import dagger.Provides
import featuring.FeaturingManager
import push.PushPermissionManager
import webauth.WebAuthNavigator
import kotlinx.coroutines.Job

@Module
internal class WebSmsAuthModule(
  private val job: Job,
  private val request: WebSmsAuthRequest
) {

  /**
   * Builds the controller from the shared base dependencies plus the pending-navigation and
   * push-permission helpers.
   */
  @Provides
  fun provideController(
    baseControllerDependencies: BaseControllerDependencies,
    reducer: DefaultStateReducer,
    applicationIoCoroutineDispatcher: CachedThreadPoolDispatcher,
    getAndClearPendingNavigationAction: GetAndClearPendingNavigationAction,
    pushPermissionManager: PushPermissionManager
  ): WebSmsAuthController =
    WebSmsAuthController(
      baseControllerDependencies = baseControllerDependencies,
      // Controller work runs on the IO dispatcher and is cancelled together with the module's job
      defaultCoroutineContext = applicationIoCoroutineDispatcher + job,
      updater = reducer,
      getAndClearPendingNavigationAction = getAndClearPendingNavigationAction,
      pushPermissionManager = pushPermissionManager
    )

  /**
   * Binds WebAuthNavigator to the controller type, so navigator requests are served by
   * provideController.
   */
  @Provides
  fun provideView(controller: WebSmsAuthController): WebAuthNavigator = controller

  /**
   * Returns an anonymous factory that captures one reducer; every store it creates shares that
   * reducer and uses the given fragment as its lifecycle owner.
   */
  @Provides
  fun providePresenterFactory(reducer: DefaultStateReducer): WebSmsAuthStoreFactory {
    return object : WebSmsAuthStoreFactory {
      override fun create(fragment: WebSmsAuthFragment): WebSmsAuthStore {
        return WebSmsAuthStore(
          reducer = reducer,
          lifecycleOwner = fragment
        )
      }
    }
  }

  /**
   * Creates the reducer with its no-argument constructor.
   */
  @Provides
  fun provideReducer(): DefaultStateReducer = DefaultStateReducer()

  /**
   * Each social wrapper pairs its network interactor with SignUp and FeaturingManager; the aliased
   * imports tell apart classes that share a name across two packages.
   */
  @Provides
  fun provideVkAuth(
    authWithVk: AuthWithVkInteractor,
    signUp: SignUp,
    featuringManager: FeaturingManager
  ): AuthWithVk = AuthWithVk(authWithVk, signUp, featuringManager)

  @Provides
  fun provideOkAuth(
    authWithOk: AuthWithOkInteractor,
    signUp: SignUp,
    featuringManager: FeaturingManager
  ): AuthWithOk = AuthWithOk(authWithOk, signUp, featuringManager)

  @Provides
  fun provideMailRuAuth(
    authWithMailRu: AuthWithMailRuInteractor,
    signUp: SignUp,
    featuringManager: FeaturingManager
  ): AuthWithMailRu = AuthWithMailRu(authWithMailRu, signUp, featuringManager)

  @Provides
  fun provideTinkoffAuth(
    authWithTinkoff: AuthWithTinkoffInteractor,
    signUp: SignUp,
    featuringManager: FeaturingManager
  ): AuthWithTinkoff = AuthWithTinkoff(authWithTinkoff, signUp, featuringManager)

  /**
   * Returns the request given to the module's constructor, unchanged.
   */
  @Provides
  fun provideRequest(): WebSmsAuthRequest = request
}
