/*
 * Wires the dependencies for the creator webview change-card page from an app-wide component and a
 * page module. createBuilder returns a builder whose build checks both inputs and constructs the
 * component, and the component connects all its providers once, in its constructor. Three
 * providers ask the app component again on every get. The repository, controller and presenter are
 * each created once per component through DoubleCheck, so the controller and presenter share one
 * repository. inject hands that single controller to a fragment, and getChangeCardPresenter
 * returns the single presenter.
 */
package changecard.webview.di;

import updater.emptystate.EmptyStateReducer;
import app.di2.AppComponent;
import app.resources.ResourceProvider;
import com.zalmefen.changeCardImpl.forCreator.pages.webviewPage.android.ChangeCardForCreatorWebviewFragment;
import com.zalmefen.changeCardImpl.forCreator.pages.webviewPage.android.ChangeCardForCreatorWebviewFragmentInjector;
import com.zalmefen.changeCardImpl.forCreator.pages.webviewPage.presentation.ChangeCardForCreatorWebviewController;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ChangeCardForCreatorWebviewComponentFactory {
  /**
   * Each call returns a new builder; it keeps no state, so one builder can build any number of
   * independent components.
   */
  public static ChangeCardForCreatorWebviewComponent.ComponentBuilder createBuilder() {
    return new ComponentBuilderImpl();
  }

  private static final class ComponentBuilderImpl implements ChangeCardForCreatorWebviewComponent.ComponentBuilder {
    @Override
    public ChangeCardForCreatorWebviewComponent build(AppComponent appComponent,
        ChangeCardForCreatorWebviewModule module) {
      // Both checks run before anything is built, so a null argument throws NullPointerException
      // here in build rather than later on the first get.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(module);
      return new ComponentImpl(module, appComponent);
    }
  }

  private static final class ComponentImpl implements ChangeCardForCreatorWebviewComponent {
    private final ComponentImpl component = this;

    Provider<BaseControllerDependencies> presentationControllerProvider;

    Provider<CachedThreadPoolDispatcher> osServiceProvider;

    /**
     * This one provider is passed to both the controller and presenter factories, and it is
     * memoized, so within one component both receive the same repository instance.
     */
    Provider<EmptyStateReducer> changeCardRepositoryProvider;

    Provider<ResourceProvider> localizerProvider;

    Provider<ChangeCardForCreatorWebviewController> changeCardControllerProvider;

    Provider<com.zalmefen.changeCardImpl.forCreator.pages.webviewPage.presentation.ChangeCardForCreatorWebviewPresenterFactory> changeCardPresenterProvider;

    /**
     * Only wiring happens here: no dependency object is created until the first get, which comes
     * from inject or getChangeCardPresenter.
     */
    ComponentImpl(ChangeCardForCreatorWebviewModule module, AppComponent appComponent) {
      initialize(module, appComponent);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ChangeCardForCreatorWebviewModule module,
        final AppComponent appComponent) {
      // The order of assignments matters, because the create calls below capture the provider
      // references they are given. If a provider were assigned after the factory that reads it,
      // that factory would keep null and fail on its first get.
      this.presentationControllerProvider = new PresentationControllerProvider(appComponent);
      this.osServiceProvider = new OsProvider(appComponent);
      // DoubleCheck memoizes with a thread-safe double-checked lock: the module is called on the
      // first get only, and every later get returns that first instance.
      this.changeCardRepositoryProvider = dagger.internal.DoubleCheck.provider(ChangeCardRepositoryFactory.create(module));
      this.localizerProvider = new LocalizerProvider(appComponent);
      this.changeCardControllerProvider = dagger.internal.DoubleCheck.provider(ChangeCardForCreatorWebviewControllerFactory.create(module, presentationControllerProvider, osServiceProvider, changeCardRepositoryProvider, localizerProvider));
      this.changeCardPresenterProvider = dagger.internal.DoubleCheck.provider(ChangeCardForCreatorWebviewPresenterFactory.create(module, changeCardRepositoryProvider));
    }

    @Override
    public com.zalmefen.changeCardImpl.forCreator.pages.webviewPage.presentation.ChangeCardForCreatorWebviewPresenterFactory getChangeCardPresenter() {
      // The first call builds the presenter, and the repository too if the controller has not
      // built it yet; every later call returns the same presenter.
      return changeCardPresenterProvider.get();
    }

    @Override
    public void inject(ChangeCardForCreatorWebviewFragment fragment) {
      injectFragment(fragment);
    }

    private ChangeCardForCreatorWebviewFragment injectFragment(
        ChangeCardForCreatorWebviewFragment instance) {
      // The controller provider is memoized, so every fragment injected through this component
      // receives the same controller instance.
      ChangeCardForCreatorWebviewFragmentInjector.injectController(instance, changeCardControllerProvider.get());
      return instance;
    }

    private static final class PresentationControllerProvider implements Provider<BaseControllerDependencies> {
      private final AppComponent appComponent;

      PresentationControllerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public BaseControllerDependencies get() {
        // Not memoized: each get asks the app component again, and a null answer throws
        // NullPointerException at that moment rather than when the component is built.
        return Preconditions.checkNotNullFromComponent(appComponent.getBaseControllerDependencies());
      }
    }

    private static final class OsProvider implements Provider<CachedThreadPoolDispatcher> {
      private final AppComponent appComponent;

      OsProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public CachedThreadPoolDispatcher get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getOsInfo());
      }
    }

    private static final class LocalizerProvider implements Provider<ResourceProvider> {
      private final AppComponent appComponent;

      LocalizerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ResourceProvider get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getResourceManager());
      }
    }
  }
}
