/*
 * Builds the main finishing controller by resolving seven providers and passing their values to
 * the module's provideController. The component wraps this factory in DoubleCheck, so the main
 * fragment and the finishing action listener end up sharing one controller. Each input provider is
 * resolved only when get runs, not when create is called.
 */
package app.brabeno.di;

import com.zalmefen.finishTaskImpl.selroLio.interactor.FinishingReducer;
import com.zalmefen.finishTaskImpl.selroLio.interactor.GetSelroLio;
import com.zalmefen.finishTaskImpl.selroLio.interactor.InitSelroLio;
import com.zalmefen.finishTaskImpl.selroLio.interactor.ShouldShowRateAppDialog;
import com.zalmefen.finishTaskImpl.selroLio.interactor.UploadSelroLio;
import com.zalmefen.finishTaskImpl.selroLio.presentation.SelroLioController;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * It stores only provider references, so a provider that is null at construction fails later, on
 * get.
 */
public final class SelroLioControllerFactory implements Factory<SelroLioController> {
  private final SelroLioModule module;

  private final Provider<BaseControllerDependencies> controllerDependenciesProvider;

  private final Provider<InitSelroLio> initInteractorProvider;

  private final Provider<GetSelroLio> getInteractorProvider;

  private final Provider<UploadSelroLio> uploadInteractorProvider;

  private final Provider<CachedThreadPoolDispatcher> dispatcherProvider;

  private final Provider<ShouldShowRateAppDialog> rateAppDialogInteractorProvider;

  private final Provider<FinishingReducer> reducerProvider;

  private SelroLioControllerFactory(SelroLioModule module,
      Provider<BaseControllerDependencies> controllerDependenciesProvider,
      Provider<InitSelroLio> initInteractorProvider,
      Provider<GetSelroLio> getInteractorProvider,
      Provider<UploadSelroLio> uploadInteractorProvider,
      Provider<CachedThreadPoolDispatcher> dispatcherProvider,
      Provider<ShouldShowRateAppDialog> rateAppDialogInteractorProvider,
      Provider<FinishingReducer> reducerProvider) {
    this.module = module;
    this.controllerDependenciesProvider = controllerDependenciesProvider;
    this.initInteractorProvider = initInteractorProvider;
    this.getInteractorProvider = getInteractorProvider;
    this.uploadInteractorProvider = uploadInteractorProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.rateAppDialogInteractorProvider = rateAppDialogInteractorProvider;
    this.reducerProvider = reducerProvider;
  }

  @Override
  public SelroLioController get() {
    // Resolving the rate-app provider here is what builds its uncached instance; each call to this
    // get would build a new one.
    return provideController(module, controllerDependenciesProvider.get(), initInteractorProvider.get(), getInteractorProvider.get(), uploadInteractorProvider.get(), dispatcherProvider.get(), rateAppDialogInteractorProvider.get(), reducerProvider.get());
  }

  public static SelroLioControllerFactory create(SelroLioModule module,
      Provider<BaseControllerDependencies> controllerDependenciesProvider,
      Provider<InitSelroLio> initInteractorProvider,
      Provider<GetSelroLio> getInteractorProvider,
      Provider<UploadSelroLio> uploadInteractorProvider,
      Provider<CachedThreadPoolDispatcher> dispatcherProvider,
      Provider<ShouldShowRateAppDialog> rateAppDialogInteractorProvider,
      Provider<FinishingReducer> reducerProvider) {
    // No argument checks happen here; the component must pass fully assigned providers.
    return new SelroLioControllerFactory(module, controllerDependenciesProvider, initInteractorProvider, getInteractorProvider, uploadInteractorProvider, dispatcherProvider, rateAppDialogInteractorProvider, reducerProvider);
  }

  public static SelroLioController provideController(
      SelroLioModule instance, BaseControllerDependencies controllerDependencies,
      InitSelroLio initInteractor, GetSelroLio getInteractor,
      UploadSelroLio uploadInteractor, CachedThreadPoolDispatcher dispatcher,
      ShouldShowRateAppDialog rateAppDialogInteractor, FinishingReducer reducer) {
    // Throws NullPointerException if the module's provideController returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideController(controllerDependencies, initInteractor, getInteractor, uploadInteractor, dispatcher, rateAppDialogInteractor, reducer));
  }
}
