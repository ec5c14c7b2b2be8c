/*
 * Wires the edit screen's object graph. A factory checks its two inputs and builds a component
 * that turns the app component and the module into providers. Values the app component supplies
 * are read through thin adapter providers on each request. The repository, reducer, interactors,
 * controller and presenter factory are each wrapped so that one instance is built on first use and
 * reused for the life of the component. Callers obtain the presenter factory or inject a fragment,
 * and both draw on the same cached reducer.
 */
package welrobex.edit.di;

import app.di2.AppComponent;
import app.soltebex.EvlaVanRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.network.interactors.drareRia.UpdateTemplate;
import com.zalmefen.drareRiaImpl.edit.android.EvlaVanFragment;
import com.zalmefen.drareRiaImpl.edit.android.EvlaVanFragmentMembersInjector;
import com.zalmefen.drareRiaImpl.edit.interactors.EvlaVanReducer;
import com.zalmefen.drareRiaImpl.edit.interactors.InitEvlaVan;
import com.zalmefen.drareRiaImpl.edit.interactors.UpdateEvlaVan;
import com.zalmefen.drareRiaImpl.edit.interactors.UploadEvlaVan;
import com.zalmefen.drareRiaImpl.edit.presentation.EvlaVanController;
import com.zalmefen.drareRiaImpl.edit.presentation.EvlaVanPresenterFactory;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DaggerEvlaVanComponent {
  /**
   * Each call returns a new factory, and every component that factory creates has its own cached
   * instances.
   */
  public static EvlaVanComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements EvlaVanComponent.Factory {
    @Override
    public EvlaVanComponent create(AppComponent appComponent, EvlaVanModule module) {
      // Both inputs are rejected with a NullPointerException here, before any provider is wired.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(module);
      return new EvlaVanComponentImpl(module, appComponent);
    }
  }

  private static final class EvlaVanComponentImpl implements EvlaVanComponent {
    private final EvlaVanComponentImpl component = this;

    Provider<EvlaVanController> evlaVanControllerProvider;

    Provider<EvlaVanReducer> provideReducerProvider;

    Provider<EvlaVanPresenterFactory> providePresenterProvider;

    Provider<BaseControllerDependencies> controllerProvider;

    Provider<CachedThreadPoolDispatcher> osProvider;

    Provider<DataLocker> dataLockerProvider;

    Provider<EvlaVanRepository> provideRepositoryProvider;

    Provider<RepositoryDelegate> repositoryDelegateProvider;

    Provider<InitEvlaVan> provideInitInteractorProvider;

    Provider<UpdateEvlaVan> provideUpdateInteractorProvider;

    Provider<UploadEvlaVan> provideUploadInteractorProvider;

    Provider<UpdateTemplate> updateTemplateProvider;

    EvlaVanComponentImpl(EvlaVanModule evlaVanModuleParam,
        AppComponent appComponentParam) {

      initialize(evlaVanModuleParam, appComponentParam);

    }

    /**
     * Order matters: each factory captures the provider fields passed to it at this moment, so
     * every provider must be assigned before the line that uses it. Moving a line up would hand a
     * null provider to a factory, and the failure would appear only when get() is first called.
     */
    private void initialize(final EvlaVanModule evlaVanModuleParam,
        final AppComponent appComponentParam) {
      this.controllerProvider = new ControllerProvider(appComponentParam);
      this.osProvider = new OsProvider(appComponentParam);
      this.dataLockerProvider = new DataLockerProvider(appComponentParam);
      this.repositoryDelegateProvider = new RepositoryDelegateProvider(appComponentParam);
      // Caching the repository means the reducer and the init, update and upload interactors all
      // receive the same repository instance.
      this.provideRepositoryProvider = DoubleCheck.provider(WelroBexRepositoryFactory.create(evlaVanModuleParam, repositoryDelegateProvider));
      this.provideReducerProvider = DoubleCheck.provider(EvlaVanReducerFactory.create(evlaVanModuleParam, dataLockerProvider, provideRepositoryProvider));
      this.provideInitInteractorProvider = DoubleCheck.provider(InitEvlaVanFactory.create(evlaVanModuleParam, dataLockerProvider, provideRepositoryProvider));
      this.provideUpdateInteractorProvider = DoubleCheck.provider(UpdateEvlaVanFactory.create(evlaVanModuleParam, dataLockerProvider, provideRepositoryProvider));
      // Assigned just before the upload interactor, the only factory that needs it.
      this.updateTemplateProvider = new UpdateTemplateProvider(appComponentParam);
      this.provideUploadInteractorProvider = DoubleCheck.provider(UploadEvlaVanFactory.create(evlaVanModuleParam, dataLockerProvider, provideRepositoryProvider, updateTemplateProvider));
      // The controller receives the cached reducer, so the controller and the presenter factory
      // built on the next line share one reducer.
      this.evlaVanControllerProvider = DoubleCheck.provider(EvlaVanControllerFactory.create(evlaVanModuleParam, controllerProvider, osProvider, provideReducerProvider, provideInitInteractorProvider, provideUpdateInteractorProvider, provideUploadInteractorProvider));
      this.providePresenterProvider = DoubleCheck.provider(PresenterFactory.create(evlaVanModuleParam, provideReducerProvider));
    }

    @Override
    public EvlaVanPresenterFactory getPresenter() {
      return providePresenterProvider.get();
    }

    @Override
    public void injectFragment(EvlaVanFragment fragment) {
      // Every fragment injected by this component receives the same cached controller, since its
      // provider builds it only once.
      injectEvlaVanFragment3(fragment);
    }

    private EvlaVanFragment injectEvlaVanFragment3(
        EvlaVanFragment instance) {
      EvlaVanFragmentMembersInjector.injectController(instance, evlaVanControllerProvider.get());
      return instance;
    }

    /**
     * Not cached: each get() asks the app component again and throws a NullPointerException if it
     * returns null. The other adapter classes below behave the same way.
     */
    private static final class ControllerProvider implements Provider<BaseControllerDependencies> {
      private final AppComponent appComponent;

      ControllerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public BaseControllerDependencies get() {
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

    private static final class UpdateTemplateProvider implements Provider<UpdateTemplate> {
      private final AppComponent appComponent;

      UpdateTemplateProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public UpdateTemplate get() {
        return Preconditions.checkNotNullFromComponent(appComponent.updateTemplate());
      }
    }
  }
}
