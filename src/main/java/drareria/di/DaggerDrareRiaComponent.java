/*
 * Builds the object graph for one DrareRiaFragment screen. newFactory hands out a factory whose
 * create checks its inputs and builds a component, and the component's constructor wires every
 * provider without creating any object. App-wide services come from the AppComponent through small
 * adapter providers. The repository, reducer, interactors, controller and presenter factory come
 * from DrareRiaModule through factory classes, each wrapped in DoubleCheck, so one component holds
 * at most one of each. Objects are built lazily, on the first inject or getPresenter call, by
 * walking the chain from the controller or presenter factory down to the AppComponent.
 */
package drareria.di;

import app.di2.AppComponent;
import app.resources.ResourceProvider;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.network.interactors.drareRia.GetAllTemplates;
import com.zalmefen.network.interactors.drareRia.RemoveTemplate;
import com.zalmefen.drareRiaImpl.list.android.DrareRiaFragment;
import com.zalmefen.drareRiaImpl.list.android.DrareRiaFragmentMembersInjector;
import com.zalmefen.drareRiaImpl.list.interactors.GetWelroBexInfo;
import com.zalmefen.drareRiaImpl.list.interactors.InitDrareRia;
import com.zalmefen.drareRiaImpl.list.interactors.LoadDrareRia;
import com.zalmefen.drareRiaImpl.list.interactors.DrareRiaReducer;
import com.zalmefen.drareRiaImpl.list.presentation.DrareRiaController;
import com.zalmefen.drareRiaImpl.list.presentation.DrareRiaPresenterFactory;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import offer.templates.DrareRiaRepository;

public final class DaggerDrareRiaComponent {
  /**
   * Each call returns a new stateless factory; all caching lives in the component instances it
   * creates.
   */
  public static DrareRiaComponent.DrareRiaComponentFactory newFactory() {
    return new ComponentFactoryImpl();
  }

  private static final class ComponentFactoryImpl implements DrareRiaComponent.DrareRiaComponentFactory {
    @Override
    public DrareRiaComponent create(AppComponent appComponent, DrareRiaModule module) {
      // Both checks run before any wiring, so a null AppComponent or module fails here with
      // NullPointerException rather than later inside a provider's get.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(module);
      // The constructor takes the module first, the reverse of create's parameter order.
      return new DrareRiaComponentImpl(module, appComponent);
    }
  }

  private static final class DrareRiaComponentImpl implements DrareRiaComponent {
    private final DrareRiaComponentImpl self = this;

    /**
     * Providers that adapt AppComponent methods are not cached here: each get calls the
     * AppComponent again, so whether the same object comes back depends on that component.
     */
    Provider<BaseControllerDependencies> controllerProvider;

    Provider<CachedThreadPoolDispatcher> osProvider;

    Provider<DataLocker> dataLockerProvider;

    Provider<RepositoryDelegate> repositoryDelegateProvider;

    /**
     * Wrapped in DoubleCheck, so the reducer and all four interactors built by this component
     * receive one shared repository.
     */
    Provider<DrareRiaRepository> gatewayProvider;

    Provider<DrareRiaReducer> reducerProvider;

    Provider<InitDrareRia> initProvider;

    Provider<GetAllTemplates> getAllTemplatesProvider;

    Provider<LoadDrareRia> loadProvider;

    Provider<GetWelroBexInfo> getInfoProvider;

    Provider<RemoveTemplate> removeTemplateProvider;

    /**
     * The module's RemoveTemplate, distinct from removeTemplateProvider, which supplies the
     * network RemoveTemplate taken from the AppComponent and passed into this one.
     */
    Provider<com.zalmefen.drareRiaImpl.list.interactors.RemoveTemplate> removeProvider;

    Provider<ResourceProvider> navigatorProvider;

    Provider<DrareRiaController> drareRiaControllerProvider;

    Provider<DrareRiaPresenterFactory> presenterProvider;

    DrareRiaComponentImpl(DrareRiaModule module, AppComponent appComponent) {
      initialize(module, appComponent);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final DrareRiaModule module, final AppComponent appComponent) {
      this.controllerProvider = new ControllerProvider(appComponent);
      this.osProvider = new OsProvider(appComponent);
      this.dataLockerProvider = new DataLockerProvider(appComponent);
      this.repositoryDelegateProvider = new RepositoryDelegateProvider(appComponent);
      // DoubleCheck stores the first value the wrapped factory returns and returns it on every
      // later get, locking so that concurrent first calls still build one instance.
      this.gatewayProvider = DoubleCheck.provider(GatewayFactory.create(module, repositoryDelegateProvider));
      this.reducerProvider = DoubleCheck.provider(DrareRiaReducerFactory.create(module, dataLockerProvider, gatewayProvider));
      this.initProvider = DoubleCheck.provider(InitDrareRiaFactory.create(module, dataLockerProvider, gatewayProvider));
      this.getAllTemplatesProvider = new GetAllTemplatesProvider(appComponent);
      this.loadProvider = DoubleCheck.provider(LoadDrareRiaFactory.create(module, dataLockerProvider, gatewayProvider, getAllTemplatesProvider));
      this.getInfoProvider = DoubleCheck.provider(GetWelroBexInfoFactory.create(module, dataLockerProvider, gatewayProvider));
      this.removeTemplateProvider = new RemoveTemplateProvider(appComponent);
      this.removeProvider = DoubleCheck.provider(RemoveTemplateFactory.create(module, dataLockerProvider, gatewayProvider, removeTemplateProvider));
      this.navigatorProvider = new NavigatorProvider(appComponent);
      // The top of the chain: its first get pulls in the reducer, the four interactors and,
      // through them, the repository and the AppComponent services.
      this.drareRiaControllerProvider = DoubleCheck.provider(DrareRiaControllerFactory.create(module, controllerProvider, osProvider, reducerProvider, initProvider, loadProvider, getInfoProvider, removeProvider, navigatorProvider));
      // Takes the same cached reducerProvider as the controller, so getPresenter never builds a
      // second reducer.
      this.presenterProvider = DoubleCheck.provider(PresenterFactory.create(module, reducerProvider));
    }

    private DrareRiaFragment injectFragment(DrareRiaFragment instance) {
      // Because drareRiaControllerProvider is cached, injecting two fragments through this
      // component gives both the same controller, while a component from a new create call gives a
      // new one.
      DrareRiaFragmentMembersInjector.injectController(instance, drareRiaControllerProvider.get());
      return instance;
    }

    @Override
    public DrareRiaPresenterFactory getPresenter() {
      // Repeated calls return the same presenter factory; if inject has not run yet, the first
      // call also builds the reducer and repository.
      return presenterProvider.get();
    }

    @Override
    public void inject(DrareRiaFragment drareRiaFragment) {
      injectFragment(drareRiaFragment);
    }

    private static final class ControllerProvider implements Provider<BaseControllerDependencies> {
      private final AppComponent component;

      ControllerProvider(AppComponent component) {
        this.component = component;
      }

      @Override
      public BaseControllerDependencies get() {
        // checkNotNullFromComponent throws NullPointerException if the AppComponent method returns
        // null, so a missing app-level dependency shows up at the first get that needs it, not at
        // component creation; the adapters below follow the same pattern.
        return Preconditions.checkNotNullFromComponent(component.getBaseControllerDependencies());
      }
    }

    private static final class OsProvider implements Provider<CachedThreadPoolDispatcher> {
      private final AppComponent component;

      OsProvider(AppComponent component) {
        this.component = component;
      }

      @Override
      public CachedThreadPoolDispatcher get() {
        return Preconditions.checkNotNullFromComponent(component.getOsInfo());
      }
    }

    private static final class DataLockerProvider implements Provider<DataLocker> {
      private final AppComponent component;

      DataLockerProvider(AppComponent component) {
        this.component = component;
      }

      @Override
      public DataLocker get() {
        return Preconditions.checkNotNullFromComponent(component.getDataLocker());
      }
    }

    private static final class RepositoryDelegateProvider implements Provider<RepositoryDelegate> {
      private final AppComponent component;

      RepositoryDelegateProvider(AppComponent component) {
        this.component = component;
      }

      @Override
      public RepositoryDelegate get() {
        return Preconditions.checkNotNullFromComponent(component.getRepositoryDelegate());
      }
    }

    private static final class GetAllTemplatesProvider implements Provider<GetAllTemplates> {
      private final AppComponent component;

      GetAllTemplatesProvider(AppComponent component) {
        this.component = component;
      }

      @Override
      public GetAllTemplates get() {
        return Preconditions.checkNotNullFromComponent(component.getAllTemplates());
      }
    }

    private static final class RemoveTemplateProvider implements Provider<RemoveTemplate> {
      private final AppComponent component;

      RemoveTemplateProvider(AppComponent component) {
        this.component = component;
      }

      @Override
      public RemoveTemplate get() {
        // This network RemoveTemplate is only fed into the module's RemoveTemplate, never into the
        // controller directly.
        return Preconditions.checkNotNullFromComponent(component.removeTemplate());
      }
    }

    private static final class NavigatorProvider implements Provider<ResourceProvider> {
      private final AppComponent component;

      NavigatorProvider(AppComponent component) {
        this.component = component;
      }

      @Override
      public ResourceProvider get() {
        // The AppComponent's resource manager becomes the navigator argument of createController.
        return Preconditions.checkNotNullFromComponent(component.getResourceManager());
      }
    }
  }
}
