/*
 * Assembles the object graph for the change-card-for-executor webview screen. builder returns a
 * ComponentBuilder, whose create checks both arguments and builds a ComponentImpl. ComponentImpl's
 * initialize wires three adapters that read from AppComponent, plus three DoubleCheck-wrapped
 * providers built from ChangeCardForExecutorWebviewModule for the EmptyStateReducer, the
 * controller and the presenter factory. Within one component, each of those three objects is made
 * at most once and then shared. For example, the same reducer reaches both the controller and the
 * presenter factory. bind injects that single controller into a fragment.
 */
package app.changecard2;

import com.zalmefen.changeCardImpl.forExecutor.pages.webviewPage.android.ChangeCardForExecutorWebviewFragment;
import com.zalmefen.changeCardImpl.forExecutor.pages.webviewPage.android.ChangeCardForExecutorWebviewFragmentInjector;
import com.zalmefen.changeCardImpl.forExecutor.pages.webviewPage.presentation.ChangeCardForExecutorWebviewController;
import com.zalmefen.changeCardImpl.forExecutor.pages.webviewPage.presentation.ChangeCardForExecutorWebviewPresenterFactory;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.os.CachedThreadPoolDispatcher;

import updater.emptystate.EmptyStateReducer;

import app.di2.AppComponent;
import app.resources.ResourceProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ChangeCardForExecutorWebviewComponent2 {
  public static ChangeCardForExecutorWebviewComponent.Factory builder() {
    return new ComponentBuilder();
  }

  private static final class ComponentImpl implements ChangeCardForExecutorWebviewComponent {
    private final ComponentImpl componentImpl = this;

    /**
     * This and the next two fields are unscoped adapters, so each get asks AppComponent again.
     */
    Provider<BaseControllerDependencies> controllerProvider;

    Provider<CachedThreadPoolDispatcher> executorProvider;

    Provider<EmptyStateReducer> routerProvider;

    Provider<ResourceProvider> trackerProvider;

    Provider<ChangeCardForExecutorWebviewController> controllerInstanceProvider;

    Provider<ChangeCardForExecutorWebviewPresenterFactory> presenterProvider;

    ComponentImpl(ChangeCardForExecutorWebviewModule moduleParam,
        AppComponent appComponentParam) {

      initialize(moduleParam, appComponentParam);

    }

    /**
     * The assignment order matters. Each create call captures the provider fields as they are at
     * that moment, so a field used before it is assigned would be captured as null and fail at the
     * first get.
     */
    private void initialize(final ChangeCardForExecutorWebviewModule moduleParam,
        final AppComponent appComponentParam) {
      this.controllerProvider = new BaseControllerDependenciesProvider(appComponentParam);
      this.executorProvider = new CachedThreadPoolDispatcherProvider(appComponentParam);
      // DoubleCheck caches the first reducer made by module.provideReducer. The controller and
      // presenter factory below both receive this same provider, so they share one instance.
      this.routerProvider = DoubleCheck.provider(WebviewNavigatorFactory.create(moduleParam));
      this.trackerProvider = new ResourceProviderProvider(appComponentParam);
      // This needs all four providers assigned above. The controller is built lazily on the first
      // get, and the same instance is then returned for the component's lifetime.
      this.controllerInstanceProvider = DoubleCheck.provider(ChangeCardForExecutorWebviewControllerFactory.create(moduleParam, controllerProvider, executorProvider, routerProvider, trackerProvider));
      // This reuses routerProvider, so the presenter factory gets the same EmptyStateReducer
      // instance as the controller.
      this.presenterProvider = DoubleCheck.provider(WebviewPresenterFactory.create(moduleParam, routerProvider));
    }

    @Override
    public ChangeCardForExecutorWebviewPresenterFactory getPresenterFactory() {
      // The first call builds the presenter factory, and later calls return the cached one.
      return presenterProvider.get();
    }

    @Override
    public void bind(ChangeCardForExecutorWebviewFragment fragmentParam) {
      injectChangeCardForExecutorWebviewFragment(fragmentParam);
    }

    private ChangeCardForExecutorWebviewFragment injectChangeCardForExecutorWebviewFragment(
        ChangeCardForExecutorWebviewFragment instance) {
      // Because controllerInstanceProvider is DoubleCheck-scoped, every fragment bound through one
      // component receives the same controller.
      ChangeCardForExecutorWebviewFragmentInjector.injectController(instance, controllerInstanceProvider.get());
      return instance;
    }

    private static final class BaseControllerDependenciesProvider implements Provider<BaseControllerDependencies> {
      private final AppComponent appComponent;

      BaseControllerDependenciesProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public BaseControllerDependencies get() {
        // checkNotNullFromComponent throws if AppComponent returns null, so the controller never
        // receives null dependencies.
        return Preconditions.checkNotNullFromComponent(appComponent.getBaseControllerDependencies());
      }
    }

    private static final class CachedThreadPoolDispatcherProvider implements Provider<CachedThreadPoolDispatcher> {
      private final AppComponent appComponent;

      CachedThreadPoolDispatcherProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public CachedThreadPoolDispatcher get() {
        // The dispatcher comes from appComponent.getOsInfo, and a null there throws.
        return Preconditions.checkNotNullFromComponent(appComponent.getOsInfo());
      }
    }

    private static final class ResourceProviderProvider implements Provider<ResourceProvider> {
      private final AppComponent appComponent;

      ResourceProviderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ResourceProvider get() {
        // ResourceProvider is read from getResourceManager, with the same null check as the other
        // adapters.
        return Preconditions.checkNotNullFromComponent(appComponent.getResourceManager());
      }
    }
  }

  private static final class ComponentBuilder implements ChangeCardForExecutorWebviewComponent.Factory {
    @Override
    public ChangeCardForExecutorWebviewComponent create(AppComponent appComponent,
        ChangeCardForExecutorWebviewModule module) {
      // These checks make a null argument fail at creation time rather than at the first get of
      // some provider.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(module);
      // ComponentImpl takes the module first and the AppComponent second, which is the reverse of
      // create's parameter order.
      return new ComponentImpl(module, appComponent);
    }
  }
}
