/*
 * Adapts the module's provideController method to Dagger's Factory, so a component can build the
 * info-page controller lazily from four providers. create only stores the module and the
 * providers. Each get() resolves the four providers in argument order and passes the values to the
 * static provideController. That method calls the module and throws if the module returns null.
 * The factory caches nothing itself, so reuse depends on a wrapper such as DoubleCheck.
 */
package app.changecard.di;

import com.zalmefen.changeCardImpl.forExecutor.pages.infoPage.interactors.ChangeCardForExecutorFormReducer;
import com.zalmefen.changeCardImpl.forExecutor.pages.infoPage.interactors.GetChangeCardForExecutorFormInfo;
import com.zalmefen.changeCardImpl.forExecutor.pages.infoPage.presentation.ChangeCardForExecutorInfoController;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ChangeCardInfoControllerFactory implements Factory<ChangeCardForExecutorInfoController> {
  private final ChangeCardInfoModule componentModule;

  private final Provider<BaseControllerDependencies> controllerProvider;

  private final Provider<GetChangeCardForExecutorFormInfo> formInfoProvider;

  private final Provider<CachedThreadPoolDispatcher> osProvider;

  private final Provider<ChangeCardForExecutorFormReducer> interactorProvider;

  /**
   * The constructor is private, so instances come only from create.
   */
  private ChangeCardInfoControllerFactory(ChangeCardInfoModule componentModule,
      Provider<BaseControllerDependencies> controllerProvider,
      Provider<GetChangeCardForExecutorFormInfo> formInfoProvider,
      Provider<CachedThreadPoolDispatcher> osProvider,
      Provider<ChangeCardForExecutorFormReducer> interactorProvider) {
    this.componentModule = componentModule;
    this.controllerProvider = controllerProvider;
    this.formInfoProvider = formInfoProvider;
    this.osProvider = osProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ChangeCardForExecutorInfoController get() {
    // The providers are resolved left to right on every call. With unscoped providers, each get()
    // may therefore receive fresh dependencies, while scoped ones return their cached instance.
    return provideController(componentModule, controllerProvider.get(), formInfoProvider.get(), osProvider.get(), interactorProvider.get());
  }

  public static ChangeCardInfoControllerFactory create(ChangeCardInfoModule componentModule,
      Provider<BaseControllerDependencies> controllerProvider,
      Provider<GetChangeCardForExecutorFormInfo> formInfoProvider,
      Provider<CachedThreadPoolDispatcher> osProvider,
      Provider<ChangeCardForExecutorFormReducer> interactorProvider) {
    return new ChangeCardInfoControllerFactory(componentModule, controllerProvider, formInfoProvider, osProvider, interactorProvider);
  }

  /**
   * It is static so that callers holding already-resolved values can build a controller without
   * any providers.
   */
  public static ChangeCardForExecutorInfoController provideController(ChangeCardInfoModule componentModule,
      BaseControllerDependencies controllerDependencies, GetChangeCardForExecutorFormInfo formInfo,
      CachedThreadPoolDispatcher os, ChangeCardForExecutorFormReducer interactor) {
    // A null from the module becomes a NullPointerException here instead of a null controller
    // being injected.
    return Preconditions.checkNotNullFromProvides(componentModule.provideController(controllerDependencies, formInfo, os, interactor));
  }
}
