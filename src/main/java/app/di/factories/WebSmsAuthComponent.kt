/*
 * Dagger component that builds the web SMS auth graph from WebSmsAuthModule and AppComponent,
 * exposes a store factory and three nested component factories, and injects the fragment.
 */
package app.di.factories

import app.auth.di.WebAuthComponent
import app.di2.AppComponent
import app.webauth.di.DisabledAccountComponent
import app.webauth.factories.WebAuthAdditionalInfoComponent
import com.zalmefen.authImpl.webSmsAuth.main.android.WebSmsAuthFragment
import com.zalmefen.authImpl.webSmsAuth.main.presentation.WebSmsAuthStoreFactory
import dagger.Component

@Component(
  modules = [
    WebSmsAuthModule::class
  ],
  dependencies = [
    AppComponent::class
  ]
)
internal interface WebSmsAuthComponent {

  val presenterFactory: WebSmsAuthStoreFactory
  val authNavigator: WebAuthComponent.Factory
  val signUpNavigator: WebAuthAdditionalInfoComponent.ComponentFactory
  val authAnalytics: DisabledAccountComponent.Factory

  fun inject(fragment: WebSmsAuthFragment)

  /**
   * The module must be passed in because its constructor takes a job and a request that Dagger
   * cannot create.
   */
  @Component.Factory
  interface ComponentFactory {
    fun create(
      module: WebSmsAuthModule,
      appDependencies: AppComponent
    ): WebSmsAuthComponent
  }
}
