/*
 * Builds the ChooseCashExecutorController by taking one instance from each of eight providers and
 * passing them, with the module, to the module's provideController. The component wraps this
 * factory in DoubleCheck and calls get() through that wrapper. The factory itself stores no
 * result, so every direct get() asks all eight providers again and calls the module again. The
 * static provideController runs the same construction from ready-made arguments, without a factory
 * object or providers.
 */
package app.draneza.di;

import com.zalmefen.draneZaImpl.chooseCashExecutor.interactors.ChooseCashExecutorReducer;
import com.zalmefen.draneZaImpl.chooseCashExecutor.interactors.GetHasInsurance;
import com.zalmefen.draneZaImpl.chooseCashExecutor.interactors.InitChooseCashExecutor;
import com.zalmefen.draneZaImpl.chooseCashExecutor.interactors.PrinoRio;
import com.zalmefen.draneZaImpl.chooseCashExecutor.presentation.ChooseCashExecutorController;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import app.resources.ResourceProvider;
import app.draneZa.analytics.DraneZaAnalytics;

public final class ControllerFactory implements dagger.internal.Factory<ChooseCashExecutorController> {
  /**
   * The module that does the actual construction; it is held only so get() can pass it on to the
   * static helper.
   */
  private final ChooseCashExecutorModule module;

  /**
   * Each provider field is read on every get() and never cached here. Whether repeated calls share
   * instances depends on what the component passed in, such as DoubleCheck wrappers or plain
   * AppComponent adapters.
   */
  private final dagger.internal.Provider<BaseControllerDependencies> presentationProvider;

  private final dagger.internal.Provider<CachedThreadPoolDispatcher> osProvider;

  private final dagger.internal.Provider<ChooseCashExecutorReducer> reducerProvider;

  private final dagger.internal.Provider<ResourceProvider> utilsProvider;

  private final dagger.internal.Provider<DraneZaAnalytics> sourceProvider;

  private final dagger.internal.Provider<PrinoRio> prinoRioProvider;

  private final dagger.internal.Provider<InitChooseCashExecutor> initExecutorProvider;

  private final dagger.internal.Provider<GetHasInsurance> hasInsuranceProvider;

  /**
   * Private, so instances come only through create, which takes the same nine arguments in the
   * same order.
   */
  private ControllerFactory(ChooseCashExecutorModule module,
      dagger.internal.Provider<BaseControllerDependencies> presentationProvider,
      dagger.internal.Provider<CachedThreadPoolDispatcher> osProvider,
      dagger.internal.Provider<ChooseCashExecutorReducer> reducerProvider,
      dagger.internal.Provider<ResourceProvider> utilsProvider,
      dagger.internal.Provider<DraneZaAnalytics> sourceProvider,
      dagger.internal.Provider<PrinoRio> prinoRioProvider,
      dagger.internal.Provider<InitChooseCashExecutor> initExecutorProvider,
      dagger.internal.Provider<GetHasInsurance> hasInsuranceProvider) {
    this.module = module;
    this.presentationProvider = presentationProvider;
    this.osProvider = osProvider;
    this.reducerProvider = reducerProvider;
    this.utilsProvider = utilsProvider;
    this.sourceProvider = sourceProvider;
    this.prinoRioProvider = prinoRioProvider;
    this.initExecutorProvider = initExecutorProvider;
    this.hasInsuranceProvider = hasInsuranceProvider;
  }

  @Override
  public ChooseCashExecutorController get() {
    // Java evaluates arguments left to right, so the providers run in this order and a failure
    // stops the later ones. For example, a null from the component's BaseControllerDependencies
    // lookup throws before the dispatcher, reducer or any interactor is requested.
    return provideController(module, presentationProvider.get(), osProvider.get(), reducerProvider.get(), utilsProvider.get(), sourceProvider.get(), prinoRioProvider.get(), initExecutorProvider.get(), hasInsuranceProvider.get());
  }

  public static ControllerFactory create(ChooseCashExecutorModule module,
      dagger.internal.Provider<BaseControllerDependencies> presentationProvider,
      dagger.internal.Provider<CachedThreadPoolDispatcher> osProvider,
      dagger.internal.Provider<ChooseCashExecutorReducer> reducerProvider,
      dagger.internal.Provider<ResourceProvider> utilsProvider,
      dagger.internal.Provider<DraneZaAnalytics> sourceProvider,
      dagger.internal.Provider<PrinoRio> prinoRioProvider,
      dagger.internal.Provider<InitChooseCashExecutor> initExecutorProvider,
      dagger.internal.Provider<GetHasInsurance> hasInsuranceProvider) {
    return new ControllerFactory(module, presentationProvider, osProvider, reducerProvider, utilsProvider, sourceProvider, prinoRioProvider, initExecutorProvider, hasInsuranceProvider);
  }

  public static ChooseCashExecutorController provideController(ChooseCashExecutorModule module,
      BaseControllerDependencies presentation, CachedThreadPoolDispatcher os,
      ChooseCashExecutorReducer reducer, ResourceProvider resources,
      DraneZaAnalytics source, PrinoRio prinoRio, InitChooseCashExecutor init,
      GetHasInsurance hasInsurance) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so a null
    // controller never reaches the caller. A non-null result is returned as is.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideController(presentation, os, reducer, resources, source, prinoRio, init, hasInsurance));
  }
}
