/*
 * Builds the object graph for the single-select page. factory() returns a builder whose create
 * checks both arguments for null and constructs the component. The component's initialize wires
 * providers that fetch four dependencies from AppComponent and memoizes the repository, reducer,
 * init and update interactors, controller and presenter factory. Data flows from
 * RepositoryDelegate into the repository, from the repository and DataLocker into the reducer and
 * both interactors, and from those into the controller, which inject puts into a
 * SingleSelectFragment.
 */
package editTask.di.singleSelect;

import app.di2.AppComponent;
import app.edittask.repository.SingleSelectCacheRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.editTaskImpl.pages.singleSelect.android.SingleSelectFragment;
import com.zalmefen.editTaskImpl.pages.singleSelect.android.SingleSelectFragmentInjector;
import com.zalmefen.editTaskImpl.pages.singleSelect.interactors.InitSingleSelect;
import com.zalmefen.editTaskImpl.pages.singleSelect.interactors.SingleSelectReducer;
import com.zalmefen.editTaskImpl.pages.singleSelect.interactors.UpdateSingleSelect;
import com.zalmefen.editTaskImpl.pages.singleSelect.presentation.SingleSelectController;
import com.zalmefen.editTaskImpl.pages.singleSelect.presentation.SingleSelectPresenterFactory;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.DoubleCheck;

public final class DaggerSingleSelectComponent {
  public static SingleSelectComponent.SingleSelectComponentFactory factory() {
    return new SingleSelectComponentFactoryImpl();
  }

  private static final class SingleSelectComponentFactoryImpl implements SingleSelectComponent.SingleSelectComponentFactory {
    @Override
    public SingleSelectComponent create(AppComponent appComponent, SingleSelectModule module) {
      // A null for either argument fails here with a NullPointerException when the component is
      // created, instead of later inside some provider's get.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(module);
      return new SingleSelectComponentImpl(module, appComponent);
    }
  }

  private static final class SingleSelectComponentImpl implements SingleSelectComponent {
    private final SingleSelectComponentImpl singleSelectComponentImpl = this;

    /**
     * These provider fields are non-final because initialize assigns them after the constructor
     * has started, not in their declarations.
     */
    Provider<BaseControllerDependencies> controllerProvider;

    Provider<CachedThreadPoolDispatcher> osProvider;

    Provider<DataLocker> dataLockerProvider;

    Provider<RepositoryDelegate> repositoryDelegateProvider;

    Provider<SingleSelectCacheRepository> repositoryProvider;

    Provider<SingleSelectReducer> reducerProvider;

    Provider<InitSingleSelect> initProvider;

    Provider<UpdateSingleSelect> updateProvider;

    Provider<SingleSelectController> controllerFactoryProvider;

    Provider<SingleSelectPresenterFactory> presenterProvider;

    SingleSelectComponentImpl(SingleSelectModule singleSelectModuleParam,
        AppComponent appComponent) {
      initialize(singleSelectModuleParam, appComponent);
    }

    @SuppressWarnings("unchecked")
    private void initialize(SingleSelectModule singleSelectModuleParam,
        AppComponent appComponent) {
      // The four AppComponent-backed providers are not memoized. Every get calls the AppComponent
      // method again, so how often those objects are created is decided by AppComponent.
      this.controllerProvider = new ControllerProvider(appComponent);
      this.osProvider = new OsProvider(appComponent);
      this.dataLockerProvider = new DataLockerProvider(appComponent);
      this.repositoryDelegateProvider = new RepositoryDelegateProvider(appComponent);
      // each binding is wrapped so that it is created only once per component
      this.repositoryProvider = DoubleCheck.provider(SingleSelectRepositoryFactory.create(singleSelectModuleParam, repositoryDelegateProvider));
      // Assignment order matters. Each create call captures a provider field as it is at that
      // moment. The repository provider must therefore be set before the reducer, init and update
      // factories are built, and those three before the controller. Reordering would hand a null
      // provider to a factory, and the failure would show only when get is first called.
      this.reducerProvider = DoubleCheck.provider(SingleSelectReducerFactory.create(singleSelectModuleParam, dataLockerProvider, repositoryProvider));
      this.initProvider = DoubleCheck.provider(InitSingleSelectFactory.create(singleSelectModuleParam, dataLockerProvider, repositoryProvider));
      this.updateProvider = DoubleCheck.provider(UpdateSingleSelectFactory.create(singleSelectModuleParam, dataLockerProvider, repositoryProvider));
      // Because reducerProvider is memoized, the controller built here and the presenter factory
      // built on the next line receive the same SingleSelectReducer instance. The reducer, init
      // and update objects likewise share one SingleSelectCacheRepository.
      this.controllerFactoryProvider = DoubleCheck.provider(SingleSelectControllerFactory.create(singleSelectModuleParam, controllerProvider, osProvider, reducerProvider, initProvider, updateProvider));
      this.presenterProvider = DoubleCheck.provider(editTask.di.singleSelect.SingleSelectPresenterFactory.create(singleSelectModuleParam, reducerProvider));
    }

    private SingleSelectFragment injectSingleSelectFragment(SingleSelectFragment instance) {
      // The controller provider is memoized, so every fragment injected through one component
      // instance receives the same SingleSelectController. A fresh controller needs a new
      // component.
      SingleSelectFragmentInjector.injectController(instance, controllerFactoryProvider.get());
      return instance;
    }

    @Override
    public SingleSelectPresenterFactory getPresenter() {
      // Repeated calls return the same presenter factory object for as long as this component
      // instance is used.
      return presenterProvider.get();
    }

    @Override
    public void inject(SingleSelectFragment fragment) {
      injectSingleSelectFragment(fragment);
    }

    private static final class ControllerProvider implements Provider<BaseControllerDependencies> {
      private final AppComponent appComponent;

      ControllerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public BaseControllerDependencies get() {
        // checkNotNullFromComponent throws a NullPointerException if AppComponent returns null for
        // this dependency, so a missing upstream value fails here on first use.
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
        // The dispatcher comes from getOsInfo and gets the same null check as the other
        // AppComponent-backed providers.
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
  }
}
