/*
 * Produces the creator webview controller. get pulls four dependencies from their providers and
 * passes them to the module's provide method, and a null result is rejected. The factory caches
 * nothing, so every get calls the module again. Whether the controller is reused depends on the
 * caller, and the component shown wraps this factory in DoubleCheck.
 */
package changecard.webview.di;

import updater.emptystate.EmptyStateReducer;
import app.resources.ResourceProvider;
import com.zalmefen.changeCardImpl.forCreator.pages.webviewPage.presentation.ChangeCardForCreatorWebviewController;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ChangeCardForCreatorWebviewControllerFactory implements Factory<ChangeCardForCreatorWebviewController> {
  private final ChangeCardForCreatorWebviewModule module;

  private final Provider<BaseControllerDependencies> presentationControllerProvider;

  private final Provider<CachedThreadPoolDispatcher> osServiceProvider;

  private final Provider<EmptyStateReducer> changeCardRepositoryProvider;

  private final Provider<ResourceProvider> localizerProvider;

  /**
   * The constructor is private, so instances come only from create. The factory stores providers
   * rather than values, so each dependency is resolved at every get instead of at construction.
   */
  private ChangeCardForCreatorWebviewControllerFactory(ChangeCardForCreatorWebviewModule module,
      Provider<BaseControllerDependencies> presentationControllerProvider,
      Provider<CachedThreadPoolDispatcher> osServiceProvider,
      Provider<EmptyStateReducer> changeCardRepositoryProvider,
      Provider<ResourceProvider> localizerProvider) {
    this.module = module;
    this.presentationControllerProvider = presentationControllerProvider;
    this.osServiceProvider = osServiceProvider;
    this.changeCardRepositoryProvider = changeCardRepositoryProvider;
    this.localizerProvider = localizerProvider;
  }

  public static ChangeCardForCreatorWebviewControllerFactory create(
      ChangeCardForCreatorWebviewModule module,
      Provider<BaseControllerDependencies> presentationControllerProvider,
      Provider<CachedThreadPoolDispatcher> osServiceProvider,
      Provider<EmptyStateReducer> changeCardRepositoryProvider,
      Provider<ResourceProvider> localizerProvider) {
    return new ChangeCardForCreatorWebviewControllerFactory(module, presentationControllerProvider, osServiceProvider, changeCardRepositoryProvider, localizerProvider);
  }

  /**
   * This static path lets a caller that already holds the four values skip the providers. If the
   * module returns null, checkNotNullFromProvides throws NullPointerException instead of passing
   * null on.
   */
  public static ChangeCardForCreatorWebviewController provideChangeCardForCreatorWebviewController(
      ChangeCardForCreatorWebviewModule instance,
      BaseControllerDependencies presentationController,
      CachedThreadPoolDispatcher osService,
      EmptyStateReducer changeCardRepository,
      ResourceProvider localizer) {
    return Preconditions.checkNotNullFromProvides(instance.provideChangeCardForCreatorWebviewController(presentationController, osService, changeCardRepository, localizer));
  }

  @Override
  public ChangeCardForCreatorWebviewController get() {
    // The providers are read left to right, once per call. If one of them throws, the ones after
    // it are not called and the module is never reached. For example, with a memoized repository,
    // two calls pass the same repository to the module but still build two controllers.
    return provideChangeCardForCreatorWebviewController(module, presentationControllerProvider.get(), osServiceProvider.get(), changeCardRepositoryProvider.get(), localizerProvider.get());
  }
}
