/*
 * Wires the create-WelroBex feature together: a factory takes an AppComponent and a
 * CreateWelroBexModule, and the resulting component builds every provider once in initialize. It
 * then uses them to serve a presenter factory and to inject a controller into a fragment.
 * App-level objects are read from the AppComponent through small adapter providers, and feature
 * objects come from the module through the factory classes. Feature providers are wrapped in
 * DoubleCheck, so within one component each is built on first request and then reused, while
 * separate components keep separate instances.
 */
package welrobex;

import app.di2.AppComponent;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.network.interactors.drareRia.CreateTemplate;
import com.zalmefen.drareRiaImpl.create.android.CreateWelroBexFragment;
import com.zalmefen.drareRiaImpl.create.android.CreateWelroBexFragmentMembersInjector;
import com.zalmefen.drareRiaImpl.create.interactors.CreateWelroBexReducer;
import com.zalmefen.drareRiaImpl.create.interactors.InitCreateWelroBex;
import com.zalmefen.drareRiaImpl.create.interactors.UpdateCreateWelroBex;
import com.zalmefen.drareRiaImpl.create.interactors.UploadCreateWelroBex;
import com.zalmefen.drareRiaImpl.create.presentation.CreateWelroBexController;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import soltebex.WelroBexRepository;

public final class DaggerCreateWelroBexComponent {
  /**
   * Returns a fresh factory on each call. The factories hold no state, so any of them can build
   * any number of independent components.
   */
  public static CreateWelroBexComponent.Factory builder() {
    return new Factory();
  }

  private static final class Factory implements CreateWelroBexComponent.Factory {
    @Override
    public CreateWelroBexComponent create(AppComponent appComponent,
        CreateWelroBexModule createWelroBexModule) {
      // Both arguments are checked at once, so a null fails here with a NullPointerException
      // rather than later inside a provider's get.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(createWelroBexModule);
      return new ComponentImpl(createWelroBexModule, appComponent);
    }
  }

  private static final class ComponentImpl implements CreateWelroBexComponent {
    private final ComponentImpl component = this;

    Provider<BaseControllerDependencies> presentationControllerProvider;

    Provider<CachedThreadPoolDispatcher> osProvider;

    Provider<DataLocker> dataLockerProvider;

    Provider<RepositoryDelegate> repositoryDelegateProvider;

    Provider<WelroBexRepository> welroBexRepositoryProvider;

    Provider<CreateWelroBexReducer> reducerProvider;

    Provider<InitCreateWelroBex> initProvider;

    Provider<UpdateCreateWelroBex> updateProvider;

    Provider<CreateTemplate> createTemplateProvider;

    Provider<UploadCreateWelroBex> uploadProvider;

    Provider<CreateWelroBexController> controllerProvider;

    Provider<com.zalmefen.drareRiaImpl.create.presentation.CreateWelroBexPresenterFactory> presenterProvider;

    ComponentImpl(CreateWelroBexModule createWelroBexModule, AppComponent appComponent) {
      initialize(createWelroBexModule, appComponent);
    }

    /**
     * Order matters because each factory keeps the provider objects it receives, so every provider
     * must be assigned before it is passed on. Moving a line above its dependencies would hand a
     * null provider to a factory and fail only when get runs. Nothing is fetched from appComponent
     * or the module here; the method only wires providers together.
     */
    private void initialize(final CreateWelroBexModule createWelroBexModule,
        final AppComponent appComponent) {
      this.presentationControllerProvider = new ControllerProvider(appComponent);
      this.osProvider = new OsProvider(appComponent);
      // The AppComponent adapters are not cached, so each get asks the AppComponent again; whether
      // that yields one shared instance depends on the AppComponent.
      this.dataLockerProvider = new DataLockerProvider(appComponent);
      this.repositoryDelegateProvider = new RepositoryDelegateProvider(appComponent);
      // The repository is cached once per component, so the reducer and the init, update and
      // upload interactors all receive the same repository instance.
      this.welroBexRepositoryProvider = DoubleCheck.provider(WelroBexRepositoryFactory.create(createWelroBexModule, repositoryDelegateProvider));
      this.reducerProvider = DoubleCheck.provider(CreateWelroBexReducerFactory.create(createWelroBexModule, dataLockerProvider, welroBexRepositoryProvider));
      this.initProvider = DoubleCheck.provider(InitCreateWelroBexFactory.create(createWelroBexModule, dataLockerProvider, welroBexRepositoryProvider));
      this.updateProvider = DoubleCheck.provider(UpdateCreateWelroBexFactory.create(createWelroBexModule, dataLockerProvider, welroBexRepositoryProvider));
      this.createTemplateProvider = new CreateTemplateProvider(appComponent);
      this.uploadProvider = DoubleCheck.provider(UploadCreateWelroBexFactory.create(createWelroBexModule, dataLockerProvider, welroBexRepositoryProvider, createTemplateProvider));
      // The first get resolves the whole chain: the base dependencies, the dispatcher, then the
      // cached reducer and the init, update and upload interactors. Later gets return the same
      // controller.
      this.controllerProvider = DoubleCheck.provider(CreateWelroBexControllerFactory.create(createWelroBexModule, presentationControllerProvider, osProvider, reducerProvider, initProvider, updateProvider, uploadProvider));
      // This uses the same cached reducerProvider as the controller, so the presenter factory and
      // the controller share one reducer.
      this.presenterProvider = DoubleCheck.provider(CreateWelroBexPresenterFactory.create(createWelroBexModule, reducerProvider));
    }

    @Override
    public com.zalmefen.drareRiaImpl.create.presentation.CreateWelroBexPresenterFactory createPresentation() {
      // For example, calling createPresentation twice on one component returns the identical
      // object, because presenterProvider caches it.
      return presenterProvider.get();
    }

    @Override
    public void bind(CreateWelroBexFragment fragment) {
      injectFragment(fragment);
    }

    private CreateWelroBexFragment injectFragment(CreateWelroBexFragment instance) {
      // Every fragment bound through this component receives the same cached controller, so
      // binding a second fragment does not build a new one.
      CreateWelroBexFragmentMembersInjector.injectController(instance, controllerProvider.get());
      return instance;
    }

    private static final class ControllerProvider implements Provider<BaseControllerDependencies> {
      private final AppComponent appComponent;

      ControllerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public BaseControllerDependencies get() {
        // checkNotNullFromComponent throws a NullPointerException if the AppComponent method
        // returns null. The same check guards the other adapters below.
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

    private static final class DataLockerProvider implements Provider<DataLocker> {
      private final AppComponent appComponent;

      DataLockerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DataLocker get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getDataLocker());
      }
    }

    private static final class RepositoryDelegateProvider implements Provider<RepositoryDelegate> {
      private final AppComponent appComponent;

      RepositoryDelegateProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public RepositoryDelegate get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getRepositoryDelegate());
      }
    }

    private static final class CreateTemplateProvider implements Provider<CreateTemplate> {
      private final AppComponent appComponent;

      CreateTemplateProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public CreateTemplate get() {
        return Preconditions.checkNotNullFromComponent(appComponent.createTemplate());
      }
    }
  }
}
