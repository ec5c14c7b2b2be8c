/*
 * Dagger module that builds RechargeAccountPresenter and supplies a presenter wherever
 * RechargeRouter is requested.
 */
package app.recharge.di

import analytics.core.EventHandler
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.recharge.RechargeAccountRequest
import dagger.Module
import dagger.Provides
import app.recharge2.EmptyUpdater
import app.recharge2.RechargeAccountPresenter
import app.recharge.RechargeRouter
import app.resources.ResourceProvider

@Module
internal object RechargeComponentModule {
  /**
   * The presenter's coroutine context is the component Job plus the cached thread pool dispatcher,
   * so cancelling that Job cancels coroutines launched in it. The presenter gets a new
   * EmptyUpdater instead of an injected updater.
   */
  @Provides
  @JvmStatic
  fun providePresenter(
    controllerDependencies: BaseControllerDependencies,
    rechargeComponentDependencies: RechargeComponent.Dependencies,
    backgroundContext: CachedThreadPoolDispatcher,
    resourceProvider: ResourceProvider,
    analyticsManager: EventHandler,
    givenParams: RechargeAccountRequest
  ): RechargeAccountPresenter =
    RechargeAccountPresenter(
      controllerDependencies,
      rechargeComponentDependencies.job + backgroundContext,
      EmptyUpdater(),
      resourceProvider,
      analyticsManager,
      givenParams
    )

  /**
   * providePresenter has no scope annotation, so each request for RechargeRouter gets a presenter
   * from a fresh call to it.
   */
  @Provides
  @JvmStatic
  fun provideRouter(rechargeAccountPresenter: RechargeAccountPresenter): RechargeRouter =
    rechargeAccountPresenter
}
